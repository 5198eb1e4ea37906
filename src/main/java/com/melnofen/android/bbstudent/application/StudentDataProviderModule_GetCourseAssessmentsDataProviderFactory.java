/*
 * Produces the course-assessments DataProvider class from StudentDataProviderModule as a Factory
 * value, rejecting null.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentDataProviderModule_GetCourseAssessmentsDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Read by get() and passed to the static helper; never replaced after construction.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseAssessmentsDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // A null module makes this throw NullPointerException when the helper calls into it.
    return getCourseAssessmentsDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseAssessmentsDataProviderFactory create(StudentDataProviderModule module) {
    // Each call builds a fresh factory around the given module.
    return new StudentDataProviderModule_GetCourseAssessmentsDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseAssessmentsDataProvider(StudentDataProviderModule instance) {
    // Null from getCourseAssessmentsDataProvider() ends in NullPointerException, so a returned
    // value is always a real Class.
    return Preconditions.checkNotNullFromProvides(instance.getCourseAssessmentsDataProvider());
  }
}
