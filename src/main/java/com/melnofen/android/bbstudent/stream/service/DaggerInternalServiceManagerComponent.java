/*
 * Creates the component that ServiceManagerStudent injects itself with. build() returns a new
 * ErrorLogAction typed as that component, and create() is shorthand for builder().build().
 */
package com.melnofen.android.bbstudent.stream.service;

import dagger.internal.DaggerGenerated;

import unnamed.ErrorLogAction;

@DaggerGenerated
public final class DaggerInternalServiceManagerComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static InternalServiceManagerComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    public InternalServiceManagerComponent build() {
      return new ErrorLogAction(12);
    }
  }
}
