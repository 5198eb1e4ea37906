/*
 * Describes one attachment as a plain mutable bean: what identifies the file, the local, drive and
 * web locations it can be reached at, and a few flags. Every accessor reads or writes its field
 * directly without validation. Nothing is initialised, so strings start null, numbers 0 and flags
 * false until set.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamAttachmentBean
{
  /**
   * Read through isAnnotationStatus and written through setAnnotationStatus.
   */
  public boolean annotationStatus;
  /**
   * Stored as a raw int with no constants or range check here, so any value passed to the setter
   * is kept.
   */
  public int attachmentProvider;
  public String crocdocViewUrl;
  public String docUrl;
  public String documentType;
  public String fileIdFromDrive;
  public String fileName;
  public String filePathFromDrive;
  /**
   * A long, so sizes beyond the int range are held without overflow; no unit is enforced here.
   */
  public long fileSize;
  public String id;
  /**
   * Read through isItem but written through setIsItem, so tools that pair getters and setters by
   * name do not see one property. The same holds for isSavedInSubmission and
   * setIsSavedInSubmission.
   */
  public boolean isItem;
  public boolean isSavedInSubmission;
  public String localPath;
  public String mimeType;
  /**
   * A long like fileSize; the setter stores whatever it is given, including 0 or negative values.
   */
  public long modifiedDate;
  public String thumbnailUrl;
  public String title;
  public String webLocation;
  public String xythosId;

  public int getAttachmentProvider()
  {
    return this.attachmentProvider;
  }

  public String getCrocdocViewUrl()
  {
    return this.crocdocViewUrl;
  }

  public String getDocUrl()
  {
    return this.docUrl;
  }

  public String getDocumentType()
  {
    return this.documentType;
  }

  public String getFileIdFromDrive()
  {
    return this.fileIdFromDrive;
  }

  public String getFileName()
  {
    return this.fileName;
  }

  public String getFilePathFromDrive()
  {
    return this.filePathFromDrive;
  }

  public long getFileSize()
  {
    return this.fileSize;
  }

  public String getId()
  {
    return this.id;
  }

  public String getLocalPath()
  {
    return this.localPath;
  }

  public String getMimeType()
  {
    return this.mimeType;
  }

  public long getModifiedDate()
  {
    return this.modifiedDate;
  }

  public String getThumbnailUrl()
  {
    return this.thumbnailUrl;
  }

  public String getTitle()
  {
    return this.title;
  }

  public String getWebLocation()
  {
    return this.webLocation;
  }

  public String getXythosId()
  {
    return this.xythosId;
  }

  public boolean isAnnotationStatus()
  {
    return this.annotationStatus;
  }

  public boolean isItem()
  {
    return this.isItem;
  }

  public boolean isSavedInSubmission()
  {
    return this.isSavedInSubmission;
  }

  public void setAnnotationStatus(boolean annotationStatus)
  {
    this.annotationStatus = annotationStatus;
  }

  public void setAttachmentProvider(int attachmentProvider)
  {
    this.attachmentProvider = attachmentProvider;
  }

  public void setCrocdocViewUrl(String crocdocViewUrl)
  {
    this.crocdocViewUrl = crocdocViewUrl;
  }

  public void setDocUrl(String docUrl)
  {
    this.docUrl = docUrl;
  }

  public void setDocumentType(String documentType)
  {
    this.documentType = documentType;
  }

  public void setFileIdFromDrive(String fileIdFromDrive)
  {
    this.fileIdFromDrive = fileIdFromDrive;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public void setFilePathFromDrive(String filePathFromDrive)
  {
    this.filePathFromDrive = filePathFromDrive;
  }

  public void setFileSize(long fileSize)
  {
    this.fileSize = fileSize;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setIsItem(boolean isItem)
  {
    this.isItem = isItem;
  }

  public void setIsSavedInSubmission(boolean isSavedInSubmission)
  {
    this.isSavedInSubmission = isSavedInSubmission;
  }

  public void setLocalPath(String localPath)
  {
    this.localPath = localPath;
  }

  public void setMimeType(String mimeType)
  {
    this.mimeType = mimeType;
  }

  public void setModifiedDate(long modifiedDate)
  {
    this.modifiedDate = modifiedDate;
  }

  public void setThumbnailUrl(String thumbnailUrl)
  {
    this.thumbnailUrl = thumbnailUrl;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public void setWebLocation(String webLocation)
  {
    this.webLocation = webLocation;
  }

  public void setXythosId(String xythosId)
  {
    this.xythosId = xythosId;
  }
}
