package com.melnofen.android.bblearnshared.service;

import androidx.annotation.WorkerThread;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

/**
 * Global registry keyed by Class; a missing service is created by reflection on first request.
 */
public class ServiceManager {

    public static ServiceManager getInstance() {
        return InstanceHolder.instance;
    }

    public static void setInstance(ServiceManager serviceManager) {
        InstanceHolder.instance = serviceManager;
    }

    /**
     * Holds the instance getInstance returns: one made when first asked for, until setInstance puts
     * another in its place. (unnamed.ServiceManagerHolder holds the other name's instance, the
     * bbfoundation.util.ServiceManager that the app's callers use.)
     */
    private static final class InstanceHolder {
        static ServiceManager instance = new ServiceManager();
    }

    /**
     * Plain HashMap guarded by this manager's lock in get and addService, so concurrent get calls
     * share one instance.
     */
    public final HashMap<Object, Object> services = new HashMap<>();

    /**
     * Add or Override a service.
     */
    public synchronized <T> void addService(Class<T> clz, T t){
        services.put(clz, t);
    }

    /**
     * Returns the registered service, creating it with its no-argument constructor if none is registered.
     * It is supposed to be called in a worker thread.
     */
    @WorkerThread
    public synchronized <T> T get(Class<T> clz){

        Object result = services.get(clz);
        if (result == null) {
            try {
                // Needs an accessible no-argument constructor. Interfaces and abstract classes
                // throw InstantiationException, which becomes ServiceFatalError.
                T t = clz.newInstance();
                addService(clz, t);
                result = t;
            } catch (InstantiationException e) {
                Logr.error("ServiceManager", "Exception caught", e);
                throw new ServiceFatalError("Create this service failed, please make sure this service contains a none argument constructor or call addService method instead.", e);
            } catch (IllegalAccessException e) {
                Logr.error("ServiceManager", "Exception caught", e);
                throw new ServiceFatalError("Create this service failed, please make sure this service contains a none argument constructor or call addService method instead.", e);
            }
        }

        return (T) result;
    }

    public static class ServiceFatalError extends RuntimeException {

        public ServiceFatalError(String message, Throwable cause) {
            super(message, cause);
        }

    }

}
