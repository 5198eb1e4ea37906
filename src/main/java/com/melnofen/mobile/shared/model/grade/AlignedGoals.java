package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Goal.h is included because the smart-pointer accessors below name BBMobileSDK::Goal in the
 * generated native code.
 */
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

	// The goal crosses as a shared pointer, so Java and native code share one object rather than a
	// copy.
	@SmartPtr(retType = "BBMobileSDK::Goal")
	public native Goal GetGoal();
	public native boolean GetIsVisibleToStudent();
	public native @StdString String GetGoalId();

	@SmartPtr(paramType = "BBMobileSDK::Goal")
	public native void SetGoal(Goal goal);
	public native void SetIsVisibleToStudent(boolean isVisibleToStudent);
	public native void SetGoalId(@StdString String goalId);
}
