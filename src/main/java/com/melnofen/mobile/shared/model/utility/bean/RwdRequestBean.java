/*
 * Moves a course id, an integer outline type and a content id between a native RwdRequest handle
 * and a Java bean. It follows the same pattern as the other beans: read in from a handle, edit
 * through setters, write back.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.RwdRequest;

public class RwdRequestBean {

    public RwdRequestBean() {
    }

    public RwdRequestBean(RwdRequest source) {
        if (null == source || source.isNull()) {
            return;
        }

        this.courseId = source.GetCourseId();
        this.outlineType = source.GetOutlineType();
        this.contentId = source.GetContentId();
    }

    /**
     * courseId and contentId are sent only when non-null, but outlineType is an int and is always
     * sent, so a bean whose outline type was never set writes 0. A null or isNull() source in the
     * copy constructor leaves exactly that state: both ids null and outlineType 0.
     */
    public void convertToNativeObject(RwdRequest tarBean) {
        //query course information
        if(null != this.getCourseId()){
            tarBean.SetCourseId(this.getCourseId());  
        }
        
        //rwd type information
        tarBean.SetOutlineType(this.getOutlineType());
        
        //content id information
        if(null != this.getContentId()) {
            tarBean.SetContentId(this.getContentId());
        }
    }

    public String getContentId() {
        return contentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getOutlineType() {
        return outlineType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setOutlineType(int outlineType) {
        this.outlineType = outlineType;
    }
    
    public RwdRequest toNativeObject() {
        RwdRequest tarBean = new RwdRequest();
        convertToNativeObject(tarBean);
        return tarBean;
    }
   
    private String courseId;

    private int outlineType;

    private String contentId; 
}
