/*
 * Installs itself as the process-wide uncaught exception handler and remembers the handler it
 * replaced. On a crash it marks the crash point in the navigator and tries to write a timestamped
 * crash file holding the navigator state, device details and stack trace. It then always passes
 * the exception to the previous handler. File writing is skipped, with only a log line, when
 * external storage is not mounted or the crash directory cannot be created.
 */
package com.melnofen.android.appkit.navigation.tools;

import android.os.Build;
import android.os.Environment;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.CrashHandlerHolder;

/**
 * A crash handler implementation for navigation. When a crash is caught, marks the crash point in the navigator,
 * and then dumps the navigation state, device information and stack trace into a local crash log file.
 */
@Instrumented
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    /**
     * Returns the shared instance held by CrashHandlerHolder.
     */
    public static CrashHandler getInstance() {
        return CrashHandlerHolder.crashHandler;
    }

    /**
     * Must be called to take effect. Calling it twice would record this handler as its own
     * previous handler.
     */
    public void init() {
        LogInstrumentation.i(TAG, "Start crash handler.");

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogInstrumentation.e(TAG, "Exception caught.");

        // The crash point is marked before the dump, so the serialized navigator state written
        // below includes it.
        AppKit.getInstance().getNavigator().markCrashPoint();

        LogInstrumentation.e(TAG, "Dump crash log into file.");

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            LogInstrumentation.e(TAG, "Cannot find external storage to save file.");
        }
        else {
            File dir = new File(crashDirectory);
            if (!dir.exists() && !dir.mkdirs()) {
                LogInstrumentation.e(TAG, "Cannot create folder " + crashDirectory);
            }
            else {

                long current = System.currentTimeMillis();
                // Names the file yyyyMMddHHmmss.crash from the current time. Two crashes in the
                // same second write to the same file, and FileWriter replaces its contents.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
                String timeString = fmt.format(new Date(current));

                File file = new File(dir, timeString + ".crash");

                // File order: the serialized navigator, the device lines, two blank lines, then
                // the stack trace. Any write failure is logged and swallowed so that delegation
                // below still happens.
                try (PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)))) {
                    pw.println(AppKit.getInstance().getNavigator().serialize());
                    dumpDeviceInfo(pw);
                    pw.println();
                    pw.println();
                    ex.printStackTrace(pw);
                } catch (Exception e) {
                    LogInstrumentation.e(TAG, " Write crash information into crash log failed.", e);
                }
            }
        }

        // The previous handler is called whether or not the dump succeeded. If none was installed,
        // the exception stops here.
        Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Writes lines such as "OS Version:<release>_<sdk level>", "Vendor:<manufacturer>" and
     * "Brand:<brand>".
     */
    public static void dumpDeviceInfo(PrintWriter pw) {
        LogInstrumentation.e(TAG, "Dump device information into file.");
        pw.print("OS Version:");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);

        pw.print("Vendor:");
        pw.println(Build.MANUFACTURER);
        pw.print("Brand:");
        pw.println(Build.BRAND);
    }

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Computed once when the class is loaded, from the application instance at that moment.
     */
    public static final String crashDirectory = StorageUtil.getLocalStoragePath(BbAppKitApplication.getInstance()) + "/CrashInfo";
}
