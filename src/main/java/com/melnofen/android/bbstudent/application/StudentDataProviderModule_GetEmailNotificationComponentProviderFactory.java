/*
 * Exposes the email-notification component DataProvider class from StudentDataProviderModule as a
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
public final class StudentDataProviderModule_GetEmailNotificationComponentProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Public final; assigned once and used unchanged by every get().
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetEmailNotificationComponentProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Delegates to the static helper, so both access routes share one null check.
    return getEmailNotificationComponentProvider(module);
  }

  public static StudentDataProviderModule_GetEmailNotificationComponentProviderFactory create(StudentDataProviderModule module) {
    // Creates a fresh factory per call and does not call the module.
    return new StudentDataProviderModule_GetEmailNotificationComponentProviderFactory(module);
  }

  public static Class<? extends DataProvider> getEmailNotificationComponentProvider(StudentDataProviderModule instance) {
    // getEmailNotificationComponentProvider() returning null ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getEmailNotificationComponentProvider());
  }
}
