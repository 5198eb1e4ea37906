/*
 * Returns the class given by StudentComponentModule.getCourseCollabSessionsComponentEntry, a
 * subtype of BaseComponentImpl. The factory holds the module, and get() delegates to the static
 * helper, so the instance call and the static call share one module call and one null check.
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
public final class StudentComponentModule_GetCourseCollabSessionsComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseCollabSessionsComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Runs the module method again on every call; this factory caches nothing.
    return getCourseCollabSessionsComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseCollabSessionsComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseCollabSessionsComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException through Dagger's check when the module returns null, instead of
   * returning null.
   */
  public static Class<? extends BaseComponentImpl> getCourseCollabSessionsComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseCollabSessionsComponentEntry());
  }
}
