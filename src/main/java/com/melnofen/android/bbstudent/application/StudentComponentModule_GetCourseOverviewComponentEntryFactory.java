/*
 * Hands out, as a Dagger Factory, the course overview component class that StudentComponentModule
 * provides, either through an instance bound to one module or through a static call that takes any
 * module.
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
public final class StudentComponentModule_GetCourseOverviewComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Module whose getCourseOverviewComponentEntry supplies the value; it is fixed at construction
   * and read on every get().
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseOverviewComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseOverviewComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseOverviewComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseOverviewComponentEntryFactory(module);
  }

  /**
   * A null return from the module ends in a NullPointerException here instead of a null result.
   */
  public static Class<? extends BaseComponentImpl> getCourseOverviewComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseOverviewComponentEntry());
  }
}
