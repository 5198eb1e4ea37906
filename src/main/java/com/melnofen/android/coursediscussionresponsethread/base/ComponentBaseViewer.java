/*
 * Callbacks the base presenter uses to drive its screen. They cover the camera permission and
 * storage checks, the storage directory for captures, opening the camera or another component by
 * URI, the bottom sheet and content settings, and showing the single reply attachment along with
 * the enabled state of the attachment buttons.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface ComponentBaseViewer extends AbstractViewer {
    boolean cameraPermissionAvailable();

    void cancelBottomSheetDialog();

    String getLocalStoragePath();

    Context getResourceContext();

    String getString(int resId);

    void openCamera(Uri uri);

    void openComponent(@NonNull String componentUri);

    void setEnableAttachmentButton(boolean enable);

    void showContentSettings();

    boolean storageStatusWell();

    void updateReplyAttachment(DocumentAttribute documentAttribute);
}
