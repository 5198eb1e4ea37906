/*
 * Wraps StudentDataProviderModule.getAboutComponentDataProvider as a Factory, so the injector can
 * obtain the class bound to the about key on demand. get() delegates to the static helper, which
 * calls the module method and rejects a null result.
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
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class StudentDataProviderModule_GetAboutComponentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  // A module instance is required because the wrapped provides method is not static.
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAboutComponentDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getAboutComponentDataProvider(module);
  }

  public static StudentDataProviderModule_GetAboutComponentDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAboutComponentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getAboutComponentDataProvider(
      StudentDataProviderModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the method returned null; the method
    // here returns a class literal.
    return Preconditions.checkNotNullFromProvides(instance.getAboutComponentDataProvider());
  }
}
