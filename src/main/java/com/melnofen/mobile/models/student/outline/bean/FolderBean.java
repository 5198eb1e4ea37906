/*
 * Holds a course outline folder, its nested outline items and four locally kept counters, and
 * converts it to and from the native Folder model. Nested items can be of any outline type, so
 * conversion in both directions goes through the CourseOutlineObjectBean factory methods rather
 * than a fixed bean class. The counters are copied as given in both directions; nothing in this
 * class computes them from the items list.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.Folder;

import java.util.ArrayList;

public class FolderBean extends CourseOutlineObjectBean {
    private String description;
    /**
     * Holds beans of mixed outline subtypes, each produced by newInstance from the matching native
     * item.
     */
    private ArrayList<CourseOutlineObjectBean> items;
    private boolean needLoadDetail;

    /**
     * These four counters are only stored and copied; they are not kept in step with items here,
     * so changing items does not update them.
     */
    private int localNumberOfTotalItem;
    private int localNumberOfItemDueToday;
    private int localNumberOfItemPastDue;
    private int localNumberOfItemDueTomorrow;

    public FolderBean() {
        items = new ArrayList<CourseOutlineObjectBean>();
    }

    /**
     * A null or isNull() native folder yields an empty items list, a null description, a false
     * needLoadDetail flag and zero counters.
     */
    public FolderBean(com.melnofen.mobile.models.student.outline.Folder obj) {
        super(obj);
        items = new ArrayList<CourseOutlineObjectBean>();
        if (obj != null && !obj.isNull()) {
            this.description = obj.GetDescription();
            if (obj.GetItems() != null && !obj.GetItems().isNull()) {
                // Each native item goes through CourseOutlineObjectBean.newInstance instead of a
                // fixed constructor, because the list is typed as the general outline object;
                // items keep the order they have in the native folder.
                for (CourseOutlineObject item : obj.getItems()) {
                    CourseOutlineObjectBean courseOutlineObjectBean =
                            CourseOutlineObjectBean.newInstance(item);
                    this.items.add(courseOutlineObjectBean);
                }
            }
            this.needLoadDetail = obj.GetNeedLoadDetail();
            this.localNumberOfTotalItem = obj.GetLocalNumberOfTotalItem();
            this.localNumberOfItemDueToday = obj.GetLocalNumberOfItemDueToday();
            this.localNumberOfItemPastDue = obj.GetLocalNumberOfItemPastDue();
            this.localNumberOfItemDueTomorrow = obj.GetLocalNumberOfItemDueTomorrow();
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Stores the given list reference without copying; null is accepted and makes toNativeObject
     * leave items out.
     */
    public void setItems(ArrayList<CourseOutlineObjectBean> items) {
        this.items = items;
    }

    public ArrayList<CourseOutlineObjectBean> getItems() {
        return this.items;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }

    public boolean isNeedLoadDetail() {
        return this.needLoadDetail;
    }

   public void setLocalNumberOfTotalItem(int localNumberOfTotalItem){
        this.localNumberOfTotalItem=localNumberOfTotalItem;
    }
    public int getLocalNumberOfTotalItem(){
        return this.localNumberOfTotalItem;
    }
   public void setLocalNumberOfItemDueToday(int localNumberOfItemDueToday){
        this.localNumberOfItemDueToday=localNumberOfItemDueToday;
    }
    public int getLocalNumberOfItemDueToday(){
        return this.localNumberOfItemDueToday;
    }
   public void setLocalNumberOfItemPastDue(int localNumberOfItemPastDue){
        this.localNumberOfItemPastDue=localNumberOfItemPastDue;
    }
    public int getLocalNumberOfItemPastDue(){
        return this.localNumberOfItemPastDue;
    }
   public void setLocalNumberOfItemDueTomorrow(int localNumberOfItemDueTomorrow){
        this.localNumberOfItemDueTomorrow=localNumberOfItemDueTomorrow;
    }
    public int getLocalNumberOfItemDueTomorrow(){
        return this.localNumberOfItemDueTomorrow;
    }


    /**
     * Writes the inherited outline fields, then the folder's own; items are converted back through
     * newNativeInstance in index order, skipping null entries, and set on the native folder only
     * when the bean list is non-empty.
     */
    @Override
    public Folder toNativeObject() {
        Folder obj = new Folder();
        if (this.getId() != null) {
            obj.SetId(this.getId());
        }
        if (this.getTitle() != null) {
            obj.SetTitle(this.getTitle());
        }
        obj.SetCreatedDate(this.getCreatedDate());
        obj.SetCourseOutLineType(this.getCourseOutLineType());
        if (this.getViewUrl() != null) {
            obj.SetViewUrl(this.getViewUrl());
        }
        if (this.getCourse() != null) {
            obj.SetCourse(this.getCourse().toNativeObject());
        }
        if (this.getDescription() != null) {
            obj.SetDescription(this.getDescription());
        }
        if (this.getItems() != null && this.getItems().size() > 0) {
            ArrayList<com.melnofen.mobile.models.student.outline.CourseOutlineObject> items =
                    new ArrayList<com.melnofen.mobile.models.student.outline.CourseOutlineObject>();

            for (int i = 0; i < this.getItems().size(); i++) {
                if (this.getItems().get(i) != null) {
                    items.add(CourseOutlineObjectBean.newNativeInstance(this.getItems().get(i)));
                }
            }
            obj.setItems(items);
        }
        obj.SetNeedLoadDetail(this.isNeedLoadDetail());
        // Counters are written verbatim, e.g. a bean holding 5 total and 2 past due produces a
        // native folder reporting 5 and 2 whatever the items list contains.
        obj.SetLocalNumberOfTotalItem(this.getLocalNumberOfTotalItem());
        obj.SetLocalNumberOfItemDueToday(this.getLocalNumberOfItemDueToday());
        obj.SetLocalNumberOfItemPastDue(this.getLocalNumberOfItemPastDue());
        obj.SetLocalNumberOfItemDueTomorrow(this.getLocalNumberOfItemDueTomorrow());

        return obj;
    }

}
