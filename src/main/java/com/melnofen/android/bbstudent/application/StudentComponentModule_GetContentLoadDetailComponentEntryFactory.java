/*
 * Returns the content-load detail entry class from
 * StudentComponentModule.getContentLoadDetailComponentEntry as a Dagger Factory value. The stored
 * module is handed to the static helper on each get(), and the helper calls it and rejects null.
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
public final class StudentComponentModule_GetContentLoadDetailComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Final and assigned only in the constructor, so every call to get() talks to the same module.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetContentLoadDetailComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getContentLoadDetailComponentEntry(module);
  }

  public static StudentComponentModule_GetContentLoadDetailComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetContentLoadDetailComponentEntryFactory(module);
  }

  /**
   * Dagger's check throws NullPointerException when the module returns null, so the result is
   * always a real class.
   */
  public static Class<? extends BaseComponentImpl> getContentLoadDetailComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContentLoadDetailComponentEntry());
  }
}
