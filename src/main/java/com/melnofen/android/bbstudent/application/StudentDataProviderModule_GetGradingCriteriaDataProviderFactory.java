/*
 * Dagger factory for the grading-criteria DataProvider class: the stored StudentDataProviderModule
 * is asked for the class on each get(), and the answer is returned unchanged unless it is null.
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
public final class StudentDataProviderModule_GetGradingCriteriaDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetGradingCriteriaDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Delegates to the static accessor, which can also be called directly with a module and no
    // factory instance.
    return getGradingCriteriaDataProvider(module);
  }

  public static StudentDataProviderModule_GetGradingCriteriaDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetGradingCriteriaDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getGradingCriteriaDataProvider(StudentDataProviderModule instance) {
    // A null class throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getGradingCriteriaDataProvider());
  }
}
