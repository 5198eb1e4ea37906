/*
 * Gives out the BaseComponentImpl subclass that
 * StudentComponentModule.getCourseDiscussionsComponentEntry returns, as a Dagger Factory. The
 * factory stores the module, and get() routes through the static helper, which calls the module
 * and rejects a null answer.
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
public final class StudentComponentModule_GetCourseDiscussionsComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseDiscussionsComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Asks the module again on each call, because this class keeps no earlier result.
    return getCourseDiscussionsComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseDiscussionsComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseDiscussionsComponentEntryFactory(module);
  }

  /**
   * If the module returns null, Dagger's check throws NullPointerException, so callers never
   * receive null.
   */
  public static Class<? extends BaseComponentImpl> getCourseDiscussionsComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseDiscussionsComponentEntry());
  }
}
