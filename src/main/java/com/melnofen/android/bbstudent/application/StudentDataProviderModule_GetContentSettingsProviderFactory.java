/*
 * Exposes the content-settings DataProvider class that StudentDataProviderModule supplies, as a
 * Factory whose get() never returns null.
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
public final class StudentDataProviderModule_GetContentSettingsProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Supplied at construction and read on each get(); the factory holds no other state.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetContentSettingsProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // No caching takes place here, so the module method runs once per get().
    return getContentSettingsProvider(module);
  }

  public static StudentDataProviderModule_GetContentSettingsProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetContentSettingsProviderFactory(module);
  }

  public static Class<? extends DataProvider> getContentSettingsProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException when getContentSettingsProvider() yields null, keeping null out
    // of any injection site.
    return Preconditions.checkNotNullFromProvides(instance.getContentSettingsProvider());
  }
}
