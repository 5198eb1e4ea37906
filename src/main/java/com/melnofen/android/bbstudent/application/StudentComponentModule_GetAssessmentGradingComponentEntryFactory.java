/*
 * Gives out the BaseComponentImpl subclass that
 * StudentComponentModule.getAssessmentGradingComponentEntry names, as a Dagger Factory. get()
 * hands the stored module to the static method, which makes the real call and the null check.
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
public final class StudentComponentModule_GetAssessmentGradingComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  /**
   * Stores the module as given, with no null check here; a null module fails only later, when
   * get() uses it.
   */
  public StudentComponentModule_GetAssessmentGradingComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getAssessmentGradingComponentEntry(module);
  }

  public static StudentComponentModule_GetAssessmentGradingComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAssessmentGradingComponentEntryFactory(module);
  }

  /**
   * Can be called without a factory instance; if the module returns null, the check throws
   * NullPointerException instead of passing the null on.
   */
  public static Class<? extends BaseComponentImpl> getAssessmentGradingComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentGradingComponentEntry());
  }
}
