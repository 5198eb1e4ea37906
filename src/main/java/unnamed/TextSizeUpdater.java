/*
 * DropDownItemClickListener bound to one AppCompatTextView. Its setTextSize override passes that
 * view and both arguments, unchanged, to AppCompatTextView's static c.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextSizeUpdater extends DropDownItemClickListener {
    public final AppCompatTextView textView;

    public TextSizeUpdater(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    @Override
    public final void setTextSize(int i, float f) {
        AppCompatTextView.c(this.textView, i, f);
    }
}
