package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.Link;

/**
 * Encapsulates a Link object.
 */
public class LinkBean extends CourseOutlineObjectBean {
    /**
     * Left at 0 when the bean is built without a usable source.
     */
    private long lastViewDate;
    private String url;
    private boolean fresh;
    private boolean needLoadDetail;

    public LinkBean()
    {
       super();
    }
    
    
    /**
     * Extends the plain outline bean, not the gradable one, so a Link carries no grade or grade
     * scales. A null or null-flagged source leaves url null, lastViewDate 0 and both flags false.
     */
    public LinkBean(Link link) {
        super(link);
        
        if(link == null || link.isNull())
        {
            return;
        }           
        this.url = link.GetUrl();     
        this.lastViewDate = link.GetLastViewDate();
        this.fresh = link.GetFresh();
        this.needLoadDetail = link.GetNeedLoadDetail();
    }
    
    /**
     * Sets url.
     *
     * @param url the url
     */
    public void setUrl(String url) {
        this.url = url;
    }
    
    /**
     * Gets url.
     *
     * @return the url
     */
    public String getUrl() {
        return this.url;
    }
    
    /**
     * Sets last view date.
     *
     * @param lastViewDate the last view date
     */
    public void setLastViewDate(long lastViewDate) {
        this.lastViewDate = lastViewDate;
    }
    
    /**
     * Gets last view date.
     *
     * @return the last view date
     */
    public long getLastViewDate() {
        return this.lastViewDate;
    }
    
    /**
     * Sets fresh.
     *
     * @param fresh the fresh
     */
    public void setFresh(boolean fresh) {
        this.fresh = fresh;
    }
    
    /**
     * Indicate whether the link is fresh.
     *
     * @return the fresh
     */
    public boolean isFresh() {
        return this.fresh;
    }
    
    /**
     * Sets need load detail.
     *
     * @param needLoadDetail the need load detail
     */
    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }
    
    /**
     * Indicates whether this LinkBean needs to load detail.
     *
     * @return the need load detail
     */
    public boolean isNeedLoadDetail() {
        return this.needLoadDetail;
    }
        
    /* (non-Javadoc)
    * @see com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean#toNativeObject()
    */
    @Override
    public Link toNativeObject()
    {
        // Copies the base outline fields itself so that the result is a Link. A field added to the
        // base bean must be added here too.
        Link nativeObject =  new Link();
        if(getId() != null )
        {
            nativeObject.SetId(getId());
        }                                             
        if(getTitle() != null )
        {
            nativeObject.SetTitle(getTitle());
        }                                             
        nativeObject.SetCreatedDate(getCreatedDate());
        nativeObject.SetCourseOutLineType(getCourseOutLineType());
        if(getViewUrl() != null )
        {
            nativeObject.SetViewUrl(getViewUrl());
        }                                             
        if(getCourse() != null )
        {
            nativeObject.SetCourse(getCourse().toNativeObject());
        }                                             
        // Only url is null-checked; lastViewDate, fresh and needLoadDetail are always copied.
        if(getUrl() != null )
        {
            nativeObject.SetUrl(getUrl());
        }                                             
        nativeObject.SetLastViewDate(getLastViewDate());
        nativeObject.SetFresh(isFresh());
        nativeObject.SetNeedLoadDetail(isNeedLoadDetail());
        return nativeObject;
    }

}
