/*
 * Provides the push setting component's class object to Dagger. It reads the object from a
 * StudentComponentModule on each request and fails fast if it is null.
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
public final class StudentComponentModule_GetPushSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetPushSettingComponentEntryFactory(
      StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Delegates to the static method below, which keeps the null check in one place.
    return getPushSettingComponentEntry(module);
  }

  public static StudentComponentModule_GetPushSettingComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetPushSettingComponentEntryFactory(module);
  }

  /**
   * A null return from getPushSettingComponentEntry() becomes a NullPointerException here rather
   * than a null injected value.
   */
  public static Class<? extends BaseComponentImpl> getPushSettingComponentEntry(
      StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPushSettingComponentEntry());
  }
}
