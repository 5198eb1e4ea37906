/*
 * Callback through which student grade rows report taps on "show more" and on single sub items.
 */
package com.melnofen.android.bbgrades.student;

import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;

public interface GradeAdapterCallback {
    void onShowMoreClicked(GradesBeanModel gradesBean);

    void onSubItemClicked(GradeSubItem gradeSubItem);
}
