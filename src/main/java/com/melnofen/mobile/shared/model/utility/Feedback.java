/*
 * Pairs a nested feedback request with a file string on one native Feedback object. The request is
 * held by a smart pointer, so GetFeedback and SetFeedback pass PostFeedbackRequest wrappers across
 * that boundary.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * PostFeedbackRequest.h is in the include list so the generated code knows the nested request
 * type.
 */
@Name("Feedback")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/PostFeedbackRequest.h","shared/model/utility/Feedback.h"}, link="BlackboardMobile")
public class Feedback extends Pointer {

    public Feedback() {
        allocate();
    }

    private native void allocate();

    public Feedback(Pointer p) {
        super(p);
    }

    public Feedback(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    /**
     * Gets the nested data. Copy of this leaf data.
     */
    public native
    @SmartPtr(retType = "BBMobileSDK::PostFeedbackRequest")
    PostFeedbackRequest GetFeedback();

    // Returns the file value as a Java String converted from the native std::string on each call.
    @StdString
    public native String GetFile();

    /**
     * Sets the nested data. Super shallow copy of this leaf data. Don't delete.
     */
    @SmartPtr(paramType = "BBMobileSDK::PostFeedbackRequest")
    public native
    void SetFeedback(
                    PostFeedbackRequest feedback);

    public native
    void SetFile(
            @StdString
                    String file);
}
