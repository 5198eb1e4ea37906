package unnamed;

import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.mobile.shared.model.course.CourseFilter;

import java.util.function.Function;

/**
 * Merged class chosen by a case number: turns an item of the grades screen into the label a list
 * shows, or the key it is grouped under.
 * 0: a term of the grades screen, by its title.
 * 1: a course filter of a grades timeline, by its filter type (GradesSDKUtil groups the filters by
 * it, and BiConsumerDispatch (2) reads it back as the filter's index).
 */
public final class GradesResponseMapper implements Function<Object, Object> {
    public final int kind;

    public GradesResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 0:
                return ((GradesResponseModel) item).getLocalTitle();
            case 1:
                return Integer.valueOf(((CourseFilter) item).GetFilterType());
            default:
                throw new IllegalStateException("No mapping for case " + kind);
        }
    }
}
