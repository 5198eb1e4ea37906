package com.melnofen.mobile.student.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.student.model.stream.StreamResponse;
import com.melnofen.mobile.student.model.stream.StreamSection;
import com.melnofen.mobile.student.model.stream.bean.StreamSectionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.NoDeallocator;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/*
 * Native StreamService binding with the following additional methods:
 *
 * - getAllStreamSectionBeans()
 * - refreshAllStreamSectionBeans()
 *
 * These return the stream sections of the response as a list of beans.
 */
@Namespace("BBMobileSDK")
@Name("StreamService")
@Platform(include = "student/service/StreamService.h", link = "BlackboardMobile")
public class BBStreamService extends Pointer {
    /**
     * Wraps an already allocated native StreamService at the given address.
     */
    public BBStreamService(Pointer p) { super(p); }

    public BBStreamService() { allocate(); }
    @NoDeallocator private native void allocate();

    @SmartPtr(retType="BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse Dismiss(@StdString String itemId, int linkId, @StdString String courseId, @StdString String eventId);
    @SmartPtr(retType="BBMobileSDK::StreamResponse")
    public native StreamResponse GetAllStreamSections();
    @SmartPtr(retType="BBMobileSDK::StreamResponse")
    private native StreamResponse GetUnreadCount();
    @SmartPtr(retType="BBMobileSDK::StreamResponse")
    public native StreamResponse RefreshAllStreamSections(int refreshType, boolean refreshAll);
    @SmartPtr(retType="BBMobileSDK::StreamResponse")
    private native StreamResponse RefreshUnreadCount(boolean refreshAll);

    //The getBeans method should not be invoked directly
    private StreamResponse getBeans(String beanType, int headId, boolean refresh){
        StreamResponse response = null;

        // Only "refresh", in any case, refreshes; null or any other value takes the plain get
        // path, which ignores headId and refresh.
        if(beanType!=null && beanType.equalsIgnoreCase("refresh")){
            response = RefreshAllStreamSections(headId, refresh);
        }else{
            response = GetAllStreamSections();
        }

        // A null response is returned as is, with no section list set.
        if(response!=null)
        {
            Pointer ptr = response.GetStreamSections();
            ArrayList<StreamSectionBean> beanList = new ArrayList<>();
            if (ptr != null) {
                // position(i) moves ptr itself and returns it, so each StreamSection is built from
                // ptr at index i; a capacity of 0 gives an empty list.
                for (int i = 0; i < ptr.capacity(); i++) {
                    Pointer p=ptr.position(i);
                    StreamSection ss = new StreamSection(p);
                    StreamSectionBean ssb = new StreamSectionBean(ss);
                    beanList.add(ssb);
                }
            }

            // Every non-null response gets a list, possibly empty, never null.
            response.setStreamSectionList(beanList);
        }

        return response;
    }

    /*
    * Returns the StreamResponse with its stream sections as an ArrayList of StreamSectionBeans
    */
    public StreamResponse getAllStreamSectionBeans(int headId, boolean refreshAll){
        // headId and refreshAll reach getBeans but are not used on the get path.
        return getBeans("get", headId, refreshAll);
    }

    /*
    * Returns the native unread count response
    */
    public StreamResponse getUnreadCount()
    {
        return GetUnreadCount();
    }

    /*
    * Refreshes the stream sections and returns the StreamResponse with them as an ArrayList of StreamSectionBeans
    */
    public StreamResponse refreshAllStreamSectionBeans(int headId, boolean refreshAll){
        return getBeans("refresh", headId, refreshAll);
    }

    /*
    * Returns the native refreshed unread count response
    */
    public StreamResponse refreshUnreadCount(boolean refreshAll)
    {
        return RefreshUnreadCount(refreshAll);
    }
}
