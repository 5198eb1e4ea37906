/*
 * Gives Dagger the DataProvider class for the stream notification subcomponent, read from the
 * module held in the final field.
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
public final class StudentDataProviderModule_GetStreamNotificationSubComponentProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetStreamNotificationSubComponentProviderFactory(
      StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Nothing is memoised, so any side effects of the module's method happen on each get().
    return getStreamNotificationSubComponentProvider(module);
  }

  public static StudentDataProviderModule_GetStreamNotificationSubComponentProviderFactory create(
      StudentDataProviderModule module) {
    // Creates a separate factory per call; nothing ties together two factories built on the same
    // module.
    return new StudentDataProviderModule_GetStreamNotificationSubComponentProviderFactory(module);
  }

  public static Class<? extends DataProvider> getStreamNotificationSubComponentProvider(
      StudentDataProviderModule module) {
    // Throws on null, so the binding is never filled with an empty value.
    return Preconditions.checkNotNullFromProvides(module.getStreamNotificationSubComponentProvider());
  }
}
