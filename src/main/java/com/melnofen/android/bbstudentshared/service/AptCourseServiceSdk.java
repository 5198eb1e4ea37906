/*
 * Gives the academic-plan, course, timeline, class-option and schedule requests an asynchronous
 * front: each interface method wraps its arguments, the requestId and this instance into a task
 * object, starts that task on a new thread and returns 0 straight away. The five backend clients
 * are built once in the constructor and shared by every task that reads them through the static
 * accessors, so one client object can be in use on several threads at a time. Two private
 * converters turn timeline responses into AptCourseSdkBeanData, and static bridges expose them
 * outside the class. Nothing here waits for a task, orders tasks or cancels them, so two calls may
 * finish in either order.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;
import com.melnofen.mobile.api.deviceapi.apt.BBAcademicPlanService;
import com.melnofen.mobile.api.deviceapi.apt.BBAptCourseOutlineService;
import com.melnofen.mobile.api.deviceapi.apt.BBAptCourseService;
import com.melnofen.mobile.api.deviceapi.apt.BBAptCourseTimelineService;
import com.melnofen.mobile.api.deviceapi.apt.BBScheduleService;
import com.melnofen.mobile.models.apt.course.AptBatchCourseTimelineResponse;
import com.melnofen.mobile.models.apt.course.AptCourseTimelineResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;

import unnamed.GetMyAcademicPlanTask;
import unnamed.RefreshChangeAptCourseModalInfoTask;
import unnamed.GetAddAptCourseModalInfoTask;
import unnamed.GetRemoveAptCourseModalInfoTask;
import unnamed.TriggerChangeAptCourseTask;
import unnamed.TriggerAddAptCourseTask;
import unnamed.TriggerRemoveAptCourseTask;
import unnamed.SearchAptCoursesTask;
import unnamed.RefreshRequiredElectiveAptCoursesTask;
import unnamed.TriggerRemoveGeneralElectiveSlotTask;
import unnamed.RefreshRemoveSlotModalInfoTask;
import unnamed.RefreshMyAcademicPlanTask;
import unnamed.GetScheduleOptionsByIdTask;
import unnamed.RefreshScheduleOptionsByIdTask;
import unnamed.GetScheduleOptionsBatchByIdTask;
import unnamed.RefreshScheduleOptionsBatchByIdTask;
import unnamed.GetMyPreferenceTask;
import unnamed.RefreshMyPreferenceTask;
import unnamed.SetPreferenceTask;
import unnamed.GetClassOptionsByTermIdTask;
import unnamed.RefreshClassOptionsByTermIdTask;
import unnamed.SortClassOptionsByTermIdTask;
import unnamed.SwitchMyAcademicPlanByIdTask;
import unnamed.ChooseClassSectionByTermIdTask;
import unnamed.TriggerAddClassToScheduleBatchByTermIdTask;
import unnamed.SaveScheduleByTermIdAndSelectedIdxTask;
import unnamed.DismissScheduleWarningByTermIdTask;
import unnamed.DismissProgramChangedWarningTask;
import unnamed.RefreshAcademicPlanListTask;
import unnamed.PreviewPrimaryProgramTask;
import unnamed.UpdatePrimaryProgramTask;
import unnamed.RefreshAptCourseOutlineByIdTask;
import unnamed.GetAptCourseOutlineByIdTask;
import unnamed.GetAptCourseTimelineTask;
import unnamed.RefreshAptCourseTimelineTask;
import unnamed.GetRecommendedAptCoursesTask;
import unnamed.RefreshRecommendedAptCoursesTask;

/**
 * No handleCallBack override is declared in this class, so callbacks for
 * AptCourseServiceCallbackActions go through ServiceBase's own handling.
 */
public class AptCourseServiceSdk extends ServiceBase<AptCourseServiceCallbackActions> implements AptCourseService {

    /**
     * Backend clients are assigned only in initServices and have no setters, so after construction
     * each field keeps the same instance for the life of this object.
     */
    private BBAcademicPlanService academicPlanService;
    private BBAptCourseOutlineService aptCourseOutlineService;
    private BBAptCourseTimelineService aptCourseTimelineService;
    private BBAptCourseService aptCourseService;
    private BBScheduleService scheduleService;

    /**
     * Protected, so instances come from subclasses or from code in this package; initServices runs
     * here so all five clients exist before any request method can hand this object to a task.
     */
    protected AptCourseServiceSdk() {
        initServices();
    }

    // Accessors used by the background tasks
    public static BBAcademicPlanService getAcademicPlanService(AptCourseServiceSdk sdk) {
        // These static accessors take the sdk as an argument and return the field as is, which is
        // the shared client object itself; a null sdk throws NullPointerException.
        return sdk.academicPlanService;
    }

