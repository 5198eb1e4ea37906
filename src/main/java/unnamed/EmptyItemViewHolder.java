/*
 * View holder that keeps its base class's divider handling and finds the row's
 * id_appkit_empty_item_text view once, at construction.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.widget.DividerViewHolder;

public final class EmptyItemViewHolder extends DividerViewHolder {
    public final BbKitTextView emptyItemText;

    public EmptyItemViewHolder(View view) {
        super(view);
        // The cast throws if the view with this id is not a BbKitTextView.
        this.emptyItemText = (BbKitTextView) view.findViewById(R.id.id_appkit_empty_item_text);
    }
}
