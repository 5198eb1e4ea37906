package com.melnofen.android.BbFoundation.util;

import android.os.Build;
import android.os.Looper;

public class AndroidUtil
{
    //[------------------------------------------------------------------------------]// UTILITY_METHODS
    /**
     * @return Integer value of the current OS Android Version.
     */
    static public int getAndroidVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    /**
     * If this method is run, it will throw an exception on the UI/Main Thread.
     */
    static public void throwExceptionOnUiThread()
    {
        // A background thread without a looper gets null from myLooper(). That never equals the
        // main looper, so such a thread passes without an exception.
        boolean isOnMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (isOnMainThread)
        {
            throw new RuntimeException("This function should not be called from the Main/UI Thread!");
        }
    }

    /**
     * @return Whether the Android framework runs this code (a device, or a host such as
     * Robolectric that gives the framework); false on a plain JVM, where android.jar's stubs
     * throw and the framework classes may be missing.
     */
    static public boolean isAndroid()
    {
        try
        {
            return Looper.getMainLooper() != null;
        }
        catch (Throwable notAndroid)
        {
            return false;
        }
    }

    //[------------------------------------------------------------------------------]
}
