/*
 * Supplies the course-collab-sessions DataProvider class that StudentDataProviderModule declares,
 * failing fast on null.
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
public final class StudentDataProviderModule_GetCourseCollabSessionsDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * The factory's single piece of state, shared by every get() made through this object.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseCollabSessionsDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // No memoisation: repeated calls each invoke getCourseCollabSessionsDataProvider() on the
    // module.
    return getCourseCollabSessionsDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseCollabSessionsDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseCollabSessionsDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseCollabSessionsDataProvider(StudentDataProviderModule instance) {
    // Callable without a factory; when the module method returns null this throws
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.getCourseCollabSessionsDataProvider());
  }
}
