/*
 * Provides the multi-attachment component class from StudentComponentModule as a Dagger Factory,
 * with a static path for callers that hold only the module.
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
public final class StudentComponentModule_GetMultiAttachmentComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Final, so every get() on this factory consults the same module.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetMultiAttachmentComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * The result is not cached between calls.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getMultiAttachmentComponentEntry(module);
  }

  public static StudentComponentModule_GetMultiAttachmentComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetMultiAttachmentComponentEntryFactory(module);
  }

  /**
   * A null from the module's getter raises NullPointerException here; otherwise the class is
   * returned as given.
   */
  public static Class<? extends BaseComponentImpl> getMultiAttachmentComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMultiAttachmentComponentEntry());
  }
}
