/*
 * JavaCPP wrapper for a native backend banner whose only field is a permanent URL string, read and
 * written through the StdString-annotated getter and setter. The constructors allocate one object,
 * wrap an existing address or allocate an array.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Class for BackendBanner
 */
@Namespace("BBMobileSDK")
@Name("BackendBanner")
@Platform(include = "shared/model/course/BackendBanner.h", link = "BlackboardMobile")
public class BackendBanner extends Pointer {
    /**
     * A default constructor is needed by JavaCpp.
     */
    public BackendBanner() {
        allocate();
    }

    /**
     * Constructor
     */
    public BackendBanner(Pointer pointer) {
        super(pointer);
    }

    /**
     * Constructor
     */
    public BackendBanner(int length) {
        // Allocates length native banners, each reached by moving position().
        allocateArray(length);
    }

    private native void allocate();

    private native void allocateArray(int length);

    /**
     * StdString converts the native std::string to a new Java String on each call.
     */
    @StdString
    public native String GetPermanentUrl();

    public native void SetPermanentUrl(@StdString String param);

}
