/*
 * Gives callers the BaseComponentImpl subclass that StudentComponentModule.getCollabComponentEntry
 * returns, through the Dagger Factory interface. get() passes the stored module to the static
 * method, where the module call and the null check both happen.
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
public final class StudentComponentModule_GetCollabComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCollabComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Runs the module method again on each call; this class does not cache the class it returns.
    return getCollabComponentEntry(module);
  }

  public static StudentComponentModule_GetCollabComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCollabComponentEntryFactory(module);
  }

  /**
   * Dagger's null check throws NullPointerException on a null module result instead of returning
   * it.
   */
  public static Class<? extends BaseComponentImpl> getCollabComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCollabComponentEntry());
  }
}
