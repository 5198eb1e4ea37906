/*
 * Wraps a DiscussionResponse that holds up to three nested parts: a discussion folder, detailed
 * course outline content and a settings update. Each part is converted to and from its own bean
 * type. The constructor and convertToNativeObject touch only these three fields, and nothing
 * inherited from SharedBaseResponse is read or written here.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

/**
 * Bean for DiscussionResponse
 */
public class DiscussionResponseBean extends SharedBaseResponse {
    private CourseOutlineObjectBean detailedContent;
    private DiscussionFolderBean discussionFolder;

    private DiscussionSettingsUpdateBean discussionSettingsUpdate;
    /**
     * Default constructor.
     */
    public DiscussionResponseBean() {
    }

    /**
     * Each part is copied only when it is present and not null-marked, so any subset of the three
     * can be null afterwards. All three are null when the argument is null or null-marked.
     */
    public DiscussionResponseBean(DiscussionResponse data){
        if(data!=null && !data.isNull()){
            if(data.GetDiscussionFolder() != null && !data.GetDiscussionFolder().isNull()){
                this.discussionFolder = new DiscussionFolderBean(data.GetDiscussionFolder());
            }
            if(data.GetDetailedContent() != null && !data.GetDetailedContent().isNull()){
                this.detailedContent = new CourseOutlineObjectBean(data.GetDetailedContent());
            }
            if(data.GetDiscussionSettingsUpdate() != null && !data.GetDiscussionSettingsUpdate().isNull()){
                this.discussionSettingsUpdate = new DiscussionSettingsUpdateBean(data.GetDiscussionSettingsUpdate());
            }
        }
    }

    /**
     * Only non-null parts are written, so the target keeps its existing values for the rest.
     * Detailed content is made native through the static
     * CourseOutlineObjectBean.newNativeInstance, while the other two parts use their own
     * toNativeObject.
     */
    public void convertToNativeObject(DiscussionResponse nativeObject){
        if(getDiscussionFolder() != null){
            nativeObject.SetDiscussionFolder(getDiscussionFolder().toNativeObject());
        }
        if(getDetailedContent() != null){
            nativeObject.SetDetailedContent(CourseOutlineObjectBean.newNativeInstance(getDetailedContent()));
        }
        if(getDiscussionSettingsUpdate() != null){
            nativeObject.SetDiscussionSettingsUpdate(getDiscussionSettingsUpdate().toNativeObject());
        }
    }

    /**
     * Starts from a fresh DiscussionResponse, so any absent part keeps that object's default.
     */
    public DiscussionResponse toNativeObject(){
        DiscussionResponse nativeObject = new DiscussionResponse();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public CourseOutlineObjectBean getDetailedContent() {
        return detailedContent;
    }

    public void setDetailedContent(CourseOutlineObjectBean detailedContent) {
        this.detailedContent = detailedContent;
    }

    public DiscussionFolderBean getDiscussionFolder() {
        return discussionFolder;
    }

    public void setDiscussionFolder(DiscussionFolderBean discussionFolder) {
        this.discussionFolder = discussionFolder;
    }

    public DiscussionSettingsUpdateBean getDiscussionSettingsUpdate(){return discussionSettingsUpdate;}
    public void setDiscussionSettingsUpdate(DiscussionSettingsUpdateBean discussionSettingsUpdate){
        this.discussionSettingsUpdate = discussionSettingsUpdate;
    }
}
