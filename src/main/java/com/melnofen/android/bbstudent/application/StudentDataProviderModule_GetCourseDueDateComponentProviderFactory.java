/*
 * Provides the course-due-date component DataProvider class via StudentDataProviderModule,
 * guaranteeing the result is not null.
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
public final class StudentDataProviderModule_GetCourseDueDateComponentProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Not checked for null at construction, so a null module fails only once get() runs.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseDueDateComponentProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // The module method is invoked once per call; two calls each run it.
    return getCourseDueDateComponentProvider(module);
  }

  public static StudentDataProviderModule_GetCourseDueDateComponentProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseDueDateComponentProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseDueDateComponentProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException if getCourseDueDateComponentProvider() returns null, keeping
    // injected Class values non-null.
    return Preconditions.checkNotNullFromProvides(instance.getCourseDueDateComponentProvider());
  }
}
