/*
 * Exposes StudentDataProviderModule.getLoginDataProvider to Dagger as a Factory of DataProvider
 * classes. The factory keeps the module, and get() passes it to the static accessor, which calls
 * the module and null-checks its answer.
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
public final class StudentDataProviderModule_GetLoginDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Final, and set only through the constructor or create.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetLoginDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getLoginDataProvider(module);
  }

  public static StudentDataProviderModule_GetLoginDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetLoginDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getLoginDataProvider(StudentDataProviderModule instance) {
    // Throws a NullPointerException when the module returns null; otherwise the class is handed
    // back untouched.
    return Preconditions.checkNotNullFromProvides(instance.getLoginDataProvider());
  }
}
