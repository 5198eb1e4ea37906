/*
 * Builds the InternalServiceManagerComponent that ServiceManagerStudent falls back on; create()
 * and builder().build() both end in Builder.build, so construction is changed in that one place.
 */
package com.melnofen.android.bbstudentshared.service;

import dagger.internal.DaggerGenerated;

import unnamed.ErrorLogAction;

@DaggerGenerated
public final class DaggerInternalServiceManagerComponent {

    public static InternalServiceManagerComponent create() {
        return new Builder().build();
    }

    public static DaggerInternalServiceManagerComponent.Builder builder() {
        return new DaggerInternalServiceManagerComponent.Builder();
    }

    public static final class Builder {

        public Builder() {
        }

        public InternalServiceManagerComponent build() {
            return new ErrorLogAction(11);
        }
    }

}
