/*
 * Supplies the course timeline screen with terms and applies the user's changes to courses and
 * preferences by calling the course, course-card and organization timeline services. terms() reads
 * a timeline response, from cache or a fresh request, wraps its beans and prompt flag in a
 * CommaJoiningReader, and passes it to buildTerms. buildTerms turns the beans into Term objects
 * and makes sure one term is marked default. The update methods map cards or preference values
 * into service calls, and most of them check the service response so that failures surface as
 * exceptions.
 */
package com.melnofen.android.bbstudent.coursebase;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.timeline.CourseTimelineDataProvider;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineErrorCode;
import com.melnofen.android.bbcourse.timeline.data.CourseTimelineException;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.timeline.data.TermsResult;
import com.melnofen.android.bbcourse.timeline.data.TimelinePreferences;
import com.melnofen.android.bbstudent.coursebase.data.CourseCardImpl;
import com.melnofen.android.bbstudent.coursebase.data.TermImpl;
import com.melnofen.android.bbstudent.coursebase.util.CourseTimelineDataUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.shared.model.course.CourseTimelineResponse;
import com.melnofen.mobile.shared.model.course.CoursesVisibilityResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.service.BBCourseCardTileViewService;
import com.melnofen.mobile.shared.service.BBCourseTimelineService;
import com.melnofen.mobile.shared.service.BBFTUEService;
import com.melnofen.mobile.shared.service.BBOrganizationTimelineService;
import com.melnofen.mobile.shared.service.BBPromptService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CommaJoiningReader;
import unnamed.FilterModelLogConsumer;

public class CourseTimelineDataProviderImpl extends CourseTimelineDataProvider {
    /**
     * Looked up once from the ServiceManager singleton in the constructor and shared by every
     * method; organization calls go through organizationTimelineService only in terms() and
     * updateCourseVisibility.
     */
    public final BBCourseTimelineService courseTimelineService;
    public final BBCourseCardTileViewService courseCardTileViewService;
    public final BBOrganizationTimelineService organizationTimelineService;

    public CourseTimelineDataProviderImpl() {
        courseTimelineService = ServiceManager.getInstance().get(BBCourseTimelineService.class);
        courseCardTileViewService = ServiceManager.getInstance().get(BBCourseCardTileViewService.class);
        organizationTimelineService = ServiceManager.getInstance().get(BBOrganizationTimelineService.class);
    }

    /**
     * Gets its beans from alItems.target and the prompt flag from alItems.first, which terms()
     * fills from GetIsPromptAvailable. The result is never empty: with no convertible beans it
     * holds one synthetic term.
     */
    public final ArrayList<Term> buildTerms(CommaJoiningReader alItems, boolean isOrg) {
        ArrayList<Term> terms = new ArrayList<>();
        List courseTimelineBeans = (List) alItems.target;
        if(CollectionUtil.isNotEmpty(courseTimelineBeans)) {
            for (CourseTimelineBean bean : (List<CourseTimelineBean>) courseTimelineBeans) {
                // A bean the converter cannot turn into a term comes back as null and is dropped,
                // so a response whose beans all convert to null is treated like an empty timeline.
                Term t = CourseTimelineDataUtil.convertTimelineBeanToTerm(BbAppKitApplication.getInstance(), bean, alItems.first, isOrg);
                if(t != null) {
                    terms.add(t);
                }
            }
        }

        if(terms.isEmpty()) {
            // This is an empty timeline
            List<FilterModel> timelineFilters = List.of(new FilterModel(BbAppKitApplication.getInstance().getResources().getString(R.string.bbkit_filter_option_all_courses),
                    "COURSE_FILTER__ALL_COURSES", new ArrayList<>()));
            // The placeholder term is default, carries no cards or course filters and offers only
            // the all-courses timeline filter. Its id and title are the all-terms string on Ultra
            // instances and the current-term string otherwise.
            TermImpl emptyTimeline = new TermImpl();
            emptyTimeline.setTermId(isUltraEnabledInstance() ? BbAppKitApplication.getInstance().getResources().getString(com.melnofen.android.bbstudent.R.string.bbstudent_course_card_title_all_terms) :
                    BbAppKitApplication.getInstance().getResources().getString(com.melnofen.android.bbstudent.R.string.bbstudent_course_card_title_current));
            emptyTimeline.setTitle(isUltraEnabledInstance() ? BbAppKitApplication.getInstance().getResources().getString(com.melnofen.android.bbstudent.R.string.bbstudent_course_card_title_all_terms) :
                    BbAppKitApplication.getInstance().getResources().getString(com.melnofen.android.bbstudent.R.string.bbstudent_course_card_title_current));
            emptyTimeline.setCards(new ArrayList<>());
            emptyTimeline.setTermUniqueIdentifier("allTerms");
            emptyTimeline.setCourseFilterModels(new ArrayList<>());
            emptyTimeline.setTimelineFilterModel(timelineFilters);
            emptyTimeline.setDefault(true);
            emptyTimeline.setIsUltraEnabledInstance(isUltraEnabledInstance());
            terms.add(emptyTimeline);
            return terms;
        }

        // On non-Ultra instances the terms are returned as converted, with no default forced.
        if(isUltraEnabledInstance()) {
            boolean isDefaultExist = false;
            int indexOfDefaultSliderItem = 0;
            // The loop stops at the first term already marked default. Until then it remembers the
            // index of the last term titled with the all-terms string, and that index defaults to
            // 0.
            for (int i = 0; i < terms.size(); i++) {
                Term term = terms.get(i);
                if(term.getTitle().equals(BbAppKitApplication.getInstance().getResources().getString(com.melnofen.android.bbstudent.R.string.bbstudent_course_card_title_all_terms))) {
                    indexOfDefaultSliderItem = i;
                }

                if (term.isDefault()) {
                    isDefaultExist = true;
                    // If there is default term, use that as default.
                    break;
                }
            }

            // Example: for [Spring, All Terms, Fall] with no default, index 1 becomes default. If
            // no title matches, the first term does. The chosen term must be a TermImpl for the
            // cast to work.
            if (!isDefaultExist) {
                // If there is no default term specified by back end, let all course to be default.
                ((TermImpl) terms.get(indexOfDefaultSliderItem)).setDefault(true);
            }
        }

        return terms;
    }

