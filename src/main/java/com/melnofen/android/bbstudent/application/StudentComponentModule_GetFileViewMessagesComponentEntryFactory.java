/*
 * Provides the file-view messages component class, taken from StudentComponentModule, as a Dagger
 * Factory binding with both instance and static access.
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
public final class StudentComponentModule_GetFileViewMessagesComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetFileViewMessagesComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Each call repeats the module lookup and the null check rather than returning a stored value.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getFileViewMessagesComponentEntry(module);
  }

  /**
   * Builds a new factory on each call, so two calls with one module give two factories that share
   * that module.
   */
  public static StudentComponentModule_GetFileViewMessagesComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetFileViewMessagesComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException on a null module result; any non-null class is returned unchanged.
   */
  public static Class<? extends BaseComponentImpl> getFileViewMessagesComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFileViewMessagesComponentEntry());
  }
}
