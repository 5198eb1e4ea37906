/*
 * Spinner adapter that, when the layout's hideFirstItem flag is set, collapses the first drop-down
 * row and keeps the other rows at full height.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melnofen.android.feedback.view.SpinnerLayout;

public final class HideableSpinnerAdapter extends ArrayAdapter<CharSequence> {
    public final SpinnerLayout layout;

    public HideableSpinnerAdapter(SpinnerLayout layout, Context context) {
        super(context, android.R.layout.simple_spinner_item);
        this.layout = layout;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        if (this.layout.hideFirstItem) {
            if (position == 0) {
                // The first time row 0 is drawn, its real height is saved in selectionIndex (for
                // example 48) before the row is collapsed to 1.
                if (this.layout.selectionIndex <= 0) {
                    this.layout.selectionIndex = view.getLayoutParams().height;
                }
                view.getLayoutParams().height = 1;
                view.setVisibility(View.GONE);
            } else {
                // A recycled row view may still be collapsed from position 0, so each other row
                // gets the saved height back, for example 48.
                view.getLayoutParams().height = this.layout.selectionIndex;
                view.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
