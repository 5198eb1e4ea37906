/*
 * Classifies a curriculum entry into one of six kinds, by course or class timeline and by whether
 * it is required, elective or an elective slot. Each kind maps to a removal title string, and an
 * int form of the kind is decoded by its ordinal.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

public enum AptCurriculumType
{
    COURSE,
    ELECTIVE_COURSE,
    SLOT_COURSE,
    CLASS,
    ELECTIVE_CLASS,
    SLOT_CLASS;

    /**
     * Matches by ordinal, so the numbers follow the declaration order above; for example, 3 gives
     * CLASS. An unknown value is logged and ELECTIVE_COURSE is returned.
     */
    public static AptCurriculumType fromIntValue(int value) {
        AptCurriculumType[] types = values();
        int clsLength = types.length;
        AptCurriculumType ret = ELECTIVE_COURSE;
        for (int i = 0; i < clsLength; i++)
        {
            if(value ==types[i].ordinal())
            {
                return types[i];
            }
        }
        Logr.error(AptCurriculumType.class.getSimpleName(), "type not found, use default");
        return ret;
    }

    public String getTitle(Context context)
    {
        // The default string serves COURSE and ELECTIVE_COURSE, and also SLOT_CLASS, which has no
        // case of its own.
        int resId = R.string.student_apt_edit_elective_change_remove;
        switch (this)
        {
            case COURSE:case ELECTIVE_COURSE:break;
            case SLOT_COURSE:
                resId = R.string.student_apt_edit_elective_choose_remove;
                break;
            case CLASS:
                resId = R.string.student_apt_course_scheduler_replace_remove;
                break;
            case ELECTIVE_CLASS:
                resId = R.string.student_apt_course_scheduler_elective_change_remove;
                break;
        }
        return context.getString(resId);
    }


    /**
     * Elective entries become the SLOT kind of their timeline when isSlot is true, and the
     * ELECTIVE kind otherwise. isSlot is consulted only for electives, and non-elective entries
     * map to COURSE or CLASS. Other timeline types fall back to COURSE after logging, so the
     * initial ELECTIVE_COURSE is never returned.
     */
    public static AptCurriculumType convertTypeFromAptCurriculumData(AptCurriculumData curriculumData, AptCurriculumTimeline.AptTimelineType timelineType)
    {
        AptCurriculumType ret = ELECTIVE_COURSE;
        switch (timelineType)
        {
            case COURSE:
                if (curriculumData.isElective())
                {
                    if (curriculumData.isSlot())
                    {
                        ret = SLOT_COURSE;
                    }
                    else
                    {
                        ret = ELECTIVE_COURSE;
                    }

                }
                else
                {
                    ret = COURSE;
                }
                break;
            case CLASS:
                if (curriculumData.isElective())
                {
                    if (curriculumData.isSlot())
                    {
                        ret = SLOT_CLASS;
                    }
                    else
                    {
                        ret = ELECTIVE_CLASS;
                    }

                }
                else
                {
                    ret = CLASS;
                }
                break;
            default:
                Logr.error(AptCurriculumType.class.getSimpleName(), "type not find,set default type");
                ret = COURSE;
                break;
        }
        return ret;
    }
}
