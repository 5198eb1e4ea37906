/*
 * Serves the file-view feedback component class from StudentComponentModule through Dagger's
 * Factory contract, built either by the constructor or by create().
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
public final class StudentComponentModule_GetFileViewFeedbackComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Held for the factory's lifetime and used by every get() call.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetFileViewFeedbackComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Nothing is memoized: the module getter runs each time, and the static helper then checks the
   * value.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getFileViewFeedbackComponentEntry(module);
  }

  public static StudentComponentModule_GetFileViewFeedbackComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetFileViewFeedbackComponentEntryFactory(module);
  }

  /**
   * Returns the module's class as is; a null return throws NullPointerException instead of being
   * passed on.
   */
  public static Class<? extends BaseComponentImpl> getFileViewFeedbackComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFileViewFeedbackComponentEntry());
  }
}
