/*
 * Handles the course calendar toolbar's navigation button. It first tells the fragment that a back
 * event happened, then finishes it, and reports the click as consumed.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFragment;

public final class CourseCalendarToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter{
    public final CourseCalendarFragment fragment;
    public CourseCalendarToolbarListener(CourseCalendarFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final boolean onNavigationClick(){
        this.fragment.onBackEvent();
        this.fragment.finish();
        // Returning true stops the toolbar from doing any further handling of the click.
        return true;
    }
}
