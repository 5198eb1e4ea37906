/*
 * Handles both buttons of a course availability confirmation dialog. The button's string resource
 * id decides which availability value is posted on the default EventBus as a
 * CourseAvailabilityUpdateModel. The model carries the course id, the card and the presenter's
 * isOrganization result. Complete-course text posts 2, make-private posts 0 and open-to-student
 * posts 1. Every tap ends by dismissing the fragment's popups and its alert dialog, including the
 * early exit taken when the fragment has no presenter.
 */
package unnamed;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.data.CourseAvailabilityUpdateModel;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalPresenterImpl;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmAvailabilityDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final CourseListNormalFragment fragment;
    public final int primaryButtonTextId;
    public final String courseId;
    public final CourseCard courseCard;
    public final int secondaryButtonTextId;

    public ConfirmAvailabilityDialogListener(CourseListNormalFragment courseListNormalFragment, int primaryButtonTextId, String courseId, CourseCard courseCard, int secondaryButtonTextId) {
        this.fragment = courseListNormalFragment;
        this.primaryButtonTextId = primaryButtonTextId;
        this.courseId = courseId;
        this.courseCard = courseCard;
        this.secondaryButtonTextId = secondaryButtonTextId;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapPrimaryButton() {
        CourseListNormalPresenterImpl presenter;
        // Without a presenter no update can be built, so the tap only closes the dialog and
        // popups.
        if (CourseListNormalFragment.lookPresenter(this.fragment) == null) {
            this.fragment.dismissPopups();
            this.fragment.alertDialog.dismiss();
            return;
        }
        // A primary text that matches none of the three branches posts nothing and just closes the
        // dialog.
        if (this.primaryButtonTextId == R.string.bbcoursetimeline_complete_course_button) {
            EventBus eventBus = EventBus.getDefault();
            presenter = CourseListNormalFragment.presenterForComplete(this.fragment);
            // The organization flag is read from the fragment's presenter at tap time, not stored
            // when the listener is built.
            eventBus.post(new CourseAvailabilityUpdateModel(this.courseId, this.courseCard, 2, presenter.isOrganization()));
        } else if (this.primaryButtonTextId == R.string.bbcoursetimeline_make_course_private_button) {
            EventBus eventBus = EventBus.getDefault();
            presenter = CourseListNormalFragment.presenterForPrivate(this.fragment);
            eventBus.post(new CourseAvailabilityUpdateModel(this.courseId, this.courseCard, 0, presenter.isOrganization()));
        } else if (this.primaryButtonTextId == R.string.bbcoursetimeline_open_to_student) {
            EventBus eventBus = EventBus.getDefault();
            presenter = CourseListNormalFragment.presenterForOpen(this.fragment);
            eventBus.post(new CourseAvailabilityUpdateModel(this.courseId, this.courseCard, 1, presenter.isOrganization()));
        }
        this.fragment.dismissPopups();
        this.fragment.alertDialog.dismiss();
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog.AlertDialogListener
    public final void onTapSecondaryButton() {
        CourseListNormalPresenterImpl presenter;
        // Same guard as the primary button: with no presenter, nothing is posted.
        if (CourseListNormalFragment.inspectPresenter(this.fragment) == null) {
            this.fragment.dismissPopups();
            this.fragment.alertDialog.dismiss();
            return;
        }
        // Cancel posts no event. Of the secondary texts, make-private posts 0 and complete posts
        // 2, and no secondary branch posts 1.
        if (this.secondaryButtonTextId == R.string.bbcourse_timeline_show_hide_button_cancel) {
            this.fragment.alertDialog.dismiss();
        } else if (this.secondaryButtonTextId == R.string.bbcoursetimeline_make_course_private_button) {
            EventBus eventBus = EventBus.getDefault();
            presenter = CourseListNormalFragment.presenterForSecondaryPrivate(this.fragment);
            eventBus.post(new CourseAvailabilityUpdateModel(this.courseId, this.courseCard, 0, presenter.isOrganization()));
        } else if (this.secondaryButtonTextId == R.string.bbcoursetimeline_complete_course_button) {
            EventBus eventBus = EventBus.getDefault();
            presenter = CourseListNormalFragment.presenterForSecondaryComplete(this.fragment);
            eventBus.post(new CourseAvailabilityUpdateModel(this.courseId, this.courseCard, 2, presenter.isOrganization()));
        }
        this.fragment.dismissPopups();
        this.fragment.alertDialog.dismiss();
    }
}
