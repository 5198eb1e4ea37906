/*
 * Models a folder in a course outline: a description, a list of child outline beans, a load-detail
 * flag and a local item count. Children are held as CourseOutlineObjectBean and built through its
 * static newInstance factory, and newNativeInstance turns each one back, so a folder can nest
 * documents, links or other folders. toNativeObject therefore converts the whole subtree
 * recursively.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.Folder;

import java.util.ArrayList;

public class FolderBean extends CourseOutlineObjectBean {

  private String description;
  /**
   * Child beans in native order; starts empty so the constructor can append, though setItems may
   * set it to null.
   */
  private ArrayList<CourseOutlineObjectBean> items = new ArrayList<CourseOutlineObjectBean>();
  private boolean needLoadDetail;
  private int localItemsCount;

  public FolderBean() { }

  @Override
  public Folder toNativeObject() {
    Folder object = new Folder();

    // The shared fields are copied inline here instead of through the base conversion helper, so
    // new base fields need adding in this method too.
    if (getId() != null) object.SetId(getId());
    if (getTitle() != null) object.SetTitle(getTitle());
    object.SetCreatedDate(getCreatedDate());
    object.SetCourseOutLineType(getCourseOutLineType());
    if (getViewUrl() != null) object.SetViewUrl(getViewUrl());
    if (getCourse() != null) object.SetCourse(getCourse().toNativeObject());
    if (getDescription() != null) object.SetDescription(getDescription());

    // An empty or null list leaves the native folder's items unset. Null children are skipped, so
    // the native list can be shorter than this one: three beans with one null give two native
    // items.
    if (getItems() != null && getItems().size() > 0){
      ArrayList<CourseOutlineObject> courseOutlineObjectArrayList = new ArrayList<CourseOutlineObject>();

      for (int i = 0; i < getItems().size(); i++){ 
        if (getItems().get(i) != null) courseOutlineObjectArrayList.add(CourseOutlineObjectBean.newNativeInstance(getItems().get(i)));
      }

      object.setItems(courseOutlineObjectArrayList);
    }

    // The flag and count are always written, including false and 0.
    object.SetNeedLoadDetail(isNeedLoadDetail());
    object.SetLocalItemsCount(getLocalItemsCount());

    return object;
  }

  public FolderBean(Folder object){
    super(object);

    if (object != null && !object.isNull()){
      description = object.GetDescription();
      if (object.GetItems() != null && !object.GetItems().isNull()){
        // Each child goes through the factory rather than a fixed bean type, so its
        // subtype-specific fields survive the round trip to the extent the factory maps that type.
        for(CourseOutlineObject c : object.getItems()) {
          CourseOutlineObjectBean courseOutlineObjectBean = CourseOutlineObjectBean.newInstance(c);
          items.add(courseOutlineObjectBean);
        }
      }
      needLoadDetail = object.GetNeedLoadDetail();
      localItemsCount = object.GetLocalItemsCount();
    }
  }

  @Override
  public String getDescription() {
    return description;
  }

  public ArrayList<CourseOutlineObjectBean> getItems() {
    return items;
  }

  public int getLocalItemsCount() {
    return localItemsCount;
  }

  public boolean isNeedLoadDetail() {
    return needLoadDetail;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  public void setItems(ArrayList<CourseOutlineObjectBean> items) {
    this.items = items;
  }

  public void setLocalItemsCount(int localItemsCount) {
    this.localItemsCount = localItemsCount;
  }

  public void setNeedLoadDetail(boolean needLoadDetail) {
    this.needLoadDetail = needLoadDetail;
  }
}
