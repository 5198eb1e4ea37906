/*
 * Dagger members injector that copies a provided service map into a ServiceManagerStudent
 * instance.
 */
package com.melnofen.android.bbstudent.stream.service;

import com.melnofen.android.bblearnshared.service.Service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
public final class ServiceManagerStudent_MembersInjector implements MembersInjector<ServiceManagerStudent> {
  public final Provider<Map<Class<?>, Service>> serviceMapProvider;

  public ServiceManagerStudent_MembersInjector(
      Provider<Map<Class<?>, Service>> serviceMapProvider) {
    this.serviceMapProvider = serviceMapProvider;
  }

  public static MembersInjector<ServiceManagerStudent> create(
      Provider<Map<Class<?>, Service>> serviceMapProvider) {
    return new ServiceManagerStudent_MembersInjector(
      serviceMapProvider);
  }

  @Override
  public void injectMembers(ServiceManagerStudent instance) {
    // Asks the provider for the map on every injection.
    injectMServiceMap(instance, serviceMapProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.android.bbstudent.stream.service.ServiceManagerStudent.mServiceMap")
  public static void injectMServiceMap(ServiceManagerStudent instance,
      Map<Class<?>, Service> mServiceMap) {
    // Replaces whatever map the instance held before.
    instance.serviceMap = mServiceMap;
  }
}
