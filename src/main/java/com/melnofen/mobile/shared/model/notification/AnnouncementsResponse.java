/*
 * Wraps a native announcements response so Java code can read and write it. The response carries
 * five lists of course announcements (active, draft, current, pending and expired), two support
 * flags and a URL string. The uppercase native methods work directly on the native object. The
 * lowercase wrappers convert in both directions: a native pointer becomes an ArrayList of
 * CourseAnnouncement wrappers and then CourseAnnouncementBean objects, and the reverse path turns
 * beans into native objects, copies them into a native array and hands that array to the matching
 * native setter.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.CourseAnnouncementBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A container for CourseAnnouncements
 */
@Platform(include = {"shared/model/notification/CourseAnnouncement.h", "shared/model/SharedBaseResponse.h","shared/model/notification/AnnouncementsResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("AnnouncementsResponse")
public class AnnouncementsResponse extends SharedBaseResponse {
    // The no-argument constructor allocates one native object, the int constructor allocates a
    // native array of size elements, and the Pointer constructor wraps memory that already exists
    // without allocating.
    public AnnouncementsResponse() { allocate(); }
    private native void allocate();
    public AnnouncementsResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public AnnouncementsResponse(Pointer p) { super(p); }

    // These base-response accessors are declared native again here, so each call goes through this
    // class's own native binding.
    @Override public native void SetCacheUpdateTime(long v);
    @Override public native long GetCacheUpdateTime();

    @Override public native void SetCode(int v);
    @Override public native int GetCode();

    @Override public native void SetErrorCode(int v);
    @Override public native int GetErrorCode();

    @Override public native void SetErrorMessage(@StdString String v);
    @Override public native @StdString String GetErrorMessage();

    @Override public native void SetIsCacheValid(boolean v);
    @Override public native boolean GetIsCacheValid();

    @Override public native void SetIsUseErrorMessageFromServer(boolean v);
    @Override public native boolean GetIsUseErrorMessageFromServer();

    @Override public native void SetOriginalHttpStatusCode(int v);
    @Override public native int GetOriginalHttpStatusCode();

    /**
     * Active announcements.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>")   public native CourseAnnouncement GetAnnouncements();
    // With VectorAdapter, the native vector is exposed as a CourseAnnouncement pointer whose
    // capacity is the element count. The list wrappers below use that capacity as their loop
    // bound. The other four list pairs use the same adapter and the same contract.
    public native void SetAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement v);
    /**
     * Is support to create course announcement.
     */
    public native boolean GetIsSupportCreateAnnoucement();
    public native void SetIsSupportCreateAnnoucement(boolean v);
    /**
     * Is support push notification.
     */
    public native boolean GetIsSupportPushNotify();
    public native void SetIsSupportPushNotify(boolean v);
    /**
     * Draft announcements.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>")   public native CourseAnnouncement GetDraftAnnouncements();
    public native void SetDraftAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement v);
    /**
     * Current announcements.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>")   public native CourseAnnouncement GetCurrentAnnouncements();
    public native void SetCurrentAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement v);
    /**
     * Pending announcements.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>")   public native CourseAnnouncement GetPendingAnnouncements();
    public native void SetPendingAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement v);
    /**
     * Expired announcements.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>")   public native CourseAnnouncement GetExpiredAnnouncements();
    public native void SetExpiredAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::CourseAnnouncement>") CourseAnnouncement v);
    /**
     * Rwd url.
     */
    public native @StdString String GetRwdUrl();
    // Holds a native string; each get returns a new Java String built from it.
    public native void SetRwdUrl(@StdString String v);

    // Returns an empty list, never null, when the native getter gives null. Otherwise the list
    // holds one wrapper for each element, in native order.
    public ArrayList<CourseAnnouncement> getAnnouncements() {
        Pointer nativeObjs = GetAnnouncements();
        ArrayList<CourseAnnouncement> nativeObjArray = new ArrayList<>();
        if(nativeObjs != null) {
            // Capacity is the element count from the adapter. For example, a capacity of 3 yields
            // wrappers at positions 0, 1 and 2.
            for (int i = 0; i < nativeObjs.capacity(); i++) {
                // position(i) moves the local pointer itself. Each wrapper is built from that
                // pointer right after the move, so it refers to element i.
                nativeObjArray.add(new CourseAnnouncement(nativeObjs.position(i)));
            }
        }
        return nativeObjArray;
    }
    // Builds one bean per wrapper from getAnnouncements, so the result has the same length and
    // order. The null check always passes because that method returns a list, never null.
    public ArrayList<CourseAnnouncementBean> getAnnouncementsBeans() {
        ArrayList<CourseAnnouncementBean> beanArray = new ArrayList<>();
        ArrayList<CourseAnnouncement> nativeObjs = getAnnouncements();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.size(); i++) {
                beanArray.add(new CourseAnnouncementBean(nativeObjs.get(i)));
            }
        }
        return beanArray;
    }
    // Same conversion as getAnnouncements, but reads the current-announcements vector.
    public ArrayList<CourseAnnouncement> getCurrentAnnouncements() {
        Pointer nativeObjs = GetCurrentAnnouncements();
        ArrayList<CourseAnnouncement> nativeObjArray = new ArrayList<>();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.capacity(); i++) {
                nativeObjArray.add(new CourseAnnouncement(nativeObjs.position(i)));
            }
        }
        return nativeObjArray;
    }
    // Bean view of getCurrentAnnouncements, with the same length and order.
    public ArrayList<CourseAnnouncementBean> getCurrentAnnouncementsBeans() {
        ArrayList<CourseAnnouncementBean> beanArray = new ArrayList<>();
        ArrayList<CourseAnnouncement> nativeObjs = getCurrentAnnouncements();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.size(); i++) {
                beanArray.add(new CourseAnnouncementBean(nativeObjs.get(i)));
            }
        }
        return beanArray;
    }
    // Same conversion, reading the draft vector.
    public ArrayList<CourseAnnouncement> getDraftAnnouncements() {
        Pointer nativeObjs = GetDraftAnnouncements();
        ArrayList<CourseAnnouncement> nativeObjArray = new ArrayList<>();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.capacity(); i++) {
                nativeObjArray.add(new CourseAnnouncement(nativeObjs.position(i)));
            }
        }
        return nativeObjArray;
    }
    // Bean view of getDraftAnnouncements.
    public ArrayList<CourseAnnouncementBean> getDraftAnnouncementsBeans() {
        ArrayList<CourseAnnouncementBean> beanArray = new ArrayList<>();
        ArrayList<CourseAnnouncement> nativeObjs = getDraftAnnouncements();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.size(); i++) {
                beanArray.add(new CourseAnnouncementBean(nativeObjs.get(i)));
            }
        }
        return beanArray;
    }
    // Same conversion, reading the expired vector.
    public ArrayList<CourseAnnouncement> getExpiredAnnouncements() {
        Pointer nativeObjs = GetExpiredAnnouncements();
        ArrayList<CourseAnnouncement> nativeObjArray = new ArrayList<>();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.capacity(); i++) {
                nativeObjArray.add(new CourseAnnouncement(nativeObjs.position(i)));
            }
        }
        return nativeObjArray;
    }
    // Bean view of getExpiredAnnouncements.
    public ArrayList<CourseAnnouncementBean> getExpiredAnnouncementsBeans() {
        ArrayList<CourseAnnouncementBean> beanArray = new ArrayList<>();
        ArrayList<CourseAnnouncement> nativeObjs = getExpiredAnnouncements();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.size(); i++) {
                beanArray.add(new CourseAnnouncementBean(nativeObjs.get(i)));
            }
        }
        return beanArray;
    }
    // Same conversion, reading the pending vector.
    public ArrayList<CourseAnnouncement> getPendingAnnouncements() {
        Pointer nativeObjs = GetPendingAnnouncements();
        ArrayList<CourseAnnouncement> nativeObjArray = new ArrayList<>();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.capacity(); i++) {
                nativeObjArray.add(new CourseAnnouncement(nativeObjs.position(i)));
            }
        }
        return nativeObjArray;
    }
    // Bean view of getPendingAnnouncements.
    public ArrayList<CourseAnnouncementBean> getPendingAnnouncementsBeans() {
        ArrayList<CourseAnnouncementBean> beanArray = new ArrayList<>();
        ArrayList<CourseAnnouncement> nativeObjs = getPendingAnnouncements();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.size(); i++) {
                beanArray.add(new CourseAnnouncementBean(nativeObjs.get(i)));
            }
        }
        return beanArray;
    }
    // javaObjArray must not be null, because size() is called on it with no check. An empty list
    // allocates a zero-length native array.
    public void setAnnouncements(ArrayList<CourseAnnouncement> javaObjArray) {
        // Allocates a native array with room for exactly one slot per list element before it is
        // filled.
        CourseAnnouncement nativeObjs = new CourseAnnouncement(javaObjArray.size());
        // AddList fills the native array from the Java list. The native setter must not run before
        // this step, or it would receive an unfilled array.
        nativeObjs.AddList(javaObjArray);
        SetAnnouncements(nativeObjs);
    }
    // A null list is treated as empty, and null beans are dropped. For example, [b1, null, b2]
    // becomes two native objects. That means the stored native list can be shorter than the input.
    public void setAnnouncementsBeans(ArrayList<CourseAnnouncementBean> javaBeanObjArray) {
        ArrayList<CourseAnnouncement> nativeObjs = new ArrayList<>();
        if(javaBeanObjArray != null) {
            for (int i = 0; i < javaBeanObjArray.size(); i++) {
                CourseAnnouncementBean responseBean = javaBeanObjArray.get(i);
                if(responseBean != null) nativeObjs.add(responseBean.toNativeObject());
            }
        }
        // Always passes a non-null list, so the size() call in setAnnouncements cannot fail here.
        setAnnouncements(nativeObjs);
    }
    // Same rules as setAnnouncements: the list must not be null, and the native array is sized to
    // it and filled before being set.
    public void setCurrentAnnouncements(ArrayList<CourseAnnouncement> javaObjArray) {
        CourseAnnouncement nativeObjs = new CourseAnnouncement(javaObjArray.size());
        nativeObjs.AddList(javaObjArray);
        SetCurrentAnnouncements(nativeObjs);
    }
    // Same null handling as setAnnouncementsBeans: a null list becomes empty and null beans are
    // skipped.
    public void setCurrentAnnouncementsBeans(ArrayList<CourseAnnouncementBean> javaBeanObjArray) {
        ArrayList<CourseAnnouncement> nativeObjs = new ArrayList<>();
        if(javaBeanObjArray != null) {
            for (int i = 0; i < javaBeanObjArray.size(); i++) {
                CourseAnnouncementBean responseBean = javaBeanObjArray.get(i);
                if(responseBean != null) nativeObjs.add(responseBean.toNativeObject());
            }
        }
        setCurrentAnnouncements(nativeObjs);
    }
    // Draft counterpart of setAnnouncements; the list must not be null.
    public void setDraftAnnouncements(ArrayList<CourseAnnouncement> javaObjArray) {
        CourseAnnouncement nativeObjs = new CourseAnnouncement(javaObjArray.size());
        nativeObjs.AddList(javaObjArray);
        SetDraftAnnouncements(nativeObjs);
    }
    // Draft counterpart of setAnnouncementsBeans.
    public void setDraftAnnouncementsBeans(ArrayList<CourseAnnouncementBean> javaBeanObjArray) {
        ArrayList<CourseAnnouncement> nativeObjs = new ArrayList<>();
        if(javaBeanObjArray != null) {
            for (int i = 0; i < javaBeanObjArray.size(); i++) {
                CourseAnnouncementBean responseBean = javaBeanObjArray.get(i);
                if(responseBean != null) nativeObjs.add(responseBean.toNativeObject());
            }
        }
        setDraftAnnouncements(nativeObjs);
    }
    // Expired counterpart of setAnnouncements; the list must not be null.
    public void setExpiredAnnouncements(ArrayList<CourseAnnouncement> javaObjArray) {
        CourseAnnouncement nativeObjs = new CourseAnnouncement(javaObjArray.size());
        nativeObjs.AddList(javaObjArray);
        SetExpiredAnnouncements(nativeObjs);
    }
    // Expired counterpart of setAnnouncementsBeans.
    public void setExpiredAnnouncementsBeans(ArrayList<CourseAnnouncementBean> javaBeanObjArray) {
        ArrayList<CourseAnnouncement> nativeObjs = new ArrayList<>();
        if(javaBeanObjArray != null) {
            for (int i = 0; i < javaBeanObjArray.size(); i++) {
                CourseAnnouncementBean responseBean = javaBeanObjArray.get(i);
                if(responseBean != null) nativeObjs.add(responseBean.toNativeObject());
            }
        }
        setExpiredAnnouncements(nativeObjs);
    }
    // Pending counterpart of setAnnouncements; the list must not be null.
    public void setPendingAnnouncements(ArrayList<CourseAnnouncement> javaObjArray) {
        CourseAnnouncement nativeObjs = new CourseAnnouncement(javaObjArray.size());
        nativeObjs.AddList(javaObjArray);
        SetPendingAnnouncements(nativeObjs);
    }
    // Pending counterpart of setAnnouncementsBeans. The same null and skip rules apply.
    public void setPendingAnnouncementsBeans(ArrayList<CourseAnnouncementBean> javaBeanObjArray) {
        ArrayList<CourseAnnouncement> nativeObjs = new ArrayList<>();
        if(javaBeanObjArray != null) {
            for (int i = 0; i < javaBeanObjArray.size(); i++) {
                CourseAnnouncementBean responseBean = javaBeanObjArray.get(i);
                if(responseBean != null) nativeObjs.add(responseBean.toNativeObject());
            }
        }
        setPendingAnnouncements(nativeObjs);
    }
}
