/*
 * Wraps StudentComponentModule's organization timeline component getter in a Dagger Factory,
 * making that class injectable through get().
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
public final class StudentComponentModule_GetOrganizationTimelineComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Set at construction and kept for the factory's lifetime; a null value fails only once get()
   * runs.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetOrganizationTimelineComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getOrganizationTimelineComponentEntry(module);
  }

  public static StudentComponentModule_GetOrganizationTimelineComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetOrganizationTimelineComponentEntryFactory(module);
  }

  /**
   * Returns the module's class after Dagger's null check, which throws NullPointerException
   * instead of passing null on.
   */
  public static Class<? extends BaseComponentImpl> getOrganizationTimelineComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOrganizationTimelineComponentEntry());
  }
}
