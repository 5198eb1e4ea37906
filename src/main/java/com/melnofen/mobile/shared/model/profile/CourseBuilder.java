/*
 * Binds the native CourseBuilder profile through JavaCPP, redeclaring the inherited Profile
 * accessors as native overrides and adding office-hour start and end values and a primary flag.
 * Instances made with the int constructor are native arrays. AddList fills such an array from a
 * Java list by positioning this object on each slot in turn and invoking the native copy
 * assignment exposed as put. The cast in AddList means each list element must really be a
 * CourseBuilder.
 */
package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("CourseBuilder")
@Platform(include = {"shared/model/profile/Profile.h", "shared/model/profile/CourseBuilder.h"}, link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
public class CourseBuilder extends Profile
{
  // Allocates a single native object; use the int constructor when AddList is to be called.
  public CourseBuilder() { allocate(); }
  public CourseBuilder(int size) { allocateArray(size); }
  // Adopts an existing native address without allocating.
  public CourseBuilder(Pointer p) { super(p); }
  
  @Override public native boolean GetAvatarChangeable();
  @Override @StdString public native String GetAvatarUrl();
  @Override @StdString public native String GetCity();
  @Override @StdString public native String GetCountry();
  @Override public native boolean GetDisabled();
  @Override @StdString public native String GetDisplayName();
  @Override @StdString public native String GetEmail();
  // Office-hour bounds are native long values; this class neither converts nor checks them.
  public native long GetEndOfOfficeHour();
  @Override @StdString public native String GetFirstName();
  @Override @StdString public native String GetId();
  @Override @StdString public native String GetInitial();
  public native boolean GetIsPrimary();
  @Override public native boolean GetIsPrivateFromOthers();
  @Override @StdString public native String GetLastName();
  @Override @StdString public native String GetMembershipId();
  @Override @StdString public native String GetMyEduUrl();
  public native long GetStartOfOfficeHour();
  @Override @StdString public native String GetState();
  @Override @StdString public native String GetStreet1();
  @Override @StdString public native String GetStreet2();
  @Override @StdString public native String GetStudentId();
  @Override @StdString public native String GetTitle();
  @Override public native int GetType();
  @Override @StdString public native String GetUserId();
  @Override @StdString public native String GetUserName();
  @Override @StdString public native String GetUserRole();
  @Override @StdString public native String GetZipCode();
  @Override public native void SetAvatarChangeable(boolean avatarChangeable);
  @Override public native void SetAvatarUrl(@StdString String avatarUrl);
  @Override public native void SetCity(@StdString String city);
  @Override public native void SetCountry(@StdString String country);
  @Override public native void SetDisabled(boolean disabled);
  @Override public native void SetDisplayName(@StdString String displayName);
  @Override public native void SetEmail(@StdString String email);
  public native void SetEndOfOfficeHour(long endOfOfficeHour);
  @Override public native void SetFirstName(@StdString String firstName);
  @Override public native void SetId(@StdString String id);
  @Override public native void SetInitial(@StdString String initial);
  public native void SetIsPrimary(boolean isPrimary);
  @Override public native void SetIsPrivateFromOthers(boolean isPrivateFromOthers);
  @Override public native void SetLastName(@StdString String lastName);
  @Override public native void SetMembershipId(@StdString String membershipId);
  @Override public native void SetMyEduUrl(@StdString String myEduUrl);
  public native void SetStartOfOfficeHour(long startOfOfficeHour);
  @Override public native void SetState(@StdString String state);
  @Override public native void SetStreet1(@StdString String street1);
  @Override public native void SetStreet2(@StdString String street2);
  @Override public native void SetStudentId(@StdString String studentId);
  @Override public native void SetTitle(@StdString String title);
  @Override public native void SetType(int type);
  @Override public native void SetUserId(@StdString String userId);
  @Override public native void SetUserName(@StdString String userName);
  @Override public native void SetUserRole(@StdString String userRole);
  @Override public native void SetZipCode(@StdString String zipCode);
  
  private native void allocate();
  private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Profile> list) {
        // position(i) returns this same object moved to slot i, so the list must not hold more
        // entries than the array was allocated with. With a list of 2 in an array of 3, slots 0
        // and 1 are overwritten and slot 2 keeps its contents; an empty list skips the loop.
        for (int i = 0; i < list.size(); i++) {
            CourseBuilder slot = position(i);
            // The cast throws ClassCastException for a Profile element that is not a
            // CourseBuilder, and the slots copied before it stay written.
            slot.put((CourseBuilder) list.get(i));
        }
        position(0);
    }

    // Maps the native copy assignment: the slot this object is positioned on receives the fields
    // of other, and the same object is returned by reference.
    public native @Name("operator =") @ByRef CourseBuilder put(@ByRef CourseBuilder other);
}
