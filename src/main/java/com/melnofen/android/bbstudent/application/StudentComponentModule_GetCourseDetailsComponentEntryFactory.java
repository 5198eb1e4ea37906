/*
 * Supplies the class returned by StudentComponentModule.getCourseDetailsComponentEntry, typed as a
 * subtype of BaseComponentImpl. get() forwards the held module to the static helper, where the
 * module is called and the result is checked for null.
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
public final class StudentComponentModule_GetCourseDetailsComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Final and set only in the constructor, so every get() reads from the same module.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseDetailsComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseDetailsComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseDetailsComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseDetailsComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module returns null,
   * instead of passing null on.
   */
  public static Class<? extends BaseComponentImpl> getCourseDetailsComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseDetailsComponentEntry());
  }
}
