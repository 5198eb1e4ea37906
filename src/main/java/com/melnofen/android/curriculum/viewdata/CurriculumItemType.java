/*
 * Lists the kinds of curriculum rows, each with a fixed integer id from 0 to 4.
 */
package com.melnofen.android.curriculum.viewdata;

public enum CurriculumItemType {
    /**
     * header.
     */
    HEADER(0),

    /**
     * division section.
     */
    CATEGORY(1),

    /**
     * course without any electives.
     */
    COURSE(2),

    /**
     * elective course.
     */
    REQUIRED_ELECTIVE_X_Y(3),

    /**
     * slot.
     */
    GENERAL_ELECTIVE(4);

    private int mId;
    CurriculumItemType(int id) {
        mId=id;
    }

    /**
     * Searches the values in order, so 3 gives REQUIRED_ELECTIVE_X_Y and an unknown id such as 7
     * falls back to COURSE.
     */
    public static CurriculumItemType getTypeFromId(int id){
        for(int i = 0; i < CurriculumItemType.values().length; i ++){
            if(CurriculumItemType.values()[i].mId == id){
                return CurriculumItemType.values()[i];
            }
        }
        return CurriculumItemType.COURSE;
    }
}
