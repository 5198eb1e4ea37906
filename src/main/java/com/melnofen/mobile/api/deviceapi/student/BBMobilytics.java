/*
 * Sends analytics events and screen views to the native Mobilytics service. The attribute-taking
 * tagEvent and tagScreen use ConvertMapToArray to flatten a Java map into a StringWrapper vector
 * of alternating keys and values. They then hand that vector to the private native overload, while
 * the single-argument overloads call native code directly.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("Mobilytics")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/Mobilytics.h"}, link = "BlackboardMobile")
public class BBMobilytics extends Pointer {

    public BBMobilytics() {
        allocate();
    }

    public BBMobilytics(Pointer p) {
        super(p);
    }

    public native void TagEvent(String eventName);

    private native void TagEvent(String eventName, @StdVector("BBMobileSDK::StringWrapper") StringWrapper passedInAttributes);

    public void tagEvent(String eventName, HashMap<String, String> passedInAttributes) {
        ArrayList<StringWrapper> attributesAsList = ConvertMapToArray(passedInAttributes);

        // The size passed is twice the map size, one slot per key and one per value; for example,
        // 3 attributes give 6. passedInAttributes must not be null, because its entries are
        // iterated and its size is read.
        StringWrapper attributes = new StringWrapper(passedInAttributes.size() * 2);
        attributes.AddList(attributesAsList);

        TagEvent(eventName, attributes);
    }

    public native void TagScreen(String screenName);

    private native void TagScreen(String screenName, @StdVector("BBMobileSDK::StringWrapper") StringWrapper passedInAttributes);

    // Same flattening as tagEvent, routed to the native screen overload.
    public void tagScreen(String screenName, HashMap<String, String> passedInAttributes) {
        ArrayList<StringWrapper> attributesAsList = ConvertMapToArray(passedInAttributes);

        StringWrapper attributes = new StringWrapper(passedInAttributes.size() * 2);
        attributes.AddList(attributesAsList);

        TagScreen(screenName, attributes);
    }

    public native void Resume();

    public native void Open();

    public native void Close();

    private native void allocate();


    // Each map entry becomes two consecutive wrappers, key then value, so native code can pair
    // them by even and odd index. The order follows HashMap iteration, not insertion order.
    private ArrayList<StringWrapper> ConvertMapToArray(HashMap<String, String> passedInAttributes) {
        ArrayList<StringWrapper> attributesAsList = new ArrayList<StringWrapper>();
        for (Map.Entry<String, String> stringStringEntry : passedInAttributes.entrySet()) {
            String pairName = stringStringEntry.getKey();
            String pairValue = stringStringEntry.getValue();
            StringWrapper nativeAttributePairName = new StringWrapper();
            StringWrapper nativeAttributePairValue = new StringWrapper();
            nativeAttributePairName.SetString(pairName);
            nativeAttributePairValue.SetString(pairValue);
            attributesAsList.add(nativeAttributePairName);
            attributesAsList.add(nativeAttributePairValue);
        }
        return attributesAsList;
    }
}
