/*
 * Toolbar listener whose navigation click fires the fragment's back event and then finishes that
 * fragment.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsFragment;

public final class CourseAssessmentsNavListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseAssessmentsFragment fragment;

    public CourseAssessmentsNavListener(CourseAssessmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        this.fragment.onBackEvent();
        this.fragment.finish();
        // Returning true reports the navigation click as handled.
        return true;
    }
}
