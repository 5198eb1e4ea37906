/*
 * Supplies the login component class from StudentComponentModule to the Dagger graph through a
 * Factory.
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
public final class StudentComponentModule_GetLoginComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Held for the life of the factory.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetLoginComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Each request reaches the module afresh through the static helper; no value is cached here.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getLoginComponentImpl(module);
  }

  public static StudentComponentModule_GetLoginComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetLoginComponentImplFactory(module);
  }

  /**
   * Wraps the module call in Dagger's provides null check, which throws NullPointerException on a
   * null result.
   */
  public static Class<? extends BaseComponentImpl> getLoginComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLoginComponentImpl());
  }
}
