/*
 * Backs the assessment_grading map entry with a Factory. On each get() it calls
 * StudentDataProviderModule.getAssessmentGradingDataProvider and returns the
 * AssessmentGradingDataProviderImpl class after a non-null check.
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
public final class StudentDataProviderModule_GetAssessmentGradingDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAssessmentGradingDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getAssessmentGradingDataProvider(module);
  }

  // This static creation helper is equivalent to calling the constructor with the same module.
  public static StudentDataProviderModule_GetAssessmentGradingDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAssessmentGradingDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getAssessmentGradingDataProvider(
      StudentDataProviderModule instance) {
    // A NullPointerException is thrown here if the module method returns null, rather than passing
    // null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentGradingDataProvider());
  }
}
