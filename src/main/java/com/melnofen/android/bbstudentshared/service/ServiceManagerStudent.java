/*
 * Service manager that answers get from a Dagger-injected map of services keyed by interface
 * class.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;

import java.util.Map;

import javax.inject.Inject;

public class ServiceManagerStudent extends ServiceManagerBase {

    /**
     * Shared by all instances and built once on first construction when null; setting it
     * beforehand replaces it for every later instance.
     */
    public static InternalServiceManagerComponent component;

    @Inject
    public Map<Class<?>, Service> mServiceMap;

    public ServiceManagerStudent() {
        if (null == component) {
            component = DaggerInternalServiceManagerComponent.create();
        }
        component.inject(this);
    }

    public static void setInternalServiceManagerComponent(
            InternalServiceManagerComponent component) {
        ServiceManagerStudent.component = component;
    }

    @Override
    public <T extends Service<? extends Enum<?>>> T get(Class<T> klass) {
        Service service = mServiceMap.get(klass);
        // An unregistered class fails at once with RuntimeException; the following cast is
        // unchecked, so a wrong map entry surfaces as ClassCastException at the caller.
        if (null == service) {
            throw new RuntimeException("No implementation registered for " + klass.getName());
        }
        return (T) service;
    }
}
