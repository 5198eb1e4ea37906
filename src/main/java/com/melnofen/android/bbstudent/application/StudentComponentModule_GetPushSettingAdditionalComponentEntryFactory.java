/*
 * Dagger factory that hands out the class object for the additional push setting component. get()
 * forwards to the static helper, which asks the module and checks the result for null.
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
public final class StudentComponentModule_GetPushSettingAdditionalComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Module read by every get() call. It is final, so the factory stays bound to the instance
   * passed at construction.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetPushSettingAdditionalComponentEntryFactory(
      StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getPushSettingAdditionalComponentEntry(module);
  }

  public static StudentComponentModule_GetPushSettingAdditionalComponentEntryFactory create(
      StudentComponentModule module) {
    // create() and the constructor build identical factories, and neither calls the module's
    // getter.
    return new StudentComponentModule_GetPushSettingAdditionalComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getPushSettingAdditionalComponentEntry(
      StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPushSettingAdditionalComponentEntry());
  }
}
