/*
 * Provides Dagger with the class object returned by the module's getTouchIDComponentEntry(). The
 * module is asked on each request, and a null answer is refused.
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
public final class StudentComponentModule_GetTouchIDComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetTouchIDComponentEntryFactory(StudentComponentModule module) {
    // Stores the module as given. Whether it is null is only found out by get().
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getTouchIDComponentEntry(module);
  }

  public static StudentComponentModule_GetTouchIDComponentEntryFactory create(
      StudentComponentModule module) {
    return new StudentComponentModule_GetTouchIDComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getTouchIDComponentEntry(
      StudentComponentModule instance) {
    // Throws NullPointerException when the module returns null, so the binding never yields a null
    // class.
    return Preconditions.checkNotNullFromProvides(instance.getTouchIDComponentEntry());
  }
}
