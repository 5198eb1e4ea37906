/*
 * Dagger factory that returns the DataProvider class StudentDataProviderModule assigns to the
 * institution page. This is separate from the class getFileViewInstitutionDataProvider supplies
 * for the institution file view, and each call reads the module again.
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
public final class StudentDataProviderModule_GetInstitutionDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetInstitutionDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getInstitutionDataProvider(module);
  }

  public static StudentDataProviderModule_GetInstitutionDataProviderFactory create(StudentDataProviderModule module) {
    // Gives the same result as the constructor; no other setup happens.
    return new StudentDataProviderModule_GetInstitutionDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getInstitutionDataProvider(StudentDataProviderModule instance) {
    // A null class from getInstitutionDataProvider becomes a NullPointerException here instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionDataProvider());
  }
}
