/*
 * Binds the native BBMobileSDK::FavoriteListResponse, which adds a vector of facets and a refresh
 * flag to the shared response fields. The facet vector crosses to Java through a VectorAdapter as
 * a Facet array. getFacets splits that array into one wrapper per element, and setFacets packs a
 * list into a new array before passing it down. The Bean variants add FacetBean conversion on top
 * of those two methods.
 */
package com.melnofen.mobile.planner.model.favorite;

import com.melnofen.mobile.planner.model.favorite.bean.FacetBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"planner/model/favorite/Facet.h", "shared/model/SharedBaseResponse.h",
		"planner/model/favorite/FavoriteListResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("FavoriteListResponse")
public class FavoriteListResponse extends SharedBaseResponse {


	public FavoriteListResponse() {
		allocate();
	}

	// The adapter turns the native vector into a Facet pointer whose capacity is the element
	// count, and turns a Facet array back into a vector when setting.
	@Adapter("VectorAdapter<BBMobileSDK::Facet>")
	public native Facet GetFacets();
	public native void SetFacets(@Adapter("VectorAdapter<BBMobileSDK::Facet>") Facet vector);

	public ArrayList<Facet> getFacets(){
		Pointer result = GetFacets();
		ArrayList<Facet> list = new ArrayList<Facet>();
		// A null result yields an empty list rather than null.
		if(result == null){
			return list;
		}

		// result.position(i) moves the shared pointer to element i, and the new Facet keeps that
		// position, so each wrapper addresses its own element. A two-element vector gives wrappers
		// at positions 0 and 1.
		for (int i = 0; i < result.capacity(); i++) {
			list.add(new Facet(result.position(i)));
		}
		return list;
	}

	public ArrayList<FacetBean> getFacetsBeans(){
		ArrayList<FacetBean> list = new ArrayList<FacetBean>();
		ArrayList<Facet> nativeFacets = getFacets();
		if (nativeFacets == null) return list;
		for(int i=0 ; i<nativeFacets.size() ; i++){
			FacetBean bean = new FacetBean(nativeFacets.get(i));
			list.add(bean);
		}
		return list;
	}

	public void setFacets(ArrayList<Facet> items) {
		// items must not be null. An empty list yields a zero-length array and so an empty native
		// vector.
		Facet vector = new Facet(items.size());
		vector.AddList(items);
		SetFacets(vector);
	}

	public void setFacetsBeans(ArrayList<FacetBean> items){
		ArrayList<Facet> nativeFacets = new ArrayList<Facet>();
		// A null list sends an empty vector, and null beans are skipped, so [b1, null, b2]
		// produces a two-element native vector.
		if(items != null){
			for(int i=0 ; i<items.size() ; i++){
				FacetBean itemBean = items.get(i);
				if(itemBean != null)
					nativeFacets.add(itemBean.toNativeObject());
			}
		}
		setFacets(nativeFacets);
	}

	public native boolean GetNeedRefresh();
	public native void SetNeedRefresh(boolean value);

	// Each override binds the SharedBaseResponse accessor to this class's own native type.
	@Override
	public native long GetCacheUpdateTime();
	@Override
	public native void SetCacheUpdateTime(long value);

	@Override
	public native int GetCode();
	@Override
	public native void SetCode(int value);

	@Override
	public native int GetErrorCode();
	@Override
	public native void SetErrorCode(int value);

	@Override
	@StdString
	public native String GetErrorMessage();
	@Override
	public native void SetErrorMessage(@StdString String value);

	@Override
	public native boolean GetIsCacheValid();
	@Override
	public native void SetIsCacheValid(boolean value);

	@Override
	public native boolean GetIsUseErrorMessageFromServer();
	@Override
	public native void SetIsUseErrorMessageFromServer(boolean value);

	@Override
	public native int GetOriginalHttpStatusCode();
	@Override
	public native void SetOriginalHttpStatusCode(int value);

	// Wraps an existing native response without allocating.
	public FavoriteListResponse(Pointer p) {
		super(p);
	}

	public FavoriteListResponse(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);
}
