/*
 * Returns the due-date entry class given by StudentComponentModule.getCourseDueDateComponentEntry,
 * through the Dagger Factory interface. The factory holds the module, and get() delegates to the
 * static helper, which calls the module and throws on null.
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
public final class StudentComponentModule_GetCourseDueDateComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseDueDateComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseDueDateComponentEntry(module);
  }

  /**
   * Only wraps the module in a new factory; the module is not called until get() runs.
   */
  public static StudentComponentModule_GetCourseDueDateComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseDueDateComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException through Dagger's check when the module method returns null,
   * instead of passing it on.
   */
  public static Class<? extends BaseComponentImpl> getCourseDueDateComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseDueDateComponentEntry());
  }
}
