/*
 * Provides the assessment overview entry class through
 * StudentComponentModule.getAssessmentOverviewComponentEntry. The factory keeps a reference to the
 * module, and each get() goes through the static helper, so the instance path and the static path
 * share the same null rule.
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
public final class StudentComponentModule_GetAssessmentOverviewComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetAssessmentOverviewComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    // A new call into the module runs each time; any reuse of the value has to come from whoever
    // holds this factory.
    return getAssessmentOverviewComponentEntry(module);
  }

  public static StudentComponentModule_GetAssessmentOverviewComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAssessmentOverviewComponentEntryFactory(module);
  }

  /**
   * Wraps the module result in checkNotNullFromProvides, which throws NullPointerException if the
   * module hands back null.
   */
  public static Class<? extends BaseComponentImpl> getAssessmentOverviewComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentOverviewComponentEntry());
  }
}
