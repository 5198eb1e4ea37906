/*
 * Sorts documents and attachments into coarse kinds by extension. A static map is filled once from
 * extension arrays and a few direct entries, and getFromExtension looks it up without regard to
 * case. The document and attachment overloads only choose which extension string to pass to it. A
 * null input or null extension gives OTHER, and an unknown extension gives UNSUPPORTED.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.bbstudentshared.content.util.DocumentUtil;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum DocumentType {
    ZIP, VIDEO, WORD, EXCEL, POWER_POINT, PHOTO, PDF, AUDIO, TEXT, UNSUPPORTED, OTHER;

    /**
     * Keys are lower-case extensions. Only the static block below fills the map, and a later put
     * for the same key replaces an earlier one.
     */
    static Map<String, DocumentType> map = new HashMap<>();

    static final String[] EXT_TEXT = new String[]{
            "txt",
            "csv",
            "tsv",
            "html",
            "htm",
            "txt",
            "xml",
            "json",
            "css",
            "js",
            "cgi",
            "java",
            "jav",
            "j",
            "h",
            "c",
            "cpp",
            "m",
            "mm",
            "cs",
            "asp",
            "asp+",
            "aspx",
            "manifest",
            "php",
            "perl",
            "pl",
            "ph",
            "sh",
            "bat"
    };

    static final String[] EXT_VIDEO = new String[]{
            "mp4",
            "mov",
            "m4v",
            "3gp",
            "mpeg",
            "mpg",
            "webm",
            "asf",
            "dvi",
            "wmv",
            "avi",
            "vob",
            "mkv",
            "rmvb",
            "rm",
            "mkv",
            "mkv",
            "mkv"
    };

    static final String[] EXT_AUDIO = new String[]{
            "mp3",
            "wav",
            "m4a",
            "ogg",
            "caf",
            "aif",
            "aac",
            "wma",
            "ra",
            "flac",
            "mid"
    };

    static final String[] EXT_ARCHIVE = new String[]{
            "zip",
            "rar",
            "gzip",
            "gz",
            "lzip",
            "tar",
            "lzw"
    };

    static final String[] EXT_IMAGE = new String[]{
            "png",
            "gif",
            "jpg",
            "jpeg",
            "jp2",
            "svg",
            "bmp",
            "ico",
            "tiff",
            "tif",
            "bmpf",
            "cur",
            "xbm",
            "webp"
    };

    static final String[] EXT_EBOOK = new String[]{
            "epub",
            "ibooks",
            "azw",
            "kf8",
            "pdb",
            "opf"
    };

    static {
        // Each extension in an array is mapped to that array's kind, in the order text, video,
        // audio, archive, image.
        for (String a : EXT_TEXT)
            map.put(a, DocumentType.TEXT);
        for (String a : EXT_VIDEO)
            map.put(a, DocumentType.VIDEO);
        for (String a : EXT_AUDIO)
            map.put(a, DocumentType.AUDIO);
        for (String a : EXT_ARCHIVE)
            map.put(a, DocumentType.ZIP);

        for (String a : EXT_IMAGE)
            map.put(a, DocumentType.PHOTO);
        // Office formats and PDF have no array, so each of these extensions is entered directly.
        map.put("doc", WORD);
        map.put("docx", WORD);
        map.put("xls", EXCEL);
        map.put("xlsx", EXCEL);
        map.put("pptx", POWER_POINT);
        map.put("ppt", POWER_POINT);
        map.put("pdf", PDF);
    }

    public static DocumentType getDocumentType(DocumentBean aDocument) {
        // DocumentUtil.getDocumentType supplies the extension string; a null document returns
        // OTHER without that lookup.
        return aDocument == null
                ? OTHER
                : getFromExtension(DocumentUtil.getDocumentType(aDocument));
    }

    /**
     * The same for the student model's document.
     */
    public static DocumentType getDocumentType(com.melnofen.mobile.models.student.outline.bean.DocumentBean aDocument) {
        return aDocument == null
                ? OTHER
                : getFromExtension(DocumentUtil.getDocumentType(aDocument));
    }

    public static DocumentType getDocumentType(AttachmentBean aAttachment) {
        // Reads only the attachment's document type field, not its file name, so an attachment
        // with a null type is OTHER even when its file name has an extension.
        return aAttachment == null ? OTHER : getFromExtension(aAttachment.getDocumentType());
    }

    public static DocumentType getFromExtension(String aExtension) {
        DocumentType documentType;
        // A null extension is OTHER, which is kept apart from UNSUPPORTED for a non-null extension
        // that is not recognised.
        if (aExtension == null)
            return OTHER;

        // Locale.ROOT keeps the lower-casing independent of the device language, so "PDF" becomes
        // "pdf" in any locale.
        aExtension = aExtension.toLowerCase(Locale.ROOT);

        // For example "DOCX" lowers to "docx" and gives WORD, while "xyz" is absent from the map
        // and gives UNSUPPORTED.
        if (map.containsKey(aExtension))
            documentType = map.get(aExtension);
        else documentType = UNSUPPORTED;

        return documentType;
    }

    /**
     * The same for the student model's attachment.
     */
    public static DocumentType getDocumentType(com.melnofen.mobile.models.student.outline.bean.AttachmentBean aAttachment) {
        // Same rule as the shared attachment overload: only the document type field is consulted.
        return aAttachment == null ? OTHER : getFromExtension(aAttachment.getDocumentType());
    }
}
