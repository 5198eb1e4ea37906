/*
 * Supplies the course-discussions-thread DataProvider class from StudentDataProviderModule each
 * time get() is called, never passing on null.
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
public final class StudentDataProviderModule_GetCourseDiscussionsThreadDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Public and final: readable from outside, but never reassigned after construction.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseDiscussionsThreadDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Asks the module anew on every call rather than caching a Class.
    return getCourseDiscussionsThreadDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseDiscussionsThreadDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseDiscussionsThreadDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseDiscussionsThreadDataProvider(StudentDataProviderModule instance) {
    // A null from getCourseDiscussionsThreadDataProvider() becomes a NullPointerException here;
    // otherwise the Class is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.getCourseDiscussionsThreadDataProvider());
  }
}
