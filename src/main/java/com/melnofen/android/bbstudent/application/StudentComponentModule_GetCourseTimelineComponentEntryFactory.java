/*
 * Wraps StudentComponentModule's course timeline component class in a Dagger Factory so the
 * dependency graph can request it like any other binding.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentComponentModule_GetCourseTimelineComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseTimelineComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method with the stored module, so both paths share one null check and
   * nothing is cached.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseTimelineComponentEntry(module);
  }

  /**
   * Does the same as the constructor; each call builds a new factory around the given module.
   */
  public static StudentComponentModule_GetCourseTimelineComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseTimelineComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getCourseTimelineComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseTimelineComponentEntry());
  }
}
