/*
 * Exposes the setting provider to Dagger through a static module method, so the factory needs no
 * module and keeps no state of its own.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.SettingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.GetSettingProviderFactoryHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudentDataProviderModule_GetSettingProviderFactory implements Factory<SettingProvider> {
  @Override
  public SettingProvider get() {
    return getSettingProvider();
  }

  public static StudentDataProviderModule_GetSettingProviderFactory create() {
    // Returns the shared factory from the holder's INSTANCE field instead of allocating a new one.
    return GetSettingProviderFactoryHolder.INSTANCE;
  }

  public static SettingProvider getSettingProvider() {
    return Preconditions.checkNotNullFromProvides(StudentDataProviderModule.getSettingProvider());
  }
}
