/*
 * Exposes the journal entry class from StudentComponentModule.getCourseJournalComponentEntry as a
 * Dagger Factory for a BaseComponentImpl subtype. get() forwards the held module to the static
 * helper, which calls it and rejects a null result.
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
public final class StudentComponentModule_GetCourseJournalComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Assigned once in the constructor and never changed, so every get() uses the same module.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseJournalComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseJournalComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseJournalComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseJournalComponentEntryFactory(module);
  }

  /**
   * Dagger's check throws NullPointerException on a null module result instead of returning null.
   */
  public static Class<? extends BaseComponentImpl> getCourseJournalComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseJournalComponentEntry());
  }
}
