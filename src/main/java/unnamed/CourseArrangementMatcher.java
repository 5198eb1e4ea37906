/*
 * Predicate that compares a CourseArrangementBean with a fixed one: by interval alone for kinds 0
 * and 1, and by interval plus day in month for any other kind.
 */
package unnamed;

import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.F;

public final class CourseArrangementMatcher implements F<CourseArrangementBean, Boolean> {

    public final CourseArrangementBean match;
    public final int kind;

    public CourseArrangementMatcher(CourseArrangementBean match, int kind) {
        this.kind = kind;
        this.match = match;
    }

    @Override
    public final Boolean f(final CourseArrangementBean other) {
        switch (kind) {
            case 0: {
                return match.getInterval() == other.getInterval();
            }
            case 1: {
                return match.getInterval() == other.getInterval();
            }
            default: {
                // Example: with kind 2, equal intervals but days 5 and 12 give false.
                return match.getInterval() == other.getInterval() && match.getDayInMonth() == other.getDayInMonth();
            }
        }
    }
}
