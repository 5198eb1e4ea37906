/*
 * Base presenter for the discussion screens, holding at most one reply attachment and driving the
 * viewer from it. A path becomes a DocumentAttribute in addAttachment and is stored by
 * updateAttachments, which pushes it to the viewer and disables the attachment buttons;
 * onAttachmentItemRemoved clears it and enables them again. Camera capture takes two calls in
 * order: getPhotoViaCamera records cameraPhotoPath and opens the camera, and
 * showAttachmentViewForCamera later turns that path into the attachment. The course id and
 * organization flag are fed into the file-view URIs built for attachments.
 */
package com.melnofen.android.coursediscussionresponsethread.base;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.OnAttachmentItemClickListener;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ComponentBasePresenter<P extends ComponentBaseViewer, D extends ComponentBaseDataProvider> extends BbPresenter<P, D> implements OnAttachmentItemClickListener {
    /**
     * Course id used by both file-view URI builders here, getFileViewUri and
     * onAttachmentItemClick; it stays null until something assigns it.
     */
    public String mCourseId;
    protected boolean mIsOrganization;
    /**
     * Null means no attachment; updateAttachments and onAttachmentItemRemoved enable the viewer's
     * attachment buttons only while this is null.
     */
    protected DocumentAttribute mReplyAttachments;
    /**
     * Path of the camera capture file, written by getPhotoViaCamera and read by
     * showAttachmentViewForCamera.
     */
    public String cameraPhotoPath="";

    public ComponentBasePresenter(P viewer, D dataProvider) {
        super(viewer, dataProvider);
    }

    public void addAttachment(@NonNull String path) {
        // The name returned by FileUtil.getFileName is used as both the title and the file name,
        // and the full path becomes the file URL.
        String fileName = FileUtil.getFileName(path);
        DocumentAttribute attribute = new DocumentAttribute();
        attribute.setTitle(fileName);
        attribute.setFileName(fileName);
        attribute.setFileUrl(path);

        List<DocumentAttribute> attributeList = new ArrayList<>();
        attributeList.add(attribute);

        // Replaces any attachment already held instead of adding to it.
        updateAttachments(attribute);
    }

    public String convertDateFormat(Date date, String format) {
        // A new formatter is built on every call, in the device's default locale; format takes
        // SimpleDateFormat pattern letters, and an invalid pattern makes the constructor throw
        // IllegalArgumentException.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public DocumentAttribute getAttachment() {
        return this.mReplyAttachments;
    }

    public String getFileViewUri(String title, String url) {
        return CourseDiscussionResponseThreadComponent.FileView.componentUri(title, this.mCourseId, url, this.mIsOrganization);
    }

    public void getPhotoViaCamera() {
        // Both checks must pass before a file is prepared. Each failure only logs and returns, so
        // the camera is not opened.
        if (((ComponentBaseViewer) this.mViewer).cameraPermissionAvailable()) {
            if (((ComponentBaseViewer) this.mViewer).storageStatusWell()) {
                // The fixed file name makes every capture reuse one path under the viewer's
                // storage directory, so any file already there is deleted before the camera is
                // given the URI.
                File f = new File(((ComponentBaseViewer) this.mViewer).getLocalStoragePath(), "Discussion_camera.jpg");
                // The path is recorded before the camera opens so that showAttachmentViewForCamera
                // can attach the captured file afterwards.
                cameraPhotoPath = f.getPath();
                if (f.exists() && !f.delete()) {
                    f.delete();
                }
                ((ComponentBaseViewer) mViewer).openCamera(Uri.fromFile(f));
                return;
            }
            Logr.error("", "Storage not ready for photo files");
            return;
        }
        Logr.error("", "Camera Permission Deny");
    }

    public String getXSRFToken() {
        // Delegates straight to the data provider.
        return ((ComponentBaseDataProvider) getDataProvider()).getXSRFToken();
    }

    /**
     * Opens the file viewer for the tapped attachment through a URI built from the course id, the
     * organization flag and the attachment.
     */
    @Override // com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.OnAttachmentItemClickListener
    public void onAttachmentItemClick(@NonNull DocumentAttribute documentAttribute) {
        ((ComponentBaseViewer) this.mViewer).openComponent(CourseDiscussionResponseThreadComponent.FileView.generateUri(this.mCourseId, this.mIsOrganization, documentAttribute));
    }

    @Override // com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.OnAttachmentItemClickListener
    public void onAttachmentItemRemoved() {
        // Clearing the field first means the viewer is then told there is no attachment.
        this.mReplyAttachments = null;
        ((ComponentBaseViewer) this.mViewer).updateReplyAttachment(null);
        ((ComponentBaseViewer) this.mViewer).setEnableAttachmentButton(this.mReplyAttachments == null);
        ((ComponentBaseViewer) this.mViewer).setEnableAttachmentButton(true);
    }

    public void onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum itemTypeEnum) {
        // Only the settings and cancel items are handled; any other item type falls to the default
        // case and does nothing.
        switch (itemTypeEnum) {
            case MENU_SETTINGS:
                ((ComponentBaseViewer) this.mViewer).showContentSettings();
                return;
            case MENU_CANCEL:
                ((ComponentBaseViewer) mViewer).cancelBottomSheetDialog();
                return;
            default:
                return;
        }
    }

    public void showAttachmentViewForCamera() {
        // Depends on getPhotoViaCamera having run first to set cameraPhotoPath.
        addAttachment(cameraPhotoPath);
    }

    public void updateAttachments(@NonNull DocumentAttribute documentAttribute) {
        // The enable flag is computed from the stored value. The parameter is non-null, so the
        // buttons are always disabled here, which limits a reply to one attachment at a time.
        this.mReplyAttachments = documentAttribute;
        ((ComponentBaseViewer) this.mViewer).updateReplyAttachment(this.mReplyAttachments);
        ((ComponentBaseViewer) this.mViewer).setEnableAttachmentButton(this.mReplyAttachments == null);
    }
}
