/*
 * Wraps the native offline course metadata service. Each public method returns null if any string
 * argument is null; otherwise it forwards to the matching native call, whose smart-pointer reply
 * JavaCPP returns as a Java response object.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.metadata.OfflineCourseMetaDataSummaryResponse;
import com.melnofen.mobile.shared.model.metadata.OfflineMetaDataResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OfflineCourseMetaDataService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("OfflineCourseMetaDataService")
public class BBOfflineCourseMetaDataService extends Pointer {

    public BBOfflineCourseMetaDataService() { allocate(); }
    public BBOfflineCourseMetaDataService(Pointer p) { super(p); }
    public native void allocate();
    /**
     * A null courseId returns null without calling native code; the refresh flag is passed through
     * unchanged.
     */
    public OfflineCourseMetaDataSummaryResponse getCourseMetaDataSummary(String courseId, boolean refresh){
        if(courseId == null)
            return null;
        return this.GetCourseMetaDataSummary(courseId, refresh);
    }
    @SmartPtr (retType = "BBMobileSDK::OfflineCourseMetaDataSummaryResponse")
    private native OfflineCourseMetaDataSummaryResponse GetCourseMetaDataSummary(String courseId, boolean refresh);

    /**
     * Both arguments must be non-null. If either is null the method returns null, so a null result
     * here does not show what the native side holds.
     */
    public OfflineCourseMetaDataSummaryResponse getCourseMetaDataSummaryByLevel(String courseId, String level){
        if(courseId == null || level == null)
            return null;
        return GetCourseMetaDataSummaryByLevel(courseId, level);
    }
    @SmartPtr (retType = "BBMobileSDK::OfflineCourseMetaDataSummaryResponse")
    private native OfflineCourseMetaDataSummaryResponse GetCourseMetaDataSummaryByLevel(String courseId, String level);

    /**
     * A null id gives null; otherwise the id and refresh flag go to the native call unchanged.
     */
    public OfflineMetaDataResponse refreshMetaDataById(String id, boolean refresh){
        if(id == null)
            return null;
        return RefreshMetaDataById(id, refresh);
    }
    @SmartPtr (retType = "BBMobileSDK::OfflineMetaDataResponse")
    private native OfflineMetaDataResponse RefreshMetaDataById(String id, boolean refresh);

}
