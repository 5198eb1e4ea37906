/*
 * One click listener that serves two cases, picked by kind. Kind 0 treats target as a
 * FilterViewHolder2 and forwards the stored index to its adapter's filter click listener. Any
 * other kind treats target as a CourseMessageLandingListAdapter and reports the message at index
 * with the "add" action.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListAdapter;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    public ClickActionListener(final Object target, final int index, final int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final BbKitClickListener clickListener = ((FilterViewHolder2)this.target).adapter.clickListener;
                // The filter listener is optional; when it is unset, the click is ignored.
                if (clickListener != null) {
                    clickListener.onFilterClick(this.index);
                    break;
                }
                break;
            }
            default: {
                final CourseMessageLandingListAdapter adapter = (CourseMessageLandingListAdapter)this.target;
                // The index was fixed when the listener was built, but the message list is read at
                // click time.
                adapter.itemClickListener.onItemClick("add", adapter.messages.get(this.index));
                break;
            }
        }
    }
}
