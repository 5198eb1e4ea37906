/*
 * Maps the SDK's course, class, instructor, requisite and modal beans into the app's Apt data
 * objects. Class conversion fills an AptClassData in place: it converts instructors, arrangements
 * and the nested course detail, then works out a date-visibility flag and an alert status from
 * fields it has just copied. Course conversion runs through one core overload that can return
 * null. That overload may convert the equivalence course once more with transform off. Overloads
 * without a termId pass an empty string down to the core methods, and the modal converters combine
 * these helpers with AptTermLimitSDKDataUtil.
 */
package com.melnofen.android.bbstudentshared.util.sdk;

import android.graphics.Color;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbstudentshared.data.apt.AptClassArrangementData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseRequisiteData;
import com.melnofen.android.bbstudentshared.data.apt.AptInstructorInfoData;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;
import com.melnofen.mobile.models.apt.course.bean.ClassArrangementBean;
import com.melnofen.mobile.models.apt.course.bean.CourseRequisiteBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;
import com.melnofen.mobile.models.shared.profile.bean.InstructorBean;

import java.util.ArrayList;
import java.util.List;

public class AptCurriculumSDKDataUtil
{

    /**
     * Seat count at or below which a preference-matching class that still has seats gets
     * SEAT_ALERT, e.g. 5 seats left gives SEAT_ALERT and 6 gives NONE.
     */
    public static final int CLASS_CARD_ALERT_SEAT = 5;

    /**
     * Copies room, building, day of week and start and end times field by field, so the bean must
     * be non-null.
     */
    private static AptClassArrangementData convertClassArrangementBeanToData(ClassArrangementBean classArrangementBean)
    {
        AptClassArrangementData result = new AptClassArrangementData();

        result.setRoom(classArrangementBean.getRoom());
        result.setBuilding(classArrangementBean.getBuilding());
        result.setDayOfWeek(classArrangementBean.getDayOfWeek());
        result.setStartTime(classArrangementBean.getStartTime());
        result.setEndTime(classArrangementBean.getEndTime());

        return result;
    }

    /**
     * Returns an opaque color, falling back to gray 0xFFCCCCCC when the parse throws
     * NullPointerException, IllegalArgumentException or StringIndexOutOfBoundsException. A null
     * color string gives gray.
     */
    private static int parseColorOrDefault(String colorHexString)
    {
        int color;

        try
        {
            color = Color.parseColor(colorHexString); // a hex string for color value, such as "#996600"
        }
        catch (NullPointerException | IllegalArgumentException | StringIndexOutOfBoundsException e)
        {
            color = 0xFFCCCCCC;  // default gray #CCCCCC
        }

        return color;
    }

    /**
     * Convert a list of AptClassBean to a list of AptClassData
     *
     * @param classList AptClassBean list
     * @return AptClassData list, or null if classList is empty
     */
    public static List<AptClassData> convertAptClassBeanListToAptClassList(List<AptClassBean> classList)
    {
        // Stays null, not an empty list, when the input is null or empty as CollectionUtil
        // decides, so callers must handle a null result.
        List<AptClassData> aptClassDataList = null;

        if (CollectionUtil.isNotEmpty(classList))
        {
            aptClassDataList = new ArrayList<>();

            for (AptClassBean aptClassBean : classList)
            {
                // Each element is handed straight to the converter, which reads it directly, so
                // elements must be non-null; output order and size match the input.
                AptClassData aptClassData = convertAptClassBeanToAptClass(aptClassBean);
                aptClassDataList.add(aptClassData);
            }
        }

        return aptClassDataList;
    }

    /**
     * Converts each bean, letting its own transferred flag decide whether its equivalence is
     * converted too. Beans the converter rejects are left out, and empty input gives null rather
     * than an empty list.
     */
    public static List<AptCourseData> convertAptCourseBeanListToAptCourseList(List<AptCourseBean> aptCourseBeanList)
    {
        List<AptCourseData> aptCourseDataList = null;

        if (CollectionUtil.isNotEmpty(aptCourseBeanList))
        {
            aptCourseDataList = new ArrayList<>();

            for (AptCourseBean aptCourseBean : aptCourseBeanList)
            {
                AptCourseData aptCourseData = convertAptCourseBeanToAptCourse(aptCourseBean);

                if (aptCourseData != null)
                {
                    aptCourseDataList.add(aptCourseData);
                }
            }
        }

        return aptCourseDataList;
    }

