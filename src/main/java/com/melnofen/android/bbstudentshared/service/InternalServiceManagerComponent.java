/*
 * Dagger component whose only job is filling ServiceManagerStudent's injected service map.
 */
package com.melnofen.android.bbstudentshared.service;

import dagger.Component;

@Component(
    modules = {InternalServiceManagerServiceModule.class}
)
public interface InternalServiceManagerComponent {

    void inject(ServiceManagerStudent serviceManagerStudent);

}
