/*
 * A distinct subtype of BbStreamCourseOutlineObjectBean that adds no fields or behavior of its
 * own.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamSyllabusBean extends BbStreamCourseOutlineObjectBean
{

    public BbStreamSyllabusBean()
    {
    }
}
