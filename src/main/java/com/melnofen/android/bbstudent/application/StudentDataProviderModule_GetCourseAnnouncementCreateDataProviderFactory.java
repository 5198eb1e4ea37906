/*
 * Gets the course-announcement-create DataProvider class from StudentDataProviderModule for
 * injection, checking it is not null.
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
public final class StudentDataProviderModule_GetCourseAnnouncementCreateDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Must be non-null before get() is called; the constructor accepts null without complaint.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseAnnouncementCreateDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // The result flows straight from the static helper, so both access paths share one null check.
    return getCourseAnnouncementCreateDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseAnnouncementCreateDataProviderFactory create(StudentDataProviderModule module) {
    // Only wraps the module; nothing is looked up until get().
    return new StudentDataProviderModule_GetCourseAnnouncementCreateDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseAnnouncementCreateDataProvider(StudentDataProviderModule instance) {
    // getCourseAnnouncementCreateDataProvider() returning null causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getCourseAnnouncementCreateDataProvider());
  }
}
