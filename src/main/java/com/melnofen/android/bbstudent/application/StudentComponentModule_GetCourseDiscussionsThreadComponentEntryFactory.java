/*
 * Supplies the class that StudentComponentModule.getCourseDiscussionsThreadComponentEntry reports,
 * as a Dagger Factory of a BaseComponentImpl subtype. get() passes the stored module to the static
 * helper, so the instance path and the static path share one module call and one null check.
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
public final class StudentComponentModule_GetCourseDiscussionsThreadComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetCourseDiscussionsThreadComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // Runs the module method again each time; this factory keeps no cache.
    return getCourseDiscussionsThreadComponentEntry(module);
  }

  public static StudentComponentModule_GetCourseDiscussionsThreadComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetCourseDiscussionsThreadComponentEntryFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so the result
   * is never null.
   */
  public static Class<? extends BaseComponentImpl> getCourseDiscussionsThreadComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCourseDiscussionsThreadComponentEntry());
  }
}
