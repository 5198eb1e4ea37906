/*
 * Makes the grading criteria component class from StudentComponentModule available to Dagger as a
 * Factory binding, fetched through the module at request time.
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
public final class StudentComponentModule_GetGradingCriteriaComponentEntryFactory implements Factory<Class<? extends BaseComponentImpl>> {
  public final StudentComponentModule module;

  public StudentComponentModule_GetGradingCriteriaComponentEntryFactory(StudentComponentModule module) {
    this.module = module;
  }

  /**
   * Passes the stored module to the static helper, so the instance and static paths behave alike.
   */
  @Override
  public Class<? extends BaseComponentImpl> get() {
    return getGradingCriteriaComponentEntry(module);
  }

  public static StudentComponentModule_GetGradingCriteriaComponentEntryFactory create(StudentComponentModule module) {
    return new StudentComponentModule_GetGradingCriteriaComponentEntryFactory(module);
  }

  /**
   * Throws NullPointerException when the module's getter returns null and otherwise returns that
   * class.
   */
  public static Class<? extends BaseComponentImpl> getGradingCriteriaComponentEntry(StudentComponentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getGradingCriteriaComponentEntry());
  }
}
