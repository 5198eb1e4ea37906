/*
 * Adds the stream service to a map of services keyed by interface class, which
 * ServiceManagerStudent later reads by class.
 */
package com.melnofen.android.bbstudent.stream.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bbstudent.stream.StreamService;
import com.melnofen.android.bbstudent.stream.StreamServiceSdk;

import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public class InternalServiceManagerServiceModule {

    @Provides
    @ClassKey(StreamService.class)
    @IntoMap
    public static Service provideStreamService() {
        return new StreamServiceSdk();
    }
}
