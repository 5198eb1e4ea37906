/*
 * Decides whether a course document can be opened by the app and reads data from its first
 * attachment. Two static extension lists are filled once when the class loads, and PDF lands in
 * the supported list on API 21 and up but only in the known list below that. isDocumentSupported
 * needs both a matching DocumentType category and a supported string from getDocumentType, which
 * prefers the attachment's declared type and falls back to its extension. Parallel overloads
 * repeat this for the shared and student bean models, and createDocumentBeanFromAttachment wraps
 * one attachment in a new document so the same helpers can read it.
 */
package com.melnofen.android.bbstudentshared.content.util;

import android.os.Build;
import android.webkit.MimeTypeMap;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbstudentshared.util.BbAttachmentUtil;
import com.melnofen.android.bbstudentshared.util.DocumentType;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DocumentUtil
{
    /**
     * Lower-case extensions the app opens itself; the lookups lower-case their input, so entries
     * must stay lower-case or they never match.
     */
    static List<String> supportedFileExtensions = new ArrayList<>();
    /**
     * Extensions that are recognised but not opened; isFileTypeKnown accepts these as well as the
     * supported ones.
     */
    static List<String> documentFileExtensions = new ArrayList<>();

    static
    {
        supportedFileExtensions.add("mkv");
        supportedFileExtensions.add("mp4");
        supportedFileExtensions.add("3gp");
        supportedFileExtensions.add("webm");
        supportedFileExtensions.add("bmp");
        supportedFileExtensions.add("webp");
        supportedFileExtensions.add("jpg");
        supportedFileExtensions.add("jpeg");
        supportedFileExtensions.add("png");
        supportedFileExtensions.add("gif");
        // PDF goes into exactly one list: supported from Lollipop (API 21) on, and only known on
        // older devices, where the check below adds it instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportedFileExtensions.add("pdf");
        }
        supportedFileExtensions.add("mp3");
        supportedFileExtensions.add("wav");
        supportedFileExtensions.add("flac");
        supportedFileExtensions.add("ogg");
        supportedFileExtensions.add("mid");
        supportedFileExtensions.add("txt");

        documentFileExtensions.add("doc");
        documentFileExtensions.add("docx");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            documentFileExtensions.add("pdf");
        }
    }

    /**
     * Null gives false; lower-casing with Locale.ROOT keeps matching independent of the device
     * locale, so on API 21+ "PDF" becomes "pdf" and is supported.
     */
    public static boolean isFileTypeSupported(String fileExtension)
    {
        return fileExtension != null && supportedFileExtensions.contains(fileExtension.toLowerCase(Locale.ROOT));
    }

    /**
     * Accepts either list, so "DOCX" is known here while isFileTypeSupported("DOCX") is false.
     */
    public static boolean isFileTypeKnown(String fileExtension)
    {
        if (fileExtension != null)
        {
            fileExtension = fileExtension.toLowerCase(Locale.ROOT);
            return supportedFileExtensions.contains(fileExtension) || documentFileExtensions.contains(fileExtension);
        }
        return false;
    }

    /**
     * Two gates: the DocumentType category must be one of the five listed cases, and the string
     * from getDocumentType must be a supported extension; any other category returns false without
     * reading attachments.
     */
    public static boolean isDocumentSupported(DocumentBean doc)
    {
        switch (DocumentType.getDocumentType(doc))
        {
            case AUDIO:
            case VIDEO:
            case PHOTO:
            case TEXT:
            case PDF:
                // getDocumentType returns null when the document has no attachment, and
                // isFileTypeSupported turns that into false.
                return isFileTypeSupported(getDocumentType(doc));
        }
        return false;
    }

    /**
     * Null or empty input returns null without touching MimeTypeMap; otherwise the lower-cased
     * extension is looked up, and the map itself returns null for extensions it does not know.
     */
    public static String getMimeType(String fileExtension)
    {
        return StringUtil.isEmpty(fileExtension) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.ROOT));
    }

    /**
     * Only the first attachment counts, and a null or empty list returns null; the document itself
     * must be non-null. A non-empty declared type wins, so type "" with extension "mp4" yields
     * "mp4", while type "pdf" yields "pdf" whatever the extension.
     */
    public static String getDocumentType(DocumentBean documentBean)
    {
        List<AttachmentBean> attachments = documentBean.getAttachments();
        AttachmentBean attachment = null;
        if (attachments != null && attachments.size() != 0)
            attachment = attachments.get(0);

        if (attachment == null)
            return null;

        String type = attachment.getDocumentType();
        String extension = BbAttachmentUtil.getAttachmentExtension(attachment);
        if(StringUtil.isEmpty(type))
        {
            // Fall back to the attachment's extension
            Logr.warn("document type is empty !!!");
            return extension;
        }

        return type;
    }

    /**
     * The same for the student model's document.
     */
    public static boolean isDocumentSupported(com.melnofen.mobile.models.student.outline.bean.DocumentBean doc)
    {
        // Same category gate as the shared overload, with DocumentType resolving the category from
        // the student bean.
        switch (DocumentType.getDocumentType(doc))
        {
            case AUDIO:
            case VIDEO:
            case PHOTO:
            case TEXT:
            case PDF:
                return isFileTypeSupported(getDocumentType(doc));
        }
        return false;
    }

    /**
     * The same for the student model's document.
     */
    public static String getDocumentType(com.melnofen.mobile.models.student.outline.bean.DocumentBean documentBean)
    {
        // Same first-attachment rule as the shared version, except that the extension is computed
        // only when the declared type is empty.
        List<com.melnofen.mobile.models.student.outline.bean.AttachmentBean> attachments = documentBean.getAttachments();
        com.melnofen.mobile.models.student.outline.bean.AttachmentBean attachment = null;
        if (attachments != null && attachments.size() != 0)
            attachment = attachments.get(0);

        if (attachment == null)
            return null;

        String type = attachment.getDocumentType();
        if(StringUtil.isEmpty(type))
        {
            // Fall back to the attachment's extension
            Logr.warn("document type is empty !!!");
            return BbAttachmentUtil.getAttachmentExtension(attachment);
        }

        return type;
    }

    /**
     * Returns the URL of the first attachment, or null when the list is null or empty.
     */
    public static String getDocUrl(DocumentBean documentBean)
    {
        List<AttachmentBean> attachments = documentBean.getAttachments();
        AttachmentBean attachment = null;
        if (attachments != null && attachments.size() != 0)
            attachment = attachments.get(0);

        return attachment == null ? null : attachment.getDocUrl();
    }

    /**
     * With no attachment a null path is passed on, which leaves that case to
     * FileUtil.getLocalFile.
     */
    public static File getLocalFile(DocumentBean documentBean)
    {
        List<AttachmentBean> attachments = documentBean.getAttachments();
        AttachmentBean attachment = null;
        if (attachments != null && attachments.size() != 0)
            attachment = attachments.get(0);

        return FileUtil.getLocalFile(attachment == null ? null : attachment.getLocalPath());
    }

    /**
     * Null input returns null. Otherwise the result gets an empty CourseBean, needLoadDetail set
     * to false and the attachment's title, and its attachment list holds the given instance
     * itself, so getDocUrl and getDocumentType on the result read that attachment.
     */
    public static DocumentBean createDocumentBeanFromAttachment(AttachmentBean bean)
    {
        DocumentBean ret = null;

        if (bean != null)
        {
            ret = new DocumentBean();
            ret.setCourse(new CourseBean());
            ret.setNeedLoadDetail(false);

            String title = BbAttachmentUtil.getAttachmentTitle(bean);
            ret.setTitle(title);

            ArrayList<AttachmentBean> docBeans = new ArrayList<>(1);
            docBeans.add(bean);
            ret.setAttachments(docBeans);
        }

        return ret;
    }

    /**
     * The same for the student model's attachment, giving the student model's document.
     */
    public static com.melnofen.mobile.models.student.outline.bean.DocumentBean createDocumentBeanFromAttachment(
            com.melnofen.mobile.models.student.outline.bean.AttachmentBean bean)
    {
        com.melnofen.mobile.models.student.outline.bean.DocumentBean ret = null;

        if (bean != null)
        {
            ret = new com.melnofen.mobile.models.student.outline.bean.DocumentBean();
            ret.setCourse(new com.melnofen.mobile.models.student.course.bean.CourseBean());
            ret.setNeedLoadDetail(false);
            ret.setTitle(BbAttachmentUtil.getAttachmentTitle(bean));

            ArrayList<com.melnofen.mobile.models.student.outline.bean.AttachmentBean> docBeans = new ArrayList<>(1);
            docBeans.add(bean);
            ret.setAttachments(docBeans);
        }

        return ret;
    }
}
