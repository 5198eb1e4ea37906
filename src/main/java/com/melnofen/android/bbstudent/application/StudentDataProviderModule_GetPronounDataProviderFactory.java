/*
 * Provides the pronoun DataProvider class to the Dagger graph from a module instance held by the
 * factory.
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
public final class StudentDataProviderModule_GetPronounDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetPronounDataProviderFactory(StudentDataProviderModule module) {
    // The module must be non-null before get() is called, since get() invokes a method on it.
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Calls through to the module on every request; nothing is memoised.
    return getPronounDataProvider(module);
  }

  public static StudentDataProviderModule_GetPronounDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetPronounDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getPronounDataProvider(
      StudentDataProviderModule module) {
    // Throws instead of returning null if the module yields no class.
    return Preconditions.checkNotNullFromProvides(module.getPronounDataProvider());
  }
}
