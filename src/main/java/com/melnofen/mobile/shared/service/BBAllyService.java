/*
 * Binds Java to the native BBMobileSDK AllyService through JavaCPP. The class annotations name the
 * native type, its header and its library. Each private native method maps to a native member
 * function, and its smart-pointer result comes back as the matching Java response type. The public
 * lower-case methods only forward their arguments to those natives and add no checks, so null
 * strings reach the native side unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.ally.AllyConfigResponse;
import com.melnofen.mobile.shared.model.ally.AllyDataResponse;
import com.melnofen.mobile.shared.model.ally.AllyReportResponse;
import com.melnofen.mobile.shared.model.ally.AllyTokenResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * BBAllyService
 * Wrapper for BBMobileSDK AllyService
 */
@Name("AllyService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/AllyService.h", link = "BlackboardMobile")
public class BBAllyService extends Pointer {

    /**
     * Creates a new native AllyService through the native allocate().
     */
    public BBAllyService() { 
        allocate(); 
    }

    /**
     * Wraps an existing native pointer instead of allocating, so no new service is created.
     */
    public BBAllyService(Pointer p) { 
        super(p); 
    }

    public native void allocate();

    /**
     * service wrapper
     */
    @SmartPtr(retType = "BBMobileSDK::AllyConfigResponse")
    private native AllyConfigResponse RefreshAllyConfig();

    @SmartPtr(retType = "BBMobileSDK::AllyTokenResponse")
    private native AllyTokenResponse RefreshAllyToken(final String file_id, final String course_id);

    @SmartPtr(retType = "BBMobileSDK::AllyDataResponse")
    private native AllyDataResponse LoadAllyData(final String file_id, final String course_id, final String user_id,
                                                 final String token, final String access_token);
    @SmartPtr(retType = "BBMobileSDK::AllyReportResponse")
    private native AllyReportResponse RefreshAllyReportForFile(final String file_id, final String course_id);
    /**
     * public methods
     */
    public AllyConfigResponse refreshAllyConfig() {
        return RefreshAllyConfig();
    }

    public AllyTokenResponse refreshAllyToken(final String file_id, final String course_id) {
        return RefreshAllyToken(file_id, course_id);
    }

    /**
     * Arguments are passed by position, so course_name, db_name, ally_user and ally_token fill the
     * native course_id, user_id, token and access_token parameters in that order.
     */
    public AllyDataResponse loadAllyData(final String file_id, final String course_name, final String db_name,
                                         final String ally_user, final String ally_token) {
        return LoadAllyData(file_id, course_name, db_name, ally_user, ally_token);
    }
    public AllyReportResponse refreshAllyReportForFile(final String file_id, final String course_id) {
        return RefreshAllyReportForFile(file_id, course_id);
    }
}
