/*
 * Bean form of a link item in a course outline: a URL plus a last-view date and two flags,
 * converted to and from the native Link model.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Link;

public class LinkBean extends CourseOutlineObjectBean {

    private String url;

    private long lastViewDate;

    private boolean fresh;

    private boolean needLoadDetail;

    public LinkBean() {
    }

    /**
     * Only six base fields are copied here, written inline: id, title, created date, outline type,
     * view URL and course. Any other base field is not transferred. The URL is skipped when null,
     * and the date and both flags are always written.
     */
    @Override
    public Link toNativeObject() {
        Link link = new Link();

        if (getId() != null)
            link.SetId(getId());
        if (getTitle() != null)
            link.SetTitle(getTitle());
        link.SetCreatedDate(getCreatedDate());
        link.SetCourseOutLineType(getCourseOutLineType());
        if (getViewUrl() != null)
            link.SetViewUrl(getViewUrl());
        if (getCourse() != null)
            link.SetCourse(getCourse().toNativeObject());
        if (getUrl() != null)
            link.SetUrl(getUrl());
        link.SetLastViewDate(getLastViewDate());
        link.SetFresh(isFresh());
        link.SetNeedLoadDetail(isNeedLoadDetail());
        return link;
    }

    /**
     * The base fields come from the super call. For a null or isNull() source, url stays null,
     * lastViewDate stays 0 and both flags stay false.
     */
    public LinkBean(Link value) {
        super(value);
        if (value != null && !value.isNull()) {
            url = value.GetUrl();
            lastViewDate = value.GetLastViewDate();
            fresh = value.GetFresh();
            needLoadDetail = value.GetNeedLoadDetail();
        }
    }

    public String getUrl() {
        return url;
    }

    public long getLastViewDate() {
        return lastViewDate;
    }

    public boolean isFresh() {
        return fresh;
    }

    public boolean isNeedLoadDetail() {
        return needLoadDetail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLastViewDate(long lastViewDate) {
        this.lastViewDate = lastViewDate;
    }

    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }
}
