/*
 * Feeds Dagger the DataProvider class for additional push settings, obtained from the module
 * captured when the factory is built.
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
public final class StudentDataProviderModule_GetPushSettingAdditionalDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetPushSettingAdditionalDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // The binding is unscoped, so each get() calls the module again. Later requests would see any
    // different class the module returns over time.
    return getPushSettingAdditionalDataProvider(module);
  }

  public static StudentDataProviderModule_GetPushSettingAdditionalDataProviderFactory create(
      StudentDataProviderModule module) {
    // Each create() call yields a distinct factory object over the same module.
    return new StudentDataProviderModule_GetPushSettingAdditionalDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getPushSettingAdditionalDataProvider(
      StudentDataProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.getPushSettingAdditionalDataProvider());
  }
}
