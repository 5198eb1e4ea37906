/*
 * Adapts StudentDataProviderModule's assist view DataProvider class getter to a Dagger Factory, so
 * the class can be requested from the graph.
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
public final class StudentDataProviderModule_GetAssistViewDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetAssistViewDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  /**
   * Delegates with the stored module to the static helper below, which performs the null check.
   */
  @Override
  public Class<? extends DataProvider> get() {
    return getAssistViewDataProvider(module);
  }

  public static StudentDataProviderModule_GetAssistViewDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetAssistViewDataProviderFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here; non-null classes pass through
   * unchanged.
   */
  public static Class<? extends DataProvider> getAssistViewDataProvider(StudentDataProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssistViewDataProvider());
  }
}
