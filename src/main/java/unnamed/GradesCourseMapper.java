package unnamed;

import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.android.bbstudent.grades.util.GradesSDKUtil;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseFilter;

import java.util.function.Function;

/**
 * Merged class chosen by a case number, used when BiConsumerDispatch (2) builds a grades course
 * filter.
 * 2: a course filter to the stream of its courses (for flatMap).
 * 3: a course to the grades row of the filter, in the same detail mode as the timeline's grades.
 */
public final class GradesCourseMapper implements Function<Object, Object> {
    public final int kind;

    public GradesCourseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 2:
                return ((CourseFilter) item).getCourses().stream();
            default:
                GradesBeanModel beanModel = new GradesBeanModel();
                beanModel.setCourse(GradesSDKUtil.getCourseBeans((Course) item, "fromGradeDetail"));
                return beanModel;
        }
    }
}
