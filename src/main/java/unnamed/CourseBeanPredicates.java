package unnamed;

import com.melnofen.android.bbstudent.grades.util.SDKGradeUtil;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import fj.F;

/**
 * Functions of the grades course cards (SDKGradeUtil), chosen by a case number.
 * 0: keeps the course beans that are set.
 * 1: keeps the outline objects that are set.
 * 28: keeps the course cards that were made.
 * 29: the course card of a course bean.
 */
public final class CourseBeanPredicates implements F {
    public final int type;

    public CourseBeanPredicates(int type) {
        this.type = type;
    }

    @Override
    public Object f(Object value) {
        switch (type) {
            case 0:
            case 1:
            case 28:
                return value != null;
            case 29:
                return SDKGradeUtil.convertCourseCard((CourseBean) value);
            default:
                throw new IllegalStateException("Unknown function " + type);
        }
    }
}
