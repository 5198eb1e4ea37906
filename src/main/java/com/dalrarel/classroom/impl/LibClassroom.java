package com.dalrarel.classroom.impl;

import android.content.Context;

import com.dalrarel.classroom.NativeNotifier;

/**
 * Class that defines methods for Classroom SDK.
 */
public interface LibClassroom {

    /**
     * This API initializes the Classroom Library.
     * @param context
     *            The application context for Android.
     * @param dir
     *           The value passed on to the SSL certificate installation.
     */
    void initialize(Context context, String dir);

    /**
     * This API sets notification listener for callbacks.
     * @param notifier
     *            Class that contains methods that receive engine status updates
     */
    void setNotifier(NativeNotifier notifier);

    NativeSharedPtr createClassroom();
    
    NativeSharedPtr copyClassroom(NativeSharedPtr clsroom);

    /**
     * Returns the library version number.
     *
     * @return
     *        a String representation of library version.
     */
    String getVersion();

    /**
     * Exception passed to UncaughtException handler when a crash occurs in native code, if the
     * JNI was installed.
     *
     * The instance passed to the uncaught exception handler will be the same instance returned
     * by calling {@link #threadLocal}`.get()`
     */
    static class NativeCodeException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * Set only while nativeCrashed calls the uncaught-exception handler, then removed. Outside
         * that handler, get() returns null on the crashing thread.
         */
        public  static final ThreadLocal<NativeCodeException> threadLocal = new ThreadLocal<NativeCodeException>();

        /**
         * Path of the dump written by the native crash handler. initialize points that handler at
         * the app's files directory.
         */
        private String dumpFilePath;

        /**
         * Instantiates a new exception.
         *
         * Don't call this from user code, since the API is considered private to Classroom.
         * @param msg The exception message
         * @param dumpFilePath The path to the dump file that was created by the native code exception.
         */
        NativeCodeException(String msg, String dumpFilePath) {
            super(msg);
            this.dumpFilePath = dumpFilePath;
        }

        public String getDumpFilePath() {
            return dumpFilePath;
        }
    }

}
