/*
 * Maps each calendar scroll type's ordinal to a case number: FORWARD to 1, BACKWARD to 2, and any
 * other constant stays 0.
 */
package unnamed;

import com.melnofen.mobile.student.consts.Constants;

public abstract class CalendarScrollSwitchMap {
   public static final int[] $SwitchMap$com$blackboard$mobile$student$consts$Constants$CalendarScrollType = new int[Constants.CalendarScrollType.values().length];

   static {
      // Each entry catches NoSuchFieldError, so a missing constant leaves its slot at 0 and class
      // initialization still succeeds.
      try {
         $SwitchMap$com$blackboard$mobile$student$consts$Constants$CalendarScrollType[Constants.CalendarScrollType.FORWARD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$blackboard$mobile$student$consts$Constants$CalendarScrollType[Constants.CalendarScrollType.BACKWARD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
