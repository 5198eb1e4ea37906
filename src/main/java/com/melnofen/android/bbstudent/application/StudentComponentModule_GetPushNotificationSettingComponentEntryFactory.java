/*
 * Supplies Dagger with the class object for the push notification setting component. It takes the
 * object from a held StudentComponentModule and refuses a null result.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentComponentModule_GetPushNotificationSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Set once by the constructor. A null module only fails later, when get() dereferences it.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetPushNotificationSettingComponentEntryFactory(
      StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Nothing is cached, so each call asks the module again.
    return getPushNotificationSettingComponentEntry(module);
  }

  public static StudentComponentModule_GetPushNotificationSettingComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetPushNotificationSettingComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException when the module's getter returns null, so consumers never receive
   * a null class.
   */
  public static Class<? extends BaseComponentImpl> getPushNotificationSettingComponentEntry(
      StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPushNotificationSettingComponentEntry());
  }
}