    public static BBAptCourseOutlineService getAptCourseOutlineService(AptCourseServiceSdk sdk) {
        return sdk.aptCourseOutlineService;
    }

    public static BBAptCourseTimelineService getAptCourseTimelineService(AptCourseServiceSdk sdk) {
        return sdk.aptCourseTimelineService;
    }

    public static BBAptCourseService getAptCourseService(AptCourseServiceSdk sdk) {
        return sdk.aptCourseService;
    }

    public static BBScheduleService getScheduleService(AptCourseServiceSdk sdk) {
        return sdk.scheduleService;
    }

    /**
     * Forwards to the private converter so code outside this class that holds the sdk can build
     * the bean; it adds no checks of its own.
     */
    public static AptCourseSdkBeanData toBeanData(AptCourseServiceSdk sdk, AptCourseTimelineResponse response) {
        return sdk.toBeanData(response);
    }

    /**
     * Same forwarding as toBeanData, for the batch response shape.
     */
    public static AptCourseSdkBeanData toBatchBeanData(AptCourseServiceSdk sdk, AptBatchCourseTimelineResponse response) {
        return sdk.toBatchBeanData(response);
    }

    /**
     * Builds each client with its no-argument constructor; it is called only from the constructor.
     */
    private void initServices(){
        this.academicPlanService = new BBAcademicPlanService();
        this.aptCourseOutlineService = new BBAptCourseOutlineService();
        this.aptCourseService = new BBAptCourseService();
        this.aptCourseTimelineService = new BBAptCourseTimelineService();
        this.scheduleService = new BBScheduleService();
    }

    @Override
    public int getMyAcademicPlan(final int requestId) {
        // Each call gets a new unpooled thread, and the returned 0 is fixed: it says nothing about
        // whether the task later succeeds, and the only link from this call to the task's work is
        // the requestId passed into it.
        new Thread(new GetMyAcademicPlanTask(this, requestId)).start();
        return 0;
    }

    @Override
    public int refreshMyAcademicPlan(final int requestId) {
        // Same pattern as getMyAcademicPlan, using a separate task type for the refresh path.
        new Thread(new RefreshMyAcademicPlanTask(this, requestId)).start();
        return 0;
    }

    @Override
    public int switchMyAcademicPlanById(final int requestId, final String id, final String programId, final boolean needSwitchPrimary) {
        // Arguments go to the task as id, programId, needSwitchPrimary, then requestId, so
        // requestId moves from first to last.
        new Thread(new SwitchMyAcademicPlanByIdTask(this, id, programId, needSwitchPrimary, requestId)).start();
        return 0;
    }

    @Override
    public int refreshAptCourseOutlineById(final int requestId, final String termId, final String planId, final String courseId,
        final long today, final boolean isOldVersion) {
        // The task takes isOldVersion before today, the reverse of this method's parameter order,
        // so a change to either signature has to keep the two in step.
        new Thread(new RefreshAptCourseOutlineByIdTask(this, termId, planId, courseId, isOldVersion, today, requestId)).start();
        return 0;
    }

    @Override
    public int getAptCourseOutlineById(final int requestId, final String termId, final String planId, final String courseId, final long today) {
        // Same as the refresh variant without isOldVersion; today stays a long and is passed
        // unchanged.
        new Thread(new GetAptCourseOutlineByIdTask(this, termId, planId, courseId, today, requestId)).start();
        return 0;
    }

    @Override
    public int getAptCourseTimeline(final int requestId, long timeStamp) {
        // timeStamp is not final, unlike requestId, but it is read only once, when the task is
        // built, so that makes no difference.
        new Thread(new GetAptCourseTimelineTask(this, timeStamp, requestId)).start();
        return 0;
    }

    @Override
    public int refreshAptCourseTimeline(final int requestId, long timeStamp) {
        new Thread(new RefreshAptCourseTimelineTask(this, timeStamp, requestId)).start();
        return 0;
    }

    /**
     * Copies the ext info and the timeline list references from the response into a new bean; the
     * plan bean and the alert flag are not set here. A null response throws NullPointerException.
     */
    private AptCourseSdkBeanData toBeanData(AptCourseTimelineResponse aptCourseTimelineResponse) {
        AptCourseSdkBeanData aptCourseSdkBeanData = new AptCourseSdkBeanData();
        aptCourseSdkBeanData.setAptTimelineExtInfoBean(aptCourseTimelineResponse.getAptTimelineExtInfoBean());
        aptCourseSdkBeanData.setAptTimelineBeans(aptCourseTimelineResponse.getAptTimelineBeans());
        return aptCourseSdkBeanData;
    }

