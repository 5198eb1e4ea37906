/*
 * Maps each CourseViewType ordinal to a small case number, ULTRA_COURSE_VIEW to 1 and
 * ORIGINAL_COURSE_VIEW to 2, so a switch on the enum can use plain ints. Every other ordinal stays
 * 0.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class CourseViewTypeSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseViewType = new int[SharedConst.CourseViewType.values().length];

    static {
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseViewType[SharedConst.CourseViewType.ULTRA_COURSE_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseViewType[SharedConst.CourseViewType.ORIGINAL_COURSE_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }
    }
}
