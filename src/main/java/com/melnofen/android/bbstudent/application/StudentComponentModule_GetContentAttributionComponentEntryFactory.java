/*
 * Supplies the BaseComponentImpl subclass that
 * StudentComponentModule.getContentAttributionComponentEntry returns. The factory holds the
 * module, and get() routes through the static helper, so both entry points run the same module
 * call and the same null check.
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
public final class StudentComponentModule_GetContentAttributionComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetContentAttributionComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Calls into the module on every request; the factory itself keeps nothing between calls.
    return getContentAttributionComponentEntry(module);
  }

  public static StudentComponentModule_GetContentAttributionComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetContentAttributionComponentEntryFactory(module);
  }

  /**
   * If the module returns null, the check throws NullPointerException instead of passing null on
   * to the caller.
   */
  public static Class<? extends BaseComponentImpl> getContentAttributionComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContentAttributionComponentEntry());
  }
}