    /**
     * Copies six identity fields one to one; instructorBean must be non-null.
     */
    public static AptInstructorInfoData convertAptInstructorBeanToAptInstructorInfoData(InstructorBean instructorBean)
    {
        AptInstructorInfoData aptInstructorInfoData = new AptInstructorInfoData();

        aptInstructorInfoData.setId(instructorBean.getId());
        aptInstructorInfoData.setUserName(instructorBean.getUserName());
        aptInstructorInfoData.setAvatarUrl(instructorBean.getAvatarUrl());
        aptInstructorInfoData.setLastName(instructorBean.getLastName());
        aptInstructorInfoData.setFirstName(instructorBean.getFirstName());
        aptInstructorInfoData.setInitial(instructorBean.getInitial());

        return aptInstructorInfoData;
    }

    /**
     * convert AptClassBean to AptClassData by specified the classData object pointer
     * @param sdkData input param
     * @param data output param
     */
    public static void convertAptClassBeanToAptClass(AptClassBean sdkData, AptClassData data)
    {
        // Delegates with an empty term id, for callers that have no selected term.
        convertAptClassBeanToAptClass(sdkData, data, "");
    }

    /**
     * Core class conversion, writing into the caller's object in place. The seat, waitlist,
     * preference and conflict fields are copied before the last step because the alert status is
     * computed by reading them back from data. termId reaches only the nested course conversion.
     * The arrangement list is set only when the bean has arrangements, so a reused data object
     * otherwise keeps whatever list it held before.
     */
    public static void convertAptClassBeanToAptClass(AptClassBean sdkData, AptClassData data, String termId)
    {
        AptCourseBean aptCourseBean = sdkData.getDetail();
        data.setId(sdkData.getId());
        // A missing course detail gives an empty name instead of null.
        data.setName((aptCourseBean == null) ? "" : aptCourseBean.getName());
        // A null or unparseable color string becomes the gray fallback.
        data.setColor(parseColorOrDefault(sdkData.getColor()));

        // The instructor list is set in every case, and is empty when the roster or its
        // instructors are missing.
        List<AptInstructorInfoData> instructorInfoDataList = new ArrayList<>();
        if ((sdkData.getRoster() != null) && CollectionUtil.isNotEmpty(sdkData.getRoster().getInstructors()))
        {
            for (InstructorBean instructorBean : sdkData.getRoster().getInstructors())
            {
                instructorInfoDataList.add(convertAptInstructorBeanToAptInstructorInfoData(instructorBean));
            }
        }
        data.setInstructorInfoData(instructorInfoDataList);

        if (CollectionUtil.isNotEmpty(sdkData.getClassArrangements()))
        {
            List<AptClassArrangementData> aptClassArrangementDataList = new ArrayList<>();

            for (ClassArrangementBean bean : sdkData.getClassArrangements())
            {
                aptClassArrangementDataList.add(convertClassArrangementBeanToData(bean));
            }
            data.setAptClassArrangementData(aptClassArrangementDataList);
        }

        // Only the first instruction mode is kept, e.g. [2, 0] gives 2; a null or empty array
        // gives -1.
        data.setInstructionMode(sdkData.getInstructionModes() != null && sdkData.getInstructionModes().length > 0 ? sdkData.getInstructionModes()[0] : -1);

        // The detail's raw int type is compared with enum ordinals, so the SDK value must line up
        // with BbAptCourseType's declaration order.
        if (sdkData.getDetail() != null && (sdkData.getDetail().getType() == BbAptConstantEnum.BbAptCourseType.GENERAL_ELECTIVE.ordinal()
                || sdkData.getDetail().getType() == BbAptConstantEnum.BbAptCourseType.PROGRAM_ELECTIVE.ordinal()))
        {
            // An elective class is "isElective" no matter what its AptCourseType is
            // such as elective for continuing course
            data.setElective(true);
        }
        else
        {
            data.setElective(false);
        }

        data.setAccelerated(sdkData.isAccelerated());

        data.setIsTimeConflict(sdkData.isConflicted());

        // get & set "isShowStartEndDate" flag
        if (sdkData.getTerm() == null || sdkData.getStartDate() == Long.MAX_VALUE || sdkData.getEndDate() == Long.MAX_VALUE)
        {
            // A start or end date of Long.MAX_VALUE is treated as unset here, and dates are then
            // hidden, as they are when no term is attached.
            data.setIsShowStartEndDate(false);
        }
        else
        {
            // Dates are shown when daysBetween reports a nonzero gap at either end. E.g. a start
            // gap of 0 with an end gap of 7 shows them, and gaps of 0 and 0 hide them.
            long startDateInterval = DateUtil.daysBetween(sdkData.getStartDate(), sdkData.getTerm().getStartDate());
            long endDateInterval = DateUtil.daysBetween(sdkData.getEndDate(), sdkData.getTerm().getEndDate());

            // set "isShowStartEndDate" flag - invert the result
            data.setIsShowStartEndDate(!(startDateInterval == 0 && endDateInterval == 0));
        }

        data.setCompleteStatus(AptClassData.CompleteStatusType.fromSdkStatus(sdkData.getCompleteStatus()));

        data.setStartDate(sdkData.getStartDate());
        data.setEndDate(sdkData.getEndDate());

        data.setSectionType(sdkData.getSectionType());

        // A null class id becomes an empty string.
        data.setLearnCourseId((sdkData.getClassId() == null) ? "" : sdkData.getClassId());

        if (null != sdkData.getDetail())
        {
            // Passing termId lets the nested course set isScheduledTerm against the selected term,
            // and its equivalence is converted when the detail is transferred. The result may be
            // null when the detail has neither an id nor a scheduled term.
            AptCourseData aptCourseData = getAptCourseFromSDKAptCourseBean(sdkData.getDetail(), termId);

            data.setAptCourseData(aptCourseData);
        }

        data.setEnrollStatus(sdkData.getEnrollStatus());

        // deal with null
        data.setCatalogNo(StringUtil.isEmpty(sdkData.getCatalogNo()) ? "" : sdkData.getCatalogNo());

        data.setEnrolDate(sdkData.getEnrolDate());

        data.setTotalSeats(sdkData.getTotalSeats());
        data.setIsMatchPreference(sdkData.isMatchPreference());

        data.setSeatsLeft(sdkData.getSeatsLeft());
        data.setWaitlistSeats(sdkData.getWaitlistSeats());
        data.setWaitlistSeatsLeft(sdkData.getWaitlistSeatsLeft());

        // alert status
        data.setAptClassAlertStatusType(computeAlertStatusType(data));
    }

