/*
 * Shared map from term ID to registered callback; the router locks on the map itself when reading.
 */
package com.melnofen.mobile.inst.service;

import java.util.HashMap;

public abstract class CallbackRegistry {
    public static final HashMap callbacksByTermId = new HashMap();
}
