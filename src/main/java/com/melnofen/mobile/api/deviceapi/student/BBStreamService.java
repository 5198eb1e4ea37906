/*
 * Binds the native stream service and offers bean-converting helpers on top of its raw calls.
 * getBeans picks the refreshing or the plain native fetch by a mode string. It then wraps each
 * native StreamSection in a StreamSectionBean and stores the list on the response. Dismiss and the
 * unread-count calls pass straight through to native code.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.stream.StreamResponse;
import com.melnofen.mobile.models.student.stream.StreamSection;
import com.melnofen.mobile.models.student.stream.bean.StreamSectionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.NoDeallocator;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamService")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/StreamService.h"}, link = "BlackboardMobile")
public class BBStreamService extends Pointer {

    public BBStreamService() {
        allocate();
    }

    public BBStreamService(Pointer p) {
        super(p);
    }

    // @NoDeallocator tells JavaCPP not to attach a deallocator, so the native object created here
    // is not freed when this Java wrapper is released.
    private @NoDeallocator
    native void allocate();

    public @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    native StreamResponse RefreshAllStreamSections(boolean bRefresh);

    public @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    native StreamResponse GetAllStreamSections();

    public @SmartPtr(retType = "BBMobileSDK::BaseResponse")
    native BaseResponse Dismiss(@StdString String streamToDismissId, int type);

    // Only a mode equal to "refresh", ignoring case, takes the refresh path; null or any other
    // text, such as "get", calls GetAllStreamSections and leaves the refresh flag unused. The
    // section list is attached even when it is empty.
    private StreamResponse getBeans(String mode, boolean refresh) {
        StreamResponse response;
        if(mode != null && mode.equalsIgnoreCase("refresh")){
            response = RefreshAllStreamSections(refresh);
        }
        else{
            response = GetAllStreamSections();
        }
        if(response != null){
            StreamSection sections = response.GetStreamSections();
            ArrayList<StreamSectionBean> sectionList = new ArrayList<StreamSectionBean>();
            if(sections != null){
                // Element i of the native section array is reached by moving the shared pointer
                // with position(i) before wrapping it.
                for(int i = 0; i < sections.capacity(); i++){
                    StreamSection stream = new StreamSection(sections.position(i));
                    sectionList.add(new StreamSectionBean(stream));
                }
            }
            response.setStreamSectionList(sectionList);
        }
        return response;
    }

    // Passes "get", so the refresh argument has no effect on this path.
    public StreamResponse getAllStreamSectionBeans(boolean refresh){
        return getBeans("get", refresh);
    }

    public StreamResponse refreshAllStreamSectionBeans(boolean refresh) {
        return getBeans("refresh", refresh);
    }
    private @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    native StreamResponse GetUnreadCount();

    public StreamResponse getUnreadCount(){
        return GetUnreadCount();
    }

    private @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    native StreamResponse RefreshUnreadCount(boolean bRefresh);

    // Thin public wrapper over the private native call, with no conversion of the result.
    public StreamResponse refreshUnreadCount(boolean refresh) {
        return RefreshUnreadCount(refresh);
    }

}
