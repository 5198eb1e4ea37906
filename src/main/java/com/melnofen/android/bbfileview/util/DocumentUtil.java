/*
 * Classifies documents by file extension. It also decodes file names and maps extensions to MIME
 * types. Three static lists, filled once at class load, hold lowercase extensions: types the
 * viewer can show, office-style types it only recognizes, and a smaller web-playable set. Each
 * lookup lowercases its input before checking a list. isDocumentSupported passes only when both
 * the category from DocumentType and the extension check agree.
 */
package com.melnofen.android.bbfileview.util;

import android.util.Xml;
import android.webkit.MimeTypeMap;

import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;

public class DocumentUtil
{
    /**
     * Shared, mutable lists; every entry is lowercase, so callers must lowercase before calling
     * contains.
     */
    public static final ArrayList supportedExtensions = new ArrayList<String>();
    public static final ArrayList documentExtensions = new ArrayList<String>();
    public static final ArrayList webExtensions = new ArrayList<String>();

    /**
     * List of supported file extensions
     */
    static {
        supportedExtensions.add("mkv");
        supportedExtensions.add("mp4");
        supportedExtensions.add("3gp");
        supportedExtensions.add("webm");
        supportedExtensions.add("bmp");
        supportedExtensions.add("webp");
        supportedExtensions.add("jpg");
        supportedExtensions.add("jpeg");
        supportedExtensions.add("png");
        supportedExtensions.add("gif");
        supportedExtensions.add("pdf");
        supportedExtensions.add("mp3");
        supportedExtensions.add("wav");
        supportedExtensions.add("flac");
        supportedExtensions.add("ogg");
        supportedExtensions.add("mid");
        supportedExtensions.add("txt");
        supportedExtensions.add("html");

        // "pdf" appears here and in supportedExtensions, so it counts as both viewable and known.
        documentExtensions.add("doc");
        documentExtensions.add("docx");
        documentExtensions.add("xls");
        documentExtensions.add("xlsx");
        documentExtensions.add("ppt");
        documentExtensions.add("pptx");
        documentExtensions.add("numbers");
        documentExtensions.add("pages");
        documentExtensions.add("rtf");
        documentExtensions.add("key");
        documentExtensions.add("hwp");
        documentExtensions.add("webarchive");
        documentExtensions.add("pdf");

        webExtensions.add("jpg");
        webExtensions.add("jpeg");
        webExtensions.add("png");
        webExtensions.add("gif");
        webExtensions.add("mp4");
        webExtensions.add("webm");
        webExtensions.add("mp3");
    }

    /**
     * Returns decoded file name
     */
    public static String getDecodedFileName (final String name)
    {
        // Null and empty names are returned unchanged rather than decoded.
        if (StringUtil.isEmpty(name))
        {
            return name;
        }

        String decodedName = name;
        try
        {
            // Decodes %XX escapes and turns "+" into a space, e.g. "My%20File+1.pdf" becomes "My
            // File 1.pdf".
            decodedName = URLDecoder.decode(name, Xml.Encoding.UTF_8.name());
        }
        catch (UnsupportedEncodingException e)
        {
            Logr.debug(e.getMessage());
        }
        catch (IllegalArgumentException e)
        {
            Logr.debug(e.getMessage());
        }
        return decodedName;
    }

    /**
     * Gets the document extension input String
     *
     * @return Returns document extension for the given argument url.
     * e.g. if url = www.google.com/you.ppt, this function will return ppt
     */
    public static String getDocUrlExtension(final String url)
    {
        // Takes everything after the last dot with its case kept, e.g. "x/report.final.PDF" gives
        // "PDF". With no dot, lastIndexOf is -1, so the whole string comes back. A null url
        // throws.
        return url.substring(url.lastIndexOf('.') + 1, url.length());
    }

    /**
     * Return the document type as string
     */
    public static String getDocumentType(FileModel docFile)
    {
        // A missing remote path returns null before the metadata is read.
        if (docFile.getRemotePath() == null)
        {
            return null;
        }

        // The file-type metadata wins; the URL extension is only a fallback when that metadata is
        // null or empty.
        String metaDocType = docFile.getMetadata().get(FileModel.MetaType.fileType);
        String urlDocType = getDocUrlExtension(docFile.getRemotePath());

        if (StringUtil.isEmpty(metaDocType))
        {
            Logr.warn("document type is empty !!!");
            return urlDocType;
        }

        return  metaDocType;
    }

    public static String getMimeType(String documentType)
    {
        if (!StringUtil.isEmpty(documentType))
        {
            // Locale.ROOT keeps the lowercasing independent of the device language.
            documentType = documentType.toLowerCase(Locale.ROOT);
            MimeTypeMap type = MimeTypeMap.getSingleton();
            // Returns null when the platform map has no entry for the extension.
            String mimeType = type.getMimeTypeFromExtension(documentType);
            return mimeType;
        }
        else
        {
            return null;
        }
    }

    /**
     * Determines if the document can be viewed in the app based on its document type and
     * file extension
     *
     * @return Whether or not the app can show the document based on document type and file
     *          extension
     */
    public static boolean isDocumentSupported(FileModel docFile)
    {
        // A category match alone is not enough; the extension from getDocumentType must also be in
        // supportedExtensions. For example, a PDF category with type "pdf" passes.
        switch (DocumentType.getDocumentType(docFile))
        {
            case PHOTO:
            case VIDEO:
            case AUDIO:
            case TEXT:
            case WEB:
            case PDF:
                return isFileTypeSupported(DocumentUtil.getDocumentType(docFile));

            // UNSUPPORTED and every category not listed above, such as OTHER, are never supported.
            case UNSUPPORTED:
            default:
                return false;
        }
    }

    /**
     * list of file types (documentType) that the application currently supports
     */
    public static boolean isFileTypeSupported(String docType)
    {
        if (docType == null)
        {
            return false;
        }

        docType = docType.toLowerCase(Locale.ROOT);
        return supportedExtensions.contains(docType);
    }

    public static boolean isWebSupported(String docType)
    {
        if (docType == null)
        {
            return false;
        }

        docType = docType.toLowerCase(Locale.ROOT);
        return webExtensions.contains(docType);
    }

    /**
     * list of file types we know on server side(documentType), which currently we may not load in the app but still know it
     */
    public static boolean isFileTypeKnown(String docType)
    {
        if (docType == null)
        {
            return false;
        }

        String lowerDocType = docType.toLowerCase(Locale.ROOT);
        // Looks up the category with the string as given, not the lowercased copy.
        DocumentType type = DocumentType.getFromExtension(docType);

        // True if either list holds the extension, or if its category is anything other than
        // UNSUPPORTED, OTHER or TEXT. For example, "docx" passes through documentExtensions.
        return supportedExtensions.contains(lowerDocType) ||
               documentExtensions.contains(lowerDocType) ||
               (type != DocumentType.UNSUPPORTED && type != DocumentType.OTHER && type != DocumentType.TEXT);
    }

}
