package com.melnofen.android.BbFoundation.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.File;

/**
 * Generic Class for file operation
 *
 */
public class FileUtil {

    /**
     * Returns the file extension of the file indicated by this file path.
     *
     * <pre>
     * getFileExtension(null)          = ""
     * getFileExtension(&quot;&quot;)            = ""
     * getFileExtension(&quot;fileName&quot;)    = ""
     * getFileExtension(&quot;fileName.txt&quot;)= "txt"
     * getFileExtension(&quot;Foo..Bar....txt&quot;)= "txt"
     * </pre>
     *
     * @param fileName
     *            a file name or full local path to a file
     * @return the file extension without the dot; or an empty string if there is
     *         none or its length is not between 2 and 9 characters.
     */
    public static String getFileExtension(String fileName) {
        // Only the text after the last dot is taken, and only 2 to 9 characters count as an
        // extension. Examples: "a.txt" gives "txt", "a.c" gives "" (too short), "a.abcdefghij"
        // gives "" (10 characters), "name." gives "".
        String extension = "";
        if (hasExtension(fileName)) {
            extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        }
        if (extension.length() <= 1 || extension.length() >= 10) {
            extension = "";
        }
        return extension;
    }


    /**
     * Returns the file extension from the file indicated by this file path.
     *
     * @param file
     *            a file
     * @return the file extension, returns empty string if no extension is found
     */
    public static String getFileExtension(File file) {
        // Null yields "". Only the name part is examined, so dots in parent directory names never
        // produce an extension. The same 2 to 9 character rule applies.
        String extension = "";
        if (file != null) {
            String fileName = file.getName();
            if (hasExtension(fileName)) {
                extension = getFileExtension(fileName);
            }
        }
        return extension;
    }

    /**
     * This method is for generating a file uri in which %20 is replaced with text spaces
     * @return the resulting URI
     */
    public static Uri getEncodedUri(File file) {
        Uri fileUri = Uri.fromFile(file);
        Uri encodedUri = Uri.parse(fileUri.toString().replace("%20", " "));

        return encodedUri;
    }

    /**
     * Return the file name from a url
     *
     * @param url
     *            url includes the filename
     * @return the file name (after the last slash)
     */
    public static String getFileName(String url) {
        String fileName = "";
        if (StringUtil.isEmpty(url)) {
            return fileName;
        }

        String[] splits = url.split("/");
        if (splits != null && splits.length >= 1) {
            fileName = splits[splits.length - 1];
        }

        return fileName;
    }

    /**
     * Returns the file name from the file indicated by file path.
     *
     * @param filePath
     *            file full path
     * @return the file name, returns full file path if no file name is found
     */
    public static String getFileNameFromPath(String filePath) {
        // File.getName returns the text after the last separator, or the whole string when there
        // is none.
        File file = new File(filePath);
        return file.getName();
    }

    public static File getLocalFile(String uri) {
        // Returns null for an empty argument or a path that does not exist; the argument is used
        // as a plain path.
        if (StringUtil.isEmpty(uri)) {
            return null;
        }

        File file = new File(uri);
        if (file != null && file.exists()) {
            return file;
        }

        return null;
    }


    /**
     * Get the content type of a file
     *
     * @param file from which file extension indicates content type
     * @return the content type of the file
     */
    public static String getMimeType(File file) {
        String mimeType = "application/octet-stream";
        // The octet-stream default applies only when there is no usable extension. For an
        // extension MimeTypeMap does not know, getMimeTypeFromExtension returns null, so callers
        // can receive null.
        String extension = getFileExtension(file.getName());
        if (extension.length() > 0) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return mimeType;
    }

