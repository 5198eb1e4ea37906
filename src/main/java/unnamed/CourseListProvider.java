/*
 * Supplies a course list screen with a fixed term and ignores every update. getTerm returns the
 * term given to the constructor whatever mthd holds. Both update methods return at once, so course
 * visibility and availability changes passed to this provider have no effect on any state here.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.List;

public final class CourseListProvider extends CourseListDataProvider {
    /**
     * Stored but changes no result, since every branch of each switch behaves the same.
     */
    public final int mthd;
    public final Term term;

    public CourseListProvider(Term term, int mthd) {
        this.mthd = mthd;
        this.term = term;
    }

    private final void ignoreVisibilityUpdate(String termId, List cards, boolean visible) {}

    private final void discardVisibilityUpdate(String termId, List cards, boolean visible) {}

    private final void dropVisibilityUpdate(String termId, List cards, boolean visible) {}

    private final void ignoreAvailabilityUpdate(String courseId, int position, boolean available) {}

    private final void discardAvailabilityUpdate(String courseId, int position, boolean available) {}

    private final void dropAvailabilityUpdate(String courseId, int position, boolean available) {}

    @Override
    public final Term getTerm() {
        switch (this.mthd) {
            case 0:
                return this.term;
            case 1:
                return this.term;
            default:
                return this.term;
        }
    }

    @Override
    public final void updateCourseVisibility(String termId, List cards, boolean visible) {
        // Every branch returns at once; termId, cards and visible are discarded.
        switch (this.mthd) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void updateSingleCourseAvailability(String courseId, int position, boolean available) {
        // As with visibility, the course id, position and availability flag are discarded.
        switch (this.mthd) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
