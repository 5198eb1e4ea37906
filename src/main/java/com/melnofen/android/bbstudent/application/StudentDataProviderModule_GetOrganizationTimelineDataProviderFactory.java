/*
 * Provides the DataProvider class behind the organization timeline for Dagger injection, taken
 * from the StudentDataProviderModule held by the factory.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudentDataProviderModule_GetOrganizationTimelineDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * This field is public and final. A null module is not rejected here and only fails later, when
   * get() dereferences it.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetOrganizationTimelineDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getOrganizationTimelineDataProvider(module);
  }

  public static StudentDataProviderModule_GetOrganizationTimelineDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetOrganizationTimelineDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getOrganizationTimelineDataProvider(
      StudentDataProviderModule module) {
    // The value is the Class object itself, and no DataProvider instance is created here.
    return Preconditions.checkNotNullFromProvides(module.getOrganizationTimelineDataProvider());
  }
}
