/*
 * Turns shared-model course timelines and grades into the grades screen's bean models.
 * getGradesResponseList walks each timeline, sets its title and default flag, copies each course
 * through getCourseBeans, and builds the all-courses filter plus the grouped filter lists.
 * getCourseBeans calls convertGrade, which may call convertGradeToUserLanguage, which uses
 * countDecimalPlaces to keep each number's fraction digits. The source-flag string passed down
 * decides whether a grade is treated as the overall landing-page grade. Titles and filter labels
 * come from resources reached through the shared application instance.
 */
package com.melnofen.android.bbstudent.grades.util;

import android.content.Context;
import android.util.Pair;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.student.data.CourseBeanModel;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.android.bbgrades.student.data.GradesFilterModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.grade.Grades;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.BiConsumerDispatch;
import unnamed.GradesResponseMapper;

public class GradesSDKUtil {

    /**
     * Counts the digits after the first decimal point of the given number text.
     */
    public static int countDecimalPlaces(String s) {
        // Only the first '.' counts: for "12.50" the index is 2 and the length 5, giving 5 - 2 - 1
        // = 2; "3." gives 0, and text with no point gives 0.
        int index = s.indexOf(".");
        if (index >= 0) {
            return s.length() - index - 1;
        } else
            return 0;
    }

    /**
     * Builds a foundation Grade from a shared grade, or returns null for a null input. When the
     * flag equals "fromGradeLanding" (case ignored), a total of exactly 0.0 gives a null score,
     * the display grade prefers the shared display grade unless it is empty or "0", and both
     * landing-page flags are set. Any other flag keeps the converted total as the score and the
     * display score as the text. The flag must be non-null because equalsIgnoreCase is called on
     * it.
     */
    public static Grade convertGrade(com.melnofen.mobile.shared.model.grade.Grade sharedGrade, String fromUserGradeLandingBean) {
        if (sharedGrade == null)
            return null;
        String displayGrade = sharedGrade.GetDisplayScore();
        Double gradeValue = CourseSDKUtil.convertDouble(sharedGrade.GetTotalGrade());
        String gradeColor = sharedGrade.GetDisplayColor();
        Double score;
        if (fromUserGradeLandingBean.equalsIgnoreCase("fromGradeLanding")) {
            // The raw total is compared, not the converted value; any nonzero total keeps
            // gradeValue.
            score = sharedGrade.GetTotalGrade() != 0.0 ? gradeValue : null;
            if (!StringUtil.isEmpty(sharedGrade.GetDisplayGrade()) && !sharedGrade.GetDisplayGrade().equals("0"))
                displayGrade = sharedGrade.GetDisplayGrade();
        } else {
            score = gradeValue;
        }
        // Runs after the landing-page choice, so whichever display string won is the one
        // reformatted, and only when the grade uses symbols in calculation.
        if (sharedGrade.GetUseSymbolInCalculation() && !StringUtil.isEmpty(displayGrade))
            displayGrade = convertGradeToUserLanguage(displayGrade);

        // Arguments in order: converted format type, converted grade value, the score chosen
        // above, colour, final display text.
        Grade grade = new Grade(CourseSDKUtil.convertSDKGradeType(sharedGrade.GetGradeFormatType()), CourseSDKUtil
                .convertDouble(sharedGrade.GetGrade()), score, gradeColor, displayGrade);
        grade.setOverride(sharedGrade.GetIsOverride());
        grade.setRawScore(sharedGrade.GetRawGrade());
        if (fromUserGradeLandingBean.equalsIgnoreCase("fromGradeLanding")) {
            grade.setFromGradeLandPage(true);
            grade.setOverallGrade(true);
        }
        return grade;

    }

    /**
     * Reformats a plain or "x/y" numeric grade for the user's language code, split on '_' into
     * language and optional region. An empty code or an English one returns the input untouched.
     * Each number keeps at least the fraction digits it had, so with "de_DE" the text "85.5/100"
     * becomes "85,5/100": one digit for the first part, none for the second. Any exception, such
     * as text that is not a number, is logged at debug level and the original string returned.
     */
    public static String convertGradeToUserLanguage(String gradeString) {
        try {
            String localeString;
            if (!StringUtil.isEmpty(CommonUtil.getUserLang())) {
                String[] langs = CommonUtil.getUserLang().split("_");
                if (!langs[0].equalsIgnoreCase("en")) {
                    NumberFormat format;
                    if (langs.length > 1)
                        format = NumberFormat.getInstance(new Locale(langs[0], langs[1]));
                    else
                        format = NumberFormat.getInstance(new Locale(langs[0]));

                    if (gradeString.contains("/")) {
                        // Only the first two parts are used, and they are rejoined with a bare
                        // "/", so "85 / 100" loses its spaces; text with nothing after the '/'
                        // throws and falls through to the catch.
                        String[] subStrings = gradeString.split("/");
                        // Setting a minimum above the format's maximum also raises the maximum, so
                        // "1.2345" keeps all four digits rather than being rounded to three.
                        format.setMinimumFractionDigits(countDecimalPlaces(subStrings[0].trim()));
                        localeString = format.format(Double.parseDouble(subStrings[0].trim()));
                        format.setMinimumFractionDigits(countDecimalPlaces(subStrings[1].trim()));
                        localeString += "/" + format.format(Double.parseDouble(subStrings[1].trim()));
                    } else {
                        format.setMinimumFractionDigits(countDecimalPlaces(gradeString));
                        localeString = format.format(Double.parseDouble(gradeString));
                    }
                } else
                    localeString = gradeString;
            } else
                localeString = gradeString;
            return localeString;
        } catch (Exception e) {
            Logr.debug("GradeSDKUtil", "convertGradeToUserLanguage exception: " + e.getMessage());
            return gradeString;
        }
    }


