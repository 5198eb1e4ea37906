/*
 * Converts course timeline beans from the shared model into the UI kit's Term, CourseCard and
 * Instructor objects for the course list screen. convertTimelineBeanToTerm is the main path: it
 * chooses a term title from the local period, turns each course into a card with
 * convertCourseBeanToCourseCard, which in turn converts roster entries with
 * convertInstructorBeanToInstructor, and then builds two parallel filter lists that reuse the
 * term's card objects. The role checks and the filter name/value helpers are small lookups used on
 * that path and by callers. No state is kept between calls.
 */
package com.melnofen.android.bbstudent.coursebase.util;

import android.content.Context;
import android.content.res.Configuration;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.coursebase.data.CourseCardImpl;
import com.melnofen.android.bbstudent.coursebase.data.InstructorImpl;
import com.melnofen.android.bbstudent.coursebase.data.TermImpl;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.shared.consts.SharedConst.CourseFilterTypes;
import com.melnofen.mobile.shared.consts.SharedConst.TimelineConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseFilterBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import unnamed.MultiPredicate;
import unnamed.FilterModelLogConsumer;
import unnamed.MultiComparator;

/**
 * Holds only static helpers and no fields, so every result depends only on the arguments, the
 * application resources and the feature and role lookups it calls.
 */
public class CourseTimelineDataUtil {

    /**
     * Get english string
     */
    public static String getEnglishString(int id) {
        // The current configuration is copied so that changing its locale does not touch the
        // application's live Configuration, and the application keeps its own locale.
        Configuration conf = new Configuration(BbBaseApplication.getInstance().getResources().getConfiguration());
        conf.locale = Locale.US;
        // createConfigurationContext returns a separate context whose resources resolve strings
        // against the forced US locale, so the same id gives English text whatever the device
        // language is.
        return BbBaseApplication.getInstance().createConfigurationContext(conf).getResources().getString(id);
    }

