/*
 * Turns a curriculum item's item type into the click category handed to item-click listeners. Each
 * of the four handled item types maps to the constant of the same name.
 */
package com.melnofen.android.bbaptprograms.view.curriculum;

import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;

public enum AptCurriculumBaseView$OnItemClickListener$ClickType {
   COURSE,
   GENERAL_ELECTIVE,
   REQUIREMENT_ELECTIVE_1_2,
   REQUIREMENT_ELECTIVE_X_Y;

   public static AptCurriculumBaseView$OnItemClickListener$ClickType fromAptCurriculumItemData(AptCurriculumItemData data) {
      switch (data.getItemType()) {
         case GENERAL_ELECTIVE:
            return GENERAL_ELECTIVE;
         case REQUIREMENT_ELECTIVE_X_Y:
            return REQUIREMENT_ELECTIVE_X_Y;
         case REQUIREMENT_ELECTIVE_1_2:
            return REQUIREMENT_ELECTIVE_1_2;
         case COURSE:
            return COURSE;
         // Any other item type yields null, and AptCurriculumBaseView.onClick then skips the
         // listener call.
         default:
            return null;
      }
   }
}
