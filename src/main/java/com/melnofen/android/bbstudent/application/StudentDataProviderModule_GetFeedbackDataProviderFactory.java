/*
 * Fetches the feedback DataProvider class from StudentDataProviderModule on demand and refuses a
 * null answer.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.dataprovider.DataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentDataProviderModule_GetFeedbackDataProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * The module the factory always consults; set once, never null-checked.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetFeedbackDataProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Each call is a new lookup; nothing is remembered.
    return getFeedbackDataProvider(module);
  }

  public static StudentDataProviderModule_GetFeedbackDataProviderFactory create(StudentDataProviderModule module) {
    return new StudentDataProviderModule_GetFeedbackDataProviderFactory(module);
  }

  public static Class<? extends DataProvider> getFeedbackDataProvider(StudentDataProviderModule instance) {
    // Throws NullPointerException if getFeedbackDataProvider() returns null, otherwise returns the
    // Class untouched.
    return Preconditions.checkNotNullFromProvides(instance.getFeedbackDataProvider());
  }
}
