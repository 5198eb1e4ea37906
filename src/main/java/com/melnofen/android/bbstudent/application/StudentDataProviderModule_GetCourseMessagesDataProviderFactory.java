/*
 * Serves the course-messages DataProvider class that StudentDataProviderModule returns, as a
 * Factory that never yields null.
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
public final class StudentDataProviderModule_GetCourseMessagesDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Final reference held for the factory's life; null is accepted here but breaks get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseMessagesDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Runs the module method on each call; results are not cached.
    return getCourseMessagesDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseMessagesDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseMessagesDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseMessagesDataProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException when getCourseMessagesDataProvider() returns null and otherwise
    // hands back the module's Class unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getCourseMessagesDataProvider());
  }
}
