/*
 * Has no fields, so an instance carries only its type as a signal.
 */
package com.melnofen.android.bblearncourses.event;

public class RefreshCourseBatchEvent {
    public RefreshCourseBatchEvent(){}
}
