/*
 * Wraps StudentComponentModule.getCourseAnnouncemenetCreateComponentImpl so that it can be used as
 * a Dagger Factory of a BaseComponentImpl subclass. get() passes the held module to the static
 * helper, which calls that module method and checks the value for null before returning it.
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
public final class StudentComponentModule_GetCourseAnnouncemenetCreateComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseAnnouncemenetCreateComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Runs the module method again each time; no result is kept in this factory.
    return getCourseAnnouncemenetCreateComponentImpl(module);
  }

  public static StudentComponentModule_GetCourseAnnouncemenetCreateComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseAnnouncemenetCreateComponentImplFactory(module);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null, so
   * the caller never gets null.
   */
  public static Class<? extends BaseComponentImpl> getCourseAnnouncemenetCreateComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseAnnouncemenetCreateComponentImpl());
  }
}
