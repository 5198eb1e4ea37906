/*
 * Serves the DataProvider class for the profile privacy component to Dagger. The module passed to
 * the constructor or to create() is stored and used on every get(). Results are not cached, and a
 * null return from the module raises an exception instead of being injected.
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
public final class StudentDataProviderModule_GetProfilePrivacyComponentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetProfilePrivacyComponentDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Delegating to the static method keeps one code path for both instance-based and static
    // access.
    return getProfilePrivacyComponentDataProvider(module);
  }

  public static StudentDataProviderModule_GetProfilePrivacyComponentDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetProfilePrivacyComponentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getProfilePrivacyComponentDataProvider(
      StudentDataProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.getProfilePrivacyComponentDataProvider());
  }
}
