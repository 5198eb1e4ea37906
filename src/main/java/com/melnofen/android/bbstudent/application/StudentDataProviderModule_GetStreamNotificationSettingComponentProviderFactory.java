/*
 * Makes the DataProvider class for the stream notification setting component available to Dagger.
 * create() wraps a module, and get() hands that module to the static helper. The helper then calls
 * the module and insists on a non-null result.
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
public final class StudentDataProviderModule_GetStreamNotificationSettingComponentProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetStreamNotificationSettingComponentProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Routed through the static method so that direct static callers and Dagger share the same
    // null check.
    return getStreamNotificationSettingComponentProvider(module);
  }

  public static StudentDataProviderModule_GetStreamNotificationSettingComponentProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetStreamNotificationSettingComponentProviderFactory(module);
  }

  public static Class<? extends DataProvider> getStreamNotificationSettingComponentProvider(
      StudentDataProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.getStreamNotificationSettingComponentProvider());
  }
}
