/*
 * Supplies the file-view tools component class from StudentComponentModule to the Dagger graph by
 * adapting the module getter to the Factory interface.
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
public final class StudentComponentModule_GetFileViewToolsComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetFileViewToolsComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Looks the class up anew through the module each time; nothing is stored between calls.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getFileViewToolsComponentEntry(module);
  }

  public static StudentComponentModule_GetFileViewToolsComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetFileViewToolsComponentEntryFactory(module);
  }

  /**
   * Static form of the lookup; if the module returns null, a NullPointerException is thrown
   * instead.
   */
  public static Class<? extends BaseComponentImpl> getFileViewToolsComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFileViewToolsComponentEntry());
  }
}
