/*
 * Supplies the Class object, a subtype of BaseComponentImpl, that StudentComponentModule returns
 * from getAssessmentFeedbackComponentEntry. The instance holds the module, and get() passes it to
 * the static helper, which makes the call and checks the result for null.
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
public final class StudentComponentModule_GetAssessmentFeedbackComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetAssessmentFeedbackComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Asks the module again on every call, because this factory stores no earlier result.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getAssessmentFeedbackComponentEntry(module);
  }

  public static StudentComponentModule_GetAssessmentFeedbackComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetAssessmentFeedbackComponentEntryFactory(module);
  }

  /**
   * Dagger's check throws NullPointerException if the module returns null, so callers never
   * receive a null class.
   */
  public static Class<? extends BaseComponentImpl> getAssessmentFeedbackComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssessmentFeedbackComponentEntry());
  }
}
