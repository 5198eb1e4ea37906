/*
 * Lets Dagger request the profile component class from StudentComponentModule through a Factory
 * that calls the module on demand.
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
public final class StudentComponentModule_GetProfileComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * The module whose getter this factory calls.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetProfileComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Routes through the static helper so the null check applies on this path as well.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getProfileComponentEntry(module);
  }

  public static StudentComponentModule_GetProfileComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetProfileComponentEntryFactory(module);
  }

  /**
   * A NullPointerException results when the module's getter returns null.
   */
  public static Class<? extends BaseComponentImpl> getProfileComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getProfileComponentEntry());
  }
}
