/*
 * Wraps the native BBMobileSDK TeachingAssistant through JavaCPP as a subclass of Profile, so
 * every getter and setter is a direct native call, with strings converted to and from std::string.
 * On top of the Profile fields it adds a primary flag and an office-hour start and end held as
 * longs. The tile list crosses the boundary as a native Tile array: setTiles copies a Java list
 * into a new array and passes it through a vector adapter, and getTiles walks the array that comes
 * back. AddList and put do the same slot-by-slot copying for arrays of TeachingAssistant objects.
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

@Platform(include = "deviceapis/models/shared/profile/TeachingAssistant.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("TeachingAssistant")
public class TeachingAssistant extends Profile
{
    // Allocates one native object, which this Pointer then owns.
    public TeachingAssistant() { allocate(); }
    // Wraps native memory that already exists and allocates nothing, so the object and its fields
    // are shared with whoever passed p.
    public TeachingAssistant(Pointer p)
    {
        super(p);
    }
    // Allocates a native array of size objects, meant as the target that AddList fills before a
    // vector setter reads it.
    public TeachingAssistant(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);
    @Override @StdString public native String GetId();
    @Override public native void SetId(@StdString String ID);
    public native boolean GetIsPrimary();
    public native void SetIsPrimary(boolean isPrimary);
    @Override @StdString public native String GetFirstName();
    @Override public native void SetFirstName(@StdString String firstName);
    @Override @StdString public native String GetLastName();
    @Override public native void SetLastName(@StdString String lastName);
    @Override @StdString public native String GetDisplayName();
    @Override public native void SetDisplayName(@StdString String displayName);
    @Override @StdString public native String GetEmail();
    @Override public native void SetEmail(@StdString String email);
    @Override @StdString public native String GetUserName();
    @Override public native void SetUserName(@StdString String userName);
    @Override @StdString public native String GetTitle();
    @Override public native void SetTitle(@StdString String title);
    @Override public native boolean GetAvatarChangeable();
    @Override public native void SetAvatarChangeable(boolean avatarChangeable);
    @Override public native boolean GetIsPrivateFromOthers();
    @Override public native void SetIsPrivateFromOthers(boolean isPrivate);
    @Override @StdString public native String GetAvatarUrl();
    @Override public native void SetAvatarUrl(@StdString String avatarUrl);
    @Override @StdString public native String GetMyEduUrl();
    @Override public native void SetMyEduUrl(@StdString String myEduUrl);
    @Override public native int GetType();
    @Override public native void SetType(int type);
    @Override public native boolean GetDisabled();
    @Override public native void SetDisabled(boolean isDisabled);
    public native long GetStartOfOfficeHour();
    public native void SetStartOfOfficeHour(long start);
    public native long GetEndOfOfficeHour();
    public native void SetEndOfOfficeHour(long end);
    @Override @StdString public native String GetInitial();
    @Override public native void SetInitial(@StdString String initial);

    @Override @Adapter("VectorAdapter<BBMobileSDK::Tile>") public native Tile GetTiles();
    @Override public native void SetTiles(@Adapter("VectorAdapter<BBMobileSDK::Tile>") Tile tiles);

    @Override
    public void setTiles(ArrayList<Tile> tiles) {
        // The array is sized to the list, so AddList below has one slot per tile.
        Tile tilesArray = new Tile(tiles.size());
        // Copies each tile into its slot and resets the position to 0, so SetTiles reads the array
        // from its first element.
        tilesArray.AddList(tiles);
        SetTiles(tilesArray);
    }

    @Override
    public ArrayList<Tile> getTiles() {
        // The adapter returns the vector's elements as one Tile pointer whose capacity is the
        // element count.
        Tile t =  GetTiles();
        ArrayList<Tile> tiles = new ArrayList<Tile>();
        if(t != null)
        {
            // The loop is bounded by capacity, so a null result gives an empty list.
            for(int i = 0; i < t.capacity(); i++)
            {
                // position(i) moves t itself and returns it, and the new Tile is a view at that
                // offset that shares the native memory instead of copying it.
                Tile tile  = new Tile(t.position(i));
                tiles.add(tile);
            }
        }
        return tiles;
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Profile> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this array to slot i and returns this same object, so slot is not
            // a separate element.
            TeachingAssistant slot = position(i);
            // Each element must be a TeachingAssistant at runtime, or the cast throws
            // ClassCastException.
            slot.put((TeachingAssistant) list.get(i));
        }
        position(0);
    }

    // Maps to the native copy assignment, which writes other into the slot at the current
    // position.
    public native @Name("operator =") @ByRef TeachingAssistant put(@ByRef TeachingAssistant other);
}
