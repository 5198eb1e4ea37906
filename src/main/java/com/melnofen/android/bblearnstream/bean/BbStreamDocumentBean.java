/*
 * Holds a course document entry: description, text, attachments, a page flag, a view date and a
 * child id. getDescription, getText and setBbpage override inherited methods and redirect them to
 * description2, text2 and bbpage2. isBbpage reads the same bbpage2 that setBbpage writes.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

public class BbStreamDocumentBean extends BbStreamCourseOutlineObjectBean
{
	public boolean fresh;
	public String description2;
	public boolean bbpage2;
	public String text2;
	/**
	 * Raw list that starts empty. The typed getter and setter treat its elements as
	 * BbStreamAttachmentBean, and the setter replaces the list reference.
	 */
	public ArrayList attachments = new ArrayList();
	public long lastViewDate;
	public String childId;
	public boolean item;
	/**
	 * False on a new bean, and only changed by setNeedLoadDetail or a direct field write.
	 */
	public boolean needLoadDetail;

	public ArrayList<BbStreamAttachmentBean> getAttachments()
	{
		return this.attachments;
	}

	public String getChildId()
	{
		return this.childId;
	}

	@Override
	public String getDescription()
	{
		return this.description2;
	}

	public boolean isNeedLoadDetail()
	{
		return this.needLoadDetail;
	}

	public long getLastViewDate()
	{
		return this.lastViewDate;
	}

	@Override
	public String getText()
	{
		return this.text2;
	}

	public boolean isBbpage()
	{
		return this.bbpage2;
	}

	public boolean isFresh()
	{
		return this.fresh;
	}

	public boolean isItem()
	{
		return this.item;
	}

	public void setAttachments(ArrayList<BbStreamAttachmentBean> attachments)
	{
		this.attachments = attachments;
	}

	@Override
	public void setBbpage(boolean bbpage)
	{
		this.bbpage2 = bbpage;
	}

	public void setChildId(String childId)
	{
		this.childId = childId;
	}

	@Override
	public void setDescription(String description)
	{
		this.description2 = description;
	}

	public void setFresh(boolean fresh)
	{
		this.fresh = fresh;
	}

	public void setIsItem(boolean item)
	{
		this.item = item;
	}

	public void setLastViewDate(long lastViewDate)
	{
		this.lastViewDate = lastViewDate;
	}

	public void setNeedLoadDetail(boolean needLoadDetail)
	{
		this.needLoadDetail = needLoadDetail;
	}

	@Override
	public void setText(String text)
	{
		this.text2 = text;
	}
}
