/*
 * Lists the folder kinds that messages can be filed in, with each kind mapped to a fixed string
 * code.
 */
package com.melnofen.android.coursemessages.library.data;

public class CourseMessageType {
    public enum FolderType{
        INBOX("0"),
        SENT("1"),
        CUSTOM_FOLDERS("2"),
        SECOND_CUSTOM_FOLDERS("3"),
        THIRD_CUSTOM_FOLDERS("4");

        String mFieldType;
        FolderType(String fieldType) {
            this.mFieldType = fieldType;
        }

        /**
         * Returns that code rather than the constant's name, for example "2" for CUSTOM_FOLDERS.
         */
        public String getFolderType() {
            return mFieldType;
        }
    }
}
