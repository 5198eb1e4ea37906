/*
 * Returns, on each get(), the class object the held module gives for the settings component. A
 * null check makes a missing entry stop the injection at once.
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
public final class StudentComponentModule_GetSettingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Shared by every get() call. The constructor stores it without checking it.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetSettingComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getSettingComponentEntry(module);
  }

  public static StudentComponentModule_GetSettingComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetSettingComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getSettingComponentEntry(
      StudentComponentModule instance) {
    // If the getter returns null this throws NullPointerException. A null instance fails one step
    // earlier, when its getter is called.
    return Preconditions.checkNotNullFromProvides(instance.getSettingComponentEntry());
  }
}
