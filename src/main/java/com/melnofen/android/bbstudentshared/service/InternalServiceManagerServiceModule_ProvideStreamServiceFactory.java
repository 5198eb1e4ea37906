/*
 * Dagger factory for the map entry keyed by StreamService: get and provideStreamService each build
 * a new StreamServiceSdk through the module and reject null via checkNotNullFromProvides; create
 * returns the shared factory held in a holder field.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.StreamServiceHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternalServiceManagerServiceModule_ProvideStreamServiceFactory implements Factory<Service> {

    @Override
    public Service get() {
        return provideStreamService();
    }

    public static InternalServiceManagerServiceModule_ProvideStreamServiceFactory create() {
        return StreamServiceHolder.streamServiceFactory;
    }

    public static Service provideStreamService() {
        return Preconditions.checkNotNullFromProvides(InternalServiceManagerServiceModule.provideStreamService());
    }

}
