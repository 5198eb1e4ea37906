/*
 * Binds the native Student profile through JavaCPP, exposing the shared profile fields plus major,
 * last-online time and online flag as native Get/Set calls. setTiles and getTiles convert between
 * Java Tile lists and native Tile arrays, and AddList with put let Roster copy a Java list of
 * students into a natively allocated Student array, one element per slot.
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
@Platform(include = "deviceapis/models/shared/profile/Student.h", link = "BlackboardMobile")
@Name("Student")
public class Student extends Profile {
    public Student() {
        allocate();
    }

    /**
     * Allocates a native array of i students; Roster.setStudents creates one this way and fills it
     * with AddList.
     */
    public Student(int i) {
        allocateArray(i);
    }

    public Student(Pointer p) {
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

    @StdString
    public native String GetMajor();

    public native void SetMajor(@StdString String str);

    /**
     * Last-online time is a raw long carried through unchanged; no conversion happens on the Java
     * side.
     */
    public native long GetLastOnlineTime();

    public native void SetLastOnlineTime(long j);

    public native boolean GetIsOnline();

    public native void SetIsOnline(boolean z);

    public native boolean GetDisabled();

    public native void SetDisabled(boolean z);

    public native boolean GetAvatarChangeable();

    public native void SetAvatarChangeable(boolean z);

    @Override
    public void setTiles(ArrayList<Tile> tiles) {
        // Sized to the list so Tile.AddList can fill every slot; a null list throws
        // NullPointerException before any native call.
        Tile t = new Tile(tiles.size());
        t.AddList(tiles);
        SetTiles(t);
    }

    @Override
    public ArrayList<Tile> getTiles() {
        Tile t = GetTiles();
        ArrayList<Tile> tiles = new ArrayList<Tile>();
        if (t != null) {
            // capacity() counts the adapted vector's elements; each Tile wraps the array pointer
            // moved to index i, and a null native result gives an empty list.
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
            // position(i) returns this same wrapper at index i, so put writes element i; a list
            // entry that is not a Student makes the cast throw ClassCastException.
            Student slot = position(i);
            slot.put((Student) list.get(i));
        }
        position(0);
    }

    /**
     * Bound to the native operator=, taking and returning references; it acts on the element at
     * the wrapper's current position.
     */
    public native @Name("operator =") @ByRef Student put(@ByRef Student other);
}
