/*
 * Provides the BaseComponentImpl subclass that
 * StudentComponentModule.getCourseGradesComponentEntry returns. The instance stores the module,
 * and each get() sends it to the static helper, where the module call and the null check both
 * happen.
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
public final class StudentComponentModule_GetCourseGradesComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseGradesComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Calls into the module on every request; nothing is cached in this factory.
    return getCourseGradesComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseGradesComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseGradesComponentEntryFactory(module);
  }

  /**
   * If the module returns null, the check throws NullPointerException, so callers always receive a
   * real class.
   */
  public static Class<? extends BaseComponentImpl> getCourseGradesComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseGradesComponentEntry());
  }
}
