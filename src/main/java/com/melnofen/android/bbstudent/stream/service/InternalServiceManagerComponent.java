/*
 * Dagger component whose inject fills a ServiceManagerStudent from the bindings of
 * InternalServiceManagerServiceModule.
 */
package com.melnofen.android.bbstudent.stream.service;

import dagger.Component;

@Component(modules = { InternalServiceManagerServiceModule.class })
public interface InternalServiceManagerComponent {

    void inject(ServiceManagerStudent instance);
}
