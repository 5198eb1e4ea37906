/*
 * File helpers: turning a picked DocumentAttribute into an AttachmentBean, and copying a directory
 * tree recursively. The conversion separates remote documents, which keep their id and URL, from
 * local files, which keep a local path and the LOCAL attachment provider.
 */
package com.melnofen.android.bbstudent.util;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /**
     * Returns null for a null attribute or one with no file name. An attribute counts as remote
     * when it has a document id or its URL is not local, and a remote one must have a non-empty,
     * non-local URL or a GENERAL error is thrown. For example, an id with a local path throws,
     * while no id with a local path becomes a local attachment.
     */
    public static AttachmentBean convertToAttachmentBean(@Nullable DocumentAttribute documentAttribute) throws CommonException {
        if (documentAttribute == null || StringUtil.isEmpty(documentAttribute.getFileName())) {
            return null;
        }

        AttachmentBean attachmentBean = new AttachmentBean();

        attachmentBean.setFileName(documentAttribute.getFileName());
        if (!StringUtil.isEmpty(documentAttribute.getDocumentId()) || !BbFilePickerUtil.isLocal(documentAttribute.getFileUrl())) {
            if (StringUtil.isEmpty(documentAttribute.getFileUrl()) || BbFilePickerUtil.isLocal(documentAttribute.getFileUrl())) {
                throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
            }

            attachmentBean.setId(documentAttribute.getDocumentId());
            attachmentBean.setDocUrl(documentAttribute.getFileUrl());
        } else {
            attachmentBean.setLocalPath(documentAttribute.getFileUrl());
            attachmentBean.setAttachmentProvider(SharedConst.AttachmentProvider.LOCAL.value());
        }
        return attachmentBean;
    }

    /**
     * The destination comes first, then the source. Directories are walked depth-first: each
     * missing destination directory is created with mkdir, which needs its parent to exist, and
     * files are copied through FileIOUtil. An existing destination directory is merged into, not
     * replaced.
     */
    public static void copyDirectory(File destination, File source) throws IOException {
        if (source.isDirectory()) {
            if (!destination.exists()) {
                destination.mkdir();
                Logr.debug("FileUtil", "Directory copied from "
                        + source + "  to " + destination);
            }
            String files[] = source.list();
            for (String file : files) {
                File sourceFile = new File(source, file);
                File destinationFile = new File(destination, file);
                copyDirectory(destinationFile, sourceFile);
            }
        } else {
            FileIOUtil.copyFile(source, destination);
            Logr.debug("FileUtil", "File copied from " + source
                    + " to " + destination);
        }
    }
}
