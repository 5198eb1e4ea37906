/*
 * Holds one discussion group as a course outline object: its id, creator, thread count, unread
 * post count, grading flags and the list of its threads. Accessors only read or write single
 * fields, with no checks. The description is kept in description2 because getDescription and
 * setDescription override the inherited pair. Any caller going through the base type therefore
 * reads and writes this field.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

public class BbStreamDiscussionGroupBean extends BbStreamCourseOutlineObjectBean
{
	public String discussionGroupId;
	public BbStreamProfileBean creator;
	public String description2;
	public int discussionThreadCount;
	public int unreadPosts;
	public boolean graded;
	public boolean showNewnessIndicator;
	public String gradeCriteriasId;
	/**
	 * Declared as a raw list, so elements assigned directly are not type-checked. The typed getter
	 * and setter view it as BbStreamCourseOutlineObjectBean elements. It starts empty, and the
	 * setter replaces the list by reference.
	 */
	public ArrayList discussionThreads = new ArrayList();

	public BbStreamProfileBean getCreator()
	{
		return this.creator;
	}

	@Override
	public String getDescription() {
		return this.description2;
	}

	public String getDiscussionGroupId()
	{
		return this.discussionGroupId;
	}

	public int getDiscussionThreadCount()
	{
		return this.discussionThreadCount;
	}

	public ArrayList<BbStreamCourseOutlineObjectBean> getDiscussionThreads()
	{
		return this.discussionThreads;
	}

	public String getGradeCriteriasId()
	{
		return this.gradeCriteriasId;
	}

	public boolean getShowNewnessIndicator()
	{
		return this.showNewnessIndicator;
	}

	public int getUnreadPosts()
	{
		return this.unreadPosts;
	}

	public boolean isGraded()
	{
		return this.graded;
	}

	public void setCreator(BbStreamProfileBean creator)
	{
		this.creator = creator;
	}

	@Override
	public void setDescription(String description) {
		this.description2 = description;
	}

	public void setDiscussionGroupId(String discussionGroupId)
	{
		this.discussionGroupId = discussionGroupId;
	}

	public void setDiscussionThreadCount(int discussionThreadCount)
	{
		this.discussionThreadCount = discussionThreadCount;
	}

	public void setDiscussionThreads(ArrayList<BbStreamCourseOutlineObjectBean> discussionThreads)
	{
		this.discussionThreads = discussionThreads;
	}

	public void setGradeCriteriasId(String gradeCriteriasId)
	{
		this.gradeCriteriasId = gradeCriteriasId;
	}

	public void setIsGraded(boolean graded)
	{
		this.graded = graded;
	}

	public void setShowNewnessIndicator(boolean showNewnessIndicator)
	{
		this.showNewnessIndicator = showNewnessIndicator;
	}

	public void setUnreadPosts(int unreadPosts)
	{
		this.unreadPosts = unreadPosts;
	}
}
