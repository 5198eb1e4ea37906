/*
 * Holds the category, content, email and title of a feedback submission on a native object. All
 * four are std::string fields, converted to and from Java strings on each get and set. Feedback
 * keeps one of these behind a smart pointer.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PostFeedbackRequest")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/PostFeedbackRequest.h"}, link="BlackboardMobile")
public class PostFeedbackRequest extends Pointer {
    public PostFeedbackRequest() {
        allocate();
    }

    private native void allocate();

    // Wraps an already existing native request at the given address instead of allocating a new
    // one.
    public PostFeedbackRequest(Pointer p) {
        super(p);
    }

    // Allocates size requests in one native block.
    public PostFeedbackRequest(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @StdString
    public native String GetCategory();

    @StdString
    public native String GetContent();

    @StdString
    public native String GetEmail();

    @StdString
    public native String GetTitle();

    public native void SetCategory(
            @StdString
                    String category);

    public native void SetContent(
            @StdString
                    String content);

    public native void SetEmail(
            @StdString
                    String email);

    public native void SetTitle(
            @StdString
                    String title);

}
