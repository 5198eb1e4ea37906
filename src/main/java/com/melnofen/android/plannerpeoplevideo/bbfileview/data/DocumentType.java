/*
 * Maps a file extension to a DocumentType category through one static lookup table, filled once
 * when the enum is first used. getDocumentType takes the extension that
 * DocumentUtil.getDocumentType derives from a FileModel and passes it to getFromExtension, which
 * lower-cases it and looks it up.
 */
package com.melnofen.android.plannerpeoplevideo.bbfileview.data;

import com.melnofen.android.plannerpeoplevideo.bbfileview.util.DocumentUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Document Type Definitions
 */
public enum DocumentType {

    ZIP,                //archive
    VIDEO,              //video
    WORD,               //word
    EXCEL,              //excel
    POWER_POINT,        //power point
    PHOTO,              //photo
    PDF,                //pdf
    AUDIO,              //audio
    TEXT,               //text
    UNSUPPORTED,
    OTHER;

    /**
     * Lookup table keyed by lower-case extension. An extension put again by a later loop would
     * replace the earlier category, so the order of the loops below settles any clash.
     */
    static Map<String, DocumentType> map = new HashMap<>();

    /**
     * The extension arrays must stay declared above the static block: static initializers run in
     * text order, and otherwise the loops would find them null.
     */
    static final String[] EXT_TEXT = {
            "txt", "csv", "tsv", "html", "htm", "txt", "xml", "json", "css", "js", "cgi", "java",
            "jav", "j", "h", "c", "cpp", "m", "mm", "cs", "asp", "asp+", "aspx", "manifest", "php",
            "perl", "pl", "ph", "sh", "bat"
    };

    static final String[] EXT_VIDEO = {
            "mp4", "mov", "m4v", "3gp", "mpeg", "mpg", "webm", "asf", "dvi", "wmv", "avi", "vob", "mkv",
            "rmvb","rm", "mkv","mkv","mkv"
    };

    static final String[] EXT_AUDIO = {
            "mp3","wav","m4a","ogg","caf","aif","aac","wma","ra","flac", "mid"
    };

    static final String[] EXT_ARCHIVE = {
            "zip", "rar", "gzip", "gz", "lzip", "tar", "lzw"
    };

    static final String[] EXT_IMAGE = {
            "png", "gif", "jpg", "jpeg", "jp2", "svg", "bmp", "ico", "tiff", "tif", "bmpf", "cur", "xbm", "webp"
    };

    static final String[] EXT_EBOOK = {
            "epub", "ibooks", "azw", "kf8", "pdb", "opf"
    };

    static {


        for (String s : EXT_TEXT) {
            map.put(s, TEXT);
        }

        for (String s : EXT_VIDEO) {
            map.put(s, VIDEO);
        }

        for (String s : EXT_AUDIO) {
            map.put(s, AUDIO);
        }

        for (String s : EXT_ARCHIVE) {
            map.put(s, ZIP);
        }

        for (String s : EXT_IMAGE) {
            map.put(s, PHOTO);
        }

        map.put("doc", WORD);
        map.put("docx", WORD);
        map.put("xls", EXCEL);
        map.put("xlsx", EXCEL);
        map.put("pptx", POWER_POINT);
        map.put("ppt", POWER_POINT);
        map.put("pdf", PDF);
    }

    /**
     * A null model gives OTHER. So does a model whose remote path is null, because
     * DocumentUtil.getDocumentType then returns null.
     */
    public static DocumentType getDocumentType(FileModel model) {
        return (model == null) ? OTHER :
                getFromExtension(DocumentUtil.getDocumentType(model));
    }

    /**
     * Returns OTHER for a null extension and UNSUPPORTED for any extension not in the table. For
     * example, "JPG" becomes "jpg" and yields PHOTO, while "xyz" yields UNSUPPORTED.
     */
    public static DocumentType getFromExtension(String fileExt) {
        if (fileExt == null) {
            return OTHER;
        }

        DocumentType type = UNSUPPORTED;
        // Locale.ROOT keeps the lowering independent of the device language, so an upper-case "I"
        // never turns into a dotless i.
        String ext = fileExt.toLowerCase(Locale.ROOT);
        if (map.containsKey(ext)) {
            type = map.get(ext);
        }

        return type;
    }
}
