package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseContentDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
   public final CourseContentFragment fragment;

   public CourseContentDialogListener(CourseContentFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Runs the adapter's default handling first, then dismisses the alert. completedCourseDialog must be
    * non-null here.
    */
   public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
      super.onTapPrimaryButton(dialog);
      this.fragment.completedCourseDialog.dismiss();
   }
}
