/*
 * Supplies the BaseComponentImpl subclass from
 * StudentComponentModule.getCourseCalendarComponentEntry as a Dagger Factory. get() passes the
 * stored module to the static method, which calls it and throws if the result is null.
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
public final class StudentComponentModule_GetCourseCalendarComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Assigned once and never reassigned; with no null check, a null module fails only when get()
   * runs.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseCalendarComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseCalendarComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseCalendarComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseCalendarComponentEntryFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null module result, so the returned
   * class is never null.
   */
  public static Class<? extends BaseComponentImpl> getCourseCalendarComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseCalendarComponentEntry());
  }
}