    @Override
    public boolean isUltraEnabledInstance() {
        return  BbFeatureListManager.isUltraEnabledInstance();
    }

    @Override
    public TermsResult terms(boolean useCache, int page, int pageSize, boolean isOrg) throws CommonException {

        // The unified user role is configured before either the organization or the course
        // request.
        SdkUtil.configureUnifiedUserRole();

        // The organization branch checks the response even when it comes from cache, skips the
        // offline check and the paging arguments, and always reports 0 instructor courses.
        if(isOrg) {
            CourseTimelineResponse courseTimelineResponse;
            if (useCache) {
                courseTimelineResponse = organizationTimelineService.getOrganizationTimeline();
            } else {
                // Refresh data from back end.
                courseTimelineResponse = organizationTimelineService.refreshOrganizationTimeline(true);
            }

            CommonExceptionUtil.checkException(courseTimelineResponse);

            CommaJoiningReader alItems = new CommaJoiningReader(courseTimelineResponse.getCourseTimelineBeans(),
                    courseTimelineResponse.GetIsPromptAvailable());

            // In debug builds the review prompt can be forced on. The OR keeps a prompt the server
            // already offered.
            if(BbBaseApplication.getInstance().isDebug()) {
                alItems.first = ReviewPromptDebugUtil.isForceToShowEnabled() || alItems.first;
            }
            List<Term> terms = buildTerms(alItems, true);

            TimelinePreferences timelinePreferences = new TimelinePreferences(courseTimelineResponse.GetUserSelectedTerm(),
                    CourseTimelineDataUtil.getFilterIdFromInt(courseTimelineResponse.GetUserSelectedFilterType()),
                    courseTimelineResponse.GetUserSearchedKey());

            Logr.debug("CourseTimelineDataProviderImplORG",
                    "userPreferences.getPreferredTermFilterOption() = " + timelinePreferences.getPreferredTermFilterOption() +
                            ", userPreferences.getPreferredCourseFilterOption() = " + timelinePreferences.getPreferredCourseFilterOption() +
                            ", userPreferences.getPreferredSearchKeyword() = " + timelinePreferences.getPreferredSearchKeyword());

            Logr.debug("CourseTimelineDataProviderImplORG", "Count of terms:" + terms.size());
            return new TermsResult(terms, 0, timelinePreferences);
        }

        // A fresh request needs a connection, and without one it fails with OFFLINE before any
        // service call. Cached reads go ahead offline.
        if(!useCache && !DeviceUtil.isConnectedToInternet(BbAppKitApplication.getInstance())) {
            throw new CommonException(CommonError.OFFLINE);
        }

        // Only send pagination parameters request in ultra instance.
        if(!isUltraEnabledInstance()) {
            // Zero page and page size mean non-Ultra instances send no paging values. Page and
            // size only reach the service on a refresh.
            page = 0;
            pageSize = 0;
        }

        CourseTimelineResponse courseTimelineResponse;
        if(useCache) {
            courseTimelineResponse = courseTimelineService.getAllCoursesBean();
        }
        else {
            // Refresh data from back end in pagination manner.
            courseTimelineResponse = courseTimelineService.refreshAllCoursesBean(page, pageSize, true);
        }

        // Cached data is used without an error check. A refresh failure is thrown here, before the
        // beans are read.
        if(!useCache) {
            // Don't throw check exception if it's using cache data.
            CommonExceptionUtil.checkException(courseTimelineResponse);
        }

        Logr.debug("CourseTimelineDataProviderImpl", useCache ? "CACHE DATA" : "API DATA");

        CommaJoiningReader alItems = new CommaJoiningReader(courseTimelineResponse.getCourseTimelineBeans(),
                courseTimelineResponse.GetIsPromptAvailable());

        if(BbBaseApplication.getInstance().isDebug()) {
            alItems.first = ReviewPromptDebugUtil.isForceToShowEnabled() || alItems.first;
        }

        List<Term> terms = buildTerms(alItems, false);

        TimelinePreferences timelinePreferences = new TimelinePreferences(courseTimelineResponse.GetUserSelectedTerm(),
                CourseTimelineDataUtil.getFilterIdFromInt(courseTimelineResponse.GetUserSelectedFilterType()),
                courseTimelineResponse.GetUserSearchedKey());

        Logr.debug("CourseTimelineDataProviderImpl",
                        "userPreferences.getSelectedTerm() = " + timelinePreferences.getPreferredTermFilterOption() +
                       ", userPreferences.getSelectedFilterType() = " + timelinePreferences.getPreferredCourseFilterOption() +
                       ", userPreferences.getPreferredSearchKeyword() = " + timelinePreferences.getPreferredSearchKeyword());

        Logr.debug("CourseTimelineDataProviderImpl", "Count of terms:" + terms.size());
        // Hands each term to a FilterModelLogConsumer built with 1.
        terms.stream().forEach(new FilterModelLogConsumer(1));

        // Integer.MAX_VALUE is taken to mean no instructor course count, so it is reported as 0,
        // and so is every count on non-Ultra instances.
        if(isUltraEnabledInstance() && Integer.MAX_VALUE != courseTimelineResponse.GetNumberOfInstructorCourse()){
            return new TermsResult(terms, courseTimelineResponse.GetNumberOfInstructorCourse(), timelinePreferences);
        }
        return new TermsResult(terms, 0, timelinePreferences);
    }


