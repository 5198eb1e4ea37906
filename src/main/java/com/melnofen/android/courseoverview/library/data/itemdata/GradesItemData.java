/*
 * Adapts a GradeInfo into a course-grades row. The constructor either builds a Grade from the
 * grade data or, when no grade exists, records why the row is empty from the submission count.
 * getTitle picks a localized label from the grade kind, and getSubTitleList rebuilds a one-entry
 * subtitle list on every call. The group type is always COURSE_GRADES.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.android.courseoverview.library.data.GradeInfo.GradeImpl;
import com.melnofen.android.courseoverview.library.data.GradeInfo.GradeKind;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.ArrayList;
import java.util.List;

public class GradesItemData extends CourseOverviewBaseItemData<GradeKind, GradeInfo> {

    public enum EmptyType {
        NA(0),
        NONE(1);

        public int value;

        EmptyType(int v) {
            value = v;
        }

        /**
         * Does a linear search over the constants and returns null when nothing matches, so 1
         * gives NONE and 2 gives null. As an instance method, it has to be called on an existing
         * constant.
         */
        public EmptyType generateByValue(int _value) {
            EmptyType[] types = EmptyType.values();

            for (EmptyType type : types) {
                if (type.value == _value) {
                    return type;
                }
            }

            return null;
        }
    }

    /**
     * Stays NONE when the constructor gets null or when a grade is present.
     */
    public EmptyType emptyType = EmptyType.NONE;



    public GradesItemData(GradeInfo gradeInfo) {
        if (gradeInfo != null) {
            this.gradeInfo = gradeInfo;
            this.gradeKind = gradeInfo.getGradeKind();
            GradeImpl gradeImpl = gradeInfo.getGrade();

            // When there is no grade, zero submissions gives NONE and any other count gives NA;
            // for example, 3 submissions and no grade gives NA.
            if (gradeImpl == null) {
                emptyType = gradeInfo.getSubmissionCount() == 0 ? EmptyType.NONE : EmptyType.NA;
            } else {
                // The format type is used as an index into Grade.GradeType.values(), so it must
                // lie within that array. A score or total equal to Double.MAX_VALUE becomes null:
                // a score of 87.5 with a total of MAX_VALUE gives a Grade with no total.
                grade = new Grade(Grade.GradeType.values()[gradeImpl.getGradeFormatType()],
                        gradeImpl.getScore() == Double.MAX_VALUE ? null : gradeImpl.getScore(),
                        gradeImpl.getTotalScore() == Double.MAX_VALUE ? null : gradeImpl.getTotalScore(),
                        gradeImpl.getDisplayColor(),
                        gradeImpl.getDisplayText());
            }
        }
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // Clears and refills the list on each call so it holds exactly one item. The format
        // resource is used as fetched, with no arguments, and needs a non-null context when
        // gradeInfo is set.
        ItemInfo itemInfo = gradeInfo == null ? new ItemInfo("", "") :
                new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_grades_item_subtitle_format),
                        null);

        if (mSubTitleList == null) {
            mSubTitleList = new ArrayList<>();
        } else {
            mSubTitleList.clear();
        }
        mSubTitleList.add(itemInfo);

        return mSubTitleList;
    }

    @Override
    public GradeKind getItemDataType() {
        return gradeKind;
    }

    @Override
    public CourseOverviewBaseItemData<GradeKind, GradeInfo> CourseOverviewBaseItemData(GradeInfo baseData) {
        return new GradesItemData(baseData);
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        if (gradeInfo == null) {
            return new ItemInfo(null, null);
        }
        GradeKind gradeKind = gradeInfo.getGradeKind();
        // -1 marks a grade kind with no label; such kinds end in an ItemInfo with both values
        // null.
        int titleId = -1;

        switch (gradeKind) {
            case PASSING:
                titleId = R.string.bb_courseoverview_grades_item_title_currently_passing;
                break;
            case CURRENT:
                titleId = R.string.bb_courseoverview_grades_item_title_current_grade;
                break;
            case MEDIAN:
                titleId = isOrganization ? R.string.bb_courseoverview_grades_item_title_median_organization_grade :
                        R.string.bb_courseoverview_grades_item_title_median_class_grade;
                break;
            case AVERAGE:
                titleId = isOrganization ? R.string.bb_courseoverview_grades_item_title_organization_average : R.string.bb_courseoverview_grades_item_title_class_average;
                break;
        }

        if (titleId == -1) {
            return new ItemInfo(null, null);
        }

        String title = context.getResources().getString(titleId);

        return new ItemInfo(title, null);
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.COURSE_GRADES;
    }

    public EmptyType getEmptyType() {
        return emptyType;
    }


    public Grade getGrade() {
        return grade;
    }

    public GradeInfo gradeInfo;
    public Grade grade;
    public GradeKind gradeKind;
}
