/*
 * Names five kinds of question item: text, photo, video, other files and files from the teacher.
 */
package com.melnofen.android.bblearnassessments.view;

public enum AssessmentsQuestionBaseView$AssignmentQuestionItemType {
    TEXT, FILE_PHOTO, FILE_VIDEO, FILE_OTHERS, FILE_FROM_TEACHER;
}
