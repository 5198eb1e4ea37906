/*
 * Builds the student app's Dagger component. A Builder holds the two modules and fills any that
 * was never set with a new default instance. It then passes both to StudentComponentRegistry,
 * which is returned as the StudentAppComponent.
 */
package com.melnofen.android.bbstudent.application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import unnamed.StudentComponentRegistry;

@DaggerGenerated
public final class DaggerStudentAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static StudentAppComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    public StudentComponentModule componentModule;
    public StudentDataProviderModule dataProviderModule;

    public StudentAppComponent build() {
      // An unset module falls back to a default instance, so create() and builder().build() give
      // the same wiring.
      if (componentModule == null) {
        this.componentModule = new StudentComponentModule();
      }
      if (dataProviderModule == null) {
        this.dataProviderModule = new StudentDataProviderModule();
      }
      return new StudentComponentRegistry(componentModule, dataProviderModule);
    }

    public Builder studentComponentModule(StudentComponentModule studentComponentModule) {
      // Null is rejected here with a NullPointerException; it is not deferred to the default
      // module.
      this.componentModule = Preconditions.checkNotNull(studentComponentModule);
      return this;
    }

    public Builder studentDataProviderModule(StudentDataProviderModule studentDataProviderModule) {
      this.dataProviderModule = Preconditions.checkNotNull(studentDataProviderModule);
      return this;
    }
  }
}
