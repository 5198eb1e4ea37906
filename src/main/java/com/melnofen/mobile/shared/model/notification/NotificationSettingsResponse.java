/*
 * Wraps a native notification-settings response so Java code can read and write it. The response
 * holds an enabled flag, distributor key and name strings, a non-student flag, and a vector of
 * NotificationSettings. The vector is exposed through VectorAdapter as a pointer whose capacity is
 * its length. The lowercase methods turn that pointer into an ArrayList of wrappers and then
 * NotificationSettingsBean objects. They also go the other way, from beans to native objects into
 * a freshly allocated native array.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A container for NotificationSettings
 */
@Platform(include = {"shared/model/notification/NotificationSettings.h", "shared/model/SharedBaseResponse.h","shared/model/notification/NotificationSettingsResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("NotificationSettingsResponse")
public class NotificationSettingsResponse extends SharedBaseResponse {
    // The no-argument constructor allocates one native object, the int constructor allocates a
    // native array of size elements, and the Pointer constructor wraps existing memory.
    public NotificationSettingsResponse() { allocate(); }
    private native void allocate();
    public NotificationSettingsResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public NotificationSettingsResponse(Pointer p) { super(p); }

    // These base-response accessors are declared native again so each call binds to this class's
    // native type.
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

    public native void SetEnabled(boolean v);
    public native boolean GetEnabled();

    public native void SetDistributorKey(@StdString String v);
    public native @StdString String GetDistributorKey();

    public native void SetDistributorName(@StdString String v);
    public native @StdString String GetDistributorName();

    public native void SetIsNonStudentUser(boolean v);
    public native boolean GetIsNonStudentUser();


    // Getter and setter exchange the whole settings vector. The pointer's capacity is the element
    // count that getSettings iterates over.
    @Adapter("VectorAdapter<BBMobileSDK::NotificationSettings>")   public native NotificationSettings GetSettings();
    public native void SetSettings(@Adapter("VectorAdapter<BBMobileSDK::NotificationSettings>") NotificationSettings v);

    // Returns an empty list, never null, if the native getter gives null. Otherwise it returns one
    // wrapper per element, in order.
    public ArrayList<NotificationSettings> getSettings() {
        Pointer nativeObjs = GetSettings();
        ArrayList<NotificationSettings> nativeObjArray = new ArrayList<>();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.capacity(); i++) {
                // position(i) moves the shared local pointer to element i just before each wrapper
                // is built from it. For example, a capacity of 2 gives wrappers for elements 0 and
                // 1.
                nativeObjArray.add(new NotificationSettings(nativeObjs.position(i)));
            }
        }
        return nativeObjArray;
    }
    // One bean per element of getSettings, in the same order. The null check always passes,
    // because getSettings never returns null.
    public ArrayList<NotificationSettingsBean> getSettingsBeans() {
        ArrayList<NotificationSettingsBean> beanArray = new ArrayList<>();
        ArrayList<NotificationSettings> nativeObjs = getSettings();
        if(nativeObjs != null) {
            for (int i = 0; i < nativeObjs.size(); i++) {
                beanArray.add(new NotificationSettingsBean(nativeObjs.get(i)));
            }
        }
        return beanArray;
    }
    // javaObjArray must not be null. The native array is sized to the list, filled by AddList, and
    // only then passed to SetSettings.
    public void setSettings(ArrayList<NotificationSettings> javaObjArray) {
        NotificationSettings nativeObjs = new NotificationSettings(javaObjArray.size());
        nativeObjs.AddList(javaObjArray);
        SetSettings(nativeObjs);
    }
    // A null list becomes an empty native list, and null beans are skipped. For example, [a, null]
    // stores one setting.
    public void setSettingsBeans(ArrayList<NotificationSettingsBean> javaBeanObjArray) {
        ArrayList<NotificationSettings> nativeObjs = new ArrayList<>();
        if(javaBeanObjArray != null) {
            for (int i = 0; i < javaBeanObjArray.size(); i++) {
                NotificationSettingsBean responseBean = javaBeanObjArray.get(i);
                if(responseBean != null) nativeObjs.add(responseBean.toNativeObject());
            }
        }
        setSettings(nativeObjs);
    }
}
