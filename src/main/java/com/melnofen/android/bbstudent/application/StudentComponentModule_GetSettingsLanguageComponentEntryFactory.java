/*
 * Wraps the module's settings-language entry as a Dagger Factory. The constructor or create()
 * binds a module, get() fetches the class object from it, and the static helper rejects null.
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
public final class StudentComponentModule_GetSettingsLanguageComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetSettingsLanguageComponentEntryFactory(
      StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Goes through the static helper, so calls via the factory and direct static calls apply the
    // same null check.
    return getSettingsLanguageComponentEntry(module);
  }

  public static StudentComponentModule_GetSettingsLanguageComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetSettingsLanguageComponentEntryFactory(module);
  }

  /**
   * Usable without a factory instance, because the caller supplies the module directly.
   */
  public static Class<? extends BaseComponentImpl> getSettingsLanguageComponentEntry(
      StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSettingsLanguageComponentEntry());
  }
}
