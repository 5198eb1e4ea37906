/*
 * Binds the settings-component DataProvider class for Dagger. The factory wraps one module and
 * forwards each get() to it through a static helper that requires a non-null result.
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
public final class StudentDataProviderModule_GetSettingComponentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Assigned once in the constructor and read by every get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetSettingComponentDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getSettingComponentDataProvider(module);
  }

  public static StudentDataProviderModule_GetSettingComponentDataProviderFactory create(
      StudentDataProviderModule module) {
    // Builds a new factory rather than reusing one, unlike the holder-based factories for the menu
    // and setting providers.
    return new StudentDataProviderModule_GetSettingComponentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getSettingComponentDataProvider(
      StudentDataProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.getSettingComponentDataProvider());
  }
}