    @Override
    public void updateCourseVisibility(String termIdentifierOrAll, List<CourseCard> courses, boolean isOrg) throws CourseTimelineException, CommonException {
        // A null or empty list fails with an update-failure code and no request is sent.
        if(CollectionUtil.isEmpty(courses)) {
            throw new CourseTimelineException(CourseTimelineErrorCode.CourseTimelineErrorCodeUpdateFailure);
        }

        ArrayList <CourseBean> beanCards = new ArrayList<CourseBean>();
        for(CourseCard card : courses) {
            CourseBean item = new CourseBean();
            item.setIsOrganization(isOrg);
            item.setId(card.getCourseId());
            // The card's hidden state is sent inverted only on non-Ultra instances. On Ultra a
            // hidden card is sent with isVisible true, and otherwise with false.
            if (BbFeatureListManager.isUltraEnabledInstance()) {
                item.setIsVisible(card.isHidden());
            } else {
                item.setIsVisible(!card.isHidden());
            }
            beanCards.add(item);
        }

        CoursesVisibilityResponse coursesVisibilityResponse;

        // Organization cards go to the organization service and courses to the course timeline
        // service. The response is then checked with a false flag.
        if(isOrg){
            coursesVisibilityResponse = organizationTimelineService.changeOrganizationsVisibility(beanCards);
        }else {
            coursesVisibilityResponse = courseTimelineService.changeCoursesVisibility(beanCards);
        }
        CommonExceptionUtil.checkException(coursesVisibilityResponse, false);

    }

    @Override
    public void updateFilterPreference(String filterString, boolean isOrg) {
        // The filter name becomes the service's integer code. Both course and organization
        // preferences go through courseTimelineService, with isOrg passed along.
        int filterOption = CourseTimelineDataUtil.getValueFromName(filterString);
        courseTimelineService.updateCourseFilter(filterOption, isOrg);
    }

