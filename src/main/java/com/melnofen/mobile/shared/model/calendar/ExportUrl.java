/*
 * Wraps a native export-URL object holding one string, read and written through native calls that
 * convert between Java String and std::string. Instances either wrap an existing pointer or
 * allocate one object or an array of them natively.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ExportUrl")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/calendar/ExportUrl.h" }, link = "BlackboardMobile")
public class ExportUrl extends Pointer {
    public ExportUrl(Pointer p) {
        super(p);
    }

    public ExportUrl(int size) {
        allocateArray(size);
    }

    public ExportUrl() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetUrl();

    public native void SetUrl(@StdString String input);
}
