/*
 * Classifies a file extension into a FileType category through one lookup table. A static
 * initializer loads every extension array into the shared map, tagging each array with its
 * category. fileTypeWithExtension then lowercases its argument and looks it up, answering OTHER
 * for null and UNSUPPORTED for anything the table lacks.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FileTypeUtil {

    /**
     * Keys are lowercase extensions without a dot. The map is filled once at class load and only
     * read afterwards, but it is protected and mutable, so any later put changes the answer for
     * every caller.
     */
    protected static Map<String, FileType> map = new HashMap<String, FileType>();
    /**
     * Repeated entries, such as txt here or mkv in the video list, just put the same value again.
     */
    protected static final String[] EXT_TEXT = new String[] { "txt", "csv", "tsv", "rtf", "html", "htm", "txt", "xml",
            "json", "css", "js", "cgi", "java", "jsp", "jav", "j", "h", "c", "cpp", "m", "mm", "cs", "asp", "asp+",
            "aspx", "manifest", "php", "perl", "pl", "ph", "sh", "bat" };

    protected static final String[] EXT_VIDEO = new String[] { "mp4", "mov", "m4v", "3gp", "mpeg", "mpg", "webm", "asf",
            "dvi", "wmv", "avi", "vob", "mkv", "rmvb", "rm", "mkv", "mkv", "mkv" };

    protected static final String[] EXT_AUDIO = new String[] { "mp3", "wav", "m4a", "ogg", "caf", "aif", "aac", "wma",
            "ra", "flac", "mid" };

    protected static final String[] EXT_ARCHIVE = new String[] { "zip", "rar", "gzip", "gz", "lzip", "tar", "lzw" };

    protected static final String[] EXT_IMAGE = new String[] { "png", "gif", "jpg", "jpeg", "jp2", "svg", "bmp", "ico",
            "tiff", "tif", "bmpf", "cur", "xbm", "webp" };
    
   
    protected static final String[] EXT_WORD = new String[] { "doc","docx"};

    protected static final String[] EXT_EXCEL = new String[] { "xls","xlsx"};

    protected static final String[] EXT_POWER_POINT = new String[] { "pptx","ppt"};

    protected static final String[] EXT_PDF = new String[] { "pdf"};

    static {
        // The loops run in this order, so an extension listed in two arrays would end up with the
        // category of the later loop.
        for (String item : EXT_TEXT) {
            map.put(item, FileType.TEXT);
        }
        for (String item : EXT_VIDEO) {
            map.put(item, FileType.VIDEO);
        }
        for (String item : EXT_AUDIO) {
            map.put(item, FileType.AUDIO);
        }
        for (String item : EXT_ARCHIVE) {
            map.put(item, FileType.ZIP);
        }
        for (String item : EXT_IMAGE) {
            map.put(item, FileType.PHOTO);
        }
        for (String item : EXT_WORD) {
            map.put(item, FileType.WORD);
        }
        for (String item : EXT_EXCEL) {
            map.put(item, FileType.EXCEL);
        }
        for (String item : EXT_POWER_POINT) {
            map.put(item, FileType.POWER_POINT);
        }
        for (String item : EXT_PDF) {
            map.put(item, FileType.PDF);
        }

    }

    public static FileType fileTypeWithExtension(String extension) {
        FileType type = FileType.OTHER;
        if (extension == null) {
            return type;
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so "JPG" becomes
        // "jpg" and maps to PHOTO. A leading dot is not stripped, so ".pdf" ends as UNSUPPORTED.
        extension = extension.toLowerCase(Locale.ROOT);
        if (map.containsKey(extension)) {
            type = map.get(extension);
        } else {
            type = FileType.UNSUPPORTED;
        }

        return type;
    }
}
