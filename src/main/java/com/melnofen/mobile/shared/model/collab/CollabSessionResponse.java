/*
 * Binds a native response that carries collaboration sessions. On top of the shared response
 * fields it holds a list of all sessions, a list of live sessions, one virtual-classroom session,
 * and a few string and flag fields. Native vectors arrive through a vector adapter as one
 * CollabSession pointer whose capacity is the element count. The lowercase getters split that
 * pointer into per-element wrappers and then into plain Java beans. The lowercase setters run the
 * other way: beans become fresh native objects, CollabSession.AddList copies them into a native
 * array, and the array goes to the native vector setter.
 */
package com.melnofen.mobile.shared.model.collab;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.collab.bean.CollabSessionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CollabSessionResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/collab/CollabSession.h",
                "shared/model/SharedBaseResponse.h",
                "shared/model/collab/CollabSessionResponse.h"
        },
        link = "BlackboardMobile")
public class CollabSessionResponse extends SharedBaseResponse {
    private native void allocate();

    private native void allocateArray(int i);

    public CollabSessionResponse() {
        allocate();
    }

    public CollabSessionResponse(Pointer p) {
        super(p);
    }

    public CollabSessionResponse(int i) {
        allocateArray(i);
    }

    // Each override redeclares a base accessor as native so JavaCPP binds it to this response
    // type's own native members.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cache_update_time);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int error_code);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String error_message);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean is_cache_valid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean is_use_error_message_from_server);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int original_http_status_code);

    // The adapter converts between the native vector and a contiguous CollabSession array sized to
    // the vector's element count.
    public native @Adapter("VectorAdapter<BBMobileSDK::CollabSession>")
    CollabSession GetSessions();

    public native void SetSessions(@Adapter("VectorAdapter<BBMobileSDK::CollabSession>")
                                           CollabSession sessions);

    // An unset smart pointer can come back as null or as a wrapper with a null address, which is
    // why callers check both.
    @SmartPtr(retType = "BBMobileSDK::CollabSession")
    public native CollabSession GetVirtualClassroom();

    @SmartPtr(paramType = "BBMobileSDK::CollabSession")
    public native void SetVirtualClassroom(CollabSession classroom);

    public native @Adapter("VectorAdapter<BBMobileSDK::CollabSession>")
    CollabSession GetLiveSessions();

    public native void SetLiveSessions(@Adapter("VectorAdapter<BBMobileSDK::CollabSession>")
                                               CollabSession live_sessions);

    public native boolean GetSessionAlive();

    public native void SetSessionAlive(boolean is_session_alive);

    @StdString
    public native String GetViewRecordings();

    public native void SetViewRecordings(@StdString String view_recordings);

    @StdString
    public native String GetManageSessions();

    public native void SetManageSessions(@StdString String manage_sessions);

    // Getter Function

    public ArrayList<CollabSession> getLiveSessions() {
        Pointer p = GetLiveSessions();
        ArrayList<CollabSession> liveSessions = new ArrayList<>();
        // A null pointer from the native getter yields an empty list, so callers always get a list
        // back.
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                // p.position(i) moves p itself and returns it; the new wrapper copies its address
                // and position. For a 3-element vector this gives 3 wrappers at positions 0, 1 and
                // 2 of the same native array, not owned copies.
                liveSessions.add(new CollabSession(p.position(i)));
            }
        }
        return liveSessions;
    }

    public ArrayList<CollabSessionBean> getLiveSessionsBeans() {
        ArrayList<CollabSessionBean> liveSessions = new ArrayList<>();
        ArrayList<CollabSession> liveSessionsNative = getLiveSessions();
        if (liveSessionsNative != null) {
            for (int i = 0; i < liveSessionsNative.size(); i++) {
                // Each bean copies every field out of native memory, so the returned beans hold
                // plain Java values and no native references.
                liveSessions.add(new CollabSessionBean(liveSessionsNative.get(i)));
            }
        }
        return liveSessions;
    }

    public ArrayList<CollabSession> getSessions() {
        Pointer p = GetSessions();
        ArrayList<CollabSession> allSessions = new ArrayList<>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                // Same walk as getLiveSessions, but over the all-sessions vector.
                allSessions.add(new CollabSession(p.position(i)));
            }
        }
        return allSessions;
    }

    public ArrayList<CollabSessionBean> getSessionsBeans() {
        ArrayList<CollabSessionBean> allSessions = new ArrayList<>();
        ArrayList<CollabSession> allSessionsNative = getSessions();
        if (allSessionsNative != null) {
            for (int i = 0; i < allSessionsNative.size(); i++) {
                allSessions.add(new CollabSessionBean(allSessionsNative.get(i)));
            }
        }
        return allSessions;
    }

    public CollabSessionBean getVirtualClassroomBean() {
        // Returns null when the smart pointer holds no session; otherwise the bean takes a copy of
        // its fields.
        if (GetVirtualClassroom() != null && !GetVirtualClassroom().isNull()) {
            return new CollabSessionBean(GetVirtualClassroom());
        } else {
            return null;
        }
    }

    // Setter Function

    public void setLiveSessions(ArrayList<CollabSession> live_sessions) {
        // Allocates a native array sized to the list and copies each element into it in order; the
        // adapter then builds the native vector from that array. The list must be non-null, since
        // size() is called on it directly.
        CollabSession cs = new CollabSession(live_sessions.size());
        cs.AddList(live_sessions);
        SetLiveSessions(cs);
    }

    public void setLiveSessionsBeans(ArrayList<CollabSessionBean> live_sessions) {
        ArrayList<CollabSession> collabSession = new ArrayList<>();
        // A null bean list is passed on as an empty list rather than failing.
        if (live_sessions != null) {
            for (int i = 0; i < live_sessions.size(); i++) {
                CollabSessionBean bean = live_sessions.get(i);
                // Null beans are dropped, so the native vector can be shorter than the input: [a,
                // null, b] becomes a two-element vector.
                if (bean != null) {
                    collabSession.add(bean.toNativeObject());
                }
            }
        }
        setLiveSessions(collabSession);
    }

    public void setSessions(ArrayList<CollabSession> sessions) {
        // Same array build as setLiveSessions, aimed at the all-sessions vector.
        CollabSession cs = new CollabSession(sessions.size());
        cs.AddList(sessions);
        SetSessions(cs);
    }

    public void setSessionsBeans(ArrayList<CollabSessionBean> sessions) {
        ArrayList<CollabSession> collabSession = new ArrayList<CollabSession>();
        if (sessions != null) {
            for (int i = 0; i < sessions.size(); i++) {
                CollabSessionBean bean = sessions.get(i);
                // Null beans are skipped here as well, compacting the list before conversion.
                if (bean != null) {
                    collabSession.add(bean.toNativeObject());
                }
            }
        }
        setSessions(collabSession);
    }

    public void setVirtualClassroomBean(CollabSessionBean bean) {
        // Expects a non-null bean. The bean becomes a new native object, which the smart-pointer
        // parameter passes to the native setter.
        SetVirtualClassroom(bean.toNativeObject());
    }

}
