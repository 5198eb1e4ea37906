/*
 * Serves the more-options menu as its click, download and retry listener. A click picks an avatar
 * action after dismissing the menu: position 0 takes a camera photo, 1 opens the file selector,
 * and any other position asks whether to remove the avatar. Mode 0 closes the popup dialog and any
 * other mode closes the bottom filter dialog. Retry collapses the offline bar and reloads the menu
 * profile.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.android.appkit.util.FileDownloader;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

public final class MoreOptionsClickListener implements BbKitClickListener, FileDownloader.FileDownloadListener, OfflineMsgViewer.RetryAction {
   public final int mode;
   public final BbKitBottomMoreOptionsMenu menu;


   public MoreOptionsClickListener(BbKitBottomMoreOptionsMenu menu, int mode) {
      this.mode = mode;
      this.menu = menu;
   }

   @Override
   public void onDownloadComplete() {
      // Playback is asked for again on the main thread three seconds after the download completes,
      // as the profile screen does once its pronunciation file is downloaded.
      boolean menuOpen = BbKitBottomMoreOptionsMenu.menuOpen;
      BbKitBottomMoreOptionsMenu menu = this.menu;
      (new Handler(Looper.getMainLooper())).postDelayed(() -> menu.mPresenter.onPlayClicked(), 3000L);
   }

   @Override
   public void onFilterClick(int position) {
      // In both branches the dialog is dismissed before the action runs, so the camera, selector
      // or confirmation opens with the menu already closed.
      switch(this.mode) {
      case 0: {
         BbKitBottomMoreOptionsMenu menu = this.menu;
         menu.popupMenuDialog.dismissDialog();
         if(position == 0) {
            menu.mPresenter.getPhotoViaCamera();
            return;
         }

         if(position == 1) {
            menu.mPresenter.startFileSelector();
            return;
         }

         menu.showRemoveAvatarDialog();
         return;
      }
      default: {
         BbKitBottomMoreOptionsMenu menu = this.menu;
         menu.bottomFilterDialog.dismiss();

         if(position == 0) {
            menu.mPresenter.getPhotoViaCamera();
            return;
         }

         if(position == 1) {
            menu.mPresenter.startFileSelector();
            return;
         }

         menu.showRemoveAvatarDialog();
      }
      }
   }

   @Override
   public void retry() {
      BbKitBottomMoreOptionsMenu menu = this.menu;
      // A height of 0 collapses the offline bar before the profile is loaded again.
      menu.offlineBarFrame.getLayoutParams().height = 0;
      menu.mPresenter.loadMenuProfile();
   }
}
