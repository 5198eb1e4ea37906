/*
 * Hands the course-discussion-group DataProvider class from StudentDataProviderModule to injection
 * sites, with null rejected.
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
public final class StudentDataProviderModule_GetCourseDiscussionGroupDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Kept for the factory's lifetime and read again on every get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseDiscussionGroupDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Each call triggers a fresh module lookup; nothing is remembered between calls.
    return getCourseDiscussionGroupDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseDiscussionGroupDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseDiscussionGroupDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseDiscussionGroupDataProvider(StudentDataProviderModule instance) {
    // When getCourseDiscussionGroupDataProvider() gives null this throws NullPointerException, so
    // get() either returns a Class or throws.
    return Preconditions.checkNotNullFromProvides(instance.getCourseDiscussionGroupDataProvider());
  }
}