    // convert CourseBean to uikit CourseCard
    public static CourseCardImpl convertCourseBeanToCourseCard(Context context, CourseBean courseBean, boolean isOrgnization) {
        // A null bean gives a null card, and every caller in this class checks for null before
        // using the result.
        CourseCardImpl card = null;
        if (courseBean == null) {
            return card;
        }

        boolean isCoursePrivate  = false;
        boolean isCoursePrivateState  = false;
        boolean isAvailable = false;

        // Instructors always get an available card. Other roles need the course's own availability
        // flag or a present availability bypass.
        if (isInstructorRole(courseBean) || courseBean.isAvailable() || courseBean.getBypassCourseAvailabilityPresent())  {
            isAvailable = true;
        }

        // Student has access permission or there is hasn't disabled due date accommodation,
        // Instructor always has permission.
        if (isStudentRole(courseBean)) {
            // A present bypass grants private access only to students; for every other role,
            // access comes straight from the bean.
            isCoursePrivate = courseBean.isPrivateAccessible()
                    || courseBean.getBypassCourseAvailabilityPresent();
        } else {
            isCoursePrivate = courseBean.isPrivateAccessible();
        }

        // Student without due date accommodation follows the private status,
        // Instructor always shows private state.
        if (isStudentRole(courseBean)) {
            // For students, a present bypass suppresses the private status; other roles show it
            // whenever the bean asks for it.
            isCoursePrivateState = courseBean.showPrivateStatus()
                    && !courseBean.getBypassCourseAvailabilityPresent();
        } else {
            isCoursePrivateState = courseBean.showPrivateStatus();
        }

        // This is true only for an instructor of a course that is not available, so students never
        // get this flag.
        boolean displayHiddenFromStudents = isInstructorRole(courseBean) && !courseBean.isAvailable();

        card = new CourseCardImpl();
        card.setOrganization(isOrgnization);
        card.setCourseId(courseBean.getId());
        card.setTitle(courseBean.getName());
        card.setCourseViewType(courseBean.getCourseViewType());
        card.setAvailable(isAvailable);
        card.setDisplayHiddenFromStudents(displayHiddenFromStudents);
        card.setColor(courseBean.getColor());
        // Hidden is the inverse of the bean's visibility, and convertTimelineBeanToTerm drops
        // hidden cards from the term's own list.
        card.setHidden(!courseBean.isVisible());
        card.setStartDate(courseBean.getStartDate());
        card.setEndDate(courseBean.getEndDate());
        card.setStartNow(courseBean.getShowStartNowStatus());
        card.setRoleMembershipType(RoleMembershipType.fromValue(courseBean.getMembershipRole()));
        // The catalog id is copied only when isUltraEnabledInstance is true; otherwise the card
        // gets an empty string.
        card.setCatalogId(BbFeatureListManager.isUltraEnabledInstance() ? courseBean.getCourseId() : "");
        card.setPrivateAccessible(isCoursePrivate);
        card.setRwdUrl(courseBean.getRwdUrl());
        card.setTimelineType(courseBean.getTimelineType());

        RosterBean rosterBean = courseBean.getRoster();
        if (rosterBean != null) {

            // Instructors and teaching assistants are merged into one list, instructors first and
            // then assistants, each in incoming order, with null entries skipped. When the roster
            // is null, setInstructors is never called and the card keeps its default.
            ArrayList<Instructor> instructors = new ArrayList<>();

            List<InstructorBean> incomingInstructors = rosterBean.getInstructors();
            if (CollectionUtil.isNotEmpty(incomingInstructors)) {
                for (InstructorBean bean : incomingInstructors) {
                    Instructor instructor = convertInstructorBeanToInstructor(context, bean);
                    if (instructor == null) {
                        continue;
                    }
                    instructors.add(instructor);
                }
            }

            List<TeachingAssistantBean> assistantBeanArrayList = rosterBean.getTeachingAssistants();
            if (CollectionUtil.isNotEmpty(assistantBeanArrayList)) {
                for (TeachingAssistantBean bean : assistantBeanArrayList) {
                    Instructor instructor = convertInstructorBeanToInstructor(context, bean);
                    if (instructor == null) {
                        continue;
                    }
                    instructors.add(instructor);
                }
            }

            card.setInstructors(instructors);
        }

        // Schedule times are derived from the course arrangements by CourseSDKUtil rather than
        // copied field by field.
        card.setCourseSchedules(CourseSDKUtil.getScheduleTimesFromArrangments(courseBean.getCourseArrangements()));
        card.setIsClosed(courseBean.getIsClosed());
        card.setIsFavorite(courseBean.getIsFavorite());
        card.setImageUrl(courseBean.getImageUrl());
        card.setThumbImageUrl(courseBean.getThumbImageUrl());
        // This uses the role-adjusted private state computed above, not the raw showPrivateStatus
        // value.
        card.setIsCoursePrivateState(isCoursePrivateState);
        card.setIsCoursePrivate(isAvailable);
        card.setAvailable(isAvailable);
        card.setDisplayHiddenFromStudents(displayHiddenFromStudents);

        //set some data for term.
        if (courseBean.getTerm() != null) {
            // Term accessibility is copied only when the bean carries a term; otherwise the card
            // keeps its default.
            card.setIsCourseTermAccessible(courseBean.getTerm().isCourseTermAccessible());
        }

        // Long.MAX_VALUE is the only value that leaves the accommodation flag unset. Any other
        // bypass-until value, including zero, marks the card as having a due date accommodation.
        if (courseBean.getBypassCourseAvailabilityUntil() != Long.MAX_VALUE) {
            card.setIsDueDateAccommodation(true);
        }

        return  card;
    }

    // convert ProfileBean (used in CourseBean) to uikit Instructor
    public static Instructor convertInstructorBeanToInstructor(Context context, ProfileBean instructorBean) {
        // A null profile gives null, which the roster loops above treat as an entry to skip.
        if (instructorBean == null) {
            return null;
        }

        InstructorImpl instructor = new InstructorImpl();
        instructor.setAvatarUrl(instructorBean.getAvatarUrl());
        instructor.setInitial(instructorBean.getInitial());

        // The user name is whatever display name CourseSDKUtil builds from the profile, not a raw
        // profile field.
        instructor.setUserName(CourseSDKUtil.getDisplayName(instructorBean));
        return instructor;
    }

