/*
 * Turns the module's assessment_feedback contribution into a Factory the injector can call
 * repeatedly. The constructor stores the module and get() forwards it to the static helper. The
 * helper invokes getAssessmentFeedbackDataProvider and passes the value through a non-null check.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StudentDataProviderModule_GetAssessmentFeedbackDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  // The module is set once in the constructor and read on every get().
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAssessmentFeedbackDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getAssessmentFeedbackDataProvider(module);
  }

  public static StudentDataProviderModule_GetAssessmentFeedbackDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAssessmentFeedbackDataProviderFactory(module);
  }

  // A null module makes this throw NullPointerException before the non-null check runs.
  public static Class<? extends DataProvider> getAssessmentFeedbackDataProvider(
      StudentDataProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentFeedbackDataProvider());
  }
}
