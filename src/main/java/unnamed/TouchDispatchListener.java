/*
 * Handles touches for several unrelated screens: mode picks the behavior, and target is cast to
 * the object that mode needs. Modes cover clearing the access-code field by tapping its end
 * padding, scale-then-gesture routing for two avatar pickers, showing media controls, focusing an
 * announcement title, clearing focus on a reminder input, and gating a GestureDetector on a
 * Checkable view. The return value tells Android whether the event was consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;


import com.melnofen.android.appkit.navigation.controls.editProfile.AvatarPickerViewSquareFrame;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemViewHolder;
import com.melnofen.android.bbfileview.content.ContentMediaFragment;
import com.melnofen.android.profile.view.BbAvatarPickerView;
import com.melnofen.android.pushnotificationsetting.ui.due_date_reminder.DueDateReminderSettingsActivity;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Its class must match mode, or onTouch fails with ClassCastException.
     */
    public final Object target;

    public TouchDispatchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
        if (i == 0) {
            AssessmentDetailFragment assessmentDetailFragment = (AssessmentDetailFragment) this.target;
            // Only ACTION_UP on a field with text can clear it; every other event is left to
            // the view.
            if (motionEvent.getAction() != MotionEvent.ACTION_UP || assessmentDetailFragment.accessCodeEditText.getText() == null) {
                return false;
            }
            // Raw screen X is compared against view measurements. In RTL, the clear zone runs from
            // 0 to the end padding. Otherwise it starts at getRight() minus that padding: right
            // 500 and padding 48 clear at raw X 452 or more.
            if (BbRtlUtil.isRtl(assessmentDetailFragment.accessCodeEditText)) {
                if (!(motionEvent.getRawX() <= assessmentDetailFragment.accessCodeEditText.getCompoundPaddingEnd())) {
                    return false;
                }
                assessmentDetailFragment.accessCodeEditText.getText().clear();
                return true;
            } else if (!(motionEvent.getRawX() >= assessmentDetailFragment.accessCodeEditText.getRight() - assessmentDetailFragment.accessCodeEditText.getCompoundPaddingEnd())) {
                return false;
            } else {
                assessmentDetailFragment.accessCodeEditText.getText().clear();
                return true;
            }
        } else if (i == 1) {
            AvatarPickerViewSquareFrame avatarPickerViewSquareFrame = (AvatarPickerViewSquareFrame) this.target;
            // The scale detector always sees the event first, and every event is consumed.
            avatarPickerViewSquareFrame.scaleDetector.onTouchEvent(motionEvent);
            // During a pinch, the time is refreshed. Afterwards, only single-pointer events
            // arriving more than 250 ms after the last scale update reach gestureDetector, so a
            // pinch's trailing events are not handed to it.
            if (avatarPickerViewSquareFrame.scaleDetector.isInProgress()) {
                avatarPickerViewSquareFrame.lastUpdateTime = System.currentTimeMillis();
            } else if (motionEvent.getPointerCount() == 1 && System.currentTimeMillis() > avatarPickerViewSquareFrame.lastUpdateTime + 250) {
                avatarPickerViewSquareFrame.gestureDetector.onTouchEvent(motionEvent);
            }
            return true;
        } else if (i == 2) {
            BbAvatarPickerView bbAvatarPickerView = (BbAvatarPickerView) this.target;
            // Same routing and 250 ms gate as mode 1, applied to the other avatar picker.
            bbAvatarPickerView.scaleDetector.onTouchEvent(motionEvent);
            if (bbAvatarPickerView.scaleDetector.isInProgress()) {
                bbAvatarPickerView.lastUpdateTime = System.currentTimeMillis();
            } else if (motionEvent.getPointerCount() == 1 && System.currentTimeMillis() > bbAvatarPickerView.lastUpdateTime + 250) {
                bbAvatarPickerView.gestureDetector.onTouchEvent(motionEvent);
            }
            return true;
        } else if (i == 3) {
            // Shows the media controls on ACTION_DOWN once playback is prepared, but returns
            // false so the view still handles the touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ContentMediaFragment contentMediaFragment = (ContentMediaFragment) this.target;
                if (contentMediaFragment.prepared) {
                    contentMediaFragment.mediaController.show();
                }
            }
            return false;
        } else if (i == 4) {
            ((CourseAnnouncementsItemViewHolder) this.target).titleTv.requestFocus();
            // Focus is requested on every event type, and returning false lets the view handle the
            // touch as usual.
            return false;
        } else if (i == 5) {
            DueDateReminderSettingsActivity dueDateReminderSettingsActivity = (DueDateReminderSettingsActivity) this.target;
            // Focus is cleared on every event. The touch is always consumed, and performClick runs
            // only once, on ACTION_UP.
            dueDateReminderSettingsActivity.reminderIntervalInput.clearFocus();
            if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            view.performClick();
            return true;
        } else {
            // (Mode 6, the list popup's drag-to-open touch, reached only AppCompat's internals, and
            // no project code created it: it was taken out.)
            // In any other mode target is a GestureDetector that only sees events while the
            // Checkable view is checked.
            return ((Checkable) view).isChecked() && ((GestureDetector) this.target).onTouchEvent(motionEvent);
        }
    }
}
