/*
 * Dagger factory for the StreamService binding: get delegates to the static provideStreamService,
 * which calls the module method and rejects a null result by throwing through
 * checkNotNullFromProvides; create returns the single shared factory kept in a holder field.
 */
package com.melnofen.android.bbstudentshared.di.service;

import com.melnofen.android.bbstudentshared.service.StreamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.StreamServiceFactoryHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceManagerModule_ProvideStreamServiceFactory implements Factory<StreamService> {

    @Override
    public StreamService get() {
        return provideStreamService();
    }

    public static ServiceManagerModule_ProvideStreamServiceFactory create() {
        return StreamServiceFactoryHolder.INSTANCE;
    }

    public static StreamService provideStreamService() {
        return Preconditions.checkNotNullFromProvides(ServiceManagerModule.provideStreamService());
    }

}
