/*
 * Provides the debug-setting DataProvider class named by StudentDataProviderModule, failing fast
 * if the module returns null.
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
public final class StudentDataProviderModule_GetDebugSettingDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Held by reference and read on each get(); the factory has no other state.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetDebugSettingDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // No cached value, so every call runs getDebugSettingDataProvider() again.
    return getDebugSettingDataProvider(module);
  }

  public static StudentDataProviderModule_GetDebugSettingDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetDebugSettingDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getDebugSettingDataProvider(StudentDataProviderModule instance) {
    // Static path to the same Class; a null from the module raises NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.getDebugSettingDataProvider());
  }
}
