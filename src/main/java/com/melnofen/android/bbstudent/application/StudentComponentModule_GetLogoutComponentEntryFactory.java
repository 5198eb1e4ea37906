/*
 * Wraps StudentComponentModule's logout component getter in a Dagger Factory so the logout
 * component class can be requested from the graph.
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
public final class StudentComponentModule_GetLogoutComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetLogoutComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Forwards the stored module to the static method and so shares its null check.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getLogoutComponentEntry(module);
  }

  /**
   * Each call yields a new factory bound to the given module.
   */
  public static StudentComponentModule_GetLogoutComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetLogoutComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null; a non-null class comes back unchanged.
   */
  public static Class<? extends BaseComponentImpl> getLogoutComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLogoutComponentEntry());
  }
}
