/*
 * Dagger module that supplies a BBPlannerCourseService, building a new instance each time the
 * provider method is called.
 */
package com.melnofen.android.bbstudentshared.service.di;

import com.melnofen.mobile.planner.service.BBPlannerCourseService;

import dagger.Module;
import dagger.Provides;

@Module
public class PlannerCourseServiceModule {
    @Provides
    public BBPlannerCourseService provideBBPlannerCourseService() {
        return new BBPlannerCourseService();
    }
}
