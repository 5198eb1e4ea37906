/*
 * Gets the course-journal component DataProvider class from StudentDataProviderModule on demand
 * and throws if it is null.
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
public final class StudentDataProviderModule_GetCourseJournalComponentProviderFactory implements Factory<Class<? extends DataProvider>> {
  /**
   * Set in the constructor; the module is the factory's only dependency.
   */
  public final StudentDataProviderModule module;

  public StudentDataProviderModule_GetCourseJournalComponentProviderFactory(StudentDataProviderModule module) {
    this.module = module;
  }

  @Override
  public Class<? extends DataProvider> get() {
    // Nothing is stored between calls, so each get() reflects the module's current answer.
    return getCourseJournalComponentProvider(module);
  }

  public static StudentDataProviderModule_GetCourseJournalComponentProviderFactory create(StudentDataProviderModule module) {
    // Builds a new factory around the module without touching it.
    return new StudentDataProviderModule_GetCourseJournalComponentProviderFactory(module);
  }

  public static Class<? extends DataProvider> getCourseJournalComponentProvider(StudentDataProviderModule instance) {
    // A null from getCourseJournalComponentProvider() throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getCourseJournalComponentProvider());
  }
}
