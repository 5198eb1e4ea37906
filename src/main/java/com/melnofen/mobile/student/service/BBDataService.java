/*
 * Binds a native DataService through JavaCPP, with a constructor that allocates a new instance or
 * wraps an existing pointer, plus native calls to initialize it and to clear all of its data.
 */
package com.melnofen.mobile.student.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("DataService")
@Namespace("BBMobileSDK")
@Platform(include = {"student/service/DataService.h"}, link = "BlackboardMobile")
public class BBDataService extends Pointer{

    public BBDataService()
    {
        allocate();
    }

    public BBDataService(Pointer p)
    {
        super(p);
    }

    private native void allocate();

    public native void CleanAllData();

    public native void Initialize();
}
