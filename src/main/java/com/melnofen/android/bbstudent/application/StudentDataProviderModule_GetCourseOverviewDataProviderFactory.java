/*
 * Supplies the course-overview DataProvider class from StudentDataProviderModule through get(),
 * with a check that it is not null.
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
public final class StudentDataProviderModule_GetCourseOverviewDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * The single field read by get(); no other input shapes the result.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseOverviewDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Any exception from the module method or from the null check surfaces to the caller here.
    return getCourseOverviewDataProvider(module);
  }

  public static StudentDataProviderModule_GetCourseOverviewDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetCourseOverviewDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseOverviewDataProvider(StudentDataProviderModule instance) {
    // NullPointerException results if getCourseOverviewDataProvider() returns null, so injected
    // Class values are never null.
    return Preconditions.checkNotNullFromProvides(instance.getCourseOverviewDataProvider());
  }
}
