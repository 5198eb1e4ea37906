/*
 * Lists the outcomes an edit-text dialog reports: done, cancel, delete.
 */
package com.melnofen.android.bblearnassessments.util;

public enum AssessmentsEditTextDialog$Action
{
    DONE, CANCEL, DELETE
}