    /**
     * Copies each shared Course field one to one onto a new CourseBeanModel, then attaches the
     * grade converted with the caller's source flag; courseBean must be non-null.
     */
    public static CourseBeanModel getCourseBeans(Course courseBean, String from) {
        CourseBeanModel courseBeanModel = new CourseBeanModel();
        courseBeanModel.setId(courseBean.GetId());
        courseBeanModel.setCourseId(courseBean.GetCourseId());
        courseBeanModel.setName(courseBean.GetName());
        courseBeanModel.setDescription(courseBean.GetDescription());
        courseBeanModel.setIsAvailable(courseBean.GetIsAvailable());
        courseBeanModel.setStartDate(courseBean.GetStartDate());
        courseBeanModel.setEndDate(courseBean.GetEndDate());
        courseBeanModel.setDurationType(courseBean.GetDurationType());
        courseBeanModel.setTimelineType(courseBean.GetTimelineType());
        courseBeanModel.setColor(courseBean.GetColor());
        courseBeanModel.setTotalSeats(courseBean.GetTotalSeats());
        courseBeanModel.setWaitlistAvailable(courseBean.GetWaitlistAvailable());
        courseBeanModel.setAccelerated(courseBean.GetAccelerated());
        courseBeanModel.setCustomScheduleCreated(courseBean.GetCustomScheduleCreated());
        courseBeanModel.setOrganization(courseBean.GetIsOrganization());
        courseBeanModel.setVisible(courseBean.GetIsVisible());
        courseBeanModel.setGraded(courseBean.GetIsGraded());
        courseBeanModel.setEnableDueDateAccommodation(courseBean.GetEnableDueDateAccommodation());
        courseBeanModel.setEnableTimeLimitAccommodation(courseBean.GetEnableTimeLimitAccommodation());
        courseBeanModel.setPrivateAccessible(courseBean.GetIsPrivateAccessible());
        courseBeanModel.setCourseViewType(courseBean.GetCourseViewType());
        courseBeanModel.setClosed(courseBean.GetIsClosed());
        courseBeanModel.setFavorite(courseBean.GetIsFavorite());
        courseBeanModel.setProgressTrackingEnabled(courseBean.GetProgressTrackingEnabled());
        courseBeanModel.setImageUrl(courseBean.GetImageUrl());
        courseBeanModel.setThumbImageUrl(courseBean.GetThumbImageUrl());
        courseBeanModel.setCourseColor(courseBean.GetCourseColor());
        courseBeanModel.setOutlineTypesWithConditionalAvailability(courseBean.GetOutlineTypesWithConditionalAvailability());
        courseBeanModel.setNew(courseBean.GetIsNew());
        courseBeanModel.setBypassCourseAvailabilityUntil(courseBean.GetBypassCourseAvailabilityUntil());
        courseBeanModel.setRwdUrl(courseBean.GetRwdUrl());
        courseBeanModel.setCourseRwdUrl(courseBean.GetCourseRwdUrl());
        courseBeanModel.setMembershipRole(courseBean.GetMembershipRole());
        courseBeanModel.setMembershipId(courseBean.GetMembershipId());
        courseBeanModel.setShowPrivateStatus(courseBean.GetShowPrivateStatus());
        // A null shared grade leaves the model's grade data null, since convertGrade returns null
        // for it.
        courseBeanModel.setGradeData(convertGrade(courseBean.GetGrade(), from));
        return courseBeanModel;
    }


