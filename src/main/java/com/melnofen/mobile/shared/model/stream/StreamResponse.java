/*
 * Binds the native StreamResponse, whose error, HTTP status, moreData, isPromptAvailable and
 * unread-count fields are read and written through native methods. The lowercase getters only
 * forward to the capitalized native ones, and getUnreadCount is the only public route to the
 * private GetUnreadCount. Stream sections come back as one StreamSection pointer through
 * VectorAdapter. streamSectionList is a separate Java list of beans that no code here fills from
 * native memory or writes back to it.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/model/SharedBaseResponse.h",
        "shared/model/stream/StreamSection.h",
        "shared/model/stream/StreamResponse.h",
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("StreamResponse")
public class StreamResponse extends SharedBaseResponse {
    public StreamResponse(){
        allocate();
    }

    /**
     * @Inner constructor
     */
    public StreamResponse(Pointer p)
    {
        // Adopts the native object p points to instead of allocating a new one.
        super(p);
    }

    @Override
    public native int GetErrorCode();

    @StdString
    @Override
    public native String GetErrorMessage();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(String errorMessage);

    public native boolean GetMoreData();

    public native boolean GetIsPromptAvailable();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override
    public native int GetOriginalHttpStatusCode();

    private native int GetUnreadCount();

    // The returned pointer covers the whole section vector: its capacity is the element count, and
    // single sections are reached by moving its position.
    @Adapter("VectorAdapter<BBMobileSDK::StreamSection>")
    public native StreamSection GetStreamSections();

    public native void SetStreamSections(@Adapter("VectorAdapter<BBMobileSDK::StreamSection>") StreamSection streamSections);

    public native void SetMoreData(boolean moreData);
    public native void SetIsPromptAvailable(boolean isPromptAvailable);

    private native void allocate();

    public int getErrorCode() {
        return this.GetErrorCode();
    }

    public String getErrorMessage() {
        return this.GetErrorMessage();
    }

    public boolean getMoreData() {
        return this.GetMoreData();
    }

    public int getOriginalHttpStatusCode() {
        return this.GetOriginalHttpStatusCode();
    }

    public int getUnreadCount() {
        return this.GetUnreadCount();
    }

    public ArrayList<StreamSectionBean> getStreamSectionList() {
        return streamSectionList;
    }
    public void setStreamSectionList(ArrayList<StreamSectionBean> streamSectionList) {
        this.streamSectionList = streamSectionList;
    }

    // Package-private and null until setStreamSectionList assigns it.
    ArrayList<StreamSectionBean> streamSectionList;


}
