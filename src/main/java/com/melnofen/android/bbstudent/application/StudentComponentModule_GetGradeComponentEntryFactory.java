/*
 * Adapts StudentComponentModule's grade component getter to a Dagger Factory that returns the
 * component class on each get().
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
public final class StudentComponentModule_GetGradeComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Final reference to the module that owns the getter.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetGradeComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getGradeComponentEntry(module);
  }

  /**
   * Static construction path that gives the same result as the public constructor.
   */
  public static StudentComponentModule_GetGradeComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetGradeComponentEntryFactory(module);
  }

  /**
   * A null from the module is not passed on, because the Preconditions call throws
   * NullPointerException.
   */
  public static Class<? extends BaseComponentImpl> getGradeComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGradeComponentEntry());
  }
}
