/*
 * Binds a native file-download response, adding a local file path and a progress value to the
 * fields of SharedBaseResponse.
 */
package com.melnofen.mobile.models.shared.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"deviceapis/models/shared/utility/FileDownloadResponse.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("FileDownloadResponse")
public class FileDownloadResponse extends SharedBaseResponse {
    // Allocates one new native object; the Pointer constructor below wraps existing native memory
    // instead, and the int one allocates an array of that many objects.
    public FileDownloadResponse() {
        allocate();
    }

    public FileDownloadResponse(Pointer p) {
        super(p);
    }

    public FileDownloadResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    private native void SetLocalFilePath(@StdString String LocalFilePath);

    @StdString
    private native String GetLocalFilePath();

    // Public read path for the local file path, delegating to the private native getter.
    public String getLocalFilePath() {
        return this.GetLocalFilePath();
    }

    public native double GetProgress();

    public native void SetProgress(double value);
}
