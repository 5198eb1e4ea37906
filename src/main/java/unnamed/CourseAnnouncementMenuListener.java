/*
 * Acts on the popup menu of the announcement confirm screen. Edit and delete choices go to the
 * fragment's presenter, and cancel closes the menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.mobile.android.bbkit.R;

public final class CourseAnnouncementMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final CourseAnnouncementConfirmFragment fragment;
   public final PopupMenu popupMenu;

   public CourseAnnouncementMenuListener(CourseAnnouncementConfirmFragment fragment, PopupMenu popupMenu) {
      this.fragment = fragment;
      this.popupMenu = popupMenu;
   }

   public final boolean onMenuItemClick(MenuItem item) {
      CourseAnnouncementConfirmFragment fragment = this.fragment;
      PopupMenu popupMenu = this.popupMenu;
      if(item.getItemId() == R.id.act_edit) {
         fragment.presenter.switchToEdit(1);
      } else if(item.getItemId() == R.id.act_delete) {
         fragment.presenter.confirmToDelete();
      } else if(item.getItemId() == R.id.act_cancel) {
         popupMenu.dismiss();
      }

      // Returns true for every item, including ids that match none of the three branches, so the
      // click always counts as handled.
      return true;
   }
}
