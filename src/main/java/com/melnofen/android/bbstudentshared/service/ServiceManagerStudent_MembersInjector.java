/*
 * Dagger members injector that fills ServiceManagerStudent.mServiceMap: injectMembers asks the
 * provider for a map and writes it to the field through the static injectMServiceMap, which a
 * component can also call directly with a map it already holds.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.Map;

@QualifierMetadata
@DaggerGenerated
public final class ServiceManagerStudent_MembersInjector implements MembersInjector<ServiceManagerStudent> {

    public final Provider<Map<Class<?>, Service>> serviceMapProvider;

    public ServiceManagerStudent_MembersInjector(Provider<Map<Class<?>, Service>> serviceMapProvider) {
        this.serviceMapProvider = serviceMapProvider;
    }

    @Override
    public final void injectMembers(ServiceManagerStudent instance) {
        // Calls get on the provider for each injection, so two ServiceManagerStudent objects
        // injected here receive separately obtained maps.
        injectMServiceMap(instance, serviceMapProvider.get());
    }

    public static MembersInjector<ServiceManagerStudent> create(
            Provider<Map<Class<?>, Service>> serviceMapProvider) {
        return new ServiceManagerStudent_MembersInjector(serviceMapProvider);
    }

    @InjectedFieldSignature("com.melnofen.android.bbstudentshared.service.ServiceManagerStudent.mServiceMap")
    public static void injectMServiceMap(ServiceManagerStudent instance,
                                         Map<Class<?>, Service> mServiceMap) {
        instance.mServiceMap = mServiceMap;
    }
}
