/*
 * Process-wide registry that maps a service class to one instance of it, kept behind a swappable
 * instance in ServiceManagerHolder. Services are registered explicitly with addService or created
 * on the first get through their no-argument constructor. They are then cached, so later lookups
 * return the same object. Both methods lock the manager.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import androidx.annotation.WorkerThread;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

import unnamed.ServiceManagerHolder;

public class ServiceManager {

  public ServiceManager() {
  }

  public static ServiceManager getInstance() {
    return ServiceManagerHolder.instance;
  }

  public static void setInstance(ServiceManager serviceManager) {
    ServiceManagerHolder.instance = serviceManager;
  }

  public synchronized <T> void addService(Class<T> tClass, T service) {
    services.put(tClass, service);
  }

  /**
   * Gets the service, creating and registering it if it hasn't been created before.
   * Flag WorkerThread is used so that calling get on the main thread is reported as a warning.
   */
  @WorkerThread
  public synchronized <T> T get(Class<T> tClass) {
    Object ret = services.get(tClass);
    if (ret == null) {
      try {
        // Class.newInstance needs an accessible no-argument constructor; when it is missing or
        // inaccessible, the failure is logged and rethrown as the unchecked ServiceFatalError.
        ret = tClass.newInstance();
      } catch (InstantiationException e) {
        Logr.error("ServiceManager", "Exception caught", e);
        throw new ServiceFatalError("Create this service failed, " +
            "please make sure this service contains a none argument constructor or call addService method instead.", e);
      } catch (IllegalAccessException e) {
        Logr.error("ServiceManager", "Exception caught", e);
        throw new ServiceFatalError("Create this service failed, " +
            "please make sure this service contains a none argument constructor or call addService method instead.", e);
      }
      // Caching the new instance makes later calls return it, and the nested synchronized call
      // reenters the lock already held.
      addService(tClass, tClass.cast(ret));
    }
    return (T)ret;
  }

  public final HashMap services = new HashMap();

  public static class ServiceFatalError extends RuntimeException {

    public ServiceFatalError(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
