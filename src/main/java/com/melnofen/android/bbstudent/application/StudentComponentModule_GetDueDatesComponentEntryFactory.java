/*
 * Supplies the class object from StudentComponentModule.getDueDatesComponentEntry to the
 * dependency graph, asking the module again on each get call.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentComponentModule_GetDueDatesComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  private final StudentComponentModule module;

  public StudentComponentModule_GetDueDatesComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // A null from the module fails here with this message and never reaches the caller.
    return Preconditions.checkNotNull(module.getDueDatesComponentEntry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends BaseComponentImpl>> create(StudentComponentModule module) {
    return new StudentComponentModule_GetDueDatesComponentEntryFactory(module);
  }
}
