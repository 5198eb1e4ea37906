/*
 * Obtains the course-discussions DataProvider class from StudentDataProviderModule for the
 * dependency graph, throwing on null.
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
public final class StudentDataProviderModule_GetCourseDiscussionsDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * The only field; no other state affects the returned Class.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseDiscussionsDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Propagates any exception thrown by the module method or by the null check.
    return getCourseDiscussionsDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseDiscussionsDataProviderFactory create(StudentDataProviderModule module) {
    // Static alternative to the constructor; it does not validate the module.
    return new StudentDataProviderModule_GetCourseDiscussionsDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseDiscussionsDataProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException if getCourseDiscussionsDataProvider() returns null.
    return Preconditions.checkNotNullFromProvides(instance.getCourseDiscussionsDataProvider());
  }
}
