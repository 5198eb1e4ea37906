/*
 * Reads the course-grades DataProvider class from StudentDataProviderModule and offers it through
 * Factory.get(), refusing null.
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
public final class StudentDataProviderModule_GetCourseGradesDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Shared by all get() calls on this factory and never reassigned.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseGradesDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Returns a Class, not an instance of it.
    return getCourseGradesDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseGradesDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseGradesDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseGradesDataProvider(StudentDataProviderModule instance) {
    // getCourseGradesDataProvider() returning null leads to NullPointerException rather than a
    // null result.
    return Preconditions.checkNotNullFromProvides(instance.getCourseGradesDataProvider());
  }
}
