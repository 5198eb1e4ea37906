/*
 * Wraps a native BBMobileSDK object through JavaCPP. It holds two strings and two flags, which are
 * read and written through native getter and setter pairs, with no state kept on the Java side.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "shared/model/profile/NewGradeableItems.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("NewGradeableItems")
public class NewGradeableItems extends Pointer {
    /**
     * Reuses an existing native address without allocating; the int and no-argument constructors
     * instead build an array of size objects or a single object with the native constructors.
     */
    public NewGradeableItems(Pointer p) { super(p); }
    public NewGradeableItems(int size) { allocateArray(size); }
    public NewGradeableItems() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native void SetCategoryLabel(@StdString String CategoryLabel);
    @StdString public native String GetCategoryLabel();

    public native void SetId(@StdString String Id);
    @StdString public native String GetId();

    public native void SetIsAvailable(boolean IsAvailable);
    public native boolean GetIsAvailable();

    public native void SetIsEnabled(boolean IsEnabled);
    public native boolean GetIsEnabled();

}
