package com.melnofen.android.bblearnshared.service;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

/**
 * This is a ServiceManager without using Centralized Data pattern.
 * So Please make sure to addService to be used before calling getService method. It is a SDK based concept, that means
 * you should register the corresponding Service Implementation sets.
 *
 */
public abstract class ServiceManagerBase {

    protected static ServiceManagerBase sServiceManager;

    public final HashMap<Object, Object> services = new HashMap<>();

    /**
     * Keys by the concrete class, so get with an interface type will not find it; the two-argument
     * form registers under an interface.
     */
    public void addService(Service<?> service) {
        services.put(service.getClass(), service);
    }

    /**
     * Registers the implementation of a service interface.
     */
    public <T extends Service, R extends T> void addService(Class<T> clz, R service){
        services.put(clz, service);
    }

    public static ServiceManagerBase getInstance() {
        // Only logs; null is still returned when nothing was set.
        if (sServiceManager == null) {
            Logr.error("Service Manager was not initialized but is being asked to provide an instance!");
        }

        return sServiceManager;
    }

    public static void setServiceManager(ServiceManagerBase serviceManager) {
        sServiceManager = serviceManager;
    }

    /**
     * <T>: request service interface
     */
    public <T extends Service<? extends Enum<?>>> T get(Class<T> clz) {
        // Never creates services; an unregistered class throws instead of returning null.
        Service<?> result = (Service<?>) services.get(clz);

        if(result == null) {
            throw new RuntimeException("No implementation registered for " + clz.getName());
        }

        return (T) result;
    }
}
