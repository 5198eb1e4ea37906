/*
 * Wraps StudentDataProviderModule.getFileViewToolsDataProvider as a Dagger Factory: get() passes
 * the stored module to the static accessor, which calls the module and null-checks the
 * DataProvider class it returns.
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
public final class StudentDataProviderModule_GetFileViewToolsDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetFileViewToolsDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getFileViewToolsDataProvider(module);
  }

  /**
   * Equivalent to the constructor; both only bind the given module.
   */
  public static StudentDataProviderModule_GetFileViewToolsDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetFileViewToolsDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getFileViewToolsDataProvider(StudentDataProviderModule instance) {
    // Throws a NullPointerException when the module yields null; otherwise the class is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getFileViewToolsDataProvider());
  }
}
