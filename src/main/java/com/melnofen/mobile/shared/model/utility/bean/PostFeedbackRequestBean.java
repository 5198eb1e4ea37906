/*
 * Carries a feedback request's category, title, content and email between a native
 * PostFeedbackRequest handle and Java code. The copy constructor reads the values from a handle,
 * and the setters edit them. toNativeObject writes them back by building a new handle, while
 * convertToNativeObject fills a handle the caller already holds.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.PostFeedbackRequest;

public class PostFeedbackRequestBean {

    public PostFeedbackRequestBean() {
    }

    /**
     * Returns with all four fields null when the source is null or reports isNull().
     */
    public PostFeedbackRequestBean(PostFeedbackRequest source) {
        if (null == source || source.isNull()) {
            return;
        }
        
        this.category = source.GetCategory();
        this.title = source.GetTitle();
        this.content = source.GetContent();
        this.email = source.GetEmail();
    }
    
    /**
     * Each field is copied only when non-null, so a bean with just title and content set leaves
     * the target's category and email as they were. None of the values is checked for emptiness or
     * format here.
     */
    public void convertToNativeObject(PostFeedbackRequest tarBean) {
        if(null != this.getCategory()) {
            tarBean.SetCategory(this.getCategory());
        }
        
        if(null != this.getTitle()) {
            tarBean.SetTitle(this.getTitle());
        }
        
        if(null != this.getContent()) {
            tarBean.SetContent(this.getContent());
        }
        
        if(null != this.getEmail()) {
            tarBean.SetEmail(this.getEmail());
        }        
    }
    
    public String getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getEmail() {
        return email;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    
    public PostFeedbackRequest toNativeObject() {
        PostFeedbackRequest tarBean = new PostFeedbackRequest();
        convertToNativeObject(tarBean);
        return tarBean;
    }
    
    private String category;
    
    private String title;

    private String content;

    private String email; 
}
