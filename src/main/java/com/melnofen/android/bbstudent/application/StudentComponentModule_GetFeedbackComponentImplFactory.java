/*
 * Exposes the feedback component class from StudentComponentModule as a Dagger Factory that
 * resolves it lazily when get() is called.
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
public final class StudentComponentModule_GetFeedbackComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Source module; it is final, so it is never replaced after construction.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetFeedbackComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getFeedbackComponentImpl(module);
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static StudentComponentModule_GetFeedbackComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetFeedbackComponentImplFactory(module);
  }

  /**
   * Shared by get() and by callers that hold only a module; a null class from the module raises
   * NullPointerException.
   */
  public static Class<? extends BaseComponentImpl> getFeedbackComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFeedbackComponentImpl());
  }
}
