/*
 * Curriculum group categories, each bound to a string resource id for its heading. getTitle
 * resolves that id through the given Context at call time, so the text comes from that Context's
 * current resources.
 */
package com.melnofen.android.bbaptprograms.data.curriculum;

import android.content.Context;

import com.melnofen.android.bbaptprograms.R;

public enum AptCurriculumItemData$GroupType
{

    CURRICULUM_REQUIRED(R.string.student_apt_curriculum_category_title),
    CURRICULUM_COMPLETED(R.string.student_apt_curriculum_category_completed_courses_title),
    CURRICULUM_INPROGRESS(R.string.student_apt_curriculum_category_in_progress_courses_title),
    CURRICULUM_REMAINING(R.string.student_apt_curriculum_category_remaining_courses_title),
    CURRICULUM_UNUSED(R.string.student_apt_curriculum_category_unused_courses_title);
    private final int titleResId;

    private AptCurriculumItemData$GroupType(int titleStringResId)
    {
        titleResId = titleStringResId;
    }

    /**
     * A null context throws NullPointerException.
     */
    public String getTitle(Context context)
    {
        return context.getString(titleResId);
    }
}
