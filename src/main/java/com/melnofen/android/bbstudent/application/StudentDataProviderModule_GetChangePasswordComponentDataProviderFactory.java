/*
 * Hands out the DataProvider class that StudentDataProviderModule returns for the change-password
 * component, rejecting a null answer from the module.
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
public final class StudentDataProviderModule_GetChangePasswordComponentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Set once by the constructor and never null-checked, so a null module only surfaces as a
   * NullPointerException on the first get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetChangePasswordComponentDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Nothing is cached: every call goes back to the module and returns whatever Class it yields
    // at that moment.
    return getChangePasswordComponentDataProvider(module);
  }

  public static StudentDataProviderModule_GetChangePasswordComponentDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetChangePasswordComponentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getChangePasswordComponentDataProvider(StudentDataProviderModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getChangePasswordComponentDataProvider());
  }
}
