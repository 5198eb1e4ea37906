/*
 * Returns the BaseComponentImpl subclass that
 * StudentComponentModule.getAssessmentSubmissionDetailImpl reports, in the shape of a Dagger
 * Factory. The stored module feeds get(), and get() uses the static helper, which calls the module
 * and rejects a null result.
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
public final class StudentComponentModule_GetAssessmentSubmissionDetailImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetAssessmentSubmissionDetailImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getAssessmentSubmissionDetailImpl(module);
  }

  /**
   * Only wraps the module in a new factory; the module is not called until get() runs.
   */
  public static StudentComponentModule_GetAssessmentSubmissionDetailImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAssessmentSubmissionDetailImplFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException here, so the Class<? extends
   * BaseComponentImpl> result is never null.
   */
  public static Class<? extends BaseComponentImpl> getAssessmentSubmissionDetailImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentSubmissionDetailImpl());
  }
}
