/*
 * Lookup table from CourseWorkCallbackType ordinals to small case numbers used by switch
 * statements. Each entry is filled inside its own try, so a missing constant leaves its slot at 0.
 */
package unnamed;

import com.melnofen.mobile.student.consts.Constants;

public abstract class CourseWorkCallbackSwitchMap {

    /**
     * PROGRESS_UPDATED maps to 1 and STATE_CHANGED to 2. Every other constant stays 0.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$student$consts$Constants$CourseWorkCallbackType = new int[Constants.CourseWorkCallbackType.values().length];

    static {
        try {
            $SwitchMap$com$blackboard$mobile$student$consts$Constants$CourseWorkCallbackType[Constants.CourseWorkCallbackType.PROGRESS_UPDATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$student$consts$Constants$CourseWorkCallbackType[Constants.CourseWorkCallbackType.STATE_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
