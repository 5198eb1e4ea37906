/*
 * Holds a Java copy of a native Alert stream object: title, text, date, type, course, user,
 * announcement id and rwd URL. The Alert constructor reads each field through native getters and
 * wraps the nested course and user in CourseBean and ProfileBean. toNativeObject goes the other
 * way: it builds a fresh Alert and converts the nested beans back with their own toNativeObject.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.stream.Alert;

public class AlertBean extends StreamObjectBean{

    @Override
    public Alert toNativeObject(){
        Alert alert = new Alert();
        if(this.getTitle() != null){
            alert.SetTitle(this.getTitle());
        }
        if(this.getText() != null){
            alert.SetText(this.getText());
        }
        alert.SetDate(this.getDate());
        alert.SetType(this.getType());

        if(this.getCourse() != null){
            alert.SetCourse(this.getCourse().toNativeObject());
        }
        if(this.getUser() != null){
            alert.SetUser(this.getUser().toNativeObject());
        }
        if(this.getAnnouncementId() != null){
            alert.SetAnnouncementId(this.getAnnouncementId());
        }

        if(this.getRwdUrl() != null){
            alert.SetRwdUrl(this.getRwdUrl());
        }

        return alert;
    }

    public AlertBean(){

    }


    /**
     * super(alert) runs before the guard, so the base constructor receives the same argument,
     * which may be null. The guard then stops before any native getter is called on a null or
     * zero-address Alert, and every field keeps its default.
     */
    public AlertBean(Alert alert){
        super(alert);
        if(alert == null || alert.isNull()){
            return;
        }

        this.setTitle(alert.GetTitle());
        this.setText(alert.GetText());
        this.setDate(alert.GetDate());
        this.setType(alert.GetType());

        // Each nested object is fetched twice and is wrapped only when the pointer is non-null
        // with a non-zero address; otherwise course or user stays null.
        if(alert.GetCourse() != null && !alert.GetCourse().isNull()){
            this.setCourse(new CourseBean(alert.GetCourse()));
        }
        if(alert.GetUser() != null && !alert.GetUser().isNull()){
            this.setUser(new ProfileBean(alert.GetUser()));
        }

        // Unlike course and user, these two strings are copied without a check.
        this.setAnnouncementId(alert.GetAnnouncementId());
        this.setRwdUrl(alert.GetRwdUrl());
    }

    private String title;
    private String text;
    private long date;
    private int type;
    private CourseBean course;
    private ProfileBean user;
    private String announcementId;
    private String rwdUrl;

    public String getTitle(){
        return this.title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getText(){
        return this.text;
    }

    public void setText(String text){
        this.text = text;
    }

    public long getDate(){
        return this.date;
    }

    public void setDate(long date){
        this.date = date;
    }
    public int getType(){
        return this.type;
    }

    public void setType(int type){
        this.type = type;
    }

    public CourseBean getCourse(){
        return this.course;
    }

    public void setCourse(CourseBean course){
        this.course = course;
    }

    public ProfileBean getUser(){
        return this.user;
    }

    public void setUser(ProfileBean user){
        this.user = user;
    }

    public String getAnnouncementId(){
        return this.announcementId;
    }

    public void setAnnouncementId(String id){
        this.announcementId = id;
    }

    /**
     * Overrides the base accessors so that rwdUrl is read and written through this class's own
     * field.
     */
    @Override
    public String getRwdUrl() {
        return this.rwdUrl;
    }

    @Override
    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }
}
