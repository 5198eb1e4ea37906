/*
 * Adds a single authorName string to a course outline object; it starts null and is stored and
 * returned unchanged.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamTextbookManualBean extends BbStreamCourseOutlineObjectBean
{

    public BbStreamTextbookManualBean()
    {
    }

    public String authorName;

    public String getAuthorName()
    {
        return authorName;
    }

    public void setAuthorName(String s)
    {
        authorName = s;
    }
}
