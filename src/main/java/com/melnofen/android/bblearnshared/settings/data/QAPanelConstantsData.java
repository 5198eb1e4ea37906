/*
 * Holds the fixed keys and server values for the QA panel: the argument and preference keys, four
 * predefined hosts, and the nickname each host gets in the list.
 */
package com.melnofen.android.bblearnshared.settings.data;

public final class QAPanelConstantsData {

    /**
     * Default mbaas name, given to every predefined server and to items made with the two-argument
     * constructor.
     */
    public static final String DEFAULT_MBAAS_NAME = "mbaas";

    public static final String SERVER_LIST_PARAM_KEY = "server_list_param_key";

    /**
     * Preference key under which the chosen server is saved as a JSON string.
     */
    public static final String SERVER_SETTING_CURRENT_SERVER_STORE_KEY = "server_setting_current_server_store_key";

    public static final String SERVER_HOST_NAME_KEY = "host_name";

    public static final String SERVER_MBAAS_NAME_KEY = "mbaas_name";

    public static final String MBAAS_PROD_HOST = "https://mbaas.mobile.example:443";
    public static final String MBAAS_DEV_HOST = "https://mbaas-dev.mobile.example:443";
    public static final String MBAAS_STAGE_HOST = "https://mbaas-stage.mobile.example:443";
    /**
     * Unlike the other three hosts, this one has no scheme and uses port 80.
     */
    public static final String MBAAS_QA_HOST = "10.103.32.106:80";

    public static final String MBAAS_PROD_HOST_NICKNAME = "product server";
    public static final String MBAAS_DEV_HOST_NICKNAME = "dev server";
    public static final String MBAAS_STAGE_HOST_NICKNAME = "stage server";
    public static final String MBAAS_QA_HOST_NICKNAME = "qa servers (106)";

}
