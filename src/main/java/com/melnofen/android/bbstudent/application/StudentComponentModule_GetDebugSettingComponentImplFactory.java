/*
 * Provides the debug setting component class from StudentComponentModule to Dagger as a Factory
 * binding.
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
public final class StudentComponentModule_GetDebugSettingComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Set once by the constructor; a null module here fails only later, when get() calls into it.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetDebugSettingComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getDebugSettingComponentImpl(module);
  }

  public static StudentComponentModule_GetDebugSettingComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetDebugSettingComponentImplFactory(module);
  }

  /**
   * Calls the module, then passes the class through Preconditions.checkNotNullFromProvides, which
   * throws on null and otherwise returns the class unchanged.
   */
  public static Class<? extends BaseComponentImpl> getDebugSettingComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDebugSettingComponentImpl());
  }
}