    // convert term to uikit Term
    public static Term convertTimelineBeanToTerm(Context context, CourseTimelineBean columnBean, boolean isNeedRemindersOption, boolean isOrganization) {
        if (columnBean == null) {
            return null;
        }

        TermImpl term = new TermImpl();
        // Avatars are shown unless the current user's role config is an instructor role.
        term.setNeedDisplayAvatar(!CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig()));
        ArrayList<CourseBean> courseBeanArrayList = columnBean.getCourses();
        String terTitleEnglish = "";
        // needHideOrShow can only become true in the CURRENT branch below, and it later controls
        // whether the term's show/hide setting is editable.
        Boolean needHideOrShow = false;
        int localPeriod = columnBean.getLocalPeriod();
        TimelineConst timeLineType = TimelineConst.getTypeFromValue(localPeriod);
        // A period of zero or above four skips the switch and uses the server's local title as it
        // stands; for example, period 5 goes to the else branch. Periods from one to four choose a
        // type-specific title.
        if (localPeriod != 0 && localPeriod <= 4) {
            switch (timeLineType) {
                case PAST:
                    term.setTitle("");
                    // The past flag is set only for users whose current role config is not an
                    // instructor role.
                    term.setPast(!CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig()));

                    // With no server title, the title is built from the calendar year of the first
                    // course's end date in the device's default time zone. With no courses either,
                    // both the display title and the English title stay empty.
                    if (StringUtil.isEmpty(columnBean.getLocalTitle())) {
                        if (CollectionUtil.isNotEmpty(courseBeanArrayList)) {
                            long endDateTime = courseBeanArrayList.get(0).getEndDate();

                            Calendar thisDate = Calendar.getInstance();
                            thisDate.setTimeInMillis(endDateTime);
                            String year = "" + thisDate.get(Calendar.YEAR);

                            term.setTitle(String.format(context.getResources().getString(R.string.bbstudent_course_card_title_complete), year));
                            // The English copy uses the same format string and year through
                            // getEnglishString, so it matches the display title in US text.
                            terTitleEnglish = String.format(getEnglishString(R.string.bbstudent_course_card_title_complete), year);
                        }
                    } else {
                        term.setTitle(columnBean.getLocalTitle());
                        terTitleEnglish = columnBean.getLocalTitle();
                    }
                    break;
                case UPCOMING:
                    // The upcoming flag is the reverse of the past case: it is true only for
                    // instructor role configs.
                    term.setIsUpcoming(CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig()));

                    if(!StringUtil.isEmpty(columnBean.getLocalTitle())){
                        term.setTitle(columnBean.getLocalTitle());
                        terTitleEnglish = columnBean.getLocalTitle();
                    }else{
                        term.setTitle(context.getResources().getString(R.string.bbstudent_course_card_title_upcoming));
                        terTitleEnglish = getEnglishString(R.string.bbstudent_course_card_title_upcoming);
                    }
                    break;
                case ALL_TERMS:

                    if(!StringUtil.isEmpty(columnBean.getLocalTitle())){
                        term.setTitle(columnBean.getLocalTitle());
                        terTitleEnglish = columnBean.getLocalTitle();

                    }else {
                        term.setTitle(context.getResources().getString(R.string.bbstudent_course_card_title_all_terms));
                        terTitleEnglish = getEnglishString(R.string.bbstudent_course_card_title_all_terms);
                    }
                    // An all-terms column is always marked as the default term, whatever its
                    // title.
                    term.setDefault(true);

