/*
 * A native-backed record of a goal made only of string fields: ids and titles for the goal, its
 * category and its goal set, plus a status, text, type and unique id. Each getter and setter
 * converts between Java String and std::string, so every read builds a new Java string instead of
 * a live view of the native field.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")@Name("Goal")@Platform(include = "shared/model/grade/Goal.h", link = "BlackboardMobile")
public class Goal extends Pointer
{
	public Goal() {
        allocate();
    }

    public Goal(int size) {
        allocateArray(size);
    }

    public Goal(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

	public native @StdString String GetGoalCategoryId();
	public native @StdString String GetGoalCategoryTitle();
	public native @StdString String GetGoalSetId();
	public native @StdString String GetGoalSetTitle();
	public native @StdString String GetGoalStatus();
	public native @StdString String GetGoalText();
	public native @StdString String GetGoalTitle();
	public native @StdString String GetGoalType();
	/**
	 * The getter and setter names must match the native member names exactly, because JavaCPP
	 * generates each native call from the Java method name.
	 */
	public native @StdString String GetGoalUnqiueId();
	public native @StdString String GetId();

	public native void SetGoalCategoryId(@StdString String goalCategoryId);
	public native void SetGoalCategoryTitle(@StdString String goalCategoryTitle);
	public native void SetGoalSetId(@StdString String goalSetId);
	public native void SetGoalSetTitle(@StdString String goalSetTitle);
	public native void SetGoalStatus(@StdString String goalStatus);
	public native void SetGoalText(@StdString String goalText);
	public native void SetGoalTitle(@StdString String goalTitle);
	public native void SetGoalType(@StdString String goalType);
	public native void SetGoalUnqiueId(@StdString String goalUnqiueId);
	public native void SetId(@StdString String id);
}
