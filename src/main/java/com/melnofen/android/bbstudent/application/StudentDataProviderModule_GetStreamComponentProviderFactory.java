/*
 * Supplies the stream component's DataProvider class to the Dagger graph from a module captured at
 * construction.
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
public final class StudentDataProviderModule_GetStreamComponentProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetStreamComponentProviderFactory(
      StudentDataProviderModule module) {
    // A null module is accepted here; the failure would surface only on the first get().
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getStreamComponentProvider(module);
  }

  public static StudentDataProviderModule_GetStreamComponentProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetStreamComponentProviderFactory(module);
  }

  public static Class<? extends DataProvider> getStreamComponentProvider(
      StudentDataProviderModule module) {
    // Every call asks the module again, and a null answer throws rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.getStreamComponentProvider());
  }
}
