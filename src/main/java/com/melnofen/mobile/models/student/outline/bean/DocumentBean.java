/*
 * Holds a course outline document's text, view state and attachments as a bean and converts it to
 * and from the native Document model. The Document constructor copies each field and wraps native
 * attachments in AttachmentBean, while toNativeObject rebuilds a native Document from the
 * inherited outline fields and these values.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.models.student.outline.Document;

import java.util.ArrayList;

public class DocumentBean extends CourseOutlineObjectBean {
    private long lastViewDate;
    private boolean fresh;
    private String text;
    private ArrayList<AttachmentBean> attachments;
    private boolean needLoadDetail;

    /**
     * The attachment list starts empty, so it is null only if a caller later sets it to null.
     */
    public DocumentBean() {
        attachments =new ArrayList<AttachmentBean>();
    }

    /**
     * A null or isNull() native document leaves text null, both flags false, the last view date 0
     * and the attachment list empty; inherited fields are left to the superclass constructor.
     */
    public DocumentBean(Document obj)
    {
        super(obj);
        attachments =new ArrayList<AttachmentBean>();
        if (obj!=null && !obj.isNull()) {
            this.lastViewDate=obj.GetLastViewDate();
            this.fresh=obj.GetFresh();
            this.text=obj.GetText();

            // Native attachments are wrapped one by one in their original order; a null or
            // isNull() list adds nothing.
            if (obj.GetAttachments()!=null && !obj.GetAttachments().isNull())
            {
                for(Attachment item: obj.getAttachments())
                {
                    AttachmentBean attachmentBean = new AttachmentBean(item);
                    this.attachments.add(attachmentBean);

                }
            }
            this.needLoadDetail=obj.GetNeedLoadDetail();
        }
    }
   public void setLastViewDate(long lastViewDate){
        this.lastViewDate = lastViewDate;
    }
    public long getLastViewDate(){
        return this.lastViewDate;
    }
   public void setFresh(boolean fresh){
        this.fresh = fresh;
    }

    public boolean isFresh(){
        return this.fresh;
    }
   public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public void setAttachments(ArrayList<AttachmentBean> attachments){
        this.attachments = attachments;
    }

    public ArrayList<AttachmentBean> getAttachments(){
        return this.attachments;
    }
   public void setNeedLoadDetail(boolean needLoadDetail){
        this.needLoadDetail = needLoadDetail;
    }

    public boolean isNeedLoadDetail(){
        return this.needLoadDetail;
    }


    /**
     * No grade fields are written because this bean extends the plain outline bean; text is set
     * only when non-null, and attachments only when the list is non-empty, with null entries
     * dropped.
     */
    @Override
    public Document toNativeObject()
    {
        Document obj = new Document();
        if (this.getId()!=null) {
            obj.SetId(this.getId());
        }
        if (this.getTitle()!=null) {
            obj.SetTitle(this.getTitle());
        }
        obj.SetCreatedDate(this.getCreatedDate());
        obj.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getViewUrl()!=null) {
            obj.SetViewUrl(this.getViewUrl());
        }
        if (this.getCourse()!=null) {
            obj.SetCourse(this.getCourse().toNativeObject());
        }
        obj.SetLastViewDate(this.getLastViewDate());
        obj.SetFresh(this.isFresh());
        if (this.getText()!=null) {
            obj.SetText(this.getText());
        }
        if (this.getAttachments() != null && this.getAttachments().size() > 0) {
            ArrayList<Attachment> attachments = new ArrayList<Attachment>();

            for (int i = 0; i < this.getAttachments().size(); i++) {
                if (this.getAttachments().get(i) != null) {
                    attachments.add(this.getAttachments().get(i).toNativeObject());
                }
            }
            obj.setAttachments(attachments);
        }
        obj.SetNeedLoadDetail(this.isNeedLoadDetail());
        return obj;
    }

}
