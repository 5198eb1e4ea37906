/*
 * Declares a documented @Scope annotation, retained at runtime, that injection components and
 * their bindings can share.
 */
package com.melnofen.android.bbstudentshared.di.app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
