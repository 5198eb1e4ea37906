package unnamed;

import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.List;

/**
 * Supplies a fixed term. mthd changes nothing: every value returns the same term and ignores both
 * update calls.
 */
public final class CourseListProvider extends CourseListDataProvider {
    public final int mthd;
    public final Term term;

    public CourseListProvider(Term term, int mthd) {
        this.mthd = mthd;
        this.term = term;
    }

    private final void ignoreVisibilityUpdate(String str, List list, boolean z) {}

    private final void discardVisibilityUpdate(String str, List list, boolean z) {}

    private final void dropVisibilityUpdate(String str, List list, boolean z) {}

    private final void ignoreAvailabilityUpdate(String str, int i, boolean z) {}

    private final void discardAvailabilityUpdate(String str, int i, boolean z) {}

    private final void dropAvailabilityUpdate(String str, int i, boolean z) {}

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
    public final void updateCourseVisibility(String str, List list, boolean z) {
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
    public final void updateSingleCourseAvailability(String str, int i, boolean z) {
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
