/*
 * Elective class option row that reports every click with the fixed ELECTIVE_CLASS type. A click
 * on mRemoveButton goes to the listener's edit callback, and a click on any other view goes to the
 * content callback together with mContentView. With no listener set, clicks do nothing.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.view.View;

import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;

public class AptElectiveClassScheduleOptionsClassView extends AptClassScheduleOptionsClassView<AptClassData> {
    public AptElectiveClassScheduleOptionsClassView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        AptClassData data = getData();
        AptCurriculumType type = AptCurriculumType.ELECTIVE_CLASS;
        if (view == mRemoveButton) {
            if (mOnCurriculumItemClickListener != null) {
                mOnCurriculumItemClickListener.onCurriculumEditClick(data, type);
            }
        } else if (mOnCurriculumItemClickListener != null) {
            mOnCurriculumItemClickListener.onCurriculumContentClick(mContentView, data, type);
        }
    }
}