    /**
     * convert AptClassBean to AptClassData
     * @param sdkData input param
     * @return AptClassData object
     */
    public static AptClassData convertAptClassBeanToAptClass(AptClassBean sdkData)
    {
        return convertAptClassBeanToAptClass(sdkData, "");
    }

    /**
     * Allocates a fresh AptClassData, so nothing carries over from an earlier conversion.
     */
    public static AptClassData convertAptClassBeanToAptClass(AptClassBean sdkData, String termId)
    {
        AptClassData data = new AptClassData();
        convertAptClassBeanToAptClass(sdkData, data, termId);
        return data;
    }

    /**
     * Checks in priority order: time conflict, then zero seats left, then a preference mismatch,
     * then the seat threshold. With zero seats, the waitlist counts as available only when
     * waitlistSeatsLeft is positive and not Integer.MAX_VALUE. E.g. 0 seats and waitlist 3 give
     * FULL_WAITLIST_AVAILABLE, while 0 seats and waitlist MAX_VALUE give
     * FULL_WAITLIST_NOT_AVAILABLE. 4 seats with a preference match give SEAT_ALERT, and 4 seats
     * without a match give CONFLICT_WITH_PREFERENCE.
     */
    private static AptClassData.AptClassAlertStatusType computeAlertStatusType(AptClassData data)
    {
        return data.isTimeConflict() ? AptClassData.AptClassAlertStatusType.TIME_CONFLICT :
                ((data.getSeatsLeft() == 0) ?
                        ((data.getWaitlistSeatsLeft() > 0 && data.getWaitlistSeatsLeft() != Integer.MAX_VALUE) ?
                                AptClassData.AptClassAlertStatusType.FULL_WAITLIST_AVAILABLE : AptClassData.AptClassAlertStatusType.FULL_WAITLIST_NOT_AVAILABLE) :
                        (data.isMatchPreference() ?
                                (data.getSeatsLeft() <= CLASS_CARD_ALERT_SEAT ? AptClassData.AptClassAlertStatusType.SEAT_ALERT : AptClassData.AptClassAlertStatusType.NONE) : AptClassData.AptClassAlertStatusType.CONFLICT_WITH_PREFERENCE));
    }

