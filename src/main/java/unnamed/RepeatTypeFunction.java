/*
 * Function that maps a CourseArrangementBean to its SharedConst repeat type by converting the
 * bean's raw repeat value; any other input fails the cast.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.F;

public final class RepeatTypeFunction implements F {
    @Override
    public final Object f(Object obj) {
        return SharedConst.ArrangementRepeatType.getTypeFromValue(((CourseArrangementBean) obj).getRepeatType());
    }
}
