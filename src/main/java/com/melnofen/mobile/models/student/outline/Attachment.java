/*
 * JavaCPP binding to the native BBMobileSDK Attachment, a file record with an id, title, document
 * type, file name, drive references, size, URLs, local path, provider code and dates, plus a mime
 * type, web location and flags. An Attachment made with the int constructor serves as a native
 * array: AddList copies Java objects into its slots so that list-based setters such as
 * Assignment.setAttachments can hand it to native vector setters.
 */
package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Attachment")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/Attachment.h",link = "BlackboardMobile")
public class Attachment extends Pointer {
    /**
     * The default form allocates one native Attachment, the int form an array of size, and the
     * Pointer form wraps an existing address.
     */
    public Attachment() { allocate(); }
    public Attachment(int size) { allocateArray(size); }
    public Attachment(Pointer p) { super(p); }

    @StdString public native String GetId();
    @StdString public native String GetTitle();
    @StdString public native String GetDocumentType();
    @StdString public native String GetFileName();
    @StdString public native String GetFileIdFromDrive();
    @StdString public native String GetFilePathFromDrive();
    /**
     * Size and modified date are raw longs, and no unit is applied here.
     */
    public native long GetFileSize();
    @StdString public native String GetThumbnailUrl();
    @StdString public native String GetDocUrl();
    @StdString public native String GetLocalPath();
    /**
     * The provider is a plain int code passed through unchanged.
     */
    public native int GetAttachmentProvider();
    public native long GetModifiedDate();

    public native void SetId (@StdString String id);
    public native void SetTitle (@StdString String title);
    public native void SetDocumentType (@StdString String type);
    public native void SetFileName (@StdString String fileName);
    public native void SetFileIdFromDrive (@StdString String fileIdFromDrive);
    public native void SetFilePathFromDrive (@StdString String path);
    public native void SetFileSize (long size);
    public native void SetThumbnailUrl (@StdString String thumbnailUrl);
    public native void SetDocUrl (@StdString String docUrl);
    public native void SetLocalPath (@StdString String localPath);
    public native void SetAttachmentProvider (int attachmentProvider);
    public native void SetModifiedDate (long date);

    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Attachment> list) {
        // The list may be no longer than the array, so a three-slot array takes lists of up to
        // three. Each slot is overwritten in place.
        for (int i = 0; i < list.size(); i++) {
            Attachment slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds the native copy-assignment operator: the slot's fields are overwritten from other, and
     * the slot itself is returned by reference.
     */
    public native @Name("operator =") @ByRef Attachment put(@ByRef Attachment other);

    public native void SetMimeType(@StdString String value);

    public native void SetWebLocation(@StdString String value);

    public native void SetIsSavedInSubmission(boolean value);

    public native void SetCrocdocViewUrl(@StdString String value);

    public native void SetXythosId(@StdString String value);

    public native void SetIsItem(boolean value);

    public native void SetAnnotationStatus(boolean value);

    public native @StdString String GetMimeType();

    public native @StdString String GetWebLocation();

    public native boolean GetIsSavedInSubmission();

    public native @StdString String GetCrocdocViewUrl();

    public native @StdString String GetXythosId();

    public native boolean GetIsItem();

    public native boolean GetAnnotationStatus();
}
