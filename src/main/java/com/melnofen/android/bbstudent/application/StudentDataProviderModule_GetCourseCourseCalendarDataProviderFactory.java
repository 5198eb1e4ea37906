/*
 * Provides the DataProvider class for the course calendar by calling StudentDataProviderModule and
 * checking the answer for null.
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
public final class StudentDataProviderModule_GetCourseCourseCalendarDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseCourseCalendarDataProviderFactory(StudentDataProviderModule module) {
    // Stores the module only; no lookup happens during construction.
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Recomputed on each call because the factory keeps no result field.
    return getCourseCourseCalendarDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseCourseCalendarDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseCourseCalendarDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseCourseCalendarDataProvider(StudentDataProviderModule instance) {
    // A null result from getCourseCourseCalendarDataProvider() triggers NullPointerException here;
    // any other value passes through.
    return Preconditions.checkNotNullFromProvides(instance.getCourseCourseCalendarDataProvider());
  }
}
