/*
 * Reads stream sections from native code through JavaCPP and converts them into Java beans.
 * getBeans is the shared path for both get and refresh. It chooses the native call by name, walks
 * the returned native section array, and stores a list of StreamSectionBean on the response.
 * Unread counts and dismissals go to native directly, with no conversion.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.model.stream.StreamSection;
import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.NoDeallocator;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The stream service.
 */
@Name("StreamService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/StreamService.h", link = "BlackboardMobile")
public class BBStreamService extends Pointer {

    public BBStreamService() {
        super();
        allocate();
    }

    public BBStreamService(final Pointer p) {
        super(p);
    }

    @NoDeallocator
    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse Dismiss(@StdString String itemId, int type, @StdString String messageId,
                                             @StdString String sourceSystemId);

    @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    public native StreamResponse GetAllStreamSections();

    /**
     * The "get" name sends getBeans to the no-argument GetAllStreamSections.
     */
    public StreamResponse getAllStreamSectionBeans(int limit, boolean shouldUseCache) {
        return getBeans("get", limit, shouldUseCache);
    }

    @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    public native StreamResponse RefreshAllStreamSections(int limit, boolean shouldUseCache);

    public StreamResponse refreshAllStreamSectionBeans(int limit, boolean shouldUseCache) {
        return getBeans("refresh", limit, shouldUseCache);
    }
    
    @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    private native StreamResponse GetUnreadCount();

    public StreamResponse getUnreadCount() {
        return GetUnreadCount();
    }

    @SmartPtr(retType = "BBMobileSDK::StreamResponse")
    private native StreamResponse RefreshUnreadCount(boolean shouldUseCache);

    public StreamResponse refreshUnreadCount(boolean shouldUseCache) {
        return RefreshUnreadCount(shouldUseCache);
    }
    
    private StreamResponse getBeans(final String fn, final int limit, final boolean shouldUseCache) {

        // Matching ignores case, so "refresh" or "REFRESH" calls RefreshAllStreamSections. Any
        // other value, null included, calls GetAllStreamSections.
        StreamResponse response = (fn != null && fn.equalsIgnoreCase("refresh")) ?
                RefreshAllStreamSections(limit, shouldUseCache) : GetAllStreamSections();
        if (response != null) {
            Pointer list = response.GetStreamSections();
            ArrayList<StreamSectionBean> beanList = new ArrayList<StreamSectionBean>();
            if(list != null) {
                // capacity() is taken as the section count. Each index is selected with
                // position(i) and wrapped before the next move, so capacity 3 yields beans for
                // positions 0, 1 and 2.
                for(int i = 0; i < list.capacity(); i++) {
                    StreamSection section = new StreamSection(list.position(i));
                    beanList.add(new StreamSectionBean(section));
                }
            }
            // Set even when the native list is null, so a non-null response always carries a list,
            // which is empty in that case.
            response.setStreamSectionList(beanList);
        }
        return response;
    }
}
