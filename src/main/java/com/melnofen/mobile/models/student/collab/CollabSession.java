/*
 * Binds Java to a native BBMobileSDK CollabSession object through JavaCPP. Native getters and
 * setters expose its session name, host, id, start and end times, launch token, launch URL, launch
 * type and session type. An instance can own one native object, wrap an address owned elsewhere,
 * or own a native array. AddList fills that array by copy assignment before it is handed to native
 * vector setters.
 */
package com.melnofen.mobile.models.student.collab;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Name("CollabSession")
@Platform(include = "deviceapis/models/student/collab/CollabSession.h",link = "BlackboardMobile")
public class CollabSession extends Pointer {
    /**
     * Constructs one native CollabSession, which JavaCPP frees when this wrapper is deallocated.
     */
    public CollabSession() { allocate(); }
    private native void allocate();
    /**
     * Wraps an address that already exists, such as an element of a native vector, without
     * allocating anything.
     */
    public CollabSession(Pointer p) { super(p); }
    /**
     * Allocates a native array of size default-constructed sessions, giving capacity size for
     * AddList to fill.
     */
    public CollabSession(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    //Property Interface
    public native @StdString String GetSessionName();
    public native void SetSessionName(@StdString String SessionName);

    public native @StdString String GetHost();
    public native void SetHost(@StdString String Host);

    public native int GetSessionId();
    public native void SetSessionId(int SessionId);

    public native long GetStartTime();
    public native void SetStartTime(long StartTime);

    public native long GetEndTime();
    public native void SetEndTime(long EndTime);

    public native @StdString String GetLaunchToken();
    public native void SetLaunchToken(@StdString String LaunchToken);

    public native @StdString String GetLaunchUrl();
    public native void SetLaunchUrl(@StdString String LaunchUrl);

    public native int GetLaunchType();
    public native void SetLaunchType(int LaunchType);

    public native int GetCollaborateSessionType();
    public native void SetCollaborateSessionType(int CollaborateSessionType);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CollabSession> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same wrapper and returns it, so put writes list element i
            // into slot i in place.
            CollabSession slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef CollabSession put(@ByRef CollabSession other);
}
