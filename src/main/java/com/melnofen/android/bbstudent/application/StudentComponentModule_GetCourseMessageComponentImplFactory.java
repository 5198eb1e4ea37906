/*
 * Supplies the class that StudentComponentModule.getCourseMessageComponentImpl returns, typed as a
 * subclass of BaseComponentImpl. The factory keeps the module, and get() passes it to the static
 * helper, which calls the module and checks that the value is not null.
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
public final class StudentComponentModule_GetCourseMessageComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseMessageComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Asks the module again on every call; this factory stores no earlier result.
    return getCourseMessageComponentImpl(module);
  }

  public static StudentComponentModule_GetCourseMessageComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseMessageComponentImplFactory(module);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
   * callers never get null.
   */
  public static Class<? extends BaseComponentImpl> getCourseMessageComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseMessageComponentImpl());
  }
}
