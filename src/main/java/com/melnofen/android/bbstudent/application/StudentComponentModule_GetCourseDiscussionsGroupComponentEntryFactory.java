/*
 * Provides the group-discussion entry class from
 * StudentComponentModule.getCourseDiscussionsGroupComponentEntry, typed as a BaseComponentImpl
 * subclass. The module kept by the instance is handed to the static helper on every get(), and the
 * helper calls it and checks the result.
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
public final class StudentComponentModule_GetCourseDiscussionsGroupComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  /**
   * Stores the module with no null check; a null module fails only when get() calls through it.
   */
  public StudentComponentModule_GetCourseDiscussionsGroupComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseDiscussionsGroupComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseDiscussionsGroupComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseDiscussionsGroupComponentEntryFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException here instead of a null class.
   */
  public static Class<? extends BaseComponentImpl> getCourseDiscussionsGroupComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseDiscussionsGroupComponentEntry());
  }
}
