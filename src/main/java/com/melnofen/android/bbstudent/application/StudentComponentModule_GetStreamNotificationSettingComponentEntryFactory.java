/*
 * Supplies the class object for the stream notification setting component to Dagger. The factory
 * keeps a module, get() calls its getter through a static helper, and a null result is turned into
 * an exception.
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
public final class StudentComponentModule_GetStreamNotificationSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Held for the factory's lifetime and read only by get().
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetStreamNotificationSettingComponentEntryFactory(
      StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getStreamNotificationSettingComponentEntry(module);
  }

  public static StudentComponentModule_GetStreamNotificationSettingComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetStreamNotificationSettingComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getStreamNotificationSettingComponentEntry(
      StudentComponentModule instance) {
    // A null result fails here instead of reaching the code that asked for the binding.
    return Preconditions.checkNotNullFromProvides(instance.getStreamNotificationSettingComponentEntry());
  }
}
