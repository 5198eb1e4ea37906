/*
 * Serves the offline setting component class from StudentComponentModule as a Dagger Factory
 * binding.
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
public final class StudentComponentModule_GetOfflineSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetOfflineSettingComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Each call delegates to the static helper with the stored module, so the value is looked up
   * again and never stored.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getOfflineSettingComponentEntry(module);
  }

  /**
   * Builds a new factory around the given module, just as the constructor does.
   */
  public static StudentComponentModule_GetOfflineSettingComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetOfflineSettingComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException if the module's getter yields null.
   */
  public static Class<? extends BaseComponentImpl> getOfflineSettingComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOfflineSettingComponentEntry());
  }
}
