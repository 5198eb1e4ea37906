/*
 * Provides the course-content entry class reported by
 * StudentComponentModule.getCourseContentComponentEntry, through the Dagger Factory interface. The
 * stored module goes to the static helper on each get(), and the helper calls it and rejects null.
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
public final class StudentComponentModule_GetCourseContentComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseContentComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseContentComponentEntry(module);
  }

  /**
   * Wraps the module in a new factory without calling it; the module is used only once get() runs.
   */
  public static StudentComponentModule_GetCourseContentComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseContentComponentEntryFactory(module);
  }

  /**
   * A null from the module leads to NullPointerException here, so callers always receive a class.
   */
  public static Class<? extends BaseComponentImpl> getCourseContentComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseContentComponentEntry());
  }
}
