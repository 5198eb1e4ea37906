/*
 * Wraps the native offline course summary service, with two calls. One is a per-course summary
 * lookup that checks its id for null; the other summarises downloaded content and takes no
 * arguments. Each returns a Java wrapper of the native smart-pointer reply.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.course.OfflineCourseSummaryResponse;
import com.melnofen.mobile.shared.model.course.OfflineDownloadedSummaryResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OfflineCourseSummaryService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("OfflineCourseSummaryService")
public class BBOfflineCourseSummaryService extends Pointer {

    public BBOfflineCourseSummaryService() { allocate(); }
    public BBOfflineCourseSummaryService(Pointer p) { super(p); }
    public native void allocate();
    /**
     * A null id returns null before any native call is made.
     */
    public OfflineCourseSummaryResponse getCourseSummaryById(String id){
        if(id == null)
            return null;
        return this.GetCourseSummaryById(id);
    }
    /**
     * Takes no input, so the call is forwarded without any check.
     */
    public OfflineDownloadedSummaryResponse getDownloadedSummary(){
        return this.GetDownloadedSummary();
    }
    @SmartPtr (retType = "BBMobileSDK::OfflineCourseSummaryResponse")
    private native OfflineCourseSummaryResponse GetCourseSummaryById(String id);
    @SmartPtr (retType = "BBMobileSDK::OfflineDownloadedSummaryResponse")
    private native OfflineDownloadedSummaryResponse GetDownloadedSummary();
}
