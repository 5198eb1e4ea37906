/*
 * Holds two lookup tables that turn enum ordinals into small case numbers. GradeStatus GRADED maps
 * to 1 and POSTED to 2; GradeEditFinishFrom FOCUS_LOST maps to 1 and KEYBOARD_DONE to 2. Every
 * other ordinal stays 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;

public abstract class GradeSwitchMap {
   public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus = new int[GradeStatus.values().length];
   /**
    * Assigned in the static block after the GradeStatus table is filled.
    */
   public static final int[] $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitGradablePillView$GradeEditFinishFrom;

   static {
      try {
         $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus[GradeStatus.GRADED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus[GradeStatus.POSTED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      // Sized by the enum's value count, so every ordinal has a slot.
      $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitGradablePillView$GradeEditFinishFrom = new int[BbKitGradablePillView.GradeEditFinishFrom.values().length];

      try {
         $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitGradablePillView$GradeEditFinishFrom[BbKitGradablePillView.GradeEditFinishFrom.FOCUS_LOST.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitGradablePillView$GradeEditFinishFrom[BbKitGradablePillView.GradeEditFinishFrom.KEYBOARD_DONE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }
   }
}
