/*
 * Provides the touch ID DataProvider class to Dagger from the module stored in the factory.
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
public final class StudentDataProviderModule_GetTouchIDDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetTouchIDDataProviderFactory(StudentDataProviderModule module) {
    // Stored once; get() later calls the module's getter through this reference, so the module
    // must not be null.
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getTouchIDDataProvider(module);
  }

  public static StudentDataProviderModule_GetTouchIDDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetTouchIDDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getTouchIDDataProvider(
      StudentDataProviderModule module) {
    // checkNotNullFromProvides turns a null module result into an exception at provision time.
    return Preconditions.checkNotNullFromProvides(module.getTouchIDDataProvider());
  }
}