                    break;
                case CURRENT:
                    if(!StringUtil.isEmpty(columnBean.getLocalTitle())){
                        term.setTitle(columnBean.getLocalTitle());
                        terTitleEnglish = columnBean.getLocalTitle();
                    }else {
                        term.setTitle(context.getResources().getString(R.string.bbstudent_course_card_title_current));
                        terTitleEnglish = getEnglishString(R.string.bbstudent_course_card_title_current);
                    }
                    // On instances where isUltraEnabledInstance is false, a current term becomes
                    // the default and gets show/hide only if its final title equals the localized
                    // current string. That happens when the server sent no title or sent that same
                    // text.
                    if (!BbFeatureListManager.isUltraEnabledInstance()) {
                        if (StringUtil.equals(context.getResources().getString(R.string.bbstudent_course_card_title_current), term.getTitle())) {
                            needHideOrShow = true;
                            term.setDefault(true);
                        }
                    }
                    break;
                default:
                    term.setTitle(columnBean.getLocalTitle());
                    terTitleEnglish = columnBean.getLocalTitle();
                    break;
            }
        } else {
            term.setTitle(columnBean.getLocalTitle());
            terTitleEnglish = columnBean.getLocalTitle();
        }

        // needHideOrShow is set only on instances where isUltraEnabledInstance is false, so the
        // extra check repeats that condition.
        term.setShowHideEditable(needHideOrShow && !BbFeatureListManager.isUltraEnabledInstance());

        CourseCardImpl courseCardImpl;
        ArrayList<CourseCard> cards = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(courseBeanArrayList)) {

            // Hidden cards are left out of the term, and each kept card is forced to available,
            // overriding the role-based value computed during conversion.
            for (CourseBean courseBean : courseBeanArrayList) {
                courseCardImpl = convertCourseBeanToCourseCard(context, courseBean, isOrganization);
                if (courseCardImpl != null && !courseCardImpl.isHidden()) {
                    courseCardImpl.setAvailable(true);
                    cards.add(courseCardImpl);
                }
            }
        }

        // A null term id from the bean becomes an empty unique identifier, never null.
        String termId = columnBean.GetTermId() != null ? columnBean.GetTermId() : "";

        term.setCards(cards);
        term.setTermUniqueIdentifier(termId);
        // The reminders option chooses between the review prompt constant and NONE.
        term.setReviewPromptType(isNeedRemindersOption ? ReviewPromptType.BLACKBOARD : ReviewPromptType.NONE);
        // The English title is the fallback term id when the term has none, which keeps the id
        // independent of the device language.
        term.setTermId(term.getTermId() != null ? term.getTermId() : terTitleEnglish);

        //json model with filters
        boolean ultraEnabled = BbFeatureListManager.isUltraEnabledInstance();
        term.setIsUltraEnabledInstance(ultraEnabled);
        List<CourseFilterBean> filterBean = columnBean.getCourseFilter();
        //model for the BbKit filter component
        List<BbKitFilterModel> modelList = new ArrayList<>();
        //model for handling filter logic within timeline
        List<FilterModel> timelineFilterModelList = new ArrayList<>();
        // Filter lists are set on the term only when the bean has filters. With none,
        // setFilterModel and setTimelineFilterModel are not called and the term keeps its
        // defaults.
        if (CollectionUtil.isNotEmpty(filterBean)) {
            for (int i = 0; i < filterBean.size(); i++) {

                String name;
                // Each filter's integer type is mapped to a CourseFilterTypes constant, which
                // drives the switch below.
                int type = filterBean.get(i).getFilterType();
                CourseFilterTypes filterTypes = CourseFilterTypes.getTypeFromValue(type);
                List<CourseBean> courses = filterBean.get(i).getCourses();
                List<CourseCard> filteredCards = new ArrayList<>();

                //Collect the cards of this filter, then sort them
                if (CollectionUtil.isNotEmpty(courses)) {
                    // Because the term's card list excludes hidden courses, a hidden course listed
                    // in a filter finds no match here and goes to the fallback branch. Each lookup
                    // is a linear search over all term cards.
                    for (CourseBean course: courses) {
                        //Pull the course from the list of cards already created
                        //If the card doesnt exist already, create the card
                        //we want to re-use the already created cards so the availability
                        //is the same for all instances
                        CourseCard filteredCourseCard = (CourseCard) cards.stream()
                                .filter(new MultiPredicate(1, course))
                                .findAny()
                                .orElse(null);
                        if (filteredCourseCard != null) {
                            filteredCards.add(filteredCourseCard);
                        } else {
                            //fall Back
                            courseCardImpl = convertCourseBeanToCourseCard(context, course, isOrganization);
                            // Fallback cards are not checked for hidden, so a filter can list
                            // courses that the term's own card list leaves out.
                            if (courseCardImpl != null) {
                                //For the filter use case the created card is marked as available
                                courseCardImpl.setAvailable(true);
                                filteredCards.add(courseCardImpl);
                            }
                        }
                    }
                    // Sorting only happens when the filter has courses; a filter with no courses
                    // keeps its empty list and still gets a model below.
                    filteredCards = (List<CourseCard>) filteredCards.stream()
                            .sorted(new MultiComparator(4))
                            .collect(Collectors.toList());
                }
                // Each handled type adds one entry to both modelList and timelineFilterModelList,
                // so the two lists stay the same length and in the same order; unknown types add
                // to neither.
                switch (filterTypes) {
                    case COURSE_FILTER__ALL_COURSES:
                        // The all-courses filter uses the term's own unsorted cards rather than
                        // filteredCards, with a literal id string instead of
                        // filterTypes.toString().
                        modelList.add(new BbKitFilterModel( isOrganization ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_organisations) : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses), "COURSE_FILTER__ALL_COURSES"));
                        timelineFilterModelList.add(new FilterModel(
                                isOrganization ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_organisations) : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses),
                                "COURSE_FILTER__ALL_COURSES", cards));
                        break;
                    case COURSE_FILTER__OPEN_COURSES:
                        name = isOrganization
                                ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_organisation_filter_option_open_organisations)
                                : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_course_filter_option_open_courses);

                        // The same name and id go into both models, so the BbKit selection can be
                        // matched back to its timeline filter.
                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    case COURSE_FILTER__PRIVATE_COURSES:
                        name = isOrganization
                           ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_private_organisation)
                           : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_private_courses);
                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    case COURSE_FILTER__COMPLETED_COURSES:
                        name = isOrganization
                                ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_closed_organisations)
                                : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_completed_courses);

                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    case COURSE_FILTER__COURSESI_TEACH:
                        name = isOrganization
                                ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_organisations_lead)
                                : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_teach);
                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    case COURSE_FILTER__COURSES_IM_TAKING:
                        name = isOrganization
                              ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_organisation_participate_in)
                              : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_taking);
                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    case COURSE_FILTER__COURSESI_SUPPORT:
                        name = isOrganization
                                ? context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_organisations_support)
                                : context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_course_support);

                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    case COURSE_FILTER__COURSES_HIDDEN_FROM_ME:
                        // The hidden-from-me filter uses one label for both organizations and
                        // courses.
                        name = context.getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_hidden_from_me);
                        modelList.add(new BbKitFilterModel(name, filterTypes.toString()));
                        timelineFilterModelList.add(new FilterModel(name, filterTypes.toString(), filteredCards));
                        break;
                    default:
                        break;
                }
            }
            term.setFilterModel(modelList);
            term.setTimelineFilterModel(timelineFilterModelList);
        }
        // Logs the title, the number of term cards and the number of timeline filters, for example
        // "Current - 3 - 2".
        Logr.debug("CourseTimelineDataUtil", term.getTitle()+ " - " +term.getCards().size() + " - " + timelineFilterModelList.size());
        // Each timeline filter model is passed to the log consumer after the term's summary line.
        timelineFilterModelList.stream().forEach(new FilterModelLogConsumer(2));

        return term;
    }

    public static String getFilterIdFromInt(int n) {
        // Returns the constant's string for a known value, and an empty string if the lookup
        // throws NumberFormatException.
        String out = "";
        try {
            CourseFilterTypes type = CourseFilterTypes.getTypeFromValue(n);
            out = type.toString();
        } catch (NumberFormatException e) {
            //unknown filter value
        }
        return  out;
    }

    public static Integer getValueFromName(String name) {
        Integer out = null;
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for a null name; both leave the result null. A known name such as
            // "COURSE_FILTER__OPEN_COURSES" returns that constant's value.
            out = CourseFilterTypes.valueOf(name).value();
        } catch(IllegalArgumentException | NullPointerException e) {
            //invalid type name
        }
        return out;
    }

    public static boolean isInstructorRole(CourseBean bean) {
        // Only an exact BB_INSTRUCTOR membership counts, so other roles return false. The bean
        // must not be null.
        RoleMembershipType role = RoleMembershipType.fromValue(bean.getMembershipRole());
        return role == RoleMembershipType.BB_INSTRUCTOR;
    }

    public static boolean isStudentRole(CourseBean bean) {
        // Only an exact BB_STUDENT membership counts. The conversion uses this together with
        // isInstructorRole, so a role that is neither follows the non-student branches there.
        RoleMembershipType role = RoleMembershipType.fromValue(bean.getMembershipRole());
        return role == RoleMembershipType.BB_STUDENT;
    }
}
