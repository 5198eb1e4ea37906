/*
 * Page-change listener for the course calendar host's ViewPager: each time a page is selected it
 * shows the bottom navigation again, and scroll events are ignored.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.bbcoursecalendar.CourseCalendarHostFragment;

public final class CalendarPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseCalendarHostFragment host;

    public CalendarPageChangeListener(CourseCalendarHostFragment host) {
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        CourseCalendarHostFragment host = this.host;
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // page change that arrives after detach is dropped here.
        if (host.isAdded()) {
            FragmentActivity activity = host.requireActivity();
            // Only a NavigationActivity has a bottom navigation to show; any other host activity
            // is left unchanged.
            if ((activity instanceof NavigationActivity)) {
                ((NavigationActivity) activity).showBottomNavigation();
            }
        }
    }
}
