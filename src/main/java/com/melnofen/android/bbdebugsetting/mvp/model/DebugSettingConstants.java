/*
 * Holds alias and host constants for the backend servers, plus a process-wide cache mapping server
 * alias to host. getPredefinedServerMap loads the cache lazily from JSON stored in app preferences
 * under a fixed key. setPredefinedServer merges new entries into the cache and writes the whole
 * map back under that key.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class DebugSettingConstants {

    public static final String MBAAS_DEV_HOST_ALIAS = "dev";
    public static final String MBAAS_DEV_HOST = "https://dev.backend.example:443";
    public static final String MBAAS_INT_HOST_ALIAS = "int";
    public static final String MBAAS_INT_HOST = "https://int.backend.example:443";
    public static final String MBAAS_STAGE_HOST_ALIAS = "stage";
    public static final String MBAAS_STAGE_HOST = "https://stage.backend.example:443";
    public static final String MBAAS_PROD_HOST_ALIAS = "product";
    public static final String MBAAS_PROD_HOST = "https://backend.example:443";
    public static final String MBAAS_QA_HOST_ALIAS = "106";
    public static final String MBAAS_QA_HOST = "10.103.32.106:80";
    public static final String MBAAS_102_HOST_ALIAS = "102";
    public static final String MBAAS_102_HOST = "10.103.32.102:80";
    public static final String MBAAS_111_HOST_ALIAS = "111";
    public static final String MBAAS_111_HOST = "10.103.32.111:80";
    /**
     * Used by SettingServerItem's two-argument constructor as the default mbaas value.
     */
    public static final String DEFAULT_MBAAS_NAME = "mbaas";

    /**
     * Shared static cache; while it is null, each getPredefinedServerMap call reads preferences
     * again.
     */
    public static HashMap predefinedServerMap;

    public static HashMap<String, String> getPredefinedServerMap() {
        if (predefinedServerMap == null) {
            String strPredefinedServerMap = BbBaseApplication.getInstance().getAndroidPrefs().getString("predefined_server_map_key");
            predefinedServerMap = (HashMap) BundleUtil.fromJsonString(strPredefinedServerMap, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }

        return predefinedServerMap;
    }

    public static void setPredefinedServer(SettingServerItem[] serverItems) {
        // Called for its loading side effect; an empty map is created only when loading still
        // yields null.
        if (getPredefinedServerMap() == null) {
            predefinedServerMap = new HashMap();
        }

        // An alias already present is overwritten, and entries not in serverItems are kept:
        // {dev→A} plus items (dev,B),(qa,C) gives {dev→B, qa→C}.
        for (int i = 0; i < serverItems.length; i++) {
            predefinedServerMap.put(serverItems[i].getAlias(), serverItems[i].getHost());
        }

        BbBaseApplication.getInstance().getAndroidPrefs().saveString("predefined_server_map_key", BundleUtil.toJsonString(predefinedServerMap));
    }
}
