/*
 * Binds the native Profile base type through JavaCPP: the identity, naming, avatar, type, title,
 * privacy, education URL and status fields shared by Instructor and Student, which extend it and
 * redeclare the same native calls against their own native classes. Tile lists are converted
 * between Java lists and native Tile arrays by setTiles and getTiles, and AddList with put fills
 * an array of profiles from a Java list.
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
@Platform(include = "deviceapis/models/shared/profile/Profile.h", link = "BlackboardMobile")
@Name("Profile")
public class Profile extends Pointer {
    public Profile() {
        allocate();
    }

    public Profile(int i) {
        allocateArray(i);
    }

    public Profile(Pointer p) {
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

    /**
     * Numeric profile type; ProfileResponse maps it to a SharedConst.ProfileType to choose how the
     * wrapper is turned into a bean.
     */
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

    public native boolean GetDisabled();

    public native void SetDisabled(boolean z);

    public native boolean GetAvatarChangeable();

    public native void SetAvatarChangeable(boolean z);

    public void setTiles(ArrayList<Tile> tiles) {
        // One native slot per list entry, filled by Tile.AddList before the whole array goes to
        // the vector setter.
        Tile t = new Tile(tiles.size());
        t.AddList(tiles);
        SetTiles(t);
    }

    public ArrayList<Tile> getTiles() {
        Tile t = GetTiles();
        ArrayList<Tile> tiles = new ArrayList<Tile>();
        if (t != null) {
            // Each element is wrapped from the array pointer moved to index i, counting up to
            // capacity(), which for the adapted vector is its length; a null native result yields
            // an empty list rather than null.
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
            // position(i) returns this same object at index i, so the assignment writes slot i;
            // put takes any Profile, so subclass entries in the list are assigned through the
            // Profile operator.
            Profile slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Profile put(@ByRef Profile other);
}
