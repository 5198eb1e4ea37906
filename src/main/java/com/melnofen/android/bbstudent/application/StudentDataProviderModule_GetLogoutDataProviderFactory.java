/*
 * Supplies the logout DataProvider class from StudentDataProviderModule to Dagger. What it returns
 * is a Class token, so this factory builds no provider object.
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
public final class StudentDataProviderModule_GetLogoutDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetLogoutDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Each call goes back to the module; nothing is cached between calls.
    return getLogoutDataProvider(module);
  }

  public static StudentDataProviderModule_GetLogoutDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetLogoutDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getLogoutDataProvider(StudentDataProviderModule instance) {
    // A null result from getLogoutDataProvider triggers a NullPointerException through
    // checkNotNullFromProvides instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.getLogoutDataProvider());
  }
}
