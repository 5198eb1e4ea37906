/*
 * Wraps a stream entry around one course outline object, adding only that reference and its
 * accessors to the fields inherited from BbStreamObjectBean; the reference starts null and is
 * stored without copying.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamOutlineObjectBean extends BbStreamObjectBean
{
    public BbStreamCourseOutlineObjectBean courseOutlineObject;

    public BbStreamOutlineObjectBean()
    {
    }

    public BbStreamCourseOutlineObjectBean getCourseOutlineObject()
    {
        return courseOutlineObject;
    }

    public void setCourseOutlineObject(BbStreamCourseOutlineObjectBean bbstreamcourseoutlineobjectbean)
    {
        courseOutlineObject = bbstreamcourseoutlineobjectbean;
    }
}
