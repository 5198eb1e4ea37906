/*
 * Lets Dagger obtain the email notification component class from StudentComponentModule by
 * wrapping the module's getter in a Factory whose get() runs the getter on demand.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentComponentModule_GetEmailNotificationComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetEmailNotificationComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Runs on every request, and the result is whatever the module returns at that moment.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getEmailNotificationComponentEntry(module);
  }

  public static StudentComponentModule_GetEmailNotificationComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetEmailNotificationComponentEntryFactory(module);
  }

  /**
   * Works without a factory instance and rejects a null module result with a NullPointerException.
   */
  public static Class<? extends BaseComponentImpl> getEmailNotificationComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getEmailNotificationComponentEntry());
  }
}
