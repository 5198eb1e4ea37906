/*
 * Provides the help DataProvider class to Dagger by asking StudentDataProviderModule for it. The
 * factory holds only the module and keeps no result between calls.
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
public final class StudentDataProviderModule_GetHelpDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetHelpDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getHelpDataProvider(module);
  }

  public static StudentDataProviderModule_GetHelpDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetHelpDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getHelpDataProvider(StudentDataProviderModule instance) {
    // checkNotNullFromProvides returns the class as it is when it is non-null and throws a
    // NullPointerException otherwise, so injecting the help provider class fails early on a null.
    return Preconditions.checkNotNullFromProvides(instance.getHelpDataProvider());
  }
}
