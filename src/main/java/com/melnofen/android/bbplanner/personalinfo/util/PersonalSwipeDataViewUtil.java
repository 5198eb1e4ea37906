/*
 * Looks up the icon, label and landscape picture that the swipe pages show for an option. The icon
 * and label lookups choose a resource array by the data set's category, then index that array with
 * the option's enum index, not its list position. Each resource array must therefore list its
 * items in enum index order, starting with the question entry at 0. Invalid input yields 0 for
 * images and an empty string for text rather than an exception, except for an unknown category,
 * which throws.
 */
package com.melnofen.android.bbplanner.personalinfo.util;

import android.content.Context;
import android.content.res.TypedArray;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData;
import com.melnofen.android.bbplanner.personalinfo.data.SchoolSwipeData$DataType;
import com.melnofen.android.bbplanner.util.ArrayUtil;

public class PersonalSwipeDataViewUtil {

    public static int getSwipeDataImageResId(Context context, PersonalInfoData infoData, int index) {
        int resId = 0;
        TypedArray ds = null;                                                                       //recycle obj when finish using.
        // Only a non-null set with a category and an index that ArrayUtil.isValidArrayIndex
        // accepts against the list size is looked up; otherwise 0 is returned.
        if (infoData != null && infoData.getSwipeDatas() != null
                && infoData.getDataType() != null
                && ArrayUtil.isValidArrayIndex(index, infoData.getSwipeDatas().size())) {
            try {
                int imagesResArr;
                switch (infoData.getDataType()) {
                    case SCHOOL_TYPE:
                        imagesResArr = R.array.planner_ftue_getting_started_page_school_type_icon;
                        break;
                    case TIME_IN_SCHOOL:
                        imagesResArr = R.array.planner_ftue_getting_started_page_year_in_school_icon;
                        break;
                    case STUDENT_LOAN:
                        imagesResArr = R.array.planner_ftue_getting_started_page_student_loan_icon;
                        break;
                    default:
                        throw new IllegalArgumentException("data error. do not have this enum.");
                }

                ds = context.getResources().obtainTypedArray(imagesResArr);
                // For a school set whose list was built in enum order, position 3 holds
                // PUBLIC_UNIVERSITY with index 3, so item 3 of the school icon array is read.
                // getResourceId returns the default 0 when that item is missing or is not a
                // resource.
                resId = ds.getResourceId(infoData.getSwipeDatas().get(index).getDataTypeIndex(), 0);
            } finally {
                if (ds != null) {
                    ds.recycle();
                }
            }
        }

        return resId;
    }

    public static String getSwipeDataText(Context context, PersonalInfoData infoData, int index) {
        String text = "";
        if (infoData != null && infoData.getSwipeDatas() != null && infoData.getDataType() != null) {
            // An index outside the option list returns the empty string before any resources are
            // read.
            if (!ArrayUtil.isValidArrayIndex(index, infoData.getSwipeDatas().size())) {
                return text;
            }

            int textResArr;
            switch (infoData.getDataType()) {
                case SCHOOL_TYPE:
                    textResArr = R.array.planner_ftue_getting_started_page_school_type_text;
                    break;
                case TIME_IN_SCHOOL:
                    textResArr = R.array.planner_ftue_getting_started_page_year_in_school_text;
                    break;
                case STUDENT_LOAN:
                    textResArr = R.array.planner_ftue_getting_started_page_student_loan_text;
                    break;
                default:
                    throw new IllegalArgumentException("data error. do not have this enum.");
            }

            // The enum index, not the list position, selects the label, so the string array must
            // follow enum order.
            int dataType = infoData.getSwipeDatas().get(index).getDataTypeIndex();
            String[] typeTextArr = context.getResources().getStringArray(textResArr);
            // When the enum index lies outside the string array, text keeps its empty default
            // instead of throwing.
            if (typeTextArr != null && ArrayUtil.isValidArrayIndex(dataType, typeTextArr.length)) {
                text = typeTextArr[dataType];
            }
        }
        return text;
    }

    /**
     * Get school imageView in landscape mode.
     *
     * @param dataTypeIndex the current selected school index
     * @return image resource id
     */
    public static int getSchoolLandscapeResId(int dataTypeIndex) {
        int resId = 0;

        SchoolSwipeData$DataType dataType = null;
        // Linear search over the enum by index value, so an index with no matching constant leaves
        // dataType null.
        for (SchoolSwipeData$DataType temp : SchoolSwipeData$DataType.values()) {
            if (temp.index() == dataTypeIndex) {
                dataType = temp;
                break;
            }
        }

        // An unknown index is logged and returns 0 rather than throwing, so callers must handle a
        // zero resource id.
        if (dataType == null) {
            Logr.warn("PersonalSwipeDataViewUtil", "can not find enum, check you logic.");
            return resId;
        }

        switch (dataType) {
            // The question placeholder has no landscape picture, so it also returns 0, the same
            // value as an unknown index.
            case QUESTION:
                break;
            case TECHNICAL_TRADE:
                resId = R.drawable.planner_ftue_getting_started_page_landscape_school_technical_trade;
                break;
            case COMMUNITY_COLLEGE:
                resId = R.drawable.planner_ftue_getting_started_page_landscape_school_community;
                break;
            case PUBLIC_UNIVERSITY:
                resId = R.drawable.planner_ftue_getting_started_page_landscape_school_public_university;
                break;
            case PRIVATE_UNIVERSITY:
                resId = R.drawable.planner_ftue_getting_started_page_landscape_school_private_university;
                break;
            default:
                // Reached only if a school type is added to the enum without a case here.
                throw new IllegalArgumentException("enum type error ");
        }

        return resId;
    }

}
