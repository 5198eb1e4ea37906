/*
 * Registers one implementation per service interface into the Map<Class<?>, Service> that
 * ServiceManagerStudent receives: each provider is marked IntoMap with its interface as ClassKey,
 * and the component gathers all sixteen entries. ServiceManagerStudent.get looks services up by
 * the same class object, so a service is found only if its interface class is the key here.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.feedback.service.FeedbackService;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServerParamsService;
import com.melnofen.android.bblearnshared.service.Service;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public class InternalServiceManagerServiceModule {

    /**
     * No scope annotation, so each time the map is built a new CalendarServiceSdk is created; a
     * ServiceManagerStudent keeps whichever instances its own injection received.
     */
    @Provides
    @IntoMap
    @ClassKey(CalendarService.class)
    public static Service provideCalendarService() {
        return new CalendarServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(StreamService.class)
    public static Service provideStreamService() {
        return new StreamServiceSdk();
    }

    /**
     * Two providers with the same ClassKey make Dagger fail at build time, so a new service needs
     * its own interface as key and a provider method here.
     */
    @Provides
    @IntoMap
    @ClassKey(LoginService.class)
    public static Service provideLoginService() {
        return new LoginServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(ServerParamsService.class)
    public static Service provideServerParamsService() {
        return new ServerParamsServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(ProfileService.class)
    public static Service provideProfileService() {
        return new ProfileServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(UtilityService.class)
    public static Service provideUtilityService() {
        return new UtilityServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(GcmService.class)
    public static Service provideGcmService() {
        return new GcmServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(AssessmentsService.class)
    public static Service provideAssessmentsService() {
        return new AssessmentsServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(CoursesService.class)
    public static Service provideCoursesService() {
        return new CoursesServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(AptCourseService.class)
    public static Service provideAptCourseService() {
        return new AptCourseServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(AptProgramsService.class)
    public static Service provideAptProgramsService() {
        return new AptProgramsServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(BbPlannerFTUEService.class)
    public static Service provideBbPlannerFTUEService() {
        return new BbPlannerFTUEServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(BbPlannerDiscoverService.class)
    public static Service provideBbPlannerDiscoverService() {
        return new BbPlannerDiscoverServiceSdk();
    }

    /**
     * The FeedbackService, LoginService and ServerParamsService keys come from bblearnshared
     * packages, while the Sdk classes that implement them live in this package.
     */
    @Provides
    @IntoMap
    @ClassKey(FeedbackService.class)
    public static Service provideFeedbackService() {
        return new FeedbackServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(CollabService.class)
    public static Service provideCollabService() {
        return new CollabServiceSdk();
    }

    @Provides
    @IntoMap
    @ClassKey(GradesService.class)
    public static Service provideGradesService() {
        return new GradesServiceSdk();
    }

}
