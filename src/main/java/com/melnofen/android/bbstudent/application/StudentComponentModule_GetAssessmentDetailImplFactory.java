/*
 * Serves the assessment detail component class as a Dagger Factory. Both get and the static
 * getAssessmentDetailImpl ask the module's getAssessmentDetailImpl on every call, with nothing
 * cached, and create only wraps the given module.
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
public final class StudentComponentModule_GetAssessmentDetailImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetAssessmentDetailImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getAssessmentDetailImpl(module);
  }

  public static StudentComponentModule_GetAssessmentDetailImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAssessmentDetailImplFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getAssessmentDetailImpl(StudentComponentModule instance) {
    // A null from the module throws here instead of reaching an injection site, so callers never
    // get a null class.
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentDetailImpl());
  }
}
