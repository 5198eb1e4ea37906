/*
 * Wraps the FileViewRWD component class that StudentComponentModule returns in a Dagger Factory,
 * so injection sites receive it through get().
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
public final class StudentComponentModule_GetFileViewRWDComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Assigned in the constructor and read by every get().
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetFileViewRWDComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method below with the stored module.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getFileViewRWDComponentEntry(module);
  }

  public static StudentComponentModule_GetFileViewRWDComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetFileViewRWDComponentEntryFactory(module);
  }

  /**
   * Dagger's check turns a null from the module into a NullPointerException before the class
   * reaches a caller.
   */
  public static Class<? extends BaseComponentImpl> getFileViewRWDComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFileViewRWDComponentEntry());
  }
}
