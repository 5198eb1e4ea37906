/*
 * Base for data providers that carry a component id set after construction, name topics per
 * component and configure Gson for subclasses. The messaging operations invoke, on, publish,
 * remove and unsubscribe are abstract, while onRelease and hasRegistered have no-op defaults that
 * subclasses override.
 */
package com.melnofen.android.appkit.dataprovider;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbFieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import unnamed.MapUtil;
import unnamed.NumberTypeAdapter;

public abstract class BaseDataProvider implements DataProvider {
    /**
     * Stays null until setComponentId runs; DataProviderManager sets it right after instantiating
     * a provider.
     */
    private String mComponentId;

    public String generateTopic(String topic) {
        return MapUtil.i(topic, "-", this.mComponentId);
    }

    public String getComponentId() {
        return this.mComponentId;
    }

    @Deprecated
    public Gson getGson() {
        return null;
    }

    @NonNull
    public GsonBuilder getGsonBuilder() {
        // Each boxed number type gets its own NumberTypeAdapter with a different argument; a new
        // builder is returned on every call, so callers can add settings before create() without
        // affecting one another.
        return new GsonBuilder().setFieldNamingStrategy(new BbFieldNamingStrategy()).registerTypeAdapter(Integer.class, new NumberTypeAdapter(3)).registerTypeAdapter(Double.class, new NumberTypeAdapter(2)).registerTypeAdapter(Long.class, new NumberTypeAdapter(1)).registerTypeAdapter(Float.class, new NumberTypeAdapter(0));
    }

    public boolean hasRegistered(String topic) {
        return false;
    }

    public abstract Object invoke(String path, JsonObject params) throws Throwable;

    public abstract void on(String topic, Subscriber subscriber);

    public void onRelease() {
    }

    public abstract void publish(String topic, Message message);

    public abstract void remove(Subscriber subscriber);

    public void setComponentId(String componentId) {
        this.mComponentId = componentId;
    }

    public abstract void unsubscribe(String topic);
}
