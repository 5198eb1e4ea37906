/*
 * Wraps a TextView with an emoji2 EmojiTextViewHelper so emoji support and all-caps handling can
 * be switched for that view. applyAttributes reads the emojiCompatEnabled styled attribute to pick
 * the initial emoji state.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

public final class EmojiTextController {
    public final TextView textView;
    public final EmojiTextViewHelper emojiTextViewHelper;

    public EmojiTextController(TextView textView) {
        this.textView = textView;
        this.emojiTextViewHelper = new EmojiTextViewHelper(textView, false);
    }

    public final void setEmojiEnabled(boolean z) {
        this.emojiTextViewHelper.setEnabled(z);
    }

    public final void setAllCapsEnabled(boolean z) {
        this.emojiTextViewHelper.setAllCaps(z);
    }

    public final void applyAttributes(AttributeSet attributeSet, int i) {
        TypedArray typedArray = this.textView.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, i, 0);
        // Emoji stays enabled when the attribute is absent, so only an explicit false turns it
        // off.
        boolean z = true;
        try {
            if (typedArray.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                z = typedArray.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // Recycling in finally hands the TypedArray back even if a read throws, so the value
            // is copied into z first.
            typedArray.recycle();
        }
        // Applied after recycling, from the local copy, because the TypedArray must not be touched
        // once recycled.
        setEmojiEnabled(z);
    }
}
