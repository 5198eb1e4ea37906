/*
 * Gives Dagger the class object of the stream component. The object is read from a
 * StudentComponentModule whenever get() is called and checked against null before it is returned.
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
public final class StudentComponentModule_GetStreamComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetStreamComponentEntryFactory(StudentComponentModule module) {
    // The argument is not checked for null. A null module surfaces as a NullPointerException on
    // the first get().
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getStreamComponentEntry(module);
  }

  public static StudentComponentModule_GetStreamComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetStreamComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getStreamComponentEntry(
      StudentComponentModule instance) {
    // The module's result passes through unchanged unless it is null, in which case a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.getStreamComponentEntry());
  }
}
