/*
 * JavaCPP peer for a stream feed response: a native object holding stream sections, a more-data
 * flag, an unread count, a prompt flag and the shared error fields. The native accessors read and
 * write the native object directly. The lowercase getters are plain Java methods that delegate to
 * them. streamSectionList is a separate Java-only list of StreamSectionBean, and nothing here
 * fills it from, or writes it to, the native sections.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.student.model.stream.bean.StreamSectionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/SharedBaseResponse.h", "student/model/stream/StreamSection.h",
        "student/model/stream/StreamResponse.h" }, link = "BlackboardMobile")
public class StreamResponse extends SharedBaseResponse {
    public StreamResponse() {
        allocate();
    }

    public StreamResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    // Get the unread count
    private native int GetUnreadCount();

    // Set if more Stream data is present
    public native void SetMoreData(boolean isMoreAvailable);

    // Get if more Stream data is present
    public native boolean GetMoreData();

    // Array of StreamSection
    @Adapter("VectorAdapter<BBMobileSDK::StreamSection>")
    public native StreamSection GetStreamSections();

    // Set Array of StreamSection
    public native void SetStreamSections(@Adapter("VectorAdapter<BBMobileSDK::StreamSection>")
                                         StreamSection streamSection);

    // Get IsPromptAvailable
    public native boolean GetIsPromptAvailable();

    // Set IsPromptAvailable
    public native void SetIsPromptAvailable(boolean isPromptAvailable);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(String errorMessage);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int code);


    // Custom Java Code
    public ArrayList<StreamSectionBean> streamSectionList;

    // Returns the field as stored, with no native call. It is null until setStreamSectionList is
    // called.
    public ArrayList<StreamSectionBean> getStreamSectionList() {
        return streamSectionList;
    }

    // Stores the caller's list itself, not a copy, so later changes to that list show through
    // getStreamSectionList.
    public void setStreamSectionList(ArrayList<StreamSectionBean> streamSectionList) {
        this.streamSectionList = streamSectionList;
    }

    public boolean getMoreData() {
        return GetMoreData();
    }

    // Public way to read the unread count, because the native getter is private.
    public int getUnreadCount() {
        return GetUnreadCount();
    }

    public String getErrorMessage() {
        return GetErrorMessage();
    }

    public int getErrorCode() {
        return GetErrorCode();
    }

    public int getOriginalHttpStatusCode() {
        return GetOriginalHttpStatusCode();
    }
}
