/*
 * Wraps a native user profile through JavaCPP: identity and display strings, address fields,
 * flags, and two int values, all held in the C++ object behind native getters and setters. AddList
 * and put copy a Java list of profiles into a native array slot by slot. ParticipantDetails holds
 * a Profile through a native smart pointer.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "shared/model/profile/Profile.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("Profile")
public class Profile extends Pointer {
    /**
     * Reuses the given native address without allocating, so any element of a native array can be
     * wrapped on its own.
     */
    public Profile(Pointer p) { super(p); }
    /**
     * Allocates a native array of size default-constructed profiles, which AddList can fill
     * afterwards.
     */
    public Profile(int size) { allocateArray(size); }
    public Profile() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetDisabled();
    public native void SetDisabled(boolean bDisabled);

    public native int GetUltraUiLandingPage();
    public native void SetUltraUiLandingPage(int ultra_ui_landing_page);

    @StdString public native String GetUserId();
    public native void SetUserId(@StdString String user_id);

    @StdString public native String GetUserName();
    public native void SetUserName(@StdString String user_name);

    @StdString public native String GetUserRole();
    public native void SetUserRole(@StdString String user_role);

    @StdString public native String GetDisplayName();
    public native void SetDisplayName(@StdString String display_name);

    @StdString public native String GetId();
    public native void SetId(@StdString String sId);

    @StdString public native String GetCity();
    public native void SetCity(@StdString String sCity);

    @StdString public native String GetCountry();
    public native void SetCountry(@StdString String sCountry);

    public native boolean GetIsPrivateFromOthers();
    public native void SetIsPrivateFromOthers(boolean bIsPrivateFromOthers);

    @StdString public native String GetState();
    public native void SetState(@StdString String sState);

    @StdString public native String GetStreet1();
    public native void SetStreet1(@StdString String sStreet1);

    @StdString public native String GetStreet2();
    public native void SetStreet2(@StdString String sStreet2);

    @StdString public native String GetFirstName();
    public native void SetFirstName(@StdString String sFirstName);

    @StdString public native String GetLastName();
    public native void SetLastName(@StdString String sLastName);

    public native int GetType();
    public native void SetType(int nType);

    @StdString public native String GetEmail();
    public native void SetEmail(@StdString String sEmail);

    @StdString public native String GetInitial();
    public native void SetInitial(@StdString String sInitial);

    @StdString public native String GetTitle();
    public native void SetTitle(@StdString String sTitle);

    @StdString public native String GetStudentId();
    public native void SetStudentId(@StdString String sStudentId);

    @StdString public native String GetMembershipId();
    public native void SetMembershipId(@StdString String sMembershipId);

    @StdString public native String GetMyEduUrl();
    public native void SetMyEduUrl(@StdString String sMyEduUrl);

    @StdString public native String GetAvatarUrl();
    public native void SetAvatarUrl(@StdString String sAvatarUrl);

    public native boolean GetAvatarChangeable();
    public native void SetAvatarChangeable(boolean bAvatarChangeable);

    @StdString public native String GetZipCode();
    public native void SetZipCode(@StdString String sZipCode);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Profile> list) {
        // The list must hold no more elements than the array was allocated with, since each index
        // i is written into slot i.
        for (int i = 0; i < list.size(); i++) {
            // position(i) changes this wrapper and returns it, so slot and this are one object;
            // for a list of three, slots 0, 1 and 2 are written in turn.
            Profile slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the C++ copy assignment on the element at the current position, copying from other,
     * and returns that element by reference.
     */
    public native @Name("operator =") @ByRef Profile put(@ByRef Profile other);
}
