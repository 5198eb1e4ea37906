/*
 * Exposes the institution component class from StudentComponentModule as a Dagger Factory whose
 * get() consults the module every time.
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
public final class StudentComponentModule_GetInstitutionComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  /**
   * Not checked for null at construction; a null module fails at the first get().
   */
  public final StudentComponentModule module;

  public StudentComponentModule_GetInstitutionComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getInstitutionComponentImpl(module);
  }

  /**
   * Static alternative to the constructor.
   */
  public static StudentComponentModule_GetInstitutionComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetInstitutionComponentImplFactory(module);
  }

  /**
   * Returns the module's class, or throws NullPointerException if that class is null.
   */
  public static Class<? extends BaseComponentImpl> getInstitutionComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getInstitutionComponentImpl());
  }
}