    public static AptClassData getAptClassFromSDKAptClassBean(AptClassBean sdkData) {
        return getAptClassFromSDKAptClassBean(sdkData, "");
    }

    /**
     * Same result as convertAptClassBeanToAptClass(sdkData, termId).
     */
    public static AptClassData getAptClassFromSDKAptClassBean(AptClassBean sdkData, String termId) {
        return convertAptClassBeanToAptClass(sdkData, termId);
    }

    /**
     * Unlike convertAptCourseBeanListToAptCourseList, this keeps a null entry for each rejected
     * bean and returns an empty list, never null. The list itself must be non-null, and each bean
     * is converted with an empty term id.
     */
    public static List<AptCourseData> convertAPTCourseBeanListToAptCourseList(List<AptCourseBean> list)
    {
        List<AptCourseData> result = new ArrayList<>();

        int usize = list.size();

        for (int i = 0; i < usize; i++)
        {
            AptCourseBean aptCourseBean = list.get(i);
            AptCourseData courseData = getAptCourseFromSDKAptCourseBean(aptCourseBean);
            result.add(courseData);
        }
        return result;
    }

    public static AptCourseData convertAptCourseBeanToAptCourse(AptCourseBean sdkData, AptCourseBean equivalenceBean, CourseRequisiteBean coReq, CourseRequisiteBean preReq)
    {
        return convertAptCourseBeanToAptCourse(sdkData, equivalenceBean, coReq, preReq, "");
    }

    /**
     * Builds the base course, then attaches co- and prerequisites, returning null before any
     * requisite is read if the base is rejected. The base already holds an equivalent when sdkData
     * is transferred. A non-null equivalenceBean replaces it, converted through the one-argument
     * overload.
     */
    public static AptCourseData convertAptCourseBeanToAptCourse(AptCourseBean sdkData, AptCourseBean equivalenceBean, CourseRequisiteBean coReq, CourseRequisiteBean preReq, String termId)
    {
        AptCourseData result = convertAptCourseBeanToAptCourse(sdkData, termId);

        if (null == result)
        {
            return null;
        }

        result.setCoRequisiteData(convertRequisiteDataFromSDK(coReq));
        result.setPreRequisiteData(convertRequisiteDataFromSDK(preReq));

        if (equivalenceBean != null)
        {
            result.setCourseEquivalent(convertAptCourseBeanToAptCourse(equivalenceBean));
        }

        return result;
    }

    /**
     * Maps the four SDK course types one to one; any other constant falls to GENERAL_ELECTIVE.
     */
    private static AptCourseData.AptCourseType convertCourseType(BbAptConstantEnum.BbAptCourseType bbAptCourseType)
    {

        AptCourseData.AptCourseType aptCourseType;
        switch (bbAptCourseType)
        {
            case PROGRAM:
                aptCourseType = AptCourseData.AptCourseType.IS_PROGRAM;
                break;
            case NON_PROGRAM:
                aptCourseType = AptCourseData.AptCourseType.NONE_PROGRAM;
                break;
            case PROGRAM_ELECTIVE:
                aptCourseType = AptCourseData.AptCourseType.PROGRAM_ELECTIVE;
                break;
            case GENERAL_ELECTIVE:
                aptCourseType = AptCourseData.AptCourseType.GENERAL_ELECTIVE;
                break;
            default:
                aptCourseType = AptCourseData.AptCourseType.GENERAL_ELECTIVE;
                break;

        }

        return aptCourseType;
    }

    /**
     * Convert AptCourseBean to AptCourseData
     *
     * @param sdkData sdk data
     * @return data
     */
    public static AptCourseData convertAptCourseBeanToAptCourse(AptCourseBean sdkData)
    {
        return convertAptCourseBeanToAptCourse(sdkData, "");
    }

    public static AptCourseData convertAptCourseBeanToAptCourse(AptCourseBean sdkData, String termId)
    {
        // The bean's own transferred flag decides whether the equivalence is converted; a null
        // sdkData passes false and then gives null.
        return convertAptCourseBeanToAptCourse(sdkData, (sdkData == null ? false : sdkData.isTransferred()), termId);
    }

    /**
     * Convert AptCourseBean to AptCourseData
     *
     * @param sdkData   sdk data
     * @param transform whether to convert the equivalent course too
     */
    public static AptCourseData convertAptCourseBeanToAptCourse(AptCourseBean sdkData, boolean transform)
    {
        return convertAptCourseBeanToAptCourse(sdkData, transform, "");
    }

