/*
 * Binds the offline-setting DataProvider class for Dagger, reading it from a module instance
 * supplied at construction.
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
public final class StudentDataProviderModule_GetOfflineSettingDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetOfflineSettingDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Goes through the static helper, so the same null check applies whether Dagger uses this
    // instance or calls the helper directly.
    return getOfflineSettingDataProvider(module);
  }

  public static StudentDataProviderModule_GetOfflineSettingDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetOfflineSettingDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getOfflineSettingDataProvider(
      StudentDataProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.getOfflineSettingDataProvider());
  }
}
