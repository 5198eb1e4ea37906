/*
 * Maps a C++ shared pointer to a native file-download response.
 */
package com.melnofen.mobile.models.shared.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = {"deviceapis/models/shared/utility/FileDownloadResponse.h"},
        link = {"BlackboardMobile"}
)
@Name("std::shared_ptr<BBMobileSDK::FileDownloadResponse>")
public class FileDownloadResponseShared extends Pointer {
    // Raw object held by the shared pointer, valid only while that pointer still owns it.
    public native FileDownloadResponse get();
}
