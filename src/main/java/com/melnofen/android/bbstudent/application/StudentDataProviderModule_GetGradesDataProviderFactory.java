/*
 * Gives Dagger the DataProvider implementation class for grades, as StudentDataProviderModule
 * chooses it. Each get() asks the module again rather than keeping the first result.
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
public final class StudentDataProviderModule_GetGradesDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Bound at construction and shared by every get() call on this factory.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetGradesDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getGradesDataProvider(module);
  }

  public static StudentDataProviderModule_GetGradesDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetGradesDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getGradesDataProvider(StudentDataProviderModule instance) {
    // A null from getGradesDataProvider is not passed on: checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.getGradesDataProvider());
  }
}
