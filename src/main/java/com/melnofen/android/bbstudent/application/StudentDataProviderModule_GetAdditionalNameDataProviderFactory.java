/*
 * Supplies the class bound to the additional_name key by calling
 * StudentDataProviderModule.getAdditionalNameDataProvider through a Factory. Each get() runs the
 * module method again and nothing is cached, which costs little since the result is a class
 * literal.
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
public final class StudentDataProviderModule_GetAdditionalNameDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAdditionalNameDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getAdditionalNameDataProvider(module);
  }

  // create and the public constructor build the same factory. The module passed in must not be
  // null, or get() fails when the helper calls a method on it.
  public static StudentDataProviderModule_GetAdditionalNameDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAdditionalNameDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getAdditionalNameDataProvider(
      StudentDataProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAdditionalNameDataProvider());
  }
}
