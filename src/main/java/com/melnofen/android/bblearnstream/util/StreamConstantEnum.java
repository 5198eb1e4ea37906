/*
 * Alert scopes; their ordinals are matched against the numeric alert types on stream beans.
 */
package com.melnofen.android.bblearnstream.util;

public class StreamConstantEnum extends StudentConstantEnum
{
    public enum StreamAlertType
    {
        SCHOOL,
        COURSE
    }
}
