package com.dalrarel.classroom.impl;

import android.content.Context;
import android.util.Log;

import com.dalrarel.classroom.NativeNotifier;

import java.net.CookieHandler;
import java.net.CookieManager;

/**
 * Loading the JNI library in the static block means it is in place before any native method of
 * this class runs.
 */
public class LibClassroomImpl implements LibClassroom  {

    private String logTag = "LibClassroomImpl";

    static {
        // Load the classroom library.
        System.loadLibrary("bbclassroom-jni");
    }

    /**
     * Created lazily under the class lock. The constructor is protected, so a subclass can still
     * be built outside getInstance.
     */
    private static LibClassroomImpl instance = null;
    private NativeNotifier notifier;

    protected LibClassroomImpl() {}

    /**
     * Returns the singleton instance, creating it on first use.
     */
    public synchronized static LibClassroom getInstance() {
        if(instance == null)
            instance = new LibClassroomImpl();
        return instance;
    }

    //*****************************************************************************************
    //LibClassroom Interface
    //*****************************************************************************************

    public void initialize(Context context, String dir) {

        // Crash dumps go to the app's private files directory. The crash handler is installed
        // before SSL setup, so a crash during that setup can still be dumped.
        String dumpFilesDirectory = context.getFilesDir().getPath();

        initializeBreakpadNative(dumpFilesDirectory);

        // Install the SSL certificates
        String sslPP = SSLSupport.installSslCertificates(context, dir);

        this.initializeSslNative(sslPP);

        try {
            // A handler already set by the host app is kept, and one is installed only when none
            // exists. A failure here is logged and initialisation continues.
            if (CookieHandler.getDefault() == null) {
                // No default cookie handler exists. The host app is supposed to set one; create a temporary
                // one so that requests share cookies.
                CookieHandler.setDefault(new CookieManager());
                Log.w(logTag, "No default cookie handler found. Host app should be creating one. Creating temporary default cookie handler.");
            }
        }
        catch (Exception e) {
            Log.e(logTag, "Failed to create default Cookie Manager.", e);
        }
    }


    /**
     * Method called by C++ layer if a crash occurs, triggering the dump to dumpFilePath.
     */
    public static void nativeCrashed(String dumpFilePath) {
        // Pass an exception carrying the dump file path to the current thread's
        // uncaught exception handler; the handler can also read it from threadLocal.
        LibClassroom.NativeCodeException errorObj = new LibClassroom.NativeCodeException(
                "A signal handler in native code has been triggered. See dump file for details.", dumpFilePath);

        // Published before the handler runs so the handler can get the same instance through
        // threadLocal.get(). It is cleared afterwards so it does not outlive the call.
        LibClassroom.NativeCodeException.threadLocal.set(errorObj);
        Thread tt = Thread.currentThread();
        tt.getUncaughtExceptionHandler().uncaughtException(tt, errorObj);
        LibClassroom.NativeCodeException.threadLocal.remove();
    }

    public void setNotifier(NativeNotifier notifier) {
        this.notifier = notifier;
        setNotifierNative(notifier);
    }

    public NativeSharedPtr createClassroom() {
        long clsroomPtr = createClassroomNative();
        // A 0 address from native code means no classroom was created, and null is returned
        // instead of a wrapper around it.
        NativeSharedPtr dtptr = clsroomPtr == 0? null : new NativeSharedPtr(clsroomPtr,deallocator,"Classroom");
        return dtptr;
    }

    public NativeSharedPtr copyClassroom(NativeSharedPtr classroom) {
        long clsroomPtr = copyClassroomNative(classroom.getAddress());
        NativeSharedPtr dtptr = clsroomPtr == 0? null : new NativeSharedPtr(clsroomPtr,deallocator,"Classroom");
        return dtptr;
    }


    /**
     * Shared by every pointer this instance creates. It deletes the native classroom whose address
     * it is given.
     */
    private NativeSharedPtr.Deallocator deallocator = new NativeSharedPtr.Deallocator() {
        @Override
        public void deallocate(long ptr) {
            deleteClassroomNative(ptr);
        }
    };

    //*****************************************************************************************
    //Native JNI functions
    //*****************************************************************************************

    private native void setNotifierNative(NativeNotifier notifier);
    private native void initializeSslNative(String dir);
    private native void initializeTimeServicesNative();
    public native String getVersion();
    public static native void initializeBreakpadNative(String dumpFilesDirectory);
    private native long createClassroomNative();
    private native long copyClassroomNative(long addr);
    private native void deleteClassroomNative(long addr);

}
