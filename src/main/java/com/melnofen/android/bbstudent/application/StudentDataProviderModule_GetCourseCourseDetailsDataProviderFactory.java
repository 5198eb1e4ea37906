/*
 * Looks up the course-details DataProvider class from StudentDataProviderModule on demand and
 * refuses a null result.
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
public final class StudentDataProviderModule_GetCourseCourseDetailsDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Must hold a usable module; a null here goes unnoticed until get() dereferences it.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseCourseDetailsDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Goes through the static method, so direct static callers and get() behave the same.
    return getCourseCourseDetailsDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseCourseDetailsDataProviderFactory create(StudentDataProviderModule module) {
    // Wraps the module in a new factory; calling it twice yields two separate factories.
    return new StudentDataProviderModule_GetCourseCourseDetailsDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseCourseDetailsDataProvider(StudentDataProviderModule instance) {
    // NullPointerException is raised when getCourseCourseDetailsDataProvider() returns null.
    return Preconditions.checkNotNullFromProvides(instance.getCourseCourseDetailsDataProvider());
  }
}
