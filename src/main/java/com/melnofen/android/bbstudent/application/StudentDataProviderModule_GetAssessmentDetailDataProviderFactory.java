/*
 * Exposes the assessment_detail binding as a Factory. get() passes the stored module to a static
 * helper, which calls getAssessmentDetailDataProvider and checks the result for null before
 * returning the StudentAssessmentDetailDataProvider class.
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
public final class StudentDataProviderModule_GetAssessmentDetailDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAssessmentDetailDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getAssessmentDetailDataProvider(module);
  }

  public static StudentDataProviderModule_GetAssessmentDetailDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAssessmentDetailDataProviderFactory(module);
  }

  // Being static, this lets a caller holding a module get the value without building a factory.
  // The null check throws NullPointerException on a null return.
  public static Class<? extends DataProvider> getAssessmentDetailDataProvider(
      StudentDataProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentDetailDataProvider());
  }
}
