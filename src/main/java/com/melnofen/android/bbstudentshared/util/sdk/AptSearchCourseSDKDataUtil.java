/*
 * Flattens a course search result into one list of rows, each pairing a group title with a
 * converted class, ordered by group and then by class within the group. The title is chosen per
 * group type, some of them from Android string resources. A flag carried across groups lets the
 * other-courses title appear only after a required group has been seen. Title ids come from the
 * title text, so equal titles share an id.
 */
package com.melnofen.android.bbstudentshared.util.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;
import com.melnofen.mobile.models.apt.course.bean.ClassGroupBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;
import java.util.List;

public class AptSearchCourseSDKDataUtil
{
    public static List<AptSearchCourseData> convertSearchCourseData(final AptCourseSearchObjectBean searchCourseObjBean, Context context) {
        return convertSearchCourseData(searchCourseObjBean, context, "");
    }

    /**
     * @param termId 切换的学期
     */
    public static List<AptSearchCourseData> convertSearchCourseData(final AptCourseSearchObjectBean searchCourseObjBean, Context context, String termId)
    {
        // termId is only passed on to each class conversion, where it decides the nested course's
        // isScheduledTerm.
        final List<AptSearchCourseData> result = new ArrayList<>();
        // indicate that the custom required group has already appeared.
        boolean customRequiredPassed = false;

        for (ClassGroupBean classGroup : searchCourseObjBean.getClassGroups())
        {
            // The raw group type is used as an index into BbGroupType's declaration order.
            // Out-of-range values, negative ones included, are logged and left as UNDEFINED, which
            // gives an empty title.
            BbAptConstantEnum.BbGroupType type = BbAptConstantEnum.BbGroupType.UNDEFINED;
            try
            {
                type = BbAptConstantEnum.BbGroupType.values()[classGroup.getGroupType()];
            }
            catch (IndexOutOfBoundsException e)
            {
                Logr.warn(AptSearchCourseSDKDataUtil.class.getSimpleName(), "group type invalid !!!");
            }
            String groupName;
            switch (type)
            {
                case UNDEFINED:
                    groupName = "";
                    break;
                case CUSTOMIZED_PROGRAM:
                    // Uses the program name first, and the sub-program name when the program is
                    // missing or its name is empty.
                    groupName = searchCourseObjBean.getProgram()==null?"":searchCourseObjBean.getProgram().getName();
                    if (StringUtil.isEmpty(groupName) && searchCourseObjBean.getSubProgram()!=null)
                    {
                        groupName = searchCourseObjBean.getSubProgram().getName();
                    }
                    break;
                case CUSTOMIZED_OTHER:
                    // other courses are only titled once the required group has appeared
                    if (customRequiredPassed && context != null)
                    {
                        groupName = context.getResources().getString(R.string.student_apt_course_registration_other_courses);
                    }
                    else
                    {
                        groupName = "";
                    }
                    break;
                case CUSTOMIZED_REQUIRED:
                    groupName = (context == null) ? "" : context.getResources().getString(R.string.student_apt_course_registration_required_my_program);
                    // Set after this group's title is chosen, so CUSTOMIZED_OTHER groups later in
                    // the list get the other-courses title and earlier ones get none.
                    customRequiredPassed = true;
                    break;
                case ALPHABETICAL:
                    groupName =classGroup.getGroupName();
                    break;
                default:
                    Logr.warn(AptSearchCourseSDKDataUtil.class.getSimpleName(), "group type not recognizable !!!");
                    groupName = "";
                    break;
            }

            // Masking to 32 bits turns the signed hash into a non-negative long, e.g. a hash of -1
            // gives 4294967295. Empty titles get -1, which lies outside that range.
            long groupId = TextUtils.isEmpty(groupName) ? -1 : groupName.hashCode() & 0xFFFFFFFFL;
            // here we composed titleData use hash code of its content.
            AptSearchCourseData.AptSearchCourseTitleData titleData = new AptSearchCourseData.AptSearchCourseTitleData(groupName, groupId);

            for (AptClassBean aptClassBean : classGroup.getAptClasses())
            {
                // Every class in a group shares the same titleData instance.
                AptSearchCourseData data = new AptSearchCourseData(titleData, AptCurriculumSDKDataUtil.getAptClassFromSDKAptClassBean(aptClassBean, termId));
                result.add(data);
            }
        }

        return result;
    }
}
