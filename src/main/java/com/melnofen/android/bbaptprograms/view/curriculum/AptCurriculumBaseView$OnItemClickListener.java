/*
 * Callback through which a curriculum view reports a tap, passing the item's curriculum data and
 * its click category.
 */
package com.melnofen.android.bbaptprograms.view.curriculum;

import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

public interface AptCurriculumBaseView$OnItemClickListener {
   void onItemClick(AptCurriculumData data, AptCurriculumBaseView$OnItemClickListener$ClickType clickType);
}
