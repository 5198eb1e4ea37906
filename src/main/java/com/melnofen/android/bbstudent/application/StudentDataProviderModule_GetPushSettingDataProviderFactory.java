/*
 * Supplies the push-setting DataProvider class to Dagger by asking the stored module on each
 * request.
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
public final class StudentDataProviderModule_GetPushSettingDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetPushSettingDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // The static helper does the real work; this override only supplies the stored module.
    return getPushSettingDataProvider(module);
  }

  public static StudentDataProviderModule_GetPushSettingDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetPushSettingDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getPushSettingDataProvider(
      StudentDataProviderModule module) {
    // A null from the module is turned into an exception here, before the value reaches any
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.getPushSettingDataProvider());
  }
}
