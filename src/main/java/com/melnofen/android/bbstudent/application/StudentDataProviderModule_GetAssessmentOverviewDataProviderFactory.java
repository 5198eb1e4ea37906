/*
 * Provides the assessment_overview entry's value through a Factory. The stored module is handed to
 * the static helper, which calls getAssessmentOverviewDataProvider and verifies the result is not
 * null. Each get() repeats that call and yields the same AssessmentOverviewDataProviderImpl class
 * every time.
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
public final class StudentDataProviderModule_GetAssessmentOverviewDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  // The module is needed because getAssessmentOverviewDataProvider is an instance method of the
  // module.
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAssessmentOverviewDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getAssessmentOverviewDataProvider(module);
  }

  public static StudentDataProviderModule_GetAssessmentOverviewDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAssessmentOverviewDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getAssessmentOverviewDataProvider(
      StudentDataProviderModule instance) {
    // Throws NullPointerException rather than return null from a provides method.
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentOverviewDataProvider());
  }
}
