package com.melnofen.android.bblearnshared.service;

/**
 * Actions are enum constants; implementations keep one handler set per action.
 */
public interface Service<E extends Enum<E>> {
    void  addHandler       (E action, ServiceCallbackBase<?, ?> handler);

    /**
     * NOTES: Implement this when the using case is required!!!
     */
    void cancel(int callbackId);

    boolean removeHandler   (E action, ServiceCallbackBase<?, ?> handler);

}
