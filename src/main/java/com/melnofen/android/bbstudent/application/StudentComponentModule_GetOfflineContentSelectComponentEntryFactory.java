/*
 * Adapts the offline content select component getter of StudentComponentModule to Dagger's Factory
 * interface, handing out the class each time get() is invoked.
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
public final class StudentComponentModule_GetOfflineContentSelectComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Reference supplied by the constructor or by create(), and read on each get().
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetOfflineContentSelectComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getOfflineContentSelectComponentEntry(module);
  }

  public static StudentComponentModule_GetOfflineContentSelectComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetOfflineContentSelectComponentEntryFactory(module);
  }

  /**
   * Calls the module, then rejects a null result with NullPointerException so no null class enters
   * the graph.
   */
  public static Class<? extends BaseComponentImpl> getOfflineContentSelectComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOfflineContentSelectComponentEntry());
  }
}
