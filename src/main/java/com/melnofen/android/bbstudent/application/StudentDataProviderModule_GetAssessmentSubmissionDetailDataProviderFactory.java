/*
 * Supplies, as a Dagger Factory, the DataProvider subclass that StudentDataProviderModule returns
 * for assessment submission detail, fetched from the module whenever get() runs.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentDataProviderModule_GetAssessmentSubmissionDetailDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Holds the data provider module, not the component module; it is set once and read by get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAssessmentSubmissionDetailDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call reaches the module again.
   */
  @Override
  public Class<? extends DataProvider> get() {
    return getAssessmentSubmissionDetailDataProvider(module);
  }

  public static StudentDataProviderModule_GetAssessmentSubmissionDetailDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAssessmentSubmissionDetailDataProviderFactory(module);
  }

  /**
   * Returns the module's DataProvider class, or throws NullPointerException if the module gives
   * null.
   */
  public static Class<? extends DataProvider> getAssessmentSubmissionDetailDataProvider(StudentDataProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentSubmissionDetailDataProvider());
  }
}
