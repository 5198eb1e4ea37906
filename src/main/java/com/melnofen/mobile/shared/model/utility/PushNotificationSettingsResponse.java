/*
 * Reads push notification settings from a native response that flattens them into one string
 * vector. getSettingsArraylist copies each vector element into a Java list through StringWrapper,
 * and getSettings pairs those strings up into a map from key to boolean. Status and error fields
 * come from SharedBaseResponse.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("PushNotificationSettingsResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/PushNotificationSettingsResponse.h"}, link="BlackboardMobile")
public class PushNotificationSettingsResponse extends SharedBaseResponse {
    public PushNotificationSettingsResponse() {
        allocate();
    }

    public PushNotificationSettingsResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    /**
     * Gets the nested data. Copy of this leaf data.
     */
    private native
    @StdVector("BBMobileSDK::StringWrapper")
    StringWrapper GetSettingsVec();

    public HashMap<String, Boolean> getSettings() {
        ArrayList<String> strings = getSettingsArraylist();
        return ConvertArrayToStrBoolMap(strings);
    }

    // Walks the native vector up to its capacity, moving the returned pointer to each index before
    // wrapping it. A null vector yields an empty list.
    public ArrayList<String> getSettingsArraylist() {
        Pointer pointer = GetSettingsVec();

        ArrayList<String> arrayList = new ArrayList<>();
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); ++i) {
                StringWrapper wrapper = new StringWrapper(pointer.position(i));
                arrayList.add(wrapper.GetString());
            }
        }
        return arrayList;
    }

    private HashMap<String, Boolean> ConvertArrayToStrBoolMap(ArrayList<String> vector) {
        HashMap<String, Boolean> dictionary = new HashMap<String, Boolean>();
        // entries alternate between key and value
        for (int i =0; i < vector.size(); i += 2) {
            // Expects an even number of entries; with an odd count, get(i+1) throws
            // IndexOutOfBoundsException. A repeated key keeps its last value, and parseBoolean
            // treats only a case-insensitive "true" as true, so ["email","true","sms","yes"] gives
            // {email=true, sms=false}.
            dictionary.put(vector.get(i), Boolean.parseBoolean(vector.get(i+1)));
        }
        return dictionary;
    }

    private ArrayList<StringWrapper> ConvertMapToArray(HashMap<String, Boolean> dictionary) {
        ArrayList<StringWrapper> vector = new ArrayList<StringWrapper>();
        for (Object key : dictionary.keySet()) {
            Object v = dictionary.get(key);
        }
        return vector;
    }
}
