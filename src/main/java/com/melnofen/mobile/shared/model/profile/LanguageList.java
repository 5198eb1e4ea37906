/*
 * Binds the native BBMobileSDK LanguageList, which holds a vector of Languages and a
 * ProgressTrackerPermissions object. The native accessors pass the vector through VectorAdapter as
 * a contiguous Languages array. getLanguages and setLanguages convert between that array and a
 * Java ArrayList.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.shared.model.progressTracker.ProgressTrackerPermissions;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("LanguageList")
@Namespace("BBMobileSDK")
@Platform(include = {
		"shared/model/progressTracker/ProgressTrackerPermissions.h",
		"shared/model/profile/Languages.h",
		"shared/model/profile/LanguageList.h" }, link = "BlackboardMobile")
public class LanguageList extends Pointer {
	public LanguageList() {
		allocate();
	}

	public LanguageList(Pointer p) {
		super(p);
	}

;

	public LanguageList(int size) {
		allocateArray(size);
	}

	private native void allocate();

	private native void allocateArray(int size);

	public native @Adapter("VectorAdapter<BBMobileSDK::Languages>") Languages GetLanguages();

	public native void SetLanguages(@Adapter("VectorAdapter<BBMobileSDK::Languages>") Languages GetLanguages);

	public native @SmartPtr(retType = "BBMobileSDK::ProgressTrackerPermissions") ProgressTrackerPermissions GetPermissions();

	public native @SmartPtr(paramType = "BBMobileSDK::ProgressTrackerPermissions") void SetPermissions(ProgressTrackerPermissions GetPermissions);

	public ArrayList<Languages> getLanguages(){
		Languages languages = GetLanguages();
		ArrayList<Languages> vector = new ArrayList<Languages>();

		// When the native getter returns nothing, the result is an empty list rather than null; a
		// capacity of zero also gives an empty list.
		if (languages != null) {
			for (int i = 0; i < languages.capacity(); i++) {
				// languages.position(i) moves the shared wrapper, and the new Languages copies
				// that address and position, so each entry keeps pointing at its own element after
				// the loop moves on.
				vector.add(new Languages(languages.position(i)));
			}
		}
		return vector;
	}

	public void setLanguages(ArrayList<Languages> list) {
		// The array gets exactly list.size() elements, so AddList has one slot per entry and
		// leaves the position at 0 before the adapter reads it.
		Languages languages = new Languages(list.size());
		languages.AddList(list);
		SetLanguages(languages);
	}
}
