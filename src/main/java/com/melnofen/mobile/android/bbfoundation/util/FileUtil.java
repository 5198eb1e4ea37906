/*
 * Pulls names and extensions out of paths and URLs, tests extensions against fixed lists, and
 * opens a local file in another app. getFileExtension and hasExtension feed getMimeType, which
 * viewLocalFileContent combines with getEncodedUri to build a VIEW intent. The is*File checks
 * stand alone, ignore case, and return false for null.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;

/**
 * <p>
 * Utility for file IO operations
 * </p>
 * 
 */
public class FileUtil {
	
    /**
     * Returns the file extension without the dot
     * 
     * @param fileUrl
     * @return file extension without the dot
     */
    public static String getFileExtension(String fileUrl) {
    	// The extension is everything after the last dot anywhere in the string, so
    	// "docs/report.pdf" gives "pdf". A null or dotless input gives "" here.
    	String fileExtension = FileUtil.hasExtension(fileUrl) ? fileUrl.substring(fileUrl.lastIndexOf(".") + 1) : "";
		// Only lengths 2 to 9 are kept, so "x.c" yields "c", which has length 1, and the result is
		// "".
		return fileExtension.length() > 1 && fileExtension.length() < 10 ? fileExtension : "";
	}
    
	public static String getFileExtension(File file) {
		String name = ""; 
		if(file != null) {
			name = file.getName();
		}
		// A null file is read as an empty name, which has no dot and so returns "".
		return FileUtil.hasExtension(name) ? FileUtil.getFileExtension(name) : "";
	}
	
	/**
	 * Encodes a File using the file:// schema.
	 * 
	 * @param file
	 * @return Encoded file Uri
	 */
	public static Uri getEncodedUri(File file) {
		// Uri.fromFile percent-encodes the path. Only %20 is turned back into a space before
		// reparsing; any other escapes stay as they are.
		Uri fileUri = Uri.fromFile(file);
		// Replace %20 with blank space
		String escapedString = fileUri.toString().replace("%20", " ");
		return Uri.parse(escapedString);
	}

	/**
	 * Returns the file name by splitting the url
	 * 
	 * @param fileUrl
	 * @return File name with extension
	 */
	public static String getFileName(String fileUrl) {
		if(StringUtil.isEmpty(fileUrl)) return "";
		// String.split drops trailing empty pieces, so "a/b/" gives "b" rather than an empty name.
		String[] filePath = fileUrl.split("/");
		if (null != filePath && filePath.length >= 1) {
			return filePath[filePath.length - 1];
		}
		return "";
	}

	public static String getFileNameFromPath(String filePath){
        return new File(filePath).getName();
    }

    /**
     * Get local course file by file path
     * 
     * @param localFilePath
     * @return
     */
    public static File getLocalFile(String localFilePath) {
        // Returns null both for an empty path and for a path that does not exist on disk, so
        // callers need a null check either way.
        File localFile = null;

        if (StringUtil.isEmpty(localFilePath)) {
            return localFile;
        }

        File file = new File(localFilePath);
        if (file.exists()) {
            localFile = file;
        }

        return localFile;
    }

	public static String getMimeType(File file) {
		String extension = getFileExtension(file.getName());
		// This default is used only when the name has no accepted extension. Otherwise the result
		// is whatever MimeTypeMap returns, which is null for an extension it does not know.
		String mimeType = "application/octet-stream";
		if(extension.length() > 0) {
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return mimeType;
	}

	public static boolean hasExtension(String fileName) {
	    return fileName != null && fileName.contains(".");
	}

	public static boolean isAudioFile(String extension)
	{
		return (extension != null &&
				(extension.equalsIgnoreCase("mp3")
					|| extension.equalsIgnoreCase("wav")
					|| extension.equalsIgnoreCase("wma")));
	}

	public static boolean isExcelFile(String extension)
	{
		return (extension != null && (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")));
	}

	/**
	 * These lists are narrower than FileTypeUtil's, so the two can disagree: "webp" counts as
	 * PHOTO there but is not an image here.
	 */
	public static boolean isImageFile(String extension)
	{
		return (extension != null &&
				(extension.equalsIgnoreCase("gif")
						|| extension.equalsIgnoreCase("jpeg")
						|| extension.equalsIgnoreCase("jpg")
						|| extension.equalsIgnoreCase("png")));
	}

	public static boolean isKeynoteFile(String extension)
	{
		return (extension != null && extension.equalsIgnoreCase("key"));
	}

	public static boolean isNumbersFile(String extension)
	{
		return (extension != null && extension.equalsIgnoreCase("numbers"));
	}

	public static boolean isPagesFile(String extension)
	{
		return (extension != null && extension.equalsIgnoreCase("pages"));
	}

	public static boolean isPdfFile(String extension)
	{
		return (extension != null && extension.equalsIgnoreCase("pdf"));
	}

	public static boolean isPowerpointFile(String extension)
	{
		return (extension != null &&
				(extension.equalsIgnoreCase("ppt")
					|| extension.equalsIgnoreCase("pptx")));
	}

	public static boolean isRtfFile(String extension)
	{
		return (extension != null && extension.equalsIgnoreCase("rtf"));
	}

	public static boolean isTextFile(String extension)
	{
		return (extension != null && extension.equalsIgnoreCase("txt"));
	}

	public static boolean isVideoFile(String extension) {
		return extension != null && (extension.equalsIgnoreCase("3gp")
						|| extension.equalsIgnoreCase("avi")
						|| extension.equalsIgnoreCase("m4v")
						|| extension.equalsIgnoreCase("mov")
						|| extension.equalsIgnoreCase("mp4")
						|| extension.equalsIgnoreCase("wmv"));
	}

	public static boolean isWordFile(String extension)
	{
		return (extension != null && (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")));
	}

	/**
	 * Any exception while building or starting the intent, such as no installed app handling the
	 * type, is logged and swallowed. The caller is never told whether a viewer opened.
	 */
	public static void viewLocalFileContent(AppCompatActivity caller, File localContentFile) {
		try {
			String mimeType = getMimeType(localContentFile);
			// Start an intent
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(getEncodedUri(localContentFile), mimeType);
			caller.startActivity(intent);
		} catch (Exception ex) {
			Logr.error("This device does not support viewing for file extension <" + getFileExtension(localContentFile).toLowerCase() + ">", ex);
		}
	}
}
