/*
 * Holds a host type and a hosts string on a native Host object. HostListResponse reads these
 * objects back out of its native results vector, one element at a time.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Host")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/Host.h"}, link="BlackboardMobile")
public class Host extends Pointer {
    public Host() {
        allocate();
    }

    private native void allocate();

    public Host(Pointer p) {
        super(p);
    }

    // Allocates size native Host objects in one block instead of a single object.
    public Host(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @StdString
    public native String GetHostType();

    @StdString
    public native String GetHosts();

    public native void SetHostType(
            @StdString
                    String hostType);

    public native void SetHosts(
            @StdString
                    String hosts);
}
