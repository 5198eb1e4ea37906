/*
 * Exposes the class given by StudentComponentModule.getContentAttachmentViewerComponentEntry, a
 * BaseComponentImpl subtype, as a Dagger Factory. The module held by the instance flows into the
 * static helper on each get(), and the helper both calls it and checks the result.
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
public final class StudentComponentModule_GetContentAttachmentViewerComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  /**
   * Takes the module without a null check; a null module shows up only when get() tries to use it.
   */
  public StudentComponentModule_GetContentAttachmentViewerComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getContentAttachmentViewerComponentEntry(module);
  }

  public static StudentComponentModule_GetContentAttachmentViewerComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetContentAttachmentViewerComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides if the module method returns null.
   */
  public static Class<? extends BaseComponentImpl> getContentAttachmentViewerComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContentAttachmentViewerComponentEntry());
  }
}
