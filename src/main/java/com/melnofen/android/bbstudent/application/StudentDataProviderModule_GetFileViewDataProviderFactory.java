/*
 * Supplies the file-view DataProvider class from StudentDataProviderModule through Factory.get(),
 * rejecting null.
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
public final class StudentDataProviderModule_GetFileViewDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Fixed at construction and read by every get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetFileViewDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Fails with NullPointerException if the module field is null or the module returns null.
    return getFileViewDataProvider(module);
  }

  public static StudentDataProviderModule_GetFileViewDataProviderFactory create(StudentDataProviderModule module) {
    // Equivalent to the constructor; no module call happens here.
    return new StudentDataProviderModule_GetFileViewDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getFileViewDataProvider(StudentDataProviderModule instance) {
    // Non-null results from getFileViewDataProvider() pass through; null ones throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getFileViewDataProvider());
  }
}
