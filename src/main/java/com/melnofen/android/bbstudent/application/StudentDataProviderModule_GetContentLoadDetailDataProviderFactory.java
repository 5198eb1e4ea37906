/*
 * Serves the content-load-detail DataProvider class from StudentDataProviderModule, throwing
 * rather than returning null.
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
public final class StudentDataProviderModule_GetContentLoadDetailDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * The only state this factory holds; get() reads it on every call.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetContentLoadDetailDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // With a null module this line fails with NullPointerException when the helper calls the
    // module method.
    return getContentLoadDetailDataProvider(module);
  }

  public static StudentDataProviderModule_GetContentLoadDetailDataProviderFactory create(StudentDataProviderModule module) {
    // Equivalent to the constructor; a new factory is made on each call, so two create() calls
    // give two distinct objects sharing the same module.
    return new StudentDataProviderModule_GetContentLoadDetailDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getContentLoadDetailDataProvider(StudentDataProviderModule instance) {
    // The result is the module's Class unchanged once it passes the null check.
    return Preconditions.checkNotNullFromProvides(instance.getContentLoadDetailDataProvider());
  }
}
