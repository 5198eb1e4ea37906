/*
 * Provides the DataProvider class for the language-setting component to Dagger, read from the
 * module the factory was created with.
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
public final class StudentDataProviderModule_GetSettingLanguageComponentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetSettingLanguageComponentDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Nothing is cached between calls, so each request re-enters the module.
    return getSettingLanguageComponentDataProvider(module);
  }

  public static StudentDataProviderModule_GetSettingLanguageComponentDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetSettingLanguageComponentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getSettingLanguageComponentDataProvider(
      StudentDataProviderModule module) {
    // Returns the class object itself rather than a DataProvider instance, and throws if the
    // module returns null.
    return Preconditions.checkNotNullFromProvides(module.getSettingLanguageComponentDataProvider());
  }
}
