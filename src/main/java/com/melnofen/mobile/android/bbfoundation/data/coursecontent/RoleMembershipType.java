/*
 * Lists course membership roles with integer codes 0 to 6 and turns a code back into a role.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

/**
 * User learning role of a given course
 */
public enum RoleMembershipType {
    BB_STUDENT(0),
    BB_INSTRUCTOR(1),
    BB_TEACHING_ASSISTANT(2),
    BB_COURSE_BUILDER(3),
    BB_GRADER(4),
    BB_GUEST(5),
    BB_FACILITATOR(6);

    int mValue;

    RoleMembershipType(int value){
        mValue = value;
    }

    public static RoleMembershipType fromValue(int value){
        for(RoleMembershipType i: RoleMembershipType.values()){
            if(i.mValue == value){
                return i;
            }
        }

        // Unknown codes, such as 7 or -1, fall back to BB_GUEST rather than null.
        return BB_GUEST;
    }
}
