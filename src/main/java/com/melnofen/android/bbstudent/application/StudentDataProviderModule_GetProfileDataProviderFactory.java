/*
 * Makes the profile DataProvider class injectable. Dagger calls create() with the module and then
 * get(), which routes through the static helper to the module method.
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
public final class StudentDataProviderModule_GetProfileDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetProfileDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getProfileDataProvider(module);
  }

  public static StudentDataProviderModule_GetProfileDataProviderFactory create(
      StudentDataProviderModule module) {
    // No instance is shared: every call allocates a new factory that wraps the given module.
    return new StudentDataProviderModule_GetProfileDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getProfileDataProvider(
      StudentDataProviderModule module) {
    // A null from the module is rejected with an exception at provision time.
    return Preconditions.checkNotNullFromProvides(module.getProfileDataProvider());
  }
}
