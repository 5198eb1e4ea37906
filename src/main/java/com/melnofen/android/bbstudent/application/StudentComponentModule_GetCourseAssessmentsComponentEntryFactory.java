/*
 * Gives out the course-assessments entry class that
 * StudentComponentModule.getCourseAssessmentsComponentEntry returns, through the Dagger Factory
 * interface. The instance holds the module, and get() sends it to the static helper, which calls
 * it and checks the answer.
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
public final class StudentComponentModule_GetCourseAssessmentsComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseAssessmentsComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Asks the module again on each request, since this factory stores no earlier value.
    return getCourseAssessmentsComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseAssessmentsComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseAssessmentsComponentEntryFactory(module);
  }

  /**
   * If the module method returns null, Dagger's check throws NullPointerException instead of
   * passing null along.
   */
  public static Class<? extends BaseComponentImpl> getCourseAssessmentsComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseAssessmentsComponentEntry());
  }
}
