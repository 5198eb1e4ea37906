/*
 * Provides the profile privacy component class from StudentComponentModule to Dagger as a Factory,
 * with instance and static ways to fetch it.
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
public final class StudentComponentModule_GetProfilePrivacyComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetProfilePrivacyComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Asks the module each time rather than returning a stored class.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getProfilePrivacyComponentEntry(module);
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static StudentComponentModule_GetProfilePrivacyComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetProfilePrivacyComponentEntryFactory(module);
  }

  /**
   * If the module returns null, Dagger's check throws NullPointerException; otherwise the module's
   * class is returned.
   */
  public static Class<? extends BaseComponentImpl> getProfilePrivacyComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getProfilePrivacyComponentEntry());
  }
}
