/*
 * JavaCPP binding for a native response that carries a list of institutions, alongside the base
 * response fields it overrides with native versions. getInstitutions turns the adapter-returned
 * array into a Java list of per-slot wrappers. setInstitutions goes the other way: it builds a
 * native array with SharedInstitution(n), fills it with AddList, then passes it to
 * SetInstitutions. institutionBeans is a Java-only list that the class never syncs with the native
 * institutions.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedInstitutionResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedInstitutionResponse.h", link = "BlackboardMobile")
public class SharedInstitutionResponse extends SharedBaseResponse {

	public SharedInstitutionResponse() {
		super();
		allocate();
	}

	public SharedInstitutionResponse(Pointer p) {
		super(p);
	}

	public SharedInstitutionResponse(int n) {
		super();
		allocateArray(n);
	}

	private native void allocate();

	private native void allocateArray(int n);

	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native int GetCode();

	@Override
	public native int GetErrorCode();

	@Override
	@StdString
	public native String GetErrorMessage();

	/**
	 * The adapter exposes the native vector as a SharedInstitution pointer. getInstitutions treats
	 * that pointer's capacity as the element count.
	 */
	@Adapter("VectorAdapter<BBMobileSDK::SharedInstitution>")
	public native SharedInstitution GetInstitutions();

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetCacheUpdateTime(long lCacheUpdateTime);

	@Override
	public native void SetCode(int iCode);

	@Override
	public native void SetErrorCode(int iErrorCode);

	@Override
	public native void SetErrorMessage(@StdString String strErrorMessage);

	public native void SetInstitutions(
			@Adapter("VectorAdapter<BBMobileSDK::SharedInstitution>") SharedInstitution vecInstitutions);

	@Override
	public native void SetIsCacheValid(boolean isCacheValid);

	@Override
	public native void SetOriginalHttpStatusCode(int iOriginalHttpStatusCode);

	/**
	 * Package-private and Java-only; null until setInstitutionBeans assigns it.
	 */
	ArrayList<SharedInstitutionBean> institutionBeans;

	public ArrayList<SharedInstitutionBean> getInstitutionBeans() {
		return this.institutionBeans;
	}

	public ArrayList<SharedInstitution> getInstitutions() {
		// A null result gives an empty list. A capacity of 3 gives three wrappers, each created
		// from the result at positions 0, 1 and 2, so each one views its own slot.
		Pointer result = this.GetInstitutions();
		ArrayList<SharedInstitution> institutions = new ArrayList<SharedInstitution>();
		if (result != null) {
			for (int i = 0; i < result.capacity(); i++) {
				SharedInstitution model = new SharedInstitution(
						result.position(i));
				institutions.add(model);
			}
		}
		return institutions;
	}
	public void setInstitutionBeans(
			final ArrayList<SharedInstitutionBean> institutionBeans) {
		this.institutionBeans = institutionBeans;
	}

	/**
	 * The list must be non-null. For a two-element list, this allocates a native array of two,
	 * copies both entries in by assignment, resets the position to 0, and hands the array to the
	 * vector setter.
	 */
	public void setInstitutions(ArrayList<SharedInstitution> vecInstitutions) {
		SharedInstitution result = new SharedInstitution(vecInstitutions.size());
		result.AddList(vecInstitutions);
		this.SetInstitutions(result);
	}
}
