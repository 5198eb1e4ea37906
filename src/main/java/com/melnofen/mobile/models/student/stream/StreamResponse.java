/*
 * Stream response extending BaseResponse with native error code, error message, original HTTP
 * status and unread count, plus a native vector of StreamSection. The section list as Java beans
 * lives in a separate plain field. This class sets it only through setStreamSectionList and never
 * fills it from GetStreamSections, so getStreamSectionList returns null until a caller sets it.
 * The lowercase getters simply forward to the native getters.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.stream.bean.StreamSectionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/StreamResponse.h", link = "BlackboardMobile")
public class StreamResponse extends BaseResponse {
    /**
     * Java-only state, not stored in the native object; package-private, so other classes in this
     * package can also read or assign it.
     */
    ArrayList<StreamSectionBean> streamSectionList;

    /**
     * Runs the BaseResponse constructor before allocating this native object, whereas the Pointer
     * constructor below only wraps an existing address.
     */
    public StreamResponse() {
        super();
        allocate();
    }

    public StreamResponse(Pointer p) {
        super(p);
    }

    public int getOriginalHttpStatusCode(){
        return GetOriginalHttpStatusCode();
    }

    public int getErrorCode() {
        return GetErrorCode();
    }

    public String getErrorMessage(){
        return GetErrorMessage();
    }

    public ArrayList<StreamSectionBean> getStreamSectionList(){
        return streamSectionList;
    }

    /**
     * Exposes the private native unread count, which has no setter here.
     */
    public int getUnreadCount(){
        return  GetUnreadCount();
    }

    public void setStreamSectionList(ArrayList<StreamSectionBean> sectionList) {
        streamSectionList = sectionList;
    }

    private native void allocate();

    @Override
    public native void SetErrorCode(int errorCode);
    @Override
    public native void SetErrorMessage(String message);
    @Override
    public native void SetOriginalHttpStatusCode(int code);
    @Override
    public native int GetErrorCode();
    @Override
    @StdString public native String GetErrorMessage();
    @Override
    public native int GetOriginalHttpStatusCode();

    private native int GetUnreadCount();

    @Adapter("VectorAdapter<BBMobileSDK::StreamSection>")
    public native StreamSection GetStreamSections();

    public native void SetStreamSections(@Adapter("VectorAdapter<BBMobileSDK::StreamSection>") StreamSection streamSection);
}
