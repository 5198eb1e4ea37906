/*
 * Supplies the change-password entry class from
 * StudentComponentModule.getChangePasswordComponentEntry, typed as a BaseComponentImpl subclass.
 * The factory instance and the static helper share one path: get() passes the held module to the
 * helper, which calls it and checks for null.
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
public final class StudentComponentModule_GetChangePasswordComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Set once in the constructor and never changed; every get() reads the same module.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetChangePasswordComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getChangePasswordComponentEntry(module);
  }

  public static StudentComponentModule_GetChangePasswordComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetChangePasswordComponentEntryFactory(module);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException, so callers
   * never see null.
   */
  public static Class<? extends BaseComponentImpl> getChangePasswordComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getChangePasswordComponentEntry());
  }
}
