/*
 * Looks up the collab DataProvider class from StudentDataProviderModule each time it is asked,
 * refusing null.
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
public final class StudentDataProviderModule_GetCollabDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCollabDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Delegates to the static helper, so the same null check applies whether the class comes
    // through this instance or straight through the static method.
    return getCollabDataProvider(module);
  }

  public static StudentDataProviderModule_GetCollabDataProviderFactory create(StudentDataProviderModule module) {
    // Static entry point equivalent to the public constructor; it only wraps the module and does
    // not call it yet.
    return new StudentDataProviderModule_GetCollabDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCollabDataProvider(StudentDataProviderModule instance) {
    // A null return from getCollabDataProvider() raises NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.getCollabDataProvider());
  }
}
