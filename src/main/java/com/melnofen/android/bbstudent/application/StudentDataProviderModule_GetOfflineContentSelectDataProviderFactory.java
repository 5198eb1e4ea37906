/*
 * Exposes the DataProvider class for offline content selection as a Dagger binding, sending each
 * request to the module the factory was built with.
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
public final class StudentDataProviderModule_GetOfflineContentSelectDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetOfflineContentSelectDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Each call re-runs the module method, because the factory keeps no result and the binding
    // carries no scope.
    return getOfflineContentSelectDataProvider(module);
  }

  public static StudentDataProviderModule_GetOfflineContentSelectDataProviderFactory create(
      StudentDataProviderModule module) {
    // Makes a fresh factory on every call; two factories built from one module return whatever
    // that module returns.
    return new StudentDataProviderModule_GetOfflineContentSelectDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getOfflineContentSelectDataProvider(
      StudentDataProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.getOfflineContentSelectDataProvider());
  }
}
