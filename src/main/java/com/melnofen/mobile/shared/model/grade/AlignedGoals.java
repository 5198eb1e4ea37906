/*
 * A Java handle on a native BBMobileSDK AlignedGoals record, which ties one Goal to a goal id and
 * a flag for whether students can see it; each accessor runs in the linked native library. An
 * instance comes from the no-argument constructor, from a native array sized by the int
 * constructor, or from wrapping an existing native address. AddList fills such an array from Java
 * objects one slot at a time.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace ("BBMobileSDK")@Name("AlignedGoals")@Platform(include = {
		"shared/model/grade/Goal.h",
		"shared/model/grade/AlignedGoals.h"}, link = "BlackboardMobile")
public class AlignedGoals extends Pointer
{
    public AlignedGoals() {
        allocate();
    }

    public AlignedGoals(int size) {
        allocateArray(size);
    }

    public AlignedGoals(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

	// The goal is returned as the smart-pointer type named in the annotation, and SetGoal below
	// takes it in the same form.
	@SmartPtr(retType = "BBMobileSDK::Goal")
	public native Goal GetGoal();
	public native boolean GetIsVisibleToStudent();
	public native @StdString String GetGoalId();

	@SmartPtr(paramType = "BBMobileSDK::Goal")
	public native void SetGoal(Goal goal);
	public native void SetIsVisibleToStudent(boolean isVisibleToStudent);
	public native void SetGoalId(@StdString String goalId);

	// Copies the list's objects into the slots of this array (made with the int constructor), in
	// order, through the native copy assignment; position goes back to 0 for the vector setters.
	public void AddList(List<? extends AlignedGoals> list) {
		for (int i = 0; i < list.size(); i++) {
			AlignedGoals slot = position(i);
			slot.put(list.get(i));
		}
		position(0);
	}

	public native @Name("operator =") @ByRef AlignedGoals put(@ByRef AlignedGoals other);
}
