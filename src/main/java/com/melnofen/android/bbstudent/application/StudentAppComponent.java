/*
 * Dagger component built from the two student modules; DaggerStudentAppComponent creates its
 * implementation.
 */
package com.melnofen.android.bbstudent.application;

import com.melnofen.android.appkit.AppComponent;

import dagger.Component;

@Component(modules = {StudentComponentModule.class, StudentDataProviderModule.class})
public interface StudentAppComponent extends AppComponent {
}
