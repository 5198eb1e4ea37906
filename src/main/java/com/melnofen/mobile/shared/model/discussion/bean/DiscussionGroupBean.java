/*
 * Represents a discussion group as a course outline bean. It adds its own id, a thread count, a
 * description, a creator profile, child threads, a setting bean, a grading flag, grade criteria
 * with a selected id, a newness flag and an unread count. The native constructor lets the
 * superclass read the shared outline fields, then wraps each nested native object in its bean:
 * ProfileBean for the creator, CourseOutlineObjectBean.newInstance for each thread,
 * DiscussionGroupSettingBean for the setting and GradeCriteriaBean for each criterion.
 * toNativeObject walks the same structure in reverse through each nested bean's own
 * toNativeObject.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

public class DiscussionGroupBean extends CourseOutlineObjectBean{
	
	//An opaque id of the discussion.
	private String discussionGroupId;
	
	//The total number of discussion threads under discussion.
	private int discussionThreadCount;
	
	//Description of the discussion
	private String description;

	//The creator's profile.
	private ProfileBean creator;
	
	//The discussion threads under this discussion group.
	private ArrayList<CourseOutlineObjectBean> discussionThreads = new ArrayList<CourseOutlineObjectBean>();
	
	//The discussion group's setting.
	private DiscussionGroupSettingBean discussionGroupSetting;
	
	//Whether the discussion features grading.
	private boolean isGraded;
	
	//All the possible grade criterias for this discussion
	private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();
	
	//Grade criteria id that selected for the assessment
	private String gradeCriteriasId;

	
	//Specifies whether to show the visual badge to indicate new content.
	private boolean showNewnessIndicator;
	
	//Specifies the total count of unread replies in the given discussion group
	private int unreadPosts;
	
	public DiscussionGroupBean(){
		
	}

	public DiscussionGroupBean(DiscussionGroup nativeObj){		
		// The superclass call must come first in Java, so it receives nativeObj before the null
		// check below.
		super(nativeObj);
		if(nativeObj != null && !nativeObj.isNull()){
			this.discussionGroupId = nativeObj.GetDiscussionGroupId();
			this.discussionThreadCount = nativeObj.GetDiscussionThreadCount();
			this.description = nativeObj.GetDescription();
			// Each nested value is converted only when it is non-null and not isNull(): the
			// creator, the thread list, the setting and the criteria list. Otherwise the field
			// keeps its default, which is null or an empty list.
			if(nativeObj.GetCreator() != null && !nativeObj.GetCreator().isNull()){
				this.creator= new ProfileBean(nativeObj.GetCreator());
			}
			if(nativeObj.GetDiscussionThreads() != null && !nativeObj.GetDiscussionThreads().isNull()){
				// Threads go through the factory, which picks the bean type for each entry. Grade
				// criteria below use a fixed GradeCriteriaBean constructor instead.
				for(CourseOutlineObject currentOutline:nativeObj.getDiscussionThreads()){
					CourseOutlineObjectBean newObj = CourseOutlineObjectBean.newInstance(currentOutline);
					discussionThreads.add(newObj);
				}
			}
			if(nativeObj.GetDiscussionGroupSetting() != null && !nativeObj.GetDiscussionGroupSetting().isNull()){
				this.discussionGroupSetting= new DiscussionGroupSettingBean(nativeObj.GetDiscussionGroupSetting());
			}
			if(nativeObj.GetGradeCriterias() != null && !nativeObj.GetGradeCriterias().isNull()){
				for(GradeCriteria curGC:nativeObj.getGradeCriterias()){
					GradeCriteriaBean newObj = new GradeCriteriaBean(curGC);
					gradeCriterias.add(newObj);
				}
			}
			this.gradeCriteriasId=nativeObj.GetGradeCriteriasId();
			this.isGraded=nativeObj.GetIsGraded();
			this.showNewnessIndicator=nativeObj.GetShowNewnessIndicator();
			this.unreadPosts=nativeObj.GetUnreadPosts();
		}		
	}

	/**
	 * Builds a new DiscussionGroup, copying the inherited outline fields here one by one. Null
	 * strings and nested beans are skipped, while primitives are always written, so a default bean
	 * exports a thread count and unread count of 0 and false flags.
	 */
	@Override
	public DiscussionGroup toNativeObject()
	{
		DiscussionGroup ret = new DiscussionGroup();

		if(getId()!= null){
			ret.SetId(getId());
		}

		if(getTitle()!= null){
			ret.SetTitle(getTitle());
		}

		ret.SetCreatedDate(getCreatedDate());		
		ret.SetCourseOutLineType(getCourseOutLineType());
		if(getViewUrl()!=null)
			ret.SetViewUrl(getViewUrl());
		
		if(getCourse()!=null){
			ret.SetCourse(getCourse().toNativeObject());
		}

		if(getDiscussionGroupId()!= null){
			ret.SetDiscussionGroupId(getDiscussionGroupId());
		}

		ret.SetDiscussionThreadCount(getDiscussionThreadCount());
		if(getDescription()!=null)
			ret.SetDescription(getDescription());
		
		if(getCreator()!=null)
			ret.SetCreator(getCreator().toNativeObject());
		
		// For both lists, null or empty input leaves the native list unset. Null entries are
		// dropped, so three criteria with one null produce a native list of two.
		if(getDiscussionThreads() != null && getDiscussionThreads().size()>0){
			ArrayList<CourseOutlineObject> discussions = new ArrayList<CourseOutlineObject>();
			for(int i=0;i<getDiscussionThreads().size();i++){
				if(getDiscussionThreads().get(i)!=null){
					discussions.add(getDiscussionThreads().get(i).toNativeObject());
				}
			}
			ret.setDiscussionThreads(discussions);
		}
		if(getDiscussionGroupSetting()!=null)
			ret.SetDiscussionGroupSetting(getDiscussionGroupSetting().toNativeObject());
		
		if(getGradeCriterias() != null && getGradeCriterias().size()>0){
			ArrayList<GradeCriteria> curGCs = new ArrayList<GradeCriteria>();
			for(int i=0;i<getGradeCriterias().size();i++){
				if(getGradeCriterias().get(i)!=null){
					curGCs.add(getGradeCriterias().get(i).toNativeObject());
				}
			}
			ret.setGradeCriterias(curGCs);
		}
		
		if(getGradeCriteriasId()!=null)
			ret.SetGradeCriteriasId(getGradeCriteriasId());
		
		ret.SetIsGraded(isGraded());
		ret.SetShowNewnessIndicator(getShowNewnessIndicator());
		ret.SetUnreadPosts(getUnreadPosts());
		return ret;
	}

	public ProfileBean getCreator() {
		return creator;
	}
	
	/**
	 * Reads this class's own description field, which the native constructor fills from
	 * GetDescription and toNativeObject exports.
	 */
	@Override
	public String getDescription() {
		return description;
	}

	public String getDiscussionGroupId() {
		return discussionGroupId;
	}

	public DiscussionGroupSettingBean getDiscussionGroupSetting() {
		return discussionGroupSetting;
	}

	public int getDiscussionThreadCount() {
		return discussionThreadCount;
	}

	public ArrayList<CourseOutlineObjectBean> getDiscussionThreads() {
		return discussionThreads;
	}

	public ArrayList<GradeCriteriaBean> getGradeCriterias() {
		return gradeCriterias;
	}

	public String getGradeCriteriasId() {
		return gradeCriteriasId;
	}

	public boolean getShowNewnessIndicator() {
		return showNewnessIndicator;
	}

	public int getUnreadPosts() {
		return unreadPosts;
	}

	public boolean isGraded() {
		return isGraded;
	}

	public void setCreator(ProfileBean creator) {
		this.creator = creator;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscussionGroupId(String discussionGroupId) {
		this.discussionGroupId = discussionGroupId;
	}

	public void setDiscussionGroupSetting(
			DiscussionGroupSettingBean discussionGroupSetting) {
		this.discussionGroupSetting = discussionGroupSetting;
	}

	public void setDiscussionThreadCount(int discussionThreadCount) {
		this.discussionThreadCount = discussionThreadCount;
	}

	public void setDiscussionThreads(ArrayList<CourseOutlineObjectBean> discussionThreads) {
		this.discussionThreads = discussionThreads;
	}

	public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) {
		this.gradeCriterias = gradeCriterias;
	}

	public void setGradeCriteriasId(String gradeCriteriasId) {
		this.gradeCriteriasId = gradeCriteriasId;
	}

	public void setIsGraded(boolean isGraded) {
		this.isGraded = isGraded;
	}

	public void setShowNewnessIndicator(boolean showNewnessIndicator) {
		this.showNewnessIndicator = showNewnessIndicator;
	}

	public void setUnreadPosts(int unreadPosts) {
		this.unreadPosts = unreadPosts;
	}
	
		
}
