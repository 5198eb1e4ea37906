/*
 * Supplies, through Dagger, the Class of the DataProvider implementation that
 * StudentDataProviderModule assigns to the institution file view. get() and the static accessor
 * both read it from the module on each call, with no caching here.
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
public final class StudentDataProviderModule_GetFileViewInstitutionDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetFileViewInstitutionDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getFileViewInstitutionDataProvider(module);
  }

  public static StudentDataProviderModule_GetFileViewInstitutionDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetFileViewInstitutionDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getFileViewInstitutionDataProvider(StudentDataProviderModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing provider class fails at injection instead of later.
    return Preconditions.checkNotNullFromProvides(instance.getFileViewInstitutionDataProvider());
  }
}
