/*
 * List-row data that keeps the Course it was built from, so click handlers can get the model back
 * from the row.
 */
package com.melnofen.android.electivelist.viewdata;

import com.melnofen.android.electivelist.model.Course;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class ElectiveItemData extends BbKitListItemData {
    private Course course;

    public ElectiveItemData(Course mCourse) {
        this.course = mCourse;
    }

    public Course getCourse() {
        return course;
    }
}