    /**
     * Checks whether the given file name contains an extension separator
     *
     * @param fileName the file name
     * @return true if the file name contains a dot
     */
    public static boolean hasExtension(String fileName) {
        // Any dot counts, including a leading or trailing one, as in ".hidden" or "name.".
        if (fileName != null && fileName.contains(".")) {
            return true;
        }

        return false;
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of audio
     *
     * @param fileExt the file type extension
     * @return true if this is supported audio extension
     */
    public static boolean isAudioFile(String fileExt) {
        // These checks take a bare extension without the dot, as returned by getFileExtension,
        // compare it case-insensitively, and return false for null.
        return (fileExt != null
                        && (fileExt.equalsIgnoreCase("mp3") || fileExt.equalsIgnoreCase("wav") || fileExt.equalsIgnoreCase("wma")));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of excel files
     *
     * @param fileExt the file type extension
     * @return true if this is supported excel extension
     */
    public static boolean isExcelFile(String fileExt) {
        return(fileExt != null
                        && (fileExt.equalsIgnoreCase("xls") || fileExt.equalsIgnoreCase("xlsx")));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of images
     *
     * @param fileExt the file type extension
     * @return true if this is supported images extension
     */
    public static boolean isImageFile(String fileExt) {
        return(fileExt != null
                        && (fileExt.equalsIgnoreCase("gif") || fileExt.equalsIgnoreCase("jpeg") || fileExt.equalsIgnoreCase("jpg")
                        || fileExt.equalsIgnoreCase("png")));


    }

    /**
     * Convience method to test the given file extension
     * against the keynote extension type
     *
     * @param fileExt the file type extension
     * @return true if this is supported keynote extension
     */
    public static boolean isKeynoteFile(String fileExt) {
        return(fileExt != null
                        && fileExt.equalsIgnoreCase("key"));
    }

    /**
     * Convience method to test the given file extension
     * against the numbers extension type
     *
     * @param fileExt the file type extension
     * @return true if this is supported numbers extension
     */
    public static boolean isNumbersFile(String fileExt) {
        return(fileExt != null
                        && fileExt.equalsIgnoreCase("numbers"));
    }

    /**
     * Convience method to test the given file extension
     * against the pages extension type
     *
     * @param fileExt the file type extension
     * @return true if this is supported pages extension
     */
    public static boolean isPagesFile(String fileExt) {
        return(fileExt != null
                        && fileExt.equalsIgnoreCase("pages"));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of pdfs
     *
     * @param fileExt the file type extension
     * @return true if this is supported pdf extension
     */
    public static boolean isPdfFile(String fileExt) {
        return(fileExt != null
                        && fileExt.equalsIgnoreCase("pdf"));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of powerpoint files
     *
     * @param fileExt the file type extension
     * @return true if this is supported powerpoint extension
     */
    public static boolean isPowerpointFile(String fileExt) {
        return(fileExt != null
                        && (fileExt.equalsIgnoreCase("ppt") || fileExt.equalsIgnoreCase("pptx")));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of rtf files
     *
     * @param fileExt the file type extension
     * @return true if this is supported rtf extension
     */
    public static boolean isRtfFile(String fileExt) {
        return(fileExt != null
                        && fileExt.equalsIgnoreCase("rtf"));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of text files
     *
     * @param fileExt the file type extension
     * @return true if this is supported plain text extension
     */
    public static boolean isTextFile(String fileExt) {
        return(fileExt != null
                        && fileExt.equalsIgnoreCase("txt"));
    }

    /**
     * Convience method to test the given file extension
     * against known extension types of videos
     *
     * @param fileExt the file type extension
     * @return true if this is supported video extension
     */
    public static boolean isVideoFile(String fileExt) {
        return (fileExt != null
                && (fileExt.equalsIgnoreCase("3gp")
                || fileExt.equalsIgnoreCase("avi")
                || fileExt.equalsIgnoreCase("m4v")
                || fileExt.equalsIgnoreCase("mov") 
                || fileExt.equalsIgnoreCase("mp4") 
                || fileExt.equalsIgnoreCase("wmv")));

    }

    /**
     * Convience method to test the given file extension
     * against known extension types of word docs
     *
     * @param fileExt the file type extension
     * @return true if this is supported word doc extension
     */
    public static boolean isWordFile(String fileExt) {
        return(fileExt != null
                        && (fileExt.equalsIgnoreCase("doc") || fileExt.equalsIgnoreCase("docx")));

    }

    /**
     * Display file's content
     *
     * @param target an activity able to start a viewer following the
     *            Intent.ACTION_VIEW model
     * @param file the local file to view
     */
    public static void viewLocalFileContent(Activity target, File file) {
        try {
            // A null mime type from getMimeType is passed on to the intent as is.
            String fileType = getMimeType(file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(getEncodedUri(file), fileType);
            // Any exception, including ActivityNotFoundException when no installed app handles the
            // type, is logged instead of thrown.
            target.startActivity(intent);
        } catch (Exception fnfException) {
            // getFileExtension(File) never returns null, so toLowerCase always has a string to
            // work on.
            Logr.error("This device does not support viewing for file extension <" + getFileExtension(file).toLowerCase() + ">", fnfException);
        }
    }
}
