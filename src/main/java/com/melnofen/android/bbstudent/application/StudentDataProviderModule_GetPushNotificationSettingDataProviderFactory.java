/*
 * Publishes the push-notification-setting DataProvider class as a Dagger binding. Control runs
 * from get() to the static helper and then to the module method, with a null check on the way
 * back.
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
public final class StudentDataProviderModule_GetPushNotificationSettingDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Holds the one module this factory reads from; it never changes after construction.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetPushNotificationSettingDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getPushNotificationSettingDataProvider(module);
  }

  public static StudentDataProviderModule_GetPushNotificationSettingDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetPushNotificationSettingDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getPushNotificationSettingDataProvider(
      StudentDataProviderModule module) {
    // A null module result ends in an exception here, so injection sites can rely on a non-null
    // class.
    return Preconditions.checkNotNullFromProvides(module.getPushNotificationSettingDataProvider());
  }
}
