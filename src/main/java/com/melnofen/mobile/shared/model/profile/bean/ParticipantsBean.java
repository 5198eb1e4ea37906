/*
 * Mirrors a Participants native object as a bean holding an author, a list of participant beans,
 * paging data and two grading counts. Construction walks the native object and wraps each nested
 * part in its matching bean (ParticipantDetailsBean, PagingBean). convertToNativeObject walks the
 * bean the other way, calling each nested bean's toNativeObject. Nested parts and the list are
 * written back only when present, while the two counts are always written.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ParticipantDetails;
import com.melnofen.mobile.shared.model.profile.Participants;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;

public class ParticipantsBean {
	private ParticipantDetailsBean author;
	/**
	 * Starts as an empty list so the copying constructor can append to it, and getParticipants
	 * returns a list rather than null unless setParticipants(null) is called.
	 */
	private ArrayList<ParticipantDetailsBean> participants = new ArrayList<ParticipantDetailsBean>();
	private int numStudentsEligibleToBeGraded;
	private int numStudentsSubmitted;
	private PagingBean paging;
	
	public ParticipantsBean()
	{
	}
    
    public ParticipantsBean(Participants nativeObj)
    {
        if (nativeObj == null || nativeObj.isNull())
            return;
        
        
        if (nativeObj.GetAuthor() != null && !nativeObj.GetAuthor().isNull())
        {
            this.author = new ParticipantDetailsBean(nativeObj.GetAuthor());
        }
        
        // Each native participant becomes its own ParticipantDetailsBean, appended in native
        // order; nothing is added when the list is absent or flagged null.
        if (nativeObj.GetParticipants() != null && !nativeObj.GetParticipants().isNull())
        {
            for (ParticipantDetails obj : nativeObj.getParticipants())
            {
        	    ParticipantDetailsBean bean = new ParticipantDetailsBean(obj);
        	    this.participants.add(bean);
            }
        }
        
        if (nativeObj.GetPaging() != null && !nativeObj.GetPaging().isNull())
        {
            this.paging = new PagingBean(nativeObj.GetPaging());
        }
        
        this.numStudentsEligibleToBeGraded = nativeObj.GetNumStudentsEligibleToBeGraded();
        this.numStudentsSubmitted = nativeObj.GetNumStudentsSubmitted();
    }

	public void convertToNativeObject(Participants nativeObj)
	{
        if (this.getAuthor() != null)
        {
            nativeObj.SetAuthor(this.getAuthor().toNativeObject());
        }
        
        // An empty list is treated like a missing one: setParticipants is not called, so the
        // target keeps the list it already had.
        if (this.getParticipants() != null && this.getParticipants().size() > 0)
        {
            ArrayList<ParticipantDetails> list = new ArrayList<ParticipantDetails>();
            for (int i = 0; i < this.getParticipants().size(); i++)
            {
                ParticipantDetailsBean bean = this.getParticipants().get(i);
                // Null entries are dropped rather than converted, so three beans with one null
                // produce a native list of two, and positions after the null shift down by one.
                if (bean != null)
                {
                    ParticipantDetails obj = bean.toNativeObject();
                    list.add(obj);
                }
            }
            nativeObj.setParticipants(list);
        }
        
        if (this.getPaging() != null)
        {
            nativeObj.SetPaging(this.getPaging().toNativeObject());
        }
        nativeObj.SetNumStudentsEligibleToBeGraded(this.getNumStudentsEligibleToBeGraded());
        nativeObj.SetNumStudentsSubmitted(this.getNumStudentsSubmitted());
	}

	public ParticipantDetailsBean getAuthor() {
		return author;
	}

	public int getNumStudentsEligibleToBeGraded() {
		return numStudentsEligibleToBeGraded;
	}

	public int getNumStudentsSubmitted() {
		return numStudentsSubmitted;
	}

	public PagingBean getPaging() {
		return paging;
	}

	/**
	 * Returns the live list, so adding to or removing from it changes this bean directly.
	 */
	public ArrayList<ParticipantDetailsBean> getParticipants() {
		return participants;
	}

	public void setAuthor(ParticipantDetailsBean author) {
		this.author = author;
	}

	public void setNumStudentsEligibleToBeGraded(int numStudentsEligibleToBeGraded) {
		this.numStudentsEligibleToBeGraded = numStudentsEligibleToBeGraded;
	}

	public void setNumStudentsSubmitted(int numStudentsSubmitted) {
		this.numStudentsSubmitted = numStudentsSubmitted;
	}

	public void setPaging(PagingBean paging) {
		this.paging = paging;
	}

	/**
	 * Stores the given list itself without copying it; later changes to that list show up here.
	 */
	public void setParticipants(ArrayList<ParticipantDetailsBean> participants) {
		this.participants = participants;
	}

	public Participants toNativeObject() {
		Participants nativeObj = new Participants();
		this.convertToNativeObject(nativeObj);
		return nativeObj;
	}
}
