/*
 * Exposes StudentComponentModule's pronoun component class through a Dagger Factory whose get()
 * forwards to the module.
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
public final class StudentComponentModule_GetPronounComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Final module reference used by get(); no null check happens when it is assigned.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetPronounComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getPronounComponentEntry(module);
  }

  public static StudentComponentModule_GetPronounComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetPronounComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers get either a class or an
   * exception.
   */
  public static Class<? extends BaseComponentImpl> getPronounComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPronounComponentEntry());
  }
}
