/*
 * Decides whether a FileModel can be shown by matching its extension against two static lists
 * built once at class load: supportedTypes, and knownTypes, which isFileTypeKnown accepts on top
 * of it. The extension comes from the file's fileType metadata, or from its remote path when that
 * is empty. isDocumentSupported first buckets it through DocumentType.
 */
package com.melnofen.android.plannerpeoplevideo.bbfileview.util;

import android.os.Build;
import android.webkit.MimeTypeMap;

import com.melnofen.android.plannerpeoplevideo.bbfileview.data.DocumentType;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DocumentUtil {

    static List<String> supportedTypes = new ArrayList<String>();
    static List<String> knownTypes = new ArrayList<String>();
    static {
        supportedTypes.add("mkv");
        supportedTypes.add("mp4");
        supportedTypes.add("3gp");
        supportedTypes.add("webm");
        supportedTypes.add("bmp");
        supportedTypes.add("webp");
        supportedTypes.add("jpg");
        supportedTypes.add("jpeg");
        supportedTypes.add("png");
        supportedTypes.add("gif");

        // PDF counts as supported only from Lollipop on and as merely known below it, so on any
        // device it sits in exactly one of the two lists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportedTypes.add("pdf");
        }

        supportedTypes.add("mp3");
        supportedTypes.add("wav");
        supportedTypes.add("flac");
        supportedTypes.add("ogg");
        supportedTypes.add("mid");
        supportedTypes.add("txt");

        knownTypes.add("doc");
        knownTypes.add("docx");
        knownTypes.add("xls");
        knownTypes.add("xlsx");
        knownTypes.add("ppt");
        knownTypes.add("pptx");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            knownTypes.add("pdf");
        }
    }

    public static boolean isFileTypeSupported(String extension) {
        if (extension == null)
            return false;

        return supportedTypes.contains(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isFileTypeKnown(String extension) {
        if (extension == null){
            return false;
        }

        String lowerCase = extension.toLowerCase(Locale.ROOT);
        return supportedTypes.contains(lowerCase) || knownTypes.contains(lowerCase);
    }

    /**
     * Only the PHOTO, VIDEO, AUDIO, TEXT and PDF categories are checked further, and for them the
     * extension must also be in supportedTypes. So "avi" is VIDEO but returns false, and a null
     * file falls to OTHER and returns false.
     */
    public static boolean isDocumentSupported(FileModel file) {
        boolean supported = false;

        DocumentType type = DocumentType.getDocumentType(file);
        switch (type) {
            case PHOTO:
            case VIDEO:
            case AUDIO:
            case TEXT:
            case PDF:
                supported = isFileTypeSupported(DocumentUtil.getDocumentType(file));
                break;
        }

        return supported;
    }

    /**
     * Returns null when StringUtil.isEmpty reports the extension empty; otherwise it asks the
     * platform MimeTypeMap with the lower-cased extension.
     */
    public static String getMimeType(String extension) {
        String mimeType = null;
        if (StringUtil.isEmpty(extension) == false) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }

        return mimeType;
    }

    /**
     * Returns null when the remote path is null. Otherwise the fileType metadata wins, and the
     * text after the last dot of the remote path is used only when that value is empty.
     */
    public static String getDocumentType(FileModel file) {
        String docType = null;
        if (file.getRemotePath() != null) {
            docType = file.getMetadata().get(FileModel.MetataType.fileType);
            String extension = getDocUrlExtension(file.getRemotePath());

            if (StringUtil.isEmpty(docType)) {
                Logr.warn("document type is empty !!!");
                docType = extension;
            }
        }

        return docType;
    }

    /**
     * With no dot in the url, lastIndexOf gives -1, so the whole url comes back. For "a/clip.mp4"
     * the dot sits at index 6 and "mp4" is returned.
     */
    public static String getDocUrlExtension(String url) {
        String extension = url.substring(url.lastIndexOf('.') + 1, url.length());
        return extension;
    }
}
