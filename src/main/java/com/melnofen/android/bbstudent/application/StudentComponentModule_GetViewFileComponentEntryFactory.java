/*
 * Binds the class object of the view-file component for Dagger. get() reads it from the held
 * module through the static helper, which throws if the value is null.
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
public final class StudentComponentModule_GetViewFileComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * The only state, final and public, fixed at construction.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetViewFileComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Each call performs a fresh lookup.
    return getViewFileComponentEntry(module);
  }

  public static StudentComponentModule_GetViewFileComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetViewFileComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getViewFileComponentEntry(
      StudentComponentModule instance) {
    // Returns the module's value unchanged when it is non-null and throws NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.getViewFileComponentEntry());
  }
}
