/*
 * Provides the class that StudentComponentModule.getCourseAnnouncementsComponentImpl reports,
 * typed as a subtype of BaseComponentImpl. The factory keeps its module, and get() delegates to
 * the static helper, which makes the call and applies the null check.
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
public final class StudentComponentModule_GetCourseAnnouncementsComponentImplFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseAnnouncementsComponentImplFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseAnnouncementsComponentImpl(module);
  }

  /**
   * Only stores the module in a new factory; nothing is called on the module until get() runs.
   */
  public static StudentComponentModule_GetCourseAnnouncementsComponentImplFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseAnnouncementsComponentImplFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException here instead of a null class.
   */
  public static Class<? extends BaseComponentImpl> getCourseAnnouncementsComponentImpl(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseAnnouncementsComponentImpl());
  }
}
