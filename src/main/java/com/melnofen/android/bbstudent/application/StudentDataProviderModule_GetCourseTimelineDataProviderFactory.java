/*
 * Obtains the course-timeline DataProvider class from StudentDataProviderModule whenever asked,
 * rejecting null.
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
public final class StudentDataProviderModule_GetCourseTimelineDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Never null-checked; a null module causes NullPointerException at the first get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseTimelineDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Re-queries the module on every call.
    return getCourseTimelineDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseTimelineDataProviderFactory create(StudentDataProviderModule module) {
    // Same effect as the public constructor; each call makes a new factory.
    return new StudentDataProviderModule_GetCourseTimelineDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseTimelineDataProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException when getCourseTimelineDataProvider() returns null.
    return Preconditions.checkNotNullFromProvides(instance.getCourseTimelineDataProvider());
  }
}
