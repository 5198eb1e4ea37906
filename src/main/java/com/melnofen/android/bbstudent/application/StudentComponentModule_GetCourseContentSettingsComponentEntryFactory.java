/*
 * Exposes StudentComponentModule.getCourseContentSettingsComponentEntry as a Dagger Factory for a
 * BaseComponentImpl subclass. The instance holds the module, and each get() passes it to the
 * static helper, which makes the module call and applies the null check.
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
public final class StudentComponentModule_GetCourseContentSettingsComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseContentSettingsComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Calls the module afresh on each request; no value is cached between calls.
    return getCourseContentSettingsComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseContentSettingsComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseContentSettingsComponentEntryFactory(module);
  }

  /**
   * Dagger's check throws NullPointerException if the module method returns null, so the returned
   * class is never null.
   */
  public static Class<? extends BaseComponentImpl> getCourseContentSettingsComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseContentSettingsComponentEntry());
  }
}
