/*
 * Gathers shared constants: intent actions and extra keys for login and launch, launch type codes,
 * and a backend host and port for each environment. It also holds key names for a selected server
 * and a custom server, indices for the server setting choices, and one feature key. Nothing here
 * has behavior. The values only matter through code that reads them.
 */
package com.melnofen.android.bblearnshared.util;

public class Constants {
    /**
     * Interfaces serve as namespaces here, and their fields are implicitly public static final, so
     * the written modifiers change nothing.
     */
    public interface Login {
        public static final String ACTION_LOGIN = "com.melnofen.android.action.LOG_IN";
        public static final String EXTRA_ALLOW_SKIP = "params_allow_cancel";
        public static final String EXTRA_FIRST_SPLASH = "params_first_splash";
    }

    public interface Launch {
        public static final String ACTION_LAUNCH = "com.melnofen.android.action.LAUNCH";
        public static final String EXTRA_FROM_PLATFORM = "extra_from_platform";
        public static final String INTENT_VERB_START_COLLABORATE = "openCollaborateSession";
        /**
         * Launch type codes are distinct and spaced by ten, running from 10 to 50.
         */
        public static final int TYPE_LOG_OUT = 10;
        public static final int TYPE_SESSION_EXPIRED = 20;
        public static final int TYPE_EXTERNAL = 30;
        public static final int TYPE_COLLAB_INTERNAL = 40;
        public static final int TYPE_NOTIFICATION =50;
    }

    /**
     * Each environment pairs a host string with a port string. Some hosts include a scheme prefix
     * and others are bare addresses, so the two forms differ wherever they are joined.
     */
    public static final String MBAAS_DEFAULT_SERVICE_NAME = "mbaas";
    public static final String MBAAS_DEV_PORT = "443";
    public static final String MBAAS_DEV_HOST = "https://mbaas-dev.mobile.example";
    public static final String MBAAS_PROD_PORT = "443";
    public static final String MBAAS_PROD_HOST = "https://mbaas.mobile.example";
    public static final String MBAAS_QA_HOST = "10.103.32.106";
    public static final String MBAAS_QA_PORT = "80";
    public static final String MBAAS_STAGE_HOST = "http://stage-mbaas.example";
    public static final String MBAAS_STAGE_PORT = "80";
    public static final String MBAAS_APT_HOST = "203.0.113.10";
    public static final String MBAAS_APT_PORT = "80";
    public static final String MBAAS_INSTRUCTOR_HOST = "10.103.76.75";
    public static final String MBAAS_INSTRUCTOR_PORT = "80";
    public static final String MBAAS_CUSTOM_DEFAULT_HOST = "10.103.32.102";
    public static final String MBAAS_CUSTOM_DEFAULT_PORT = "80";

    /**
     * Key names for the selected server's id, host, service name and port. The separate custom_
     * set lets custom values sit alongside the preset ones without overwriting them.
     */
    public static final String SERVER_CHECKED_KEY = "checked_id";
    public static final String SERVER_HOST_NAME_KEY = "host_name";
    public static final String SERVER_MBAAS_NAME_KEY = "mbaas_name";
    public static final String SERVER_PORT_KEY = "port";
    public static final String CUSTOM_SERVER_HOST_NAME_KEY = "custom_host_name";
    public static final String CUSTOM_SERVER_PORT_KEY = "custom_port";
    public static final String CUSTOM_SERVER_MBAAS_NAME_KEY = "custom_mbaas_name";

    /**
     * The indices run from 0 to 6 with no gaps. Their order differs from the host declarations
     * above, for example QA is 1 and stage is 4, so match them by constant and not by position.
     */
    public static final int SERVER_SETTING_DEV_INDEX = 0;
    public static final int SERVER_SETTING_QA_INDEX = 1;
    public static final int SERVER_SETTING_PROD_INDEX = 2;
    public static final int SERVER_SETTING_APT_INDEX = 3;
    public static final int SERVER_SETTING_STAGE_INDEX = 4;
    public static final int SERVER_SETTING_CUSTOM_INDEX = 5;
    public static final int SERVER_SETTING_INSTRUCTOR_INDEX = 6;

    public static final String APT_MILESTONE_II_FEATURE_KEY = "apt_milestone_ii_feature_key";
}
