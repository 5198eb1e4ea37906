/*
 * Dagger factory that produces a BBPlannerCourseService. Each get() call asks the stored module's
 * provider method for an instance and rejects a null result.
 */
package com.melnofen.android.bbstudentshared.service.di;

import com.melnofen.mobile.planner.service.BBPlannerCourseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlannerCourseServiceModule_ProvideBBPlannerCourseServiceFactory implements Factory<BBPlannerCourseService> {
    /**
     * Held so that every get() call goes back to the same module instance.
     */
    private final PlannerCourseServiceModule module;

    public PlannerCourseServiceModule_ProvideBBPlannerCourseServiceFactory(PlannerCourseServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BBPlannerCourseService get() {
        // checkNotNull throws with this message if the module returns null, because the provider
        // method is not marked @Nullable.
        return Preconditions.checkNotNull(this.module.provideBBPlannerCourseService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BBPlannerCourseService> create(PlannerCourseServiceModule module) {
        return new PlannerCourseServiceModule_ProvideBBPlannerCourseServiceFactory(module);
    }
}
