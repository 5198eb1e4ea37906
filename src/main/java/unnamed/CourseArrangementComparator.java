package unnamed;

import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import java.util.Comparator;

/**
 * Orders a course's class arrangements by day of the week, then start time, then end time.
 */
public final class CourseArrangementComparator implements Comparator<CourseArrangementBean> {

    @Override
    public final int compare(CourseArrangementBean a, CourseArrangementBean b) {
        if (a.getDayOfWeek() != b.getDayOfWeek()) {
            return a.getDayOfWeek() < b.getDayOfWeek() ? -1 : 1;
        }
        if (a.getStartTime() != b.getStartTime()) {
            return a.getStartTime() < b.getStartTime() ? -1 : 1;
        }
        return Long.compare(a.getEndTime(), b.getEndTime());
    }
}
