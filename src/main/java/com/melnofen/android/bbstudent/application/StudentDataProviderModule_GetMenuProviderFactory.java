/*
 * Supplies the menu provider to the Dagger graph through a static module method, so the factory
 * holds no module and keeps no state.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.navigation.MenuProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.GetMenuProviderFactoryHolder;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StudentDataProviderModule_GetMenuProviderFactory implements Factory<MenuProvider> {
  @Override
  public MenuProvider get() {
    return getMenuProvider();
  }

  public static StudentDataProviderModule_GetMenuProviderFactory create() {
    // Returns the factory kept in the holder's INSTANCE field rather than building a new one on
    // each call.
    return GetMenuProviderFactoryHolder.INSTANCE;
  }

  public static MenuProvider getMenuProvider() {
    // A null result throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(StudentDataProviderModule.getMenuProvider());
  }
}
