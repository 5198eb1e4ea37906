package com.melnofen.android.bbstudent.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.Map;

/**
 * The util class for the server driven parameters.
 */

public class ServerDrivenParamUtil {
    /**
     * Gets the cached Server Driven Parameters.
     *
     * @return the cached server driven parameter response.
     */
    @Nullable
    public static ServerDrivenResponse getServerDrivenParams() {
        return getUtilityService().GetServerDrivenParameters();
    }

    /**
     * Refreshes the server driven parameters from the server and returns the new response,
     * or the cached one if the refresh fails.
     *
     * @return the server driven parameter response.
     */
    @Nullable
    @WorkerThread
    public static ServerDrivenResponse refreshServerDrivenParams() {
        // Updates the locale and time zone config before the refresh request, so the refresh sees
        // the current device settings.
        SdkUtil.setLocaleAndTimeZone();
        ServerDrivenResponse response = getUtilityService().RefreshServerDrivenParameters();
        // If the refresh fails, the cached parameters are returned instead, and those may be null
        // as well.
        if (ResponseUtil.isOk(response)) {
            return response;
        }
        return getServerDrivenParams();
    }

    @NonNull
    public static String getHelpUrl(@Nullable ServerDrivenResponse response) {
        return getValue(response, SharedConst.SDPKey.NEED_HELP_PAGE_URL);
    }

    @NonNull
    public static String getLocalizedHelpUrl(@Nullable ServerDrivenResponse response) {
        return getValue(response, SharedConst.SDPKey.LOCALIZED_HELP_PAGE_URL);
    }

    @NonNull
    public static String getValue(@Nullable ServerDrivenResponse response, @Nullable SharedConst.SDPKey key) {
        // Never returns null. A null or empty key, a null response, a missing map or a missing
        // entry all give "".
        if (key != null) {
            String jkey = key.value();
            if (!StringUtil.isEmpty(jkey) && response != null) {
                Map<String, String> params = response.getServiceDrivenParameter();
                if (params != null) {
                    String url = params.get(jkey);
                    if (url != null) {
                        return url;
                    }
                }
            }
        }
        return "";
    }

    @NonNull
    public static BBUtilityService getUtilityService() {
        return ServiceManager.getInstance().get(BBUtilityService.class);
    }
}
