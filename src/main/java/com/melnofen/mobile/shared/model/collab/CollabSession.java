/*
 * Binds a native collaboration-session object through JavaCPP, exposing each field as a native
 * getter/setter pair that reads and writes the C++ object directly. @StdString converts Java
 * strings to and from std::string. The class can wrap one object, an existing native address, or a
 * native array. AddList fills such an array from Java objects so the response classes can hand it
 * to their vector setters. On the Java side only the pointer's address and position are held, so
 * every read goes to native memory.
 */
package com.melnofen.mobile.shared.model.collab;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("CollabSession")
@Namespace("BBMobileSDK")
@Platform(
        include = "shared/model/collab/CollabSession.h",
        link = "BlackboardMobile")
public class CollabSession extends Pointer {
    /**
     * Default-constructs one native object and binds its address to this wrapper; the no-arg
     * constructor depends on it.
     */
    private native void allocate();

    /**
     * Allocates a native array of i default-constructed objects; individual elements are then
     * reached by moving position().
     */
    private native void allocateArray(int i);

    public CollabSession() {
        allocate();
    }

    /**
     * Wraps memory owned elsewhere without allocating anything, such as one element of the vector
     * a response getter returns.
     */
    public CollabSession(Pointer p) {
        super(p);
    }

    public CollabSession(int size) {
        allocateArray(size);
    }

    public native int GetCollaborateSessionType();

    public native void SetCollaborateSessionType(int collaborate_session_type);

    @StdString
    public native String GetSessionId();

    public native void SetSessionId(@StdString String session_id);

    @StdString
    public native String GetSessionName();

    public native void SetSessionName(@StdString String session_name);

    @StdString
    public native String GetSessionDescription();

    public native void SetSessionDescription(@StdString String session_description);

    public native long GetStartTime();

    public native void SetStartTime(long start_time);

    public native long GetEndTime();

    public native void SetEndTime(long end_time);

    @StdString
    public native String GetGuestLink();

    public native void SetGuestLink(@StdString String guest_link);

    public native boolean GetIsCourseRoomLocked();

    public native void SetIsCourseRoomLocked(boolean is_course_room_locked);

    public native boolean GetAllowGuest();

    public native void SetAllowGuest(boolean allow_guest);

    public native boolean GetIsSessionActive();

    public native void SetIsSessionActive(boolean is_session_active);

    public native int GetEarlyTime();

    public native void SetEarlyTime(int early_time);

    @StdString
    public native String GetEditUrl();

    public native void SetEditUrl(@StdString String edit_url);

    public native boolean GetNoEndDate();

    public native void SetNoEndDate(boolean no_end_date);

    public native boolean GetIsSessionAlive();

    public native void SetIsSessionAlive(boolean is_alive);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CollabSession> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this same wrapper moved to element i, not a new object, so put
            // writes into that slot of the array.
            CollabSession slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the C++ copy assignment: the argument's field values are copied into the target, so
     * the source stays a separate object afterwards.
     */
    public native @Name("operator =") @ByRef CollabSession put(@ByRef CollabSession other);
}
