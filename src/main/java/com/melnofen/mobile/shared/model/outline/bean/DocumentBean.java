/*
 * Holds a document outline item: its view state, text, description, child id and a list of
 * attachment beans, on top of the shared outline fields. The constructor reads these from a native
 * Document and wraps each native attachment in an AttachmentBean. convertToNativeObject reverses
 * this, first letting the base bean fill the shared fields and then writing the document fields.
 * toNativeObject pairs that helper with a new Document.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Document;

import java.util.ArrayList;

public class DocumentBean extends CourseOutlineObjectBean {
  private long lastViewDate;
  private boolean fresh;
  private boolean bbpage;
  private String text;
  /**
   * Starts as an empty list so the constructor can append to it, but setAttachments may replace it
   * with null, which the conversion tolerates.
   */
  private ArrayList<AttachmentBean> attachments = new ArrayList<AttachmentBean>();
  private boolean needLoadDetail;
  private String childId;
  private String description;
  private boolean isItem;

  public DocumentBean() { }

  @Override
  public Document toNativeObject() {
    Document object = new Document();
    convertToNativeObject(object);
    return object;
  }

  public DocumentBean(Document object){
    super(object);

    if (object != null && !object.isNull()){
      lastViewDate = object.GetLastViewDate();
      fresh = object.GetFresh();
      bbpage = object.GetBbpage();
      text = object.GetText();
      // The null and isNull checks use GetAttachments, while the loop iterates getAttachments, one
      // bean per native attachment and in the same order.
      if (object.GetAttachments() != null && !object.GetAttachments().isNull()){
        for(Attachment a : object.getAttachments()) {
          AttachmentBean AttachmentBean = new AttachmentBean(a);
          attachments.add(AttachmentBean);
        }
      }
      needLoadDetail = object.GetNeedLoadDetail();
      childId = object.GetChildId();
      description = object.GetDescription();
      isItem = object.GetIsItem();
    }
  }

  /**
   * Null text, child id and description are skipped, leaving the target's own values; the long and
   * boolean fields are always written.
   */
  public void convertToNativeObject(Document object) {
    super.convertToNativeObject(object);
    object.SetLastViewDate(getLastViewDate());
    object.SetFresh(isFresh());
    object.SetBbpage(isBbpage());
    if (getText() != null) object.SetText(getText());
    // An empty or null list never calls setAttachments, so the target keeps its own attachments.
    // Null entries are dropped: a list of [a, null, b] yields a native list of two.
    if (getAttachments() != null && getAttachments().size() > 0){
      ArrayList<Attachment> attachmentArrayList = new ArrayList<Attachment>();

      for (int i = 0; i < getAttachments().size(); i++){ 
        if (getAttachments().get(i) != null) attachmentArrayList.add(getAttachments().get(i).toNativeObject());
      }

      object.setAttachments(attachmentArrayList);
    }

    object.SetNeedLoadDetail(isNeedLoadDetail());

    if (getChildId() != null) object.SetChildId(getChildId());

    if (getDescription() != null) object.SetDescription(getDescription());

    object.SetIsItem(isItem());
  }

  public ArrayList<AttachmentBean> getAttachments() {
    return attachments;
  }

  public String getChildId() {
    return childId;
  }

  @Override
  public String getDescription() {
    return description;
  }

  public long getLastViewDate() {
    return lastViewDate;
  }

  @Override
  public String getText() {
    return text;
  }

  public boolean isBbpage() {
    return bbpage;
  }

  public boolean isFresh() {
    return fresh;
  }

  public boolean isItem() {
    return isItem;
  }

  public boolean isNeedLoadDetail() {
    return needLoadDetail;
  }

  public void setAttachments(ArrayList<AttachmentBean> attachments) {
    this.attachments = attachments;
  }

  @Override
  public void setBbpage(boolean bbpage) {
    this.bbpage = bbpage;
  }

  public void setChildId(String childId) {
    this.childId = childId;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  public void setFresh(boolean fresh) {
    this.fresh = fresh;
  }

  public void setIsItem(boolean isItem) {
    this.isItem = isItem;
  }

  public void setLastViewDate(long lastViewDate) {
    this.lastViewDate = lastViewDate;
  }

  public void setNeedLoadDetail(boolean needLoadDetail) {
    this.needLoadDetail = needLoadDetail;
  }

  @Override
  public void setText(String text) {
    this.text = text;
  }

}
