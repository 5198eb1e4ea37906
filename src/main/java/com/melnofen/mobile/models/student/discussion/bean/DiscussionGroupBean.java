/*
 * Java copy of a native DiscussionGroup: its id, thread count, description, creator, child
 * threads, group settings, grade criteria and graded flag. The base constructor copies the shared
 * outline fields, and this constructor then reads the group's own fields from the native object.
 * toNativeObject builds a new native DiscussionGroup. Nested values go through their own beans in
 * both directions: ProfileBean, CourseOutlineObjectBean, DiscussionGroupSettingBean and
 * GradeCriteriaBean.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.discussion.DiscussionGroup;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class DiscussionGroupBean extends CourseOutlineObjectBean {

	private String discussionGroupId;

	/**
	 * Holds the count as the native side reported it; it is kept apart from discussionThreads and
	 * not recomputed from it.
	 */
	private int discussionThreadCount;

	private String description;

	private ProfileBean creator;

	/**
	 * Both lists start empty, so a group built from a null item still returns non-null lists.
	 */
	private ArrayList<CourseOutlineObjectBean> discussionThreads = new ArrayList<CourseOutlineObjectBean>();

	private DiscussionGroupSettingBean discussionGroupSetting;

	private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();

	private boolean isGraded;

	public DiscussionGroupBean()
	{
		super();
	}

	public DiscussionGroupBean(DiscussionGroup item)
	{
		super(item);

		// With a null item, or one whose native address is null, the defaults stay: null strings,
		// count 0, no creator or settings, empty lists and isGraded false.
		if( item != null && !item.isNull())
		{
			discussionGroupId = item.GetDiscussionGroupId();
			discussionThreadCount = item.GetDiscussionThreadCount();
			description = item.GetDescription();

			if (item.GetCreator() != null && !item.GetCreator().isNull())
				creator = new ProfileBean(item.GetCreator());

			// The null check uses the native vector getter, and the loop then walks the Java-list
			// form, converting each thread through CourseOutlineObjectBean.newInstance.
			if (item.GetDiscussionThreads() != null && !item.GetDiscussionThreads().isNull()) {
				for (CourseOutlineObject outline: item.getDiscussionThreads()) {
					CourseOutlineObjectBean discussion = CourseOutlineObjectBean.newInstance(outline);
					this.discussionThreads.add(discussion);
				}
			}

			if (item.GetDiscussionGroupSetting() != null && !item.GetDiscussionGroupSetting().isNull()) {
				discussionGroupSetting  = new DiscussionGroupSettingBean(item.GetDiscussionGroupSetting());
			}

			// Each native criterion becomes one GradeCriteriaBean, kept in native order.
			if(item.GetGradeCriterias() != null && !item.GetGradeCriterias().isNull())
			{
				for(GradeCriteria crieria: item.getGradeCriterias()) {
					GradeCriteriaBean criteriaBean = new GradeCriteriaBean(crieria);
					this.gradeCriterias.add(criteriaBean);
				}
			}
			
			isGraded = item.GetIsGraded();
		}
	}

	public void setDiscussionGroupId(String value) {
		discussionGroupId = value;
	}

	public String getDiscussionGroupId() {
		return discussionGroupId;
	}

	public void setDiscussionThreadCount(int value) {
		discussionThreadCount = value;
	}

	public int getDiscussionThreadCount() {
		return discussionThreadCount;
	}

	public void setDescription(String value) {
		description = value;
	}

	public String getDescription() {
		return description;
	}

	public void setCreator(ProfileBean value) {
		creator = value;
	}

	public ProfileBean getCreator() {
		return creator;
	}

	public void setDiscussionThreads(ArrayList<CourseOutlineObjectBean> value) {
		discussionThreads = value;
	}

	public ArrayList<CourseOutlineObjectBean> getDiscussionThreads() {
		return discussionThreads;
	}

	public void setDiscussionGroupSetting(DiscussionGroupSettingBean value) {
		discussionGroupSetting = value;
	}

	public DiscussionGroupSettingBean getDiscussionGroupSetting() {
		return discussionGroupSetting;
	}

	public void setGradeCriterias( ArrayList<GradeCriteriaBean> value ) {
		gradeCriterias = value;
	}

	public ArrayList<GradeCriteriaBean> getGradeCriterias() {
		return this.gradeCriterias;
	}
	public void setIsGraded( boolean value) {
		isGraded = value;
	}

	public boolean isGraded() {
		return isGraded;
	}
	@Override
	public DiscussionGroup toNativeObject()
	{
		// Null strings and absent nested beans are skipped so the native defaults remain, while
		// numeric and boolean fields are always written.
		DiscussionGroup target = new DiscussionGroup();
		if(this.getId() != null)
			target.SetId(this.getId());
		if(this.getTitle() != null)
			target.SetTitle(this.getTitle());
		target.SetCreatedDate(this.getCreatedDate());
		target.SetCourseOutLineType(this.getCourseOutLineType());
		if(this.getViewUrl() != null)
			target.SetViewUrl(this.getViewUrl());
		if(this.getCourse() != null)
			target.SetCourse(this.getCourse().toNativeObject());
		if (this.getDiscussionGroupId() != null)
			target.SetDiscussionGroupId(this.getDiscussionGroupId());
		// Written as stored, so a bean holding a count of 5 and two threads still sends 5.
		target.SetDiscussionThreadCount(this.getDiscussionThreadCount());
		if (this.getDescription() != null)
			target.SetDescription(this.getDescription());
		if (this.getCreator() != null)
			target.SetCreator(this.getCreator().toNativeObject());
		// The native thread list is set only when the bean list is non-empty, and null entries are
		// dropped before it is set.
		if (this.getDiscussionThreads() != null && this.getDiscussionThreads().size() > 0) {
			ArrayList<CourseOutlineObject> threadList = new ArrayList<CourseOutlineObject>();
			for (int i=0; i< this.getDiscussionThreads().size(); i++) {
				if (this.getDiscussionThreads().get(i) != null) {
					CourseOutlineObject discussionThread = this.getDiscussionThreads().get(i).toNativeObject();
					threadList.add(discussionThread);
				}
			}
			target.setDiscussionThreads(threadList);
		}
		if (this.getDiscussionGroupSetting() != null)
			target.SetDiscussionGroupSetting(this.getDiscussionGroupSetting().toNativeObject());
		// Grade criteria follow the same rule: a null or empty list leaves the native value
		// untouched, and null entries are skipped.
		if (this.getGradeCriterias() != null && this.getGradeCriterias().size() > 0) { 
			ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();
			for (int i=0; i<this.getGradeCriterias().size(); i++){
				if (this.getGradeCriterias().get(i) != null) {
					GradeCriteria gradeCriteria = this.getGradeCriterias().get(i).toNativeObject();
					gradeCriterias.add(gradeCriteria);
				} 
			} 
			target.setGradeCriterias(gradeCriterias);
		}
		// Written unconditionally, so false is sent explicitly rather than left to the native
		// default.
		target.SetIsGraded(this.isGraded());
		return target;
	}
}
