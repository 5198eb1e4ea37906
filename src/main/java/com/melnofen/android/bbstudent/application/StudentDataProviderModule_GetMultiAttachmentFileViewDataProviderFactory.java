/*
 * Gives the Dagger graph the DataProvider class used for multi-attachment file views. This is the
 * Class object, not an instance. The module is captured once at construction. get() passes it to
 * the static helper, which calls the module and rejects a null result.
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
public final class StudentDataProviderModule_GetMultiAttachmentFileViewDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Set only in the constructor, so every get() reads this same module.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetMultiAttachmentFileViewDataProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    return getMultiAttachmentFileViewDataProvider(module);
  }

  public static StudentDataProviderModule_GetMultiAttachmentFileViewDataProviderFactory create(
      StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetMultiAttachmentFileViewDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getMultiAttachmentFileViewDataProvider(
      StudentDataProviderModule module) {
    // Nothing is cached, so each call asks the module afresh and a null answer raises an
    // exception.
    return Preconditions.checkNotNullFromProvides(module.getMultiAttachmentFileViewDataProvider());
  }
}
