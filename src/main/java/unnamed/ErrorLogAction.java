package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.text.DateFormat;
import java.util.Date;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number.
 * As an Action1 (every case but 14 and 15) it logs the error a subscription ended with, under the
 * tag of the part that subscribed. Cases 14 and 15 are DateFormatUtil's date formatters: h(date)
 * gives the full (14) or short (15) date text of the default locale.
 * Case 12 is the student service manager component that the stream DaggerInternalServiceManager-
 * Component builds: inject fills the manager's service map from its module's bindings.
 * Case 11 is the same for the shared student service manager (bbstudentshared.service), whose
 * module binds the calendar and stream services.
 */
public final class ErrorLogAction implements Action1<Throwable>,
        com.melnofen.android.bbstudent.stream.service.InternalServiceManagerComponent,
        com.melnofen.android.bbstudentshared.service.InternalServiceManagerComponent {
    public final int type;

    public ErrorLogAction() {
        this(-1);
    }

    public ErrorLogAction(int type) {
        this.type = type;
    }

    @Override
    public void call(Throwable throwable) {
        Logr.error(tag(), "Exception caught", throwable);
    }

    /**
     * Case 12: the stream service manager's map holds StreamServiceSdk under StreamService, and the
     * shared student module's calendar, login, server parameter, profile, utility, GCM and the other student
     * services (assessments, upload, courses, planner, feedback, collaborate, grades) under theirs.
     */
    @Override
    public void inject(com.melnofen.android.bbstudent.stream.service.ServiceManagerStudent instance) {
        java.util.Map<Class<?>, com.melnofen.android.bblearnshared.service.Service> map = new java.util.HashMap<>();
        map.put(com.melnofen.android.bbstudent.stream.StreamService.class,
                com.melnofen.android.bbstudent.stream.service.InternalServiceManagerServiceModule_ProvideStreamServiceFactory.provideStreamService());
        map.put(com.melnofen.android.bbstudentshared.service.CalendarService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideCalendarService());
        map.put(com.melnofen.android.bblearnshared.service.LoginService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideLoginService());
        map.put(com.melnofen.android.bblearnshared.service.ServerParamsService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideServerParamsService());
        map.put(com.melnofen.android.bbstudentshared.service.ProfileService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideProfileService());
        map.put(com.melnofen.android.bbstudentshared.service.UtilityService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideUtilityService());
        map.put(com.melnofen.android.bbstudentshared.service.GcmService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideGcmService());
        map.put(com.melnofen.android.bbstudentshared.service.AssessmentsService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideAssessmentsService());
        map.put(com.melnofen.android.bbstudentshared.service.CoursesService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideCoursesService());
        map.put(com.melnofen.android.bbstudentshared.service.AptCourseService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideAptCourseService());
        map.put(com.melnofen.android.bbstudentshared.service.AptProgramsService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideAptProgramsService());
        map.put(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideBbPlannerFTUEService());
        map.put(com.melnofen.android.bbstudentshared.service.BbPlannerDiscoverService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideBbPlannerDiscoverService());
        map.put(com.melnofen.android.bblearnshared.feedback.service.FeedbackService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideFeedbackService());
        map.put(com.melnofen.android.bbstudentshared.service.CollabService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideCollabService());
        map.put(com.melnofen.android.bbstudentshared.service.GradesService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule.provideGradesService());
        instance.serviceMap = map;
    }

    /**
     * Case 11: the shared student service manager's map holds CalendarServiceSdk under
     * CalendarService and StreamServiceSdk under StreamService.
     */
    @Override
    public void inject(com.melnofen.android.bbstudentshared.service.ServiceManagerStudent instance) {
        java.util.Map<Class<?>, com.melnofen.android.bblearnshared.service.Service> map = new java.util.HashMap<>();
        map.put(com.melnofen.android.bbstudentshared.service.CalendarService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule_ProvideCalendarServiceFactory.provideCalendarService());
        map.put(com.melnofen.android.bbstudentshared.service.StreamService.class,
                com.melnofen.android.bbstudentshared.service.InternalServiceManagerServiceModule_ProvideStreamServiceFactory.provideStreamService());
        instance.mServiceMap = map;
    }

    /**
     * The date text of the formatter cases: 14 the full date, 15 the short date.
     */
    public String h(Date date) {
        int style = type == 15 ? DateFormat.SHORT : DateFormat.FULL;
        return DateFormat.getDateInstance(style).format(date);
    }

    private String tag() {
        switch (type) {
            case 0:
                return "BbNotificationHelper";
            case 8:
                return "CourseContentPresenter";
            case 9:
                return "CourseListNormalPresenter";
            case 13:
                return "DataLoaderPresenter";
            case 17:
                return "DrawerMenuAdapter";
            case 18:
                return "DrawerMenuLayout";
            case 19:
            case 20:
            case 21:
                return "DrawerMenuLayoutPresenter";
            case 22:
                return "DrawerMenuItemViewHolder";
            default:
                return "ErrorLogAction";
        }
    }
}
