package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Wrapper class for Tiles related model.
 */
@Name("Tiles")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/Tiles.h", link="BlackboardMobile")
public class Tiles extends Pointer {
    /**
     * Creates a fresh native Tiles. To wrap an existing object, use the Pointer constructor so no
     * second native object is made.
     */
    public Tiles(){
        allocate();
    }

    /**
     * Create a Tiles instance given a native pointer
     * @param p
     * 		The pointer to the native Tiles instance
     */
    public Tiles(Pointer p){
        super(p);
    }

    /**
     * Create a Tiles instance array
     * @param capacity
     */
    public Tiles(int capacity) { allocateArray(capacity); }

    /**
     * Position and type are plain ints passed through unchanged, with no range check on this side.
     */
    public native int GetPosition();
    public native @StdString String GetSchoolColor();
    public native @StdString String GetSchoolName();
    public native int GetType();

    public native void SetPosition(int position);
    public native void SetSchoolColor(@StdString String schoolColor);
    public native void SetSchoolName(@StdString String schoolName);
    public native void SetType(int type);

    private native void allocate();
    private native void allocateArray(int capacity);

}
