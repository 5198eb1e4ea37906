/*
 * Resolves the course-announcements DataProvider class through StudentDataProviderModule whenever
 * a caller asks, and never returns null.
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
public final class StudentDataProviderModule_GetCourseAnnouncementsDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Fixed at construction with no setter, so the factory always consults the same module.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseAnnouncementsDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Every call repeats the module lookup; the result is not stored.
    return getCourseAnnouncementsDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseAnnouncementsDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseAnnouncementsDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseAnnouncementsDataProvider(StudentDataProviderModule instance) {
    // The check throws NullPointerException for a null module result; a non-null Class is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.getCourseAnnouncementsDataProvider());
  }
}
