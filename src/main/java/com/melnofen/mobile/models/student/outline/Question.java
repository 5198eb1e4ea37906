/*
 * Wraps a native Question object through JavaCPP, so each getter and setter calls the native
 * member function of the same name. Strings are copied to and from std::string, and scores are
 * passed as doubles. AddList and put let an array made with the int constructor be filled from a
 * Java list, ready to pass to a vector-typed setter.
 */
package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "deviceapis/models/student/outline/Question.h", link = "BlackboardMobile")
@Name("Question")
@Namespace("BBMobileSDK")
public class Question extends Pointer {
    /**
     * Runs the native default constructor and binds this wrapper to the new object.
     */
    public Question() { allocate(); }
    /**
     * Allocates a native array of size objects; AddList fills this array.
     */
    public Question(int size) { allocateArray(size); }
    /**
     * Wraps memory that already exists at p's address, without allocating.
     */
    public Question(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetId();
    public native void SetId(@StdString String id);

    @StdString public native String GetText();
    public native void SetText(@StdString String text);

    @StdString public native String GetTitle();
    public native void SetTitle(@StdString String title);

    public native double GetScore();
    public native void SetScore(double score);

    public native double GetTotalScore();
    public native void SetTotalScore(double totalScore);

    public native boolean GetIsCorrect();
    public native void SetIsCorrect(boolean isCorrect);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Question> list) {
        // The list must be no longer than the native array, because index i is used directly as
        // the slot position.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same wrapper and returns it, so slot is this object, not a
            // new one.
            Question slot = position(i);
            slot.put(list.get(i));
        }
        // With 3 items the slots filled are 0, 1 and 2; the position then returns to 0.
        position(0);
    }

    /**
     * Maps to the native copy assignment, which copies other into the element at this wrapper's
     * current position.
     */
    public native @Name("operator =") @ByRef Question put(@ByRef Question other);
}
