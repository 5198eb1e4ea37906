package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.shared.model.utility.bean.HostBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java view of the native BBMobileSDK::HostListResponse. It holds a native Host vector plus status
 * and cache fields.
 */
@Name("HostListResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/HostListResponse.h"}, link="BlackboardMobile")
public class HostListResponse extends Pointer {
    public HostListResponse() {
        allocate();
    }

    private native void allocate();

    public HostListResponse(Pointer p) {
        super(p);
    }

    public HostListResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    /**
     * Gets the nested data. Copy of this leaf data.
     */
    public native
    @Adapter("VectorAdapter<BBMobileSDK::Host>")
    Host GetResults();

    // Cache update time crosses as a 64-bit Java long.
    public native long GetCacheUpdateTime();

    public native int GetCode();

    public native int GetErrorCode();

    @StdString
    public native String GetErrorMessage();

    public native int GetOriginalHttpStatusCode();

    /**
     * Sets the nested data. Super shallow copy of this leaf data. Don't delete.
     */
    public native
    void SetResults(
            @Adapter("VectorAdapter<BBMobileSDK::Host>")
                    Host results);

    public native void SetCacheUpdateTime(
            long cacheUpdateTimeRepresentation);

    public native void SetCode(
            int code);

    public native void SetErrorCode(
            int code);

    public native void SetErrorMessage(
            @StdString
                    String message);

    public native void SetOriginalHttpStatusCode(
            int statusCode);

    // This list exists only on the Java side. setResults and getResults never touch the native
    // results vector, and the field stays null until setResults is called.
    ArrayList<HostBean> results;

    /**
     * Returns the hosts of the native results vector.
     *
     * @return list of hosts
     */
    public ArrayList<Host> getNativeResultsList() {
        // The vector adapter exposes the native Host vector as one pointer whose capacity is the
        // element count.
        Pointer pointer = GetResults();

        ArrayList<Host> hostList = new ArrayList<>();
        // A null pointer yields an empty list, not an exception.
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); ++i) {
                // position(i) moves the shared pointer to element i, and the Host constructor
                // copies that position. Each entry therefore refers to its own element.
                Host host = new Host(pointer.position(i));
                hostList.add(host);
            }
        }
        return hostList;
    }

    /**
     * Gets results.
     *
     * @return results array list of host beans.
     */
    public ArrayList<HostBean> getResults() {
        return results;
    }

    /**
     * Sets results.
     *
     * @param resultsUtility Array list of host beans.
     */
    public void setResults(ArrayList<HostBean> resultsUtility) {
        this.results = resultsUtility;
    }

}