    /**
     * Does what toBeanData does and also copies the plan bean and the program-changed alert flag,
     * the latter read through the capitalised GetNeedProgramChangedAlert accessor.
     */
    private AptCourseSdkBeanData toBatchBeanData(AptBatchCourseTimelineResponse aptBatchCourseTimelineResponse) {
        AptCourseSdkBeanData aptCourseSdkBeanData = new AptCourseSdkBeanData();
        aptCourseSdkBeanData.setAptTimelineExtInfoBean(aptBatchCourseTimelineResponse.getAptTimelineExtInfoBean());
        aptCourseSdkBeanData.setAptTimelineBeans(aptBatchCourseTimelineResponse.getAptTimelineBeans());
        aptCourseSdkBeanData.setAcademicPlanBean(aptBatchCourseTimelineResponse.getPlanBean());
        aptCourseSdkBeanData.setNeedShowAlert(aptBatchCourseTimelineResponse.GetNeedProgramChangedAlert());
        return aptCourseSdkBeanData;
    }

    @Override
    public int getRecommendedAptCourses(final int requestId, final String academicPlanId, final boolean isRequirement, final String termId, final String slotId) {
        // isRequirement moves ahead of academicPlanId in the task constructor, while termId and
        // slotId keep their relative order.
        new Thread(new GetRecommendedAptCoursesTask(this, isRequirement, academicPlanId, termId, slotId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshRecommendedAptCourses(final int requestId, final String academicPlanId, final boolean isRequirement, final boolean isGetMore, final String termId, final String slotId) {
        // Adds isGetMore after slotId; otherwise the argument order matches
        // getRecommendedAptCourses.
        new Thread(new RefreshRecommendedAptCoursesTask(this, isRequirement, academicPlanId, termId, slotId, isGetMore, requestId)).start();
        return 0;
    }


    @Override
    public int refreshChangeAptCourseModalInfo(int requestId, String previousCourseId, String newCourseId, String termId, long viewModeType) {
        // The change, add and remove modal and trigger calls all pass viewModeType as a long, with
        // requestId last.
        new Thread(new RefreshChangeAptCourseModalInfoTask(this, previousCourseId, newCourseId, termId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int getAddAptCourseModalInfo(int requestId, String courseId, String slotId, long viewModeType) {
        // Add works on a slotId, where change and remove take a termId.
        new Thread(new GetAddAptCourseModalInfoTask(this, courseId, slotId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int getRemoveAptCourseModalInfo(int requestId, String courseId, String termId, long viewModeType) {
        new Thread(new GetRemoveAptCourseModalInfoTask(this, courseId, termId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int triggerChangeAptCourse(int requestId, String previousCourseId, String newCourseId, String termId, long viewModeType) {
        // Takes the same arguments as refreshChangeAptCourseModalInfo and passes them in the same
        // order.
        new Thread(new TriggerChangeAptCourseTask(this, previousCourseId, newCourseId, termId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int triggerAddAptCourse(int requestId, String courseId, String slotId, long viewModeType) {
        new Thread(new TriggerAddAptCourseTask(this, courseId, slotId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int triggerRemoveAptCourse(int requestId, String courseId, String termId, long viewModeType) {
        new Thread(new TriggerRemoveAptCourseTask(this, courseId, termId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int searchAptCourses(int requestId, String courseId, String slotId, boolean isTransfer) {
        // isTransfer is passed after courseId and slotId.
        new Thread(new SearchAptCoursesTask(this, courseId, slotId, isTransfer, requestId)).start();
        return 0;
    }

    @Override
    public int refreshRequiredElectiveAptCourses(int requestId, String programId, String academicPlanId, String termId, String slotId, boolean isGetMore) {
        // The task receives programId, academicPlanId, termId, slotId, isGetMore, then requestId.
        new Thread(new RefreshRequiredElectiveAptCoursesTask(this, programId, academicPlanId, termId, slotId, isGetMore, requestId)).start();
        return 0;
    }

    @Override
    public int triggerRemoveGeneralElectiveSlot(int requestId, String termId, double creditHours, long viewModeType) {
        // creditHours is a double and is passed as is, with no rounding or range check here.
        new Thread(new TriggerRemoveGeneralElectiveSlotTask(this, termId, creditHours, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int refreshRemoveSlotModalInfo(int requestId, String courseid, double creditHours, long viewModeType) {
        // The parameter spelled courseid goes to the task first, followed by creditHours and
        // viewModeType.
        new Thread(new RefreshRemoveSlotModalInfoTask(this, courseid, creditHours, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int getScheduleOptionsById(int requestId, String scheduleId) {
        new Thread(new GetScheduleOptionsByIdTask(this, scheduleId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshScheduleOptionsById(int requestId, String scheduleId) {
        // Single-schedule refresh; the batch versions below add a viewModeType.
        new Thread(new RefreshScheduleOptionsByIdTask(this, scheduleId, requestId)).start();
        return 0;
    }

    @Override
    public int getScheduleOptionsBatchById(int requestId, String scheduleId, long viewModeType) {
        new Thread(new GetScheduleOptionsBatchByIdTask(this, scheduleId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int refreshScheduleOptionsBatchById(int requestId, String scheduleId, long viewModeType) {
        new Thread(new RefreshScheduleOptionsBatchByIdTask(this, scheduleId, viewModeType, requestId)).start();
        return 0;
    }


    @Override
    public int getMyPreference(final int requestId) {
        new Thread(new GetMyPreferenceTask(this, requestId)).start();
        return 0;
    }

    @Override
    public int refreshMyPreference(final int requestId) {
        new Thread(new RefreshMyPreferenceTask(this, requestId)).start();
        return 0;
    }

    @Override
    public int setPreference(final int requestId, final AptClassPreferenceData preference){
        // The task receives this same preference object, not a copy, so changes the caller makes
        // after this returns can be seen by the task thread.
        new Thread(new SetPreferenceTask(this, preference, requestId)).start();
        return 0;
    }

    @Override
    public int getClassOptionsByTermId(final int requestId, final String termName, final String termId, final String slotId) {
        new Thread(new GetClassOptionsByTermIdTask(this, termName, termId, slotId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshClassOptionsByTermId(final int requestId, final String termName, final String termId, final String slotId) {
        new Thread(new RefreshClassOptionsByTermIdTask(this, termName, termId, slotId, requestId)).start();
        return 0;
    }

    @Override
    public int sortClassOptionsByTermId(final int requestId, final String termName, final String termId, final String slotId, final int sortMode) {
        // sortMode is an int passed through unchanged; this class applies no range check to it.
        new Thread(new SortClassOptionsByTermIdTask(this, termName, termId, slotId, sortMode, requestId)).start();
        return 0;
    }

    @Override
    public int chooseClassSectionByTermId(final int requestId, final String termId, final String sectionId, final String courseId) {
        // The task receives termId, sectionId, courseId in the same order as the parameters.
        new Thread(new ChooseClassSectionByTermIdTask(this, termId, sectionId, courseId, requestId)).start();
        return 0;
    }

    @Override
    public int triggerAddClassToScheduleBatchByTermId(final int requestId, final String courseId, final String slotId,
        final String sectionId, long timeStamp) {
        // timeStamp is not final but is read only here, when the task is built.
        new Thread(new TriggerAddClassToScheduleBatchByTermIdTask(this, courseId, slotId, sectionId, timeStamp, requestId)).start();
        return 0;
    }

    @Override
    public int saveScheduleByTermIdAndSelectedIdx(final int requestId, final String termId, final String selectId) {
        // selectId is a String and is passed through as is.
        new Thread(new SaveScheduleByTermIdAndSelectedIdxTask(this, termId, selectId, requestId)).start();
        return 0;
    }

    @Override
    public int dismissScheduleWarningByTermId(final int requestId, final String termId, final int conflictType) {
        // conflictType is passed as an int with no check here.
        new Thread(new DismissScheduleWarningByTermIdTask(this, termId, conflictType, requestId)).start();
        return 0;
    }

    @Override
    public int dismissProgramChangedWarning(final int requestId, final String planId) {
        new Thread(new DismissProgramChangedWarningTask(this, planId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshAcademicPlanList(final int requestId) {
        // Takes only the requestId.
        new Thread(new RefreshAcademicPlanListTask(this, requestId)).start();
        return 0;
    }

    @Override
    public int previewPrimaryProgram(final int requestId, final String primaryProgramId, final long viewModeType) {
        // Preview passes viewModeType, while updatePrimaryProgram below does not.
        new Thread(new PreviewPrimaryProgramTask(this, primaryProgramId, viewModeType, requestId)).start();
        return 0;
    }

    @Override
    public int updatePrimaryProgram(final int requestId, final String primaryProgramId) {
        new Thread(new UpdatePrimaryProgramTask(this, primaryProgramId, requestId)).start();
        return 0;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing
     * AptCourseServiceSdk and must be created through one. keyword and the search object are set
     * only in the constructor and have no setters, so a pair stays fixed once built.
     */
    public class AptCourseSearchResultBean {
        private String keyword;
        private AptCourseSearchObjectBean aptCourseSearchObjectBean;

        public AptCourseSearchResultBean(String keyword, AptCourseSearchObjectBean aptCourseSearchObjectBean) {
            this.keyword = keyword;
            this.aptCourseSearchObjectBean = aptCourseSearchObjectBean;
        }

        public AptCourseSearchObjectBean getAptCourseSearchObjectBean() {
            return aptCourseSearchObjectBean;
        }

        public String getKeyword() {
            return keyword;
        }
    }
}
