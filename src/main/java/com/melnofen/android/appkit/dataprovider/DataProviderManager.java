/*
 * Holds a process-wide registry: init installs a singleton with a copy of the provider class map,
 * and providers are created on demand and cached by component id. createOrGetDataProvider reuses a
 * cached provider before creating one through its no-arg constructor, and release drops it from
 * the cache and runs its onRelease cleanup. getInstance returns null until init has run.
 */
package com.melnofen.android.appkit.dataprovider;

import com.melnofen.android.appkit.exception.AppKitRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class DataProviderManager {
    public static DataProviderManager instance;
    public HashMap<String, Class<? extends DataProvider>> providerClasses;
    public HashMap<String, DataProvider> dataProviders;

    public static DataProviderManager getInstance() {
        return instance;
    }

    public static void init(Map<String, Class<? extends DataProvider>> params) {
        DataProviderManager manager = new DataProviderManager();
        manager.dataProviders = new HashMap<>();
        // Copies params, so later changes to the caller's map don't affect registration;
        // registerDataProvider adds to this copy.
        manager.providerClasses = new HashMap<>(params);
        instance = manager;
    }

    public void create(String componentId, String providerId) {
        Class<? extends DataProvider> cls;
        try {
            cls = this.providerClasses.get(providerId);
            if (cls != null) {
                // Needs an accessible no-arg constructor; reflection failures are rethrown as
                // AppKitRuntimeException, while an unknown providerId does nothing.
                DataProvider dataProvider = cls.newInstance();
                if (dataProvider != null) {
                    if (dataProvider instanceof BaseDataProvider) {
                        ((BaseDataProvider) dataProvider).setComponentId(componentId);
                    }
                    this.dataProviders.put(componentId, dataProvider);
                }
            }
        } catch (InstantiationException e) {
            throw new AppKitRuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new AppKitRuntimeException(e);
        }
    }

    public DataProvider createDataProvider(String componentId) {
        return createOrGetDataProvider(componentId, componentId);
    }

    public DataProvider createOrGetDataProvider(String componentId, String providerId) {
        if (componentId == null) {
            return null;
        }
        // With componentId "list" and providerId "feed": a provider cached under "list" is used
        // first, else one cached under "feed" is shared, else a new instance of the class
        // registered for "feed" is cached under "list".
        DataProvider dataProvider = getDataProvider(componentId);
        if (dataProvider == null) {
            dataProvider = getDataProvider(providerId);
        }
        if (dataProvider != null) {
            return dataProvider;
        }
        create(componentId, providerId);
        // Null when no class is registered for providerId.
        return getDataProvider(componentId);
    }

    public DataProvider getDataProvider(String key) {
        return dataProviders.get(key);
    }

    public void registerDataProvider(String providerId, Class<? extends DataProvider> dataProviderClass) {
        providerClasses.put(providerId, dataProviderClass);
    }

    public void release(String key) {
        DataProvider provider = dataProviders.remove(key);
        // instanceof is false for null, so releasing an unknown key does nothing.
        if (provider instanceof BaseDataProvider) {
            ((BaseDataProvider) provider).onRelease();
        }
    }
}