    @Override
    public void updateSearchKeywordPreference(String searchKeyword, boolean isOrg) {
        Logr.debug("Search update Request", "Request to update keyword :" + searchKeyword + " isOrg = " + isOrg);
        courseTimelineService.updateCourseSearch(searchKeyword, isOrg);
    }

    @Override
    public CourseCard updateSingleCourseAvailability(CourseCard card, int startDate, boolean isPublish) throws CommonException {
        // String.replace removes every "ULTRA-" in the id, not just a leading one. The returned
        // card keeps the original, unstripped id.
        String courseId = card.getCourseId().replace("ULTRA-", "");
        // The role is sent as its enum ordinal, so reordering that enum changes the value the
        // service receives.
        int membershipRole = card.getRoleMemberShipType().ordinal();
        int cardType = card.getTimelineType();
        CoursesVisibilityResponse coursesVisibilityResponse = courseTimelineService.changeCourseAvailability(courseId, startDate, isPublish, membershipRole, cardType);
        // A failed response throws here. A successful one without an Ultra course bean makes the
        // method return null, so callers must handle null.
        CommonExceptionUtil.checkException(coursesVisibilityResponse);
        CourseBean bean = coursesVisibilityResponse.getUltraCourseBean();
        if(bean != null) {
            // The card's role is stored on the bean before the role checks below, which receive
            // the bean.
            bean.setMembershipRole(card.getRoleMemberShipType().ordinal());
            // A course counts as available for instructors, when the bean says it is available, or
            // when a bypass of course availability is present.
            boolean isPublished = CourseTimelineDataUtil.isInstructorRole(bean) || bean.isAvailable() || bean.getBypassCourseAvailabilityPresent();
            // Only for students does the bypass widen access and hide the private status. Example:
            // a student bean with private access false, show-private-status true and a bypass
            // gives accessible true and status shown false. Other roles keep the bean's raw
            // values.
            boolean isPrivateAccessible = CourseTimelineDataUtil.isStudentRole(bean) ? bean.isPrivateAccessible() || bean.getBypassCourseAvailabilityPresent() : bean.isPrivateAccessible();
            boolean showPrivateStatus = CourseTimelineDataUtil.isStudentRole(bean) ? bean.showPrivateStatus() && !bean.getBypassCourseAvailabilityPresent() : bean.showPrivateStatus();
            boolean published = CourseTimelineDataUtil.isInstructorRole(bean) || bean.isAvailable() || bean.getBypassCourseAvailabilityPresent();

            CourseCardImpl cardAfterUpdate = new CourseCardImpl();
            cardAfterUpdate.setCourseId(card.getCourseId());
            cardAfterUpdate.setIsClosed(bean.getIsClosed());
            cardAfterUpdate.setAvailable(isPublished);
            cardAfterUpdate.setPrivateAccessible(isPrivateAccessible);
            cardAfterUpdate.setIsCoursePrivateState(showPrivateStatus);
            // The course-private setter receives the same availability value computed for
            // published.
            cardAfterUpdate.setIsCoursePrivate(published);
            // The hidden-from-students label applies only to instructors of a course that is not
            // available.
            cardAfterUpdate.setDisplayHiddenFromStudents(CourseTimelineDataUtil.isInstructorRole(bean) && !bean.isAvailable());
            return cardAfterUpdate;
        } else {
            return null;
        }
    }

    @Override
    public void setFtueShown() {
        // A new BBFTUEService is created for each call instead of being taken from ServiceManager.
        BBFTUEService bbftueService = new BBFTUEService();
        bbftueService.setFTUEState();
    }

    @Override
    public boolean needToShowFtue() {
        new BBFTUEService();
        // The FTUE is never shown.
        return false;
    }

    @Override
    public void notifyReviewPromptCompleted() throws CommonException {
        // The prompt service is looked up on every call, not cached in a field. Failures of the
        // dismissal propagate to the caller as CommonException.
        BBPromptService bbPromptService = ServiceManager.getInstance().get(BBPromptService.class);
        bbPromptService.dismissPrompt();
    }

    @Override
    public void updateTermsPreference(String termId, boolean isOrg) {
        courseTimelineService.updateTermFilter(termId, isOrg);
    }

    @Override
    public void updateUnifiedConfigRole() {
        // Runs the same role setup that terms() performs before each fetch.
        SdkUtil.configureUnifiedUserRole();
    }

    @Override
    public void updateCourseFavoriteStatus(HashMap<String, Boolean> courseFavoriteStatusMap){
        // The map of course id to favorite flag is passed straight to the course card tile
        // service.
        courseCardTileViewService.updateFavoriteCourseStatus(courseFavoriteStatusMap);
    }
}
