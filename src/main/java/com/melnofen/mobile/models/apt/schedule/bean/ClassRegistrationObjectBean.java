/*
 * Carries a native class-registration result in plain Java: a registration-hold flag and the list
 * of enrollments it contains. The native-object constructor turns each native enrollment into a
 * ClassEnrollmentBean. toNativeObject turns the beans back into native enrollments and passes them
 * as one list.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.schedule.ClassEnrollment;
import com.melnofen.mobile.models.apt.schedule.ClassRegistrationObject;

import java.util.ArrayList;

public class ClassRegistrationObjectBean {

    private boolean registrationHold;
    /**
     * The list the setter receives is stored by reference, and the getter returns that same list.
     * Changes a caller makes to it show up in the next toNativeObject.
     */
    private ArrayList<ClassEnrollmentBean> classEnrollments = new ArrayList<ClassEnrollmentBean>();

    public ClassRegistrationObjectBean() {
    }

    /**
     * A null or null-address pointer leaves the hold flag false and the enrollment list empty.
     */
    public ClassRegistrationObjectBean(ClassRegistrationObject nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        this.registrationHold = nativeObject.GetRegistrationHold();
        if (nativeObject.GetClassEnrollments() != null && !nativeObject.GetClassEnrollments().isNull()) {
            for(ClassEnrollment item : nativeObject.getClassEnrollments()) {
                ClassEnrollmentBean obj = new ClassEnrollmentBean(item);
                this.classEnrollments.add(obj);
            }
        }
    }

    public void setRegistrationHold(boolean registrationHold) {
        this.registrationHold = registrationHold;
    }

    public boolean isRegistrationHold() {
        return this.registrationHold;
    }

    public void setClassEnrollments(ArrayList<ClassEnrollmentBean> classEnrollments) {
        this.classEnrollments = classEnrollments;
    }

    public ArrayList<ClassEnrollmentBean> getClassEnrollments() {
        return this.classEnrollments;
    }

    public ClassRegistrationObject toNativeObject() {
        ClassRegistrationObject __nObj = new ClassRegistrationObject();
        __nObj.SetRegistrationHold(isRegistrationHold());


        // An empty list never reaches the native setter, and null beans are skipped. For example,
        // two enrollments plus one null send two native enrollments.
        if (getClassEnrollments() != null && getClassEnrollments().size() > 0) {
            ArrayList<ClassEnrollment> __vectorList = new ArrayList<ClassEnrollment>();
            for (int i = 0; i < getClassEnrollments().size(); i++) {
                if (getClassEnrollments().get(i) != null)
                    __vectorList.add(getClassEnrollments().get(i).toNativeObject());
            }
            __nObj.setClassEnrollments(__vectorList);
        }

        return __nObj;
    }
}
