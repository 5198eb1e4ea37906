/*
 * Builds the sort options for the replace-section picker, turns a class group from the server into
 * display rows, and picks the label for the remove button. convertClassSortDataOption maps each
 * supported sort type to a localized label, and getDefaultClassSortDataOption offers a single
 * MY_PREFERENCES option. convertGroupBeanToAptGroupClassList copies each class bean into a row
 * through AptCurriculumSDKDataUtil and gives the row a group name worked out from the group's type
 * and value. The methods are static and keep no state.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptClassSortDataPickerAdapter.AptClassSortOption;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptGroupClassData;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.ClassGroupBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbClassSortType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbGroupType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbTimeType;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class AptClassScheduleSDKDataUtil
{
    public static List<AptClassSortOption> convertClassSortDataOption(int[] supportedSortTypes, Context context)
    {
        List<AptClassSortOption> aptClassSortOptionList = new ArrayList<>();
        for (int i = 0; i < supportedSortTypes.length; i++)
        {
            // Each supported entry is used as an index into values(), that is, an ordinal. An
            // index out of range throws ArrayIndexOutOfBoundsException. The option built below
            // stores classSortType.value(), not this index.
            BbClassSortType classSortType = BbClassSortType.values()[supportedSortTypes[i]];
            String displayValue;
            switch (classSortType)
            {
                case LOCATION:
                    displayValue = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_class_location);
                    break;
                case CLASS_FORMAT:
                    displayValue = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_class_format);
                    break;
                case DAY_OFWEEK:
                    displayValue = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_day_of_the_week);
                    break;
                case MY_PREFERENCES:
                    displayValue = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_my_preferences);
                    break;
                case SECTION_NUMBER:
                    displayValue = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_section_number);
                    break;
                case TIME_OFDAY:
                    displayValue = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_time_of_day);
                    break;
                // A sort type not listed above is shown by its enum constant name, so it still
                // gets an option.
                default:
                    Logr.warn(AptClassScheduleSDKDataUtil.class.getSimpleName(), "invalid sort option type, display enum name by default");
                    displayValue = BbClassSortType.values()[supportedSortTypes[i]].name();
                    break;
            }

            aptClassSortOptionList.add(new AptClassSortOption(displayValue, classSortType.value()));
        }

        return aptClassSortOptionList;
    }

    public static List<AptClassSortOption> getDefaultClassSortDataOption(Context context)
    {
        List<AptClassSortOption> aptClassSortOptionList = new ArrayList<>();
        // Only MY_PREFERENCES is offered, with its localized label.
        aptClassSortOptionList.add(new AptClassSortOption(context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_my_preferences), BbClassSortType.MY_PREFERENCES.value()));
        return aptClassSortOptionList;
    }

    public static List<AptGroupClassData> convertGroupBeanToAptGroupClassList(ClassGroupBean groupBean, Context context)
    {
        // A null group gives null rather than an empty list.
        if (null == groupBean)
        {
            return null;
        }

        List<AptGroupClassData> aptGroupClassDataList = new ArrayList<>();
        // The group name depends only on groupBean, so every row in the returned list gets the
        // same name.
        for (AptClassBean aptClassBean : groupBean.getAptClasses())
        {
            AptGroupClassData aptGroupClassData = new AptGroupClassData();
            AptCurriculumSDKDataUtil.convertAptClassBeanToAptClass(aptClassBean, aptGroupClassData);

            String groupName;
            int groupTypeValue = groupBean.getGroupType();
            BbGroupType groupType = BbGroupType.getTypeFromValue(groupTypeValue);
            switch (groupType)
            {
                case DAY_OFWEEK:
                    // For day-of-week groups the group value is read as a day index. See
                    // getWeekdayName for the range it accepts.
                    groupName = getWeekdayName(groupBean.getValue());
                    break;
                case TIME_OFDAY:
                    // For time-of-day groups the value picks morning, afternoon or evening. Any
                    // other time value gives "".
                    BbTimeType timeType = BbTimeType.getTypeFromValue(groupBean.getValue());
                    switch (timeType)
                    {
                        case MORNING:
                            groupName = context.getString(R.string.student_apt_class_schedule_replace_section_sort_morning);
                            break;
                        case AFTERNOON:
                            groupName = context.getString(R.string.student_apt_class_schedule_replace_section_sort_afternoon);
                            break;
                        case EVENING:
                            groupName = context.getString(R.string.student_apt_class_schedule_replace_section_sort_evening);
                            break;
                        default:
                            groupName = "";
                    }
                    break;
                case INSTRUCTION_MODE_NUM:
                    // For instruction-mode groups the value is treated as a class format code and
                    // turned into text by AptPreferenceSDKStringUtil.
                    groupName = AptPreferenceSDKStringUtil.getClassFormatDisplayString(context, groupBean.getValue());
                    break;
                case ALPHABETICAL:
                // Alphabetical and campus groups use the name sent by the server as-is.
                case CAMPUS:
                    groupName = groupBean.getGroupName();
                    break;
                case MATCH_PREF:
                    groupName = context.getString(R.string.student_apt_class_schedule_replace_section_sort_match_preferences);
                    break;
                case UNMATCH_PREF:
                    groupName = context.getString(R.string.student_apt_class_schedule_replace_section_sort_not_match_preferences);
                    break;
                case UNCLASSIFIED:
                    groupName = context.getString(R.string.student_apt_class_schedule_replace_section_sort_option_not_listed);
                    break;
                // An unknown group type gives an empty group name.
                default:
                    groupName = "";
            }
            aptGroupClassData.setGroupName(groupName);

            aptGroupClassDataList.add(aptGroupClassData);
        }

        return aptGroupClassDataList;
    }

    /**
     * DateFormatSymbols.getWeekdays returns eight entries with Sunday at index 1, so dayOfWeek
     * counts from zero starting at Sunday. Example: 0 gives Sunday and 6 gives Saturday, in the
     * default locale.
     */
    private static String getWeekdayName(int dayOfWeek)
    {
        String weekdayName = "";
        DateFormatSymbols dateFormatSymbols = DateFormatSymbols.getInstance();
        String[] weekdays = dateFormatSymbols.getWeekdays();
        // Values of 7 or more fail this check and give "".
        if (weekdays.length > dayOfWeek + 1)
        {
            weekdayName = weekdays[dayOfWeek + 1];
        }

        return weekdayName;
    }

    public static String getClassScheduleButtonText(Context context, AptClassData classData)
    {
        // Elective classes get the elective change-or-remove label. Otherwise, a class with more
        // than one course gets the replace-or-remove label, and any other class gets the plain
        // remove label. Example: a non-elective class with 2 courses gets replace-or-remove.
        return context.getString(classData.isElective() ? R.string.student_apt_course_scheduler_elective_change_remove :
                (AptCurriculumSDKDataUtil.getNumOfCourses(classData) > 1) ?
                        R.string.student_apt_course_scheduler_replace_remove : R.string.student_apt_course_scheduler_button_remove);
    }
}
