/*
 * Provides the contact-advisor entry class reported by
 * StudentComponentModule.getContactAdvisorComponentEntry. The factory stores the module, and get()
 * forwards to the static helper, which calls the module and throws if the answer is null.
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
public final class StudentComponentModule_GetContactAdvisorComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetContactAdvisorComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getContactAdvisorComponentEntry(module);
  }

  /**
   * Builds a factory around the module without calling it; the module is first used at get().
   */
  public static StudentComponentModule_GetContactAdvisorComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetContactAdvisorComponentEntryFactory(module);
  }

  /**
   * A null from the module ends in NullPointerException here, so the returned class is never null.
   */
  public static Class<? extends BaseComponentImpl> getContactAdvisorComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContactAdvisorComponentEntry());
  }
}
