/*
 * Maps a file extension to a viewer category through one static lookup table, filled once when the
 * enum class loads. getDocumentType takes a FileModel, asks DocumentUtil for its extension and
 * passes that to getFromExtension, which lowercases it and reads the table. A null file or a null
 * extension gives OTHER, while an extension missing from the table gives UNSUPPORTED, so callers
 * can tell the two cases apart.
 */
package com.melnofen.android.bbfileview.data;

import com.melnofen.android.bbfileview.util.DocumentUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enum for document viewer type
 */
public enum DocumentType {
    ZIP,
    VIDEO,
    WORD,
    EXCEL,
    POWER_POINT,
    PHOTO,
    PDF,
    AUDIO,
    TEXT,
    WEB,
    UNSUPPORTED,
    OTHER;

    /**
     * Shared by every lookup and written only by the static block below; its keys are lowercase
     * extensions.
     */
    static Map<String, DocumentType> map = new HashMap<>();

    static final String[] EXT_WEB = new String[]{"html"};
    static final String[] EXT_TEXT = new String[]{"txt", "tsv", "htm", "txt", "xml", "json", "css", "js", "cgi", "java", "jav", "j", "h", "c", "cpp", "m", "mm", "cs", "asp", "asp+", "aspx", "manifest", "php", "perl", "pl", "ph", "sh", "bat"};
    static final String[] EXT_VIDEO = new String[]{"mp4", "mov", "m4v", "3gp", "mpeg", "mpg", "webm", "asf", "dvi", "wmv", "avi", "vob", "mkv", "rmvb", "rm", "mkv", "mkv", "mkv"};
    static final String[] EXT_AUDIO = new String[]{"mp3", "wav", "m4a", "ogg", "caf", "aif", "aiff", "aac", "wma", "ra", "flac", "mid"};
    static final String[] EXT_ARCHIVE = new String[]{"zip", "rar", "gzip", "gz", "lzip", "tar", "lzw"};
    static final String[] EXT_IMAGE = new String[]{"png", "gif", "jpg", "jpeg", "jp2", "svg", "bmp", "ico", "tiff", "tif", "bmpf", "cur", "xbm", "webp"};
    static final String[] EXT_EBOOK = new String[]{"epub", "ibooks", "azw", "kf8", "pdb", "opf"};

    static {
        // The loops run in this order and the single puts follow them, so an extension that is put
        // twice keeps the category of its last put.
        for (final String extension : EXT_TEXT) {
            map.put(extension, TEXT);
        }
        for (final String extension : EXT_VIDEO) {
            map.put(extension, VIDEO);
        }
        for (final String extension : EXT_AUDIO) {
            map.put(extension, AUDIO);
        }
        for (final String extension : EXT_ARCHIVE) {
            map.put(extension, ZIP);
        }
        for (final String extension : EXT_IMAGE) {
            map.put(extension, PHOTO);
        }
        for (final String extension : EXT_WEB) {
            map.put(extension, WEB);
        }

        map.put("doc", WORD);
        map.put("docx", WORD);
        map.put("odt", WORD);
        map.put("xls", EXCEL);
        map.put("xlsx", EXCEL);
        map.put("csv", EXCEL);
        map.put("pptx", POWER_POINT);
        map.put("ppt", POWER_POINT);
        map.put("pps", POWER_POINT);
        map.put("pdf", PDF);
    }

    public static DocumentType getDocumentType(FileModel file) {
        if (file == null) {
            return OTHER;
        }

        return getFromExtension(DocumentUtil.getDocumentType(file));
    }

    public static DocumentType getFromExtension(final String documentExtension) {
        if (documentExtension == null) {
            return OTHER;
        }

        // Locale.ROOT keeps case folding independent of the device language, so "PDF" becomes
        // "pdf" and yields PDF.
        String currentExtension = documentExtension.toLowerCase(Locale.ROOT);
        if (map.containsKey(currentExtension)) {
            return map.get(currentExtension);
        }
        return UNSUPPORTED;
    }
}
