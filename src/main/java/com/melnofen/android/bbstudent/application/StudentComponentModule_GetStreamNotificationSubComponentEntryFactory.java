/*
 * Turns the module's stream notification sub-component entry into a Dagger binding. The class
 * object is fetched anew from the held module on each get() and must not be null.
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
public final class StudentComponentModule_GetStreamNotificationSubComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetStreamNotificationSubComponentEntryFactory(
      StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // There is no memoisation, so two calls give two module lookups, each with its own null check.
    return getStreamNotificationSubComponentEntry(module);
  }

  public static StudentComponentModule_GetStreamNotificationSubComponentEntryFactory create(
      StudentComponentModule module) {
    // Equivalent to the public constructor: it stores the given module and does nothing else.
    return new StudentComponentModule_GetStreamNotificationSubComponentEntryFactory(module);
  }

  public static Class<? extends BaseComponentImpl> getStreamNotificationSubComponentEntry(
      StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getStreamNotificationSubComponentEntry());
  }
}
