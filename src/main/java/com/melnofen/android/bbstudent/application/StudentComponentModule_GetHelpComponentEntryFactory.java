/*
 * Provides StudentComponentModule's help component class through Dagger's Factory interface.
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
public final class StudentComponentModule_GetHelpComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Module queried by get(); it is set once and not changed afterwards.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetHelpComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Returns the module's current value on each call, after the null check in the static helper.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getHelpComponentEntry(module);
  }

  public static StudentComponentModule_GetHelpComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetHelpComponentEntryFactory(module);
  }

  /**
   * A NullPointerException here signals that the module returned null for this binding.
   */
  public static Class<? extends BaseComponentImpl> getHelpComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHelpComponentEntry());
  }
}
