/*
 * Copies the three string fields of a UserClassSchedule into a plain Java holder and back. The
 * second constructor reads them from an existing object, the setters change them, and
 * toNativeObject builds a new object from the current values.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.schedule.UserClassSchedule;

public class UserClassScheduleBean {
    public UserClassScheduleBean(){

    }
    public UserClassScheduleBean(UserClassSchedule nativeProgram){
        // On a null source, or one whose isNull() is true, every field stays null, and
        // toNativeObject then passes nulls to its setters.
        if(nativeProgram == null || nativeProgram.isNull()){
            return;
        }
        this.selectedCourseScheduleIdx = nativeProgram.GetSelectedCourseScheduleIdx();
        this.registerCourseScheduleIdx = nativeProgram.GetRegisterCourseScheduleIdx();
        this.id = nativeProgram.GetId();
    }
    private String selectedCourseScheduleIdx;
    public void setSelectedCourseScheduleIdx( String selectedCourseScheduleIdx){
        this.selectedCourseScheduleIdx = selectedCourseScheduleIdx;
    }
    public String getSelectedCourseScheduleIdx(){
        return this.selectedCourseScheduleIdx;
    }
    private String registerCourseScheduleIdx;
    public void setRegisterCourseScheduleIdx( String registerCourseScheduleIdx){
        this.registerCourseScheduleIdx = registerCourseScheduleIdx;
    }
    public String getRegisterCourseScheduleIdx(){
        return this.registerCourseScheduleIdx;
    }
    private String id;
    public void setId( String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }

    public UserClassSchedule toNativeObject(){
        // Every call allocates a new object, so later changes to this bean never reach objects
        // returned earlier.
        UserClassSchedule nativeProgram = new UserClassSchedule();
        nativeProgram.SetSelectedCourseScheduleIdx(this.getSelectedCourseScheduleIdx());
        nativeProgram.SetRegisterCourseScheduleIdx(this.getRegisterCourseScheduleIdx());
        nativeProgram.SetId(this.getId());
        return nativeProgram;
    }
}
