/*
 * Binds a native StudentLifeCycleService through JavaCPP and exposes starting and stopping the
 * native SDK as initSDK and stopSDK, each a plain forward to its native method.
 */
package com.melnofen.mobile.student.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("StudentLifeCycleService")
@Namespace("BBMobileSDK")
@Platform(include = {"student/service/StudentLifeCycleService.h"}, link = "BlackboardMobile")
public class BBStudentLifeCycleService extends Pointer
{
    // Allocates a fresh native instance, while the Pointer constructor wraps one that already
    // exists.
    public BBStudentLifeCycleService()
    {
        allocate();
    }

    public BBStudentLifeCycleService(Pointer p)
    {
        super(p);
    }

    private native void InitSDK();
    public void initSDK()
    {
        InitSDK();
    }

    private native void StopSDK();
    public void stopSDK()
    {
        StopSDK();
    }

    public native void allocate();
}