    /**
     * A null or empty input gives an empty list; otherwise there is one model per timeline, in
     * input order, whether or not it has grades.
     */
    public static List<GradesResponseModel> getGradesResponseList(List<CourseTimeline> courseTimelineList) {
        ArrayList<GradesResponseModel> responseModelList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(courseTimelineList)) {
            for (CourseTimeline courseTimeline : courseTimelineList) {
                GradesResponseModel responseModel = new GradesResponseModel();
                responseModel.setLocalPeriod(courseTimeline.GetLocalPeriod());
                if (SharedConst.TimelineConst.getTypeFromValue(courseTimeline.GetLocalPeriod()) == SharedConst.TimelineConst.CURRENT)
                    responseModel.setDefault(true);
                // A title supplied by the timeline is used as is; only a null title is replaced by
                // a localized one chosen from the period type.
                if (courseTimeline.GetLocalTitle() == null) {
                    int localPeriod = courseTimeline.GetLocalPeriod();
                    Context context = BbAppKitApplication.getInstance();
                    String localTitle;
                    switch (SharedConst.TimelineConst.getTypeFromValue(localPeriod)) {
                        case PAST:
                            // Past terms are titled with the end year of their first course
                            Calendar calendar = Calendar.getInstance();
                            // With no grades the calendar keeps the current time, so the title
                            // shows the current year; otherwise the first grade's course end date,
                            // read as epoch milliseconds, supplies the year.
                            if (CollectionUtil.isNotEmpty(courseTimeline.getGrades())) {
                                long endDate = courseTimeline.getGrades().get(0).GetCourse().GetEndDate();
                                calendar.setTimeInMillis(endDate);
                            }
                            localTitle = String.format(context.getResources().getString(R.string.bbstudent_course_card_title_complete), calendar.get(Calendar.YEAR) + "");
                            break;
                        case CURRENT:
                            localTitle = context.getResources().getString(R.string.bbstudent_course_card_title_current);
                            break;
                        case UPCOMING:
                            localTitle = context.getResources().getString(R.string.bbstudent_course_card_title_upcoming);
                            break;
                        // Other period types copy the timeline title, which is null on this
                        // branch, so the model's title stays null.
                        default:
                            localTitle = courseTimeline.GetLocalTitle();
                    }
                    responseModel.setLocalTitle(localTitle);
                } else
                    responseModel.setLocalTitle(courseTimeline.GetLocalTitle());
                // Grades and both filter lists are set only when the timeline has grades; an empty
                // timeline gets just its period, default flag and title.
                ArrayList<Grades> gradesBeanList = courseTimeline.getGrades();
                if (CollectionUtil.isNotEmpty(gradesBeanList)) {
                    ArrayList<GradesBeanModel> gradesBeanModels = new ArrayList<>();
                    for (Grades grades : gradesBeanList) {
                        GradesBeanModel beanModel = new GradesBeanModel();
                        // The "fromGradeDetail" flag makes convertGrade keep the full total as
                        // score and leave the grade unmarked as overall.
                        beanModel.setCourse(getCourseBeans(grades.GetCourse(), "fromGradeDetail"));
                        gradesBeanModels.add(beanModel);
                    }
                    responseModel.setGrades(gradesBeanModels);
                    Collection<?> courseFilters = courseTimeline.getCourseFilters();
                    ArrayList<GradesFilterModel> timelineFilterModels = new ArrayList<>();
                    ArrayList<BbKitFilterModel> bbkitFilterModels = new ArrayList<>();
                    // Eight bbkit filter label resource ids, handed to the per-group consumer
                    // below.
                    List<Integer> courseFilterStringResources =
                            Arrays.asList(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses, com.melnofen.mobile.android.bbkit.R.string.bbkit_course_filter_option_open_courses, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_private_courses, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_completed_courses, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_teach, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_taking, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_support, com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_hidden_from_me);
                    Context context = BbAppKitApplication.getInstance().getApplicationContext();
                    // The all-courses entry always comes first in both filter lists; the timeline
                    // version carries every grade bean converted above.
                    BbKitFilterModel bbKitFilterAllCoursesModel = new BbKitFilterModel(context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses),
                            "COURSE_FILTER__ALL_COURSES");
                    bbkitFilterModels.add(bbKitFilterAllCoursesModel);
                    GradesFilterModel filterAllCoursesModel = new GradesFilterModel(context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses),
                            "COURSE_FILTER__ALL_COURSES", gradesBeanModels);
                    timelineFilterModels.add(filterAllCoursesModel);
                    // Group the course filters and add a filter model pair for each group
                    Map filterGroupedBy = (Map) courseFilters.stream().collect(Collectors.groupingBy(new GradesResponseMapper(1)));
                    filterGroupedBy.forEach(new BiConsumerDispatch(2, context, courseFilterStringResources,
                            timelineFilterModels, bbkitFilterModels));

                    // The Pair is unpacked at once: second holds the bbkit filters, first the
                    // timeline filters.
                    Pair<List<GradesFilterModel>, List<BbKitFilterModel>> gradesBbkitFilterModelPair
                            = new Pair<>(timelineFilterModels, bbkitFilterModels);
                    responseModel.setBbkitFilterModels(gradesBbkitFilterModelPair.second);
                    responseModel.setTimelineFilterModels(gradesBbkitFilterModelPair.first);
                }
                responseModelList.add(responseModel);
            }
        }
        return responseModelList;
    }
}
