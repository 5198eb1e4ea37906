package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbcoursecalendar.CourseCalendarScheduleFragment;
import com.melnofen.android.bblearncourses.fragment.apt.AptClassScheduleReplaceClassFragment;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;

/**
 * Merged class chosen by a case number. Case 8: when the header of a vertical scrollable fragment
 * changes height, the content's header placeholder takes the new height, and a fragment that holds
 * child pages tells them too.
 * Case 0: the assessment submission list scrolls to the row set by
 * setScrollToPositionForController once it is laid out again, then forgets it.
 * Case 3: the course timeline's bottom bar, hidden before it had a height, is moved out of sight by
 * its height once laid out, and the listener is removed.
 * Case 5: when the root of the class section replace page changes size, its class list is sized
 * again.
 * Case 1: when the week header of the course calendar's schedule moves or changes height, the
 * schedule list takes the root's height less the header and its margins, as the older calendar's
 * content list does (CalendarContentFragment).
 */
public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (type == 0) {
            AssessmentSubmissionFragment fragment = (AssessmentSubmissionFragment) target;
            if (fragment.scrollPosition > 0) {
                fragment.contentList.smoothScrollToPosition(fragment.scrollPosition);
                fragment.scrollPosition = 0;
            }
            return;
        }
        if (type == 3) {
            if (bottom - top > 0) {
                v.removeOnLayoutChangeListener(this);
                ((CourseTimelineComponentFragment) target).getBottomView().setTranslationY(bottom - top);
            }
            return;
        }
        if (type == 1) {
            CourseCalendarScheduleFragment fragment = (CourseCalendarScheduleFragment) target;
            if (fragment.scheduleRecyclerView == null || (top == oldTop && bottom == oldBottom)) {
                return;
            }
            int height = fragment.rootView.getHeight() - v.getHeight();
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                height -= margins.topMargin + margins.bottomMargin;
            }
            fragment.scheduleRecyclerView.getLayoutParams().height = height;
            // asked after the current layout pass, not inside it
            fragment.scheduleRecyclerView.post(fragment.scheduleRecyclerView::requestLayout);
            return;
        }
        if (type == 5) {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                ((AptClassScheduleReplaceClassFragment) target).onRootLayoutChanged();
            }
            return;
        }
        if (type != 8) {
            return;
        }
        VerticalScrollableBaseFragment fragment = (VerticalScrollableBaseFragment) target;
        int height = bottom - top;
        if (height == fragment.ownHeaderHeight) {
            return;
        }
        fragment.ownHeaderHeight = height;
        fragment.onHeaderPlaceHolderHeightChanged(fragment.ownHeaderHeight + fragment.parentHeaderHeight);
        if (fragment instanceof VerticalScrollableParentComponent) {
            ((VerticalScrollableParentComponent) fragment).dispatchScrollableHeaderHeightChanged(height);
        }
    }
}
