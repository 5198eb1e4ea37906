/*
 * Binds a native timeline response that holds the shared status, cache and error fields, a paging
 * object, a course-complete flag and a vector of timeline entries, all on the native side. Paging
 * crosses the boundary as a smart pointer, and the timelines cross as a vector through
 * VectorAdapter. The Java helpers convert in both directions. Getters turn native data into lists
 * or beans. Setters build a native InstGradeBaseTimeline array with AddList before calling the
 * native setter.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.inst.model.grade.bean.InstGradeBaseTimelineBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.Paging;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Native binding for BBMobileSDK::InstGradeBaseTimelineResponse.
 */
@Platform(include = {"shared/model/SharedBaseResponse.h", 
					 "inst/model/grade/InstGradeBaseTimeline.h",
					 "inst/model/grade/InstGradeBaseTimelineResponse.h"}, link = "BlackboardMobile")
@Name("InstGradeBaseTimelineResponse")
@Namespace("BBMobileSDK")
public class InstGradeBaseTimelineResponse extends SharedBaseResponse {

    // Allocates one native response. The int overload allocates an array of size responses, and
    // the Pointer overload wraps existing memory without allocating.
    public InstGradeBaseTimelineResponse() {
    	super();
    	allocate();
    }
    
    public InstGradeBaseTimelineResponse(int size){
		super();
		allocateArray(size);
    }

    public InstGradeBaseTimelineResponse(Pointer p) {
    	super(p);
    }

    private native void allocate();
    
    private native void allocateArray(int size);

	// Redeclared as native so these base accessors call members of this class's own native type.
	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native int GetCode();

	@Override
	public native int GetErrorCode();

	@Override
	public native @StdString String GetErrorMessage();

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetCacheUpdateTime(long cacheUpdateTime);

	@Override
	public native void SetCode(int code);

	@Override
	public native void SetErrorCode(int errorCode);

	@Override
	public native void SetErrorMessage(@StdString String errorMessage);

	@Override
	public native void SetIsCacheValid(boolean isCacheValid);

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

	@Override
	public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

	// Paging is passed as a BBMobileSDK::Paging smart pointer, so the returned Paging may wrap an
	// empty pointer; getPagingBean checks for this.
	public native @SmartPtr(retType = "BBMobileSDK::Paging") Paging GetPaging();

	public native @Adapter("VectorAdapter<BBMobileSDK::InstGradeBaseTimeline>") InstGradeBaseTimeline GetTimelines();

	public native

	void SetPaging(
			@SmartPtr(paramType = "BBMobileSDK::Paging") Paging paging);

	public native

	void SetTimelines(
			@Adapter("VectorAdapter<BBMobileSDK::InstGradeBaseTimeline>") InstGradeBaseTimeline timelines);

	// Returns null when the native call gives null or an empty pointer, and otherwise a PagingBean
	// built from it. GetPaging may be called up to three times here, and each call is a separate
	// native call.
	public PagingBean getPagingBean() {
		return (this.GetPaging() != null && !this.GetPaging().isNull()) ? new PagingBean(this.GetPaging()) : null;
	}

	// Returns one InstGradeBaseTimeline per vector element, read by moving the returned pointer to
	// each position. A null native result gives an empty list.
	public ArrayList<InstGradeBaseTimeline> getTimelines() {
		ArrayList<InstGradeBaseTimeline> items = new ArrayList<InstGradeBaseTimeline>();
		InstGradeBaseTimeline item = this.GetTimelines();
		if (item != null) {
			for (int i = 0; i < item.capacity(); i++) {
				items.add(new InstGradeBaseTimeline(item.position(i)));
			}
		}
		return items;
	}

	// item must not be null, because its native form is taken before the native setter runs.
	public void setPagingBean(PagingBean item) {
		SetPaging(item.toNativeObject());
	}
	
	// items must not be null. Its size sets the length of a native array, which AddList fills by
	// copy assignment in list order before the vector is set.
	public void setTimelines(ArrayList<InstGradeBaseTimeline> items) {
		InstGradeBaseTimeline nativeItem = new InstGradeBaseTimeline(items.size());
		nativeItem.AddList(items);
		this.SetTimelines(nativeItem);
	}
	
	public ArrayList<InstGradeBaseTimelineBean> getTimelinesBeans() {
		ArrayList<InstGradeBaseTimelineBean> items = new ArrayList<InstGradeBaseTimelineBean>();
		ArrayList<InstGradeBaseTimeline> timelines = this.getTimelines();
		if (timelines != null) {
			for (InstGradeBaseTimeline item : timelines) {
				InstGradeBaseTimelineBean itemBean = new InstGradeBaseTimelineBean(item);
				items.add(itemBean);
			}
		}
		return items;
	}
	
	// A null list becomes an empty vector and null beans are skipped, so [x, null, y] sets two
	// timelines, x then y.
	public void setTimelinesBeans(ArrayList<InstGradeBaseTimelineBean> items) {
		
		ArrayList<InstGradeBaseTimeline> timelines = new ArrayList<InstGradeBaseTimeline>();
		if(items != null) {
			for (int i = 0; i < items.size(); i++) {
				InstGradeBaseTimelineBean item = items.get(i);
				if(item != null) {
					timelines.add(item.toNativeObject());
				}
			}
		}
		this.setTimelines(timelines);
	}

	public native

	boolean GetIsCourseComplete();

	public native

	void SetIsCourseComplete(boolean isCourseComplete);
}
