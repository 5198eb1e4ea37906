/*
 * JavaCPP binding for a native institution record, made of string, boolean and int-vector fields.
 * Each Get/Set pair reads or writes the native field directly. AddList and put let a Java list of
 * institutions be copied into a native array made with the int constructor.
 * SharedInstitutionResponse.setInstitutions relies on that array to pass a whole list through its
 * vector adapter.
 */
package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("SharedInstitution")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedInstitution.h", link = "BlackboardMobile")
public class SharedInstitution extends Pointer {
	/**
	 * Allocates one native record owned by this wrapper.
	 */
	public SharedInstitution() {
		super();
		allocate();
	}

	/**
	 * Views an existing native record, such as one slot of an array, without allocating.
	 */
	public SharedInstitution(Pointer p) {
		super(p);
	}

	/**
	 * Allocates a block of n records. AddList fills this block slot by slot.
	 */
	public SharedInstitution(int n) {
		super();
		allocateArray(n);
	}

	private native void allocate();

	private native void allocateArray(int n);

	public native boolean GetAllowProspectiveStudentAccess();

	@StdString
	public native String GetApplicationUrl();

	@StdString
	public native String GetDomain();

	@StdString
	public native String GetEmail();

	@StdString
	public native String GetErrorMessage();

	@StdString
	public native String GetId();

	public native boolean GetIsForceWebLogin();

	public native boolean GetIsMobileSupported();

	@StdString
	public native String GetLoginUrl();

	@StdString
	public native String GetName();

	public native boolean GetNeedCheckUserLicense();

	@StdString
	public native String GetPeopleSoftInstitutionId();

	@StdString
	public native String GetPhone();

	public native boolean GetPollingLogin();

	@StdVector
	public native int[] GetPreferredContactMethods();

	@StdString
	public native String GetTenantId();

	@StdString
	public native String GetTenantRegion();

	@StdString
	public native String GetUserNamePlaceholder();

	public native void SetAllowProspectiveStudentAccess(
			boolean isAllowProspectStudentAccess);

	public native void SetApplicationUrl(@StdString String strApplicationUrl);

	public native void SetDomain(@StdString String strDomain);

	public native void SetEmail(@StdString String strEmail);

	public native void SetErrorMessage(@StdString String strErrorMessage);

	public native void SetId(@StdString String strId);

	public native void SetIsForceWebLogin(boolean isForceWebLogin);

	public native void SetIsMobileSupported(boolean isMobileSupported);

	public native void SetLoginUrl(@StdString String strLoginUrl);

	public native void SetName(@StdString String strName);

	public native void SetNeedCheckUserLicense(boolean isNeedCheckUserLicense);

	public native void SetPeopleSoftInstitutionId(
			@StdString String strPeopleSoftInstitutionId);

	public native void SetPhone(@StdString String strPhone);

	public native void SetPollingLogin(boolean isPollingLogin);

	public native void SetPreferredContactMethods(
			@StdVector int[] vecPreferredContactMethods);

	public native void SetTenantId(@StdString String strTenantId);

	public native void SetTenantRegion(@StdString String strTenantRegion);

	public native void SetUserNamePlaceholder(
			@StdString String strUserNamePlaceholder);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends SharedInstitution> list) {
		for (int i = 0; i < list.size(); i++) {
			// In JavaCPP, position(i) moves this wrapper to slot i and returns the same object.
			// slot is therefore this, now aimed at index i. The list must not hold more entries
			// than the n this array was allocated with.
			SharedInstitution slot = position(i);
			// put runs the native assignment, so slot i receives a copy of the native fields of
			// the list's element. The Java list element stays unchanged.
			slot.put(list.get(i));
		}
		position(0);
	}

	/**
	 * Binds the native assignment operator. Both sides are passed by reference at their current
	 * positions, which is why AddList moves the position before each call.
	 */
	public native @Name("operator =") @ByRef SharedInstitution put(@ByRef SharedInstitution other);
}
