/*
 * Serves the about component entry class as a Dagger Factory. Both get and the static
 * getAboutComponentEntry ask the module's getAboutComponentEntry on every call, with nothing
 * cached, and create only wraps the given module.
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
public final class StudentComponentModule_GetAboutComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetAboutComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getAboutComponentEntry(module);
  }

  public static StudentComponentModule_GetAboutComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAboutComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getAboutComponentEntry(StudentComponentModule instance) {
    // A null from the module throws here instead of reaching an injection site, so callers never
    // get a null class.
    return Preconditions.checkNotNullFromProvides(instance.getAboutComponentEntry());
  }
}
