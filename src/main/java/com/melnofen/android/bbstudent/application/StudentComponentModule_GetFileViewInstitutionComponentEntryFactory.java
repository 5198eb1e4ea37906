/*
 * Turns StudentComponentModule's file-view institution component getter into a Dagger Factory, so
 * the class is fetched from the module whenever the graph asks for it.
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
public final class StudentComponentModule_GetFileViewInstitutionComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * The factory's only state; get() reads it and passes it to the static helper.
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetFileViewInstitutionComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getFileViewInstitutionComponentEntry(module);
  }

  public static StudentComponentModule_GetFileViewInstitutionComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetFileViewInstitutionComponentEntryFactory(module);
  }

  /**
   * Fails with NullPointerException when the module yields null, so a missing class surfaces at
   * lookup time.
   */
  public static Class<? extends BaseComponentImpl> getFileViewInstitutionComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFileViewInstitutionComponentEntry());
  }
}
