package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Binds BBMobileSDK::Comment from the listed header.
 */
@Platform(include = "shared/model/discussion/Comment.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("Comment")
public class Comment extends Pointer {
    /** Default native constructor. */
    public Comment() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public Comment(int size) {
        allocateArray(size);
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public Comment(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native void SetId(@StdString String id);
    public native @StdString String GetId();

    public native void SetComment(@StdString String comment);
    public native @StdString String GetComment();

    /**
     * The submit date crosses as a raw long with no conversion on either side of the call.
     */
    public native void SetSubmitDate(long date);
    public native long GetSubmitDate();

    /**
     * The commentator goes through a native smart pointer. paramType and retType both name
     * BBMobileSDK::Profile.
     */
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetCommentator(Profile author);
    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetCommentator();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Comment> list) {
        for (int i = 0; i < list.size(); i++) {
            Comment slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Comment put(@ByRef Comment other);
}
