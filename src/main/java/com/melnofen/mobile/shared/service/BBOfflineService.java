/*
 * Exposes static native controls for offline downloads: pausing, resuming, clearing downloaded
 * files and cancelling a clear. It also lets a Java callback register to receive clear progress as
 * a double. The constructors only create or wrap the native object; the static methods need no
 * instance.
 */
package com.melnofen.mobile.shared.service;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = "shared/service/OfflineService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("OfflineService")
public class BBOfflineService extends Pointer {

    public BBOfflineService() { allocate(); }
    public BBOfflineService(Pointer p) { super(p); }
    public native void allocate();

    /**
     * With JavaCPP's FunctionPointer, allocate builds a native entry point that leads to the
     * private call method. That method hands each progress value to the subclass's invoked.
     */
    public static abstract class IBBClearDownloadedFilesProgressCallback extends FunctionPointer{
        public abstract void invoked(double progress);
        private void call(double progress)
        {
            invoked(progress);
        }
        public IBBClearDownloadedFilesProgressCallback() { allocate(); }
        private native void allocate();
    }

    public static native void RegisterClearDownloadedFilesProgressCallback(@ByVal IBBClearDownloadedFilesProgressCallback fun);

    public static native void UnRegisterClearDownloadedFilesProgressCallback();

    public static native void PauseDownloading(boolean isWiFiOnly);

    public static native void ResumeDownloading(boolean isWiFiOnly);

    public static native boolean ClearDownloadedFiles();

    public static native boolean CancelClearDownloadedFiles();

}
