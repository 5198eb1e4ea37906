/*
 * Supplies the provider class for personal info settings by forwarding each get to
 * getPersonalInfoSettingsDataProvider on the module held since construction; nothing is cached, so
 * a module that changes its answer is seen on the next call.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentDataProviderModule_GetPersonalInfoSettingsDataProviderFactory
    implements Factory<Class<? extends DataProvider>> {
  private final StudentDataProviderModule module;

  public StudentDataProviderModule_GetPersonalInfoSettingsDataProviderFactory(
      StudentDataProviderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Null is rejected here, turning a missing binding into an immediate exception.
    return Preconditions.checkNotNull(
        module.getPersonalInfoSettingsDataProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<? extends DataProvider>> create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetPersonalInfoSettingsDataProviderFactory(module);
  }
}
