/*
 * Wraps StudentComponentModule.getAssistViewComponentImpl as a Dagger Factory for a
 * BaseComponentImpl subclass. The module is kept in a final field, and get() sends it through the
 * static helper, which calls the module and applies the null check.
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
public final class StudentComponentModule_GetAssistViewComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetAssistViewComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Calls the module afresh on each request; the factory holds no state apart from the module.
    return getAssistViewComponentImpl(module);
  }

  public static StudentComponentModule_GetAssistViewComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAssistViewComponentImplFactory(module);
  }

  /**
   * Throws NullPointerException through Dagger's check when the module method returns null.
   */
  public static Class<? extends BaseComponentImpl> getAssistViewComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssistViewComponentImpl());
  }
}
