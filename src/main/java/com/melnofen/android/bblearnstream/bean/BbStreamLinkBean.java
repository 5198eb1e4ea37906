/*
 * Extends a course outline object with a url, a lastViewDate value and fresh and needLoadDetail
 * flags, each behind a getter and setter that only read or assign the field.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamLinkBean extends BbStreamCourseOutlineObjectBean
{

    public BbStreamLinkBean()
    {
    }

    /**
     * All four fields start false, zero or null, since the constructor assigns nothing.
     */
    public boolean fresh;
    public long lastViewDate;
    public boolean needLoadDetail;
    public String url;

    public long getLastViewDate()
    {
        return lastViewDate;
    }

    public String getUrl()
    {
        return url;
    }

    public boolean isFresh()
    {
        return fresh;
    }

    public boolean isNeedLoadDetail()
    {
        return needLoadDetail;
    }

    public void setFresh(boolean flag)
    {
        fresh = flag;
    }

    public void setLastViewDate(long l)
    {
        lastViewDate = l;
    }

    public void setNeedLoadDetail(boolean flag)
    {
        needLoadDetail = flag;
    }

    public void setUrl(String s)
    {
        url = s;
    }
}
