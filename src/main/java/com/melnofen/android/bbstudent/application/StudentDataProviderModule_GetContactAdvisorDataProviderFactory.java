/*
 * Provides the contact-advisor DataProvider class by asking StudentDataProviderModule for it and
 * failing fast if the module yields null.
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
public final class StudentDataProviderModule_GetContactAdvisorDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Public and final; the module instance is fixed for the factory's life and shared by every
   * get() call.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetContactAdvisorDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Each call re-invokes the module, so any Class the module returns later is what later calls
    // see.
    return getContactAdvisorDataProvider(module);
  }

  public static StudentDataProviderModule_GetContactAdvisorDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetContactAdvisorDataProviderFactory(module);
  }

  /**
   * Usable without a factory instance; the check throws NullPointerException if
   * getContactAdvisorDataProvider() returns null.
   */
  public static Class<? extends DataProvider> getContactAdvisorDataProvider(StudentDataProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContactAdvisorDataProvider());
  }
}
