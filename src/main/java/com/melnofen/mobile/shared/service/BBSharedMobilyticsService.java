/*
 * Sends events, carrying a category, an action and parameters, and performance timings from Java
 * to a native logging service bound by JavaCPP. open, pause and resume forward directly to native.
 * tagEvent flattens a map of parameters into a list of StringWrapper objects before its native
 * call. tagEvent and tagPerformance return silently when a required string is null.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Mobilytics log service
 */
@Name("SharedMobilyticsService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SharedMobilyticsService.h", link = "BlackboardMobile")
public class BBSharedMobilyticsService extends Pointer {

    public BBSharedMobilyticsService() {
        super();
        allocate();
    }

    public native void allocate();

    public BBSharedMobilyticsService(final Pointer p) {
        super(p);
    }

    public void open() {
        Open();
    }

    private native void Open();

    public void pause() {
        Pause();
    }

    private native void Pause();

    public void resume() {
        Resume();
    }

    private native void Resume();

    /**
     * eventType and params must be non-null, since value() and size() are called on them. A null
     * category or action ends the call with nothing logged.
     */
    public void tagEvent(final SharedConst.MobilyticsLogEventType eventType, final String category, final String action, final HashMap<String, String> params) {
        if (category == null || action == null) {
            return;
        }
        int eventTypeId = eventType.value();
        // Created with the number of strings the flattened list will hold, for example 3 map
        // entries give 6.
        StringWrapper paramsObj = new StringWrapper(2 * params.size());

        // Keys and values are flattened into one list: key, value, key, value, ...
        ArrayList<StringWrapper> strings = new ArrayList<StringWrapper>();

        // Pairs follow HashMap iteration order, so pairs may arrive in any order, but each key is
        // always followed directly by its value.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            final String first = entry.getKey();
            final String second = entry.getValue();
            StringWrapper stringItem1 = new StringWrapper();
            StringWrapper stringItem2 = new StringWrapper();
            stringItem1.SetString(first);
            stringItem2.SetString(second);
            strings.add(stringItem1);
            strings.add(stringItem2);
        }
        paramsObj.AddList(strings);
        TagEvent(eventTypeId, category, action, paramsObj);
    }

    private native void TagEvent(int eventType, @StdString String category, @StdString String action, @StdVector("BBMobileSDK::StringWrapper") StringWrapper params);

    /**
     * A null action returns without logging; duration is passed through unchanged.
     */
    public void tagPerformance(final String action, final long duration) {
        if (action == null) {
            return;
        }
        TagPerformance(action, duration);
    }

    private native void TagPerformance(@StdString String action, final long duration);
}
