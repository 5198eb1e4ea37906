/*
 * Delivers the course-content DataProvider class from StudentDataProviderModule through
 * Factory.get(), with a non-null guarantee.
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
public final class StudentDataProviderModule_GetCourseContentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Public final reference set by the constructor, which does not check it for null.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseContentDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Returns the Class itself; any DataProvider instance must be created by whoever consumes it.
    return getCourseContentDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseContentDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseContentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseContentDataProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException if getCourseContentDataProvider() returns null, otherwise
    // returns its value untouched.
    return Preconditions.checkNotNullFromProvides(instance.getCourseContentDataProvider());
  }
}
