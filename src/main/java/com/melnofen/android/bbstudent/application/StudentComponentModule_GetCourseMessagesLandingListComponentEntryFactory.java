/*
 * Supplies the course messages landing list component class to Dagger through the Factory
 * interface, taking the class from StudentComponentModule whenever it is requested.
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
public final class StudentComponentModule_GetCourseMessagesLandingListComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseMessagesLandingListComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Keeps no cached value, so each call asks the module again through the static helper below.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getCourseMessagesLandingListComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseMessagesLandingListComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseMessagesLandingListComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so callers never receive a null
   * class.
   */
  public static Class<? extends BaseComponentImpl> getCourseMessagesLandingListComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseMessagesLandingListComponentEntry());
  }
}
