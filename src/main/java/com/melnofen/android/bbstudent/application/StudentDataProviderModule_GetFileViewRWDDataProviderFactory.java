/*
 * Dagger factory that hands out the DataProvider class StudentDataProviderModule names for the RWD
 * file view. The result is a Class token, not a provider instance, so building the provider is
 * left to whoever receives it.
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
public final class StudentDataProviderModule_GetFileViewRWDDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * The module is fixed at construction and read again on every get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetFileViewRWDDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getFileViewRWDDataProvider(module);
  }

  public static StudentDataProviderModule_GetFileViewRWDDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetFileViewRWDDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getFileViewRWDDataProvider(StudentDataProviderModule instance) {
    // A null from the module method is rejected here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.getFileViewRWDDataProvider());
  }
}
