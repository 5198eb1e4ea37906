/*
 * Responds to the course overview snack bar's action button by posting a DispatchRunnable, built
 * with 15 and this handler, to run 300 ms later.
 */
package unnamed;

import android.os.Handler;

import com.melnofen.android.courseoverview.library.CourseOverviewFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class SnackBarActionHandler implements BbKitSnackBar.ClickHandler {
   public final CourseOverviewFragment fragment;


   public SnackBarActionHandler(CourseOverviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onActionButtonClicked() {
      // A no-argument Handler binds to the calling thread's looper, so the runnable runs on the
      // clicking thread.
      Handler handler = new Handler();
      DispatchRunnable runnable = new DispatchRunnable(15, this);
      handler.postDelayed(runnable, 300L);
   }

   @Override
   public final void onSnackBarDismiss() {
   }
}