    /**
     * Convert AptCourseBean to AptCourseData
     *
     * @param sdkData   sdk data
     * @param transform whether to convert the equivalent course too
     * @param termId 选中的学期id
     */
    public static AptCourseData convertAptCourseBeanToAptCourse(AptCourseBean sdkData, boolean transform, String termId)
    {
        // Returns null for null input, and for a bean that has neither an id nor a scheduled term.
        AptCourseData result = null;
        if (sdkData == null)
        {
            result = null;
        }
        else
        {
            // A transferred course without an id gets a placeholder id written onto the input bean
            // itself. This also keeps it from being rejected by the check below.
            if (sdkData.isTransferred() && sdkData.getId() == null)
            {
                sdkData.setId("transfer credit");
            }

            if (sdkData.getId() == null && sdkData.getCourseScheduledTerm() == null)
            {
                result = null;
            }
            else
            {
                result = new AptCourseData(convertCourseType(BbAptConstantEnum.BbAptCourseType.getTypeFromValue(sdkData.getType())));

                result.setId(sdkData.getId());
                // A missing department, course set or scheduled term gives an empty string rather
                // than null in the matching field.
                result.setAbbreviation((sdkData.getDept() == null) ? "" : sdkData.getDept().getAbbreviation());
                result.setName(sdkData.getName());
                result.setDescription(sdkData.getDescription());
                result.setSerialCode(sdkData.getSerialCode());
                result.setMaterials(sdkData.getMaterials());
                result.setCredit(sdkData.getCredits());
                result.setIsAvailInTerm(sdkData.isAvailInTerm());
                result.setCourseSetId((sdkData.getCourseSet() != null) ? sdkData.getCourseSet().getId() : "");
                result.setScheduledTermName((sdkData.getCourseScheduledTerm() == null) ? "" : sdkData.getCourseScheduledTerm().getName());
                result.setScheduledTermId((sdkData.getCourseScheduledTerm() == null) ? "" : sdkData.getCourseScheduledTerm().getId());

                // Uses the same ordinal comparison as the class-level elective flag, so a course
                // and the class built on it agree.
                result.setElective(sdkData.getType() == BbAptConstantEnum.BbAptCourseType.GENERAL_ELECTIVE.ordinal()
                        || sdkData.getType() == BbAptConstantEnum.BbAptCourseType.PROGRAM_ELECTIVE.ordinal());

                result.setPreProgramEligible(sdkData.isPreProgramEligible());
                result.setSpecialConsiderations(sdkData.getSpecialConsiderations());

                // isScheduledTerm is left at its default when there is no scheduled term;
                // otherwise it is true only when the scheduled term id equals termId.
                if (sdkData.getCourseScheduledTerm() != null) {
                    result.setIsScheduledTerm(sdkData.getCourseScheduledTerm().getId().equals(termId));
                }

                result.setIsTransferred(sdkData.isTransferred());

                if (transform)
                {
                    // The equivalence is converted with transform false, so nesting stops after
                    // one level, and with an empty term id; a null equivalence gives null.
                    AptCourseData aptCourseDataEquivalence = convertAptCourseBeanToAptCourse(sdkData.getEquivalence(), false);
                    result.setCourseEquivalent(aptCourseDataEquivalence);
                }

                result.setApplyToProgram(sdkData.isApplyToProgram());
                int num = sdkData.getNumOfCourses();
                // Integer.MAX_VALUE is stored as 1, e.g. MAX_VALUE gives 1 and 3 stays 3.
                result.setNumOfCourses(num == Integer.MAX_VALUE ? 1 : num);
            }
        }

        return result;
    }

    /**
     * Returns 0 when the class or its course is missing; otherwise returns the count the course
     * converter stored, with MAX_VALUE already mapped to 1.
     */
    public static int getNumOfCourses(AptClassData aptClassData)
    {
        int result = 0;
        if (aptClassData != null && aptClassData.getAptCourseData() != null)
        {
            result = aptClassData.getAptCourseData().getNumOfCourses();
        }

        return result;
    }

    public static AptCourseData getAptCourseFromSDKAptCourseBean(AptCourseBean sdkData) {
        return getAptCourseFromSDKAptCourseBean(sdkData, "");
    }

    public static AptCourseData getAptCourseFromSDKAptCourseBean(AptCourseBean sdkData, String termId) {
        return convertAptCourseBeanToAptCourse(sdkData, termId);
    }

