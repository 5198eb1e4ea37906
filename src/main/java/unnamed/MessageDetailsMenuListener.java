/*
 * Handles the course message details popup menu. Delete posts a fragment result and then navigates
 * away, and cancel closes the popup.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;

public final class MessageDetailsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CourseMessageDetailsUltraFragment fragment;
    public final PopupMenu popupMenu;

    public MessageDetailsMenuListener(CourseMessageDetailsUltraFragment fragment, PopupMenu popupMenu) {
        this.fragment = fragment;
        this.popupMenu = popupMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.act_delete) {
            Bundle result = new Bundle();
            result.putBoolean("delete_conversation", true);
            // The parent fragment manager delivers this bundle to whichever listener is registered
            // for "result_message_detail_delete", before onDeleteNavigation runs.
            this.fragment.getParentFragmentManager().setFragmentResult("result_message_detail_delete", result);
            this.fragment.onDeleteNavigation();
        } else if (item.getItemId() == R.id.act_cancel) {
            this.popupMenu.dismiss();
        }
        // Returns true for every item, including unmatched ones, which marks each click as
        // handled.
        return true;
    }
}
