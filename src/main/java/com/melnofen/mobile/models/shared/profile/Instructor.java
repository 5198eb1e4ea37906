/*
 * Binds the native Instructor profile through JavaCPP, exposing the shared profile fields plus the
 * primary flag and office-hour start and end values as native Get/Set calls. Tile lists cross the
 * boundary as native arrays: setTiles packs a Java list into a freshly allocated Tile array and
 * hands it to the vector setter, and getTiles wraps each element of the returned array. AddList
 * and put let Roster fill an Instructor array from a Java list the same way.
 */
package com.melnofen.mobile.models.shared.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/shared/profile/Instructor.h", link = "BlackboardMobile")
@Name("Instructor")
public class Instructor extends Profile {
    public Instructor() {
        allocate();
    }

    /**
     * Allocates a native array of i instructors; Roster.setInstructors uses this form and then
     * fills the slots through AddList.
     */
    public Instructor(int i) {
        allocateArray(i);
    }

    public Instructor(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @Adapter("VectorAdapter<BBMobileSDK::Tile>")
    public native Tile GetTiles();

    public native void SetTiles(@Adapter("VectorAdapter<BBMobileSDK::Tile>") Tile tile);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String str);

    @StdString
    public native String GetEmail();

    public native void SetEmail(@StdString String str);

    @StdString
    public native String GetFirstName();

    public native void SetFirstName(@StdString String str);

    @StdString
    public native String GetLastName();

    public native void SetLastName(@StdString String str);

    @StdString
    public native String GetInitial();

    public native void SetInitial(@StdString String str);

    @StdString
    public native String GetDisplayName();

    public native void SetDisplayName(@StdString String str);

    @StdString
    public native String GetUserName();

    public native void SetUserName(@StdString String str);

    @StdString
    public native String GetAvatarUrl();

    public native void SetAvatarUrl(@StdString String str);

    public native int GetType();

    public native void SetType(int i);

    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String str);

    public native boolean GetIsPrivateFromOthers();

    public native void SetIsPrivateFromOthers(boolean z);

    @StdString
    public native String GetMyEduUrl();

    public native void SetMyEduUrl(@StdString String str);

    public native boolean GetIsPrimary();

    public native void SetIsPrimary(boolean z);

    public native boolean GetDisabled();

    public native void SetDisabled(boolean z);

    public native long GetStartOfOfficeHour();

    public native void SetStartOfOfficeHour(long j);

    public native long GetEndOfOfficeHour();

    public native void SetEndOfOfficeHour(long j);

    public native boolean GetAvatarChangeable();

    public native void SetAvatarChangeable(boolean z);

    @Override
    public void setTiles(ArrayList<Tile> tiles) {
        // The array gets exactly one slot per list entry; a null list throws NullPointerException
        // here before any native call.
        Tile t = new Tile(tiles.size());
        t.AddList(tiles);
        SetTiles(t);
    }

    @Override
    public ArrayList<Tile> getTiles() {
        Tile t = GetTiles();
        ArrayList<Tile> tiles = new ArrayList<Tile>();
        if (t != null) {
            // capacity() of the adapted vector is taken as the element count, and each Tile is
            // built from the array pointer moved to index i, so the result lists the tiles in
            // vector order; a null result gives an empty list.
            for (int i = 0; i < t.capacity(); ++i) {
                tiles.add(new Tile(t.position(i)));
            }
        }
        return tiles;
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Profile> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same wrapper moved to index i, so put assigns into element
            // i; every list entry must be an Instructor or the cast throws ClassCastException.
            Instructor slot = position(i);
            slot.put((Instructor) list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Instructor put(@ByRef Instructor other);
}