    /**
     * Fills outData in place with the course, its equivalent and requisites, graduation estimates,
     * total credits and rescheduled classes. The rescheduled list is null when the bean has none.
     * courseModalBean must be non-null.
     */
    public static void getAptCourseModalFromSDKAptCourseModalObjectBean(AptCourseModalData outData, AptCourseModalObjectBean courseModalBean)
    {
        outData.setAptCourseData(convertAptCourseBeanToAptCourse(courseModalBean.getAptCourse(),
                courseModalBean.getCourseEquivalent(),
                courseModalBean.getCoRequisites(),
                courseModalBean.getPreRequisites()));

        outData.setAttentionNewCustomSchedule(courseModalBean.isAttentionNewCustomSchedule());
        outData.setGradChangeType(AptCourseModalData.GradChangeType.getTypeFromValue(courseModalBean.getEstGradChange()));
        outData.setEstGradTerm(courseModalBean.getEstGradTerm());
        outData.setTotalCredits(courseModalBean.getTotalCredits());

        outData.setReScheduledCourses(convertAptClassBeanListToAptClassList(courseModalBean.getReScheduledCourses()));
        // update the term limit data with plan status and max years allowed
        outData.setAptTermLimitData(AptTermLimitSDKDataUtil.convertToAptTermLimitData(courseModalBean.getPlanStatus(), courseModalBean.getMaxYearsAllowed()));
    }

    /**
     * Returns null for a null bean or a status of Integer.MAX_VALUE. Otherwise it maps the status,
     * using UNAVAILABLE for any other status type, and turns empty requisite text into an empty
     * string.
     */
    public static AptCourseRequisiteData convertRequisiteDataFromSDK(CourseRequisiteBean reqSDKData)
    {
        AptCourseRequisiteData result = null;
        if (reqSDKData == null || reqSDKData.getStatus() == Integer.MAX_VALUE)
        {
            result = null;
        }
        else
        {
            result = new AptCourseRequisiteData();

            result.setRequisiteText(StringUtil.isEmpty(reqSDKData.getRequisites()) ? "" : reqSDKData.getRequisites());

            BbAptConstantEnum.BbRequisitesSatisficationStatusType stype = BbAptConstantEnum.BbRequisitesSatisficationStatusType.getTypeFromValue(reqSDKData.getStatus());
            AptCourseRequisiteData.AptRequisiteStatus status;

            switch (stype)
            {
                case SATISFIED:
                    status = AptCourseRequisiteData.AptRequisiteStatus.SATISFIED;
                    break;
                case UNAVAILABLE:
                    status = AptCourseRequisiteData.AptRequisiteStatus.UNAVAILABLE;
                    break;
                case UNSATISFIED:
                    status = AptCourseRequisiteData.AptRequisiteStatus.UNSATISFIED;
                    break;
                default:
                    status = AptCourseRequisiteData.AptRequisiteStatus.UNAVAILABLE;
                    break;
            }

            result.setAptRequisiteStatus(status);
        }

        return result;
    }

    /**
     * Unlike convertAptClassBeanListToAptClassList, this skips null beans and beans without course
     * detail and returns an empty list rather than null. Each kept class is converted with an
     * empty term id.
     */
    public static List<AptClassData> convertReScheduledCoursesToCoRemoveCourses(List<AptClassBean> aptClassBeanList)
    {
        List<AptClassData> result = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(aptClassBeanList))
        {
            for (int i = 0, size = aptClassBeanList.size(); i < size; i++)
            {
                AptClassBean aptClassBean = aptClassBeanList.get(i);

                if (null == aptClassBean || null == aptClassBean.getDetail())
                {
                    continue;
                }

                result.add(convertAptClassBeanToAptClass(aptClassBean));
            }
        }

        return result;
    }


    /**
     * Sets only the graduation change, the estimated term name (empty when the term is absent) and
     * the term credits; every other field of data is left as it was.
     */
    public static void getAptCourseModalFromSDKAptCourseTriggerObjectBean(AptCourseModalData data, AptCourseTriggerObjectBean courseModalBean)
    {
        data.setGradChangeType(AptCourseModalData.GradChangeType.getTypeFromValue(courseModalBean.getEstGradChange()));
        data.setEstGradTerm((courseModalBean.getEstGradTerm() == null) ? "" : courseModalBean.getEstGradTerm().getName());
        data.setTotalCredits(courseModalBean.getCreditsInTerm());
    }
}
