/*
 * Wraps the native BBMobileSDK TestViewCriteria, which holds six boolean switches. Each switch is
 * read and written through its own native getter and setter pair, and no state is kept in Java.
 */
package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Wrapper class for TestViewCriteria
 */
@Platform(include="deviceapis/models/student/outline/TestViewCriteria.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("TestViewCriteria")
public class TestViewCriteria extends Pointer {

    /**
     * Allocates one native object that this wrapper owns.
     */
    public TestViewCriteria() {
        allocate();
    }
    private native void allocate();

    /**
     * Wraps an existing native object without allocating.
     */
    public TestViewCriteria(Pointer p) { super(p); }
    /**
     * Allocates a native array of size elements.
     */
    public TestViewCriteria(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    /**
     * The flags are not cached in Java, so a wrapper made from an existing pointer reads whatever
     * that native object already holds.
     */
    public native boolean GetShowFeedback();
    public native void SetShowFeedback(boolean showFeedback);
    public native boolean GetShowScorePerQuestion();
    public native void SetShowScorePerQuestion(boolean showScorePerQuestion);
    public native boolean GetShowAllAnswers();
    public native void SetShowAllAnswers(boolean showAllAnswers);
    public native boolean GetShowIncorrectAnswers();
    public native void SetShowIncorrectAnswers(boolean showIncorrectAnswers);
    public native boolean GetShowCorrectAnswers();
    public native void SetShowCorrectAnswers(boolean showCorrectAnswers);
    public native boolean GetShowSubmittedAnswers();
    public native void SetShowSubmittedAnswers(boolean showSubmittedAnswers);
}
