/*
 * Binds a native grade-item submission through JavaCPP: a graded outline object held by smart
 * pointer, plus a vector of user submissions. The vector crosses the boundary as a pointer whose
 * capacity is the element count. getUserSubmissions walks that pointer into an ArrayList, and
 * setUserSubmissions packs a list into a new native array for the native setter.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("InstGradeItemSubmission") @Namespace("BBMobileSDK")
@Platform(include={"shared/model/grade/InstUserSubmission.h", "shared/model/outline/CourseOutlineObject.h", "shared/model/grade/InstGradeItemSubmission.h"}, link="BlackboardMobile")
public class InstGradeItemSubmission extends Pointer {
	public InstGradeItemSubmission() { allocate(); }
	private native void allocate();
	public InstGradeItemSubmission(int size) { allocateArray(size); }
	private native void allocateArray(int size);
    public InstGradeItemSubmission(Pointer p) { super(p); }
    
    @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") public native InstUserSubmission GetUserSubmissions();
    @SmartPtr(retType="BBMobileSDK::CourseOutlineObject") public native CourseOutlineObject GetGradeItem();
    
    public native void SetUserSubmissions(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission submissions);
    @SmartPtr(paramType="BBMobileSDK::CourseOutlineObject") public native void SetGradeItem(CourseOutlineObject gradeItem);

    // For a vector of 2 submissions, wrappers are built at positions 0 and 1, each keeping its own
    // index. A null return gives an empty list, never null.
    public ArrayList<InstUserSubmission> getUserSubmissions() {
        Pointer items = this.GetUserSubmissions();
        ArrayList<InstUserSubmission> javaItems = new ArrayList<InstUserSubmission>();
        if (items == null) return javaItems;
        for (int i = 0; i < items.capacity(); ++i) {
        	javaItems.add(new InstUserSubmission(items.position(i)));
        }
        return javaItems;
    }
    
    // javaItems must be non-null; the native array is sized to it before AddList is called.
    public void setUserSubmissions(ArrayList<InstUserSubmission> javaItems) {
        InstUserSubmission items = new InstUserSubmission(javaItems.size());
        items.AddList(javaItems);
        this.SetUserSubmissions(items);
    }
}
