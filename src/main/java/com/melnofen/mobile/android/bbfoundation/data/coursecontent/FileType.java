/*
 * Lists supported file kinds with integer codes 0 to 10 and maps a code back to its kind.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

/**
 * This files defines all support file types
 */
public enum FileType {
    ZIP(0),
    VIDEO(1),
    WORD(2),
    EXCEL(3),
    POWER_POINT(4),
    PHOTO(5),
    PDF(6),
    AUDIO(7),
    TEXT(8),
    UNSUPPORTED(9),
    OTHER(10);

    int mValue;

    FileType(int value){
        mValue = value;
    }

    /**
     * Scans the constants in order; an unknown code such as 11 returns null.
     */
    public static FileType fromValue(int value){
        for(FileType i : FileType.values()){
            if(i.mValue == value){
                return i;
            }
        }
        return null;
    }
}
