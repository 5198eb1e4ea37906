/*
 * Turns the content-attachment DataProvider class from StudentDataProviderModule into a Factory
 * value, with a non-null guarantee on the result.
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
public final class StudentDataProviderModule_GetContentAttachmentDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetContentAttachmentDataProviderFactory(StudentDataProviderModule module) {
    // Only stores the reference; the module is not called until get() runs.
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Returns a Class object, not a DataProvider instance; any instance has to be made by whoever
    // receives the class.
    return getContentAttachmentDataProvider(module);
  }

  public static StudentDataProviderModule_GetContentAttachmentDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetContentAttachmentDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getContentAttachmentDataProvider(StudentDataProviderModule instance) {
    // NullPointerException is thrown here when getContentAttachmentDataProvider() returns null.
    return Preconditions.checkNotNullFromProvides(instance.getContentAttachmentDataProvider());
  }
}
