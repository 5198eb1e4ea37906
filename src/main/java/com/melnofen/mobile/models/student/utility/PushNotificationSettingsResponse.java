/*
 * Exposes a native BBMobileSDK PushNotificationSettingsResponse through JavaCPP and turns its
 * settings, which native code hands over as one flat vector of strings, into a Java map.
 * getSettings() asks the native side for that vector, getSettingsArraylist() copies each element's
 * text into an ArrayList, and ConvertArrayToStrBoolMap() pairs each even-indexed key with the
 * odd-indexed value after it.
 */
package com.melnofen.mobile.models.student.utility;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("PushNotificationSettingsResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/student/utility/PushNotificationSettingsResponse.h"}, link = {"BlackboardMobile"})
public class PushNotificationSettingsResponse extends BaseResponse {
        public PushNotificationSettingsResponse() { allocate(); }
        public PushNotificationSettingsResponse(Pointer p) { super(p); }

        //Converts each StringWrapper to a String. getSettings() then turns the ArrayList<String> into a HashMap<String, Boolean>.
        public ArrayList<String> getSettingsArraylist(){
                StringWrapper stringWrapper = GetSettingsVec();
                ArrayList<String> settingsList = new ArrayList<>();

                if(stringWrapper != null) {
                    // The loop takes capacity() as the element count of the returned vector; a
                    // null result skips it and yields an empty list.
                    for (int i = 0; i < stringWrapper.capacity(); i++) {
                        // position(i) moves the shared wrapper to element i and returns that same
                        // object, so the wrapper built on the next line starts at element i and
                        // GetString reads that element.
                        StringWrapper currWrapper = stringWrapper.position(i);
                        StringWrapper currStringWrapper = new StringWrapper(currWrapper);
                        settingsList.add(currStringWrapper.GetString());
                    }
                }

                return settingsList;
        }


        private HashMap<String, Boolean> ConvertArrayToStrBoolMap(ArrayList<String> stringArray){
                HashMap<String, Boolean> settingsMap = new HashMap<String, Boolean>();
                // Steps two at a time, so ["sound","true","badge","no"] becomes {sound=true,
                // badge=false}, since any value other than "true" in any letter case parses as
                // false; an odd-length list throws IndexOutOfBoundsException on its last key, and
                // a repeated key keeps its last value.
                for(int i = 0; i < stringArray.size(); i+=2){
                        String currStr = stringArray.get(i);
                        //values arrive as their string representation
                        boolean currBool = Boolean.parseBoolean(stringArray.get(i + 1));
                        settingsMap.put(currStr, currBool);
                }
                return settingsMap;
        }

        private ArrayList<StringWrapper> ConvertMapToArray(HashMap<String, Boolean> map){
                ArrayList<StringWrapper> newArray = new ArrayList<StringWrapper>();
                for(String key : map.keySet()){
                        map.get(key);
                }
                return newArray;
        }


        // An empty or null native vector yields an empty map.
        public HashMap<String, Boolean> getSettings(){
                return this.ConvertArrayToStrBoolMap(getSettingsArraylist());
        }

        //flat list of alternating setting keys and their boolean values as strings
        @StdVector("BBMobileSDK::StringWrapper") private native StringWrapper GetSettingsVec();
        private native void allocate();
        @Override public native void SetOriginalHttpStatusCode(int httpStatusCode);
        @Override public native int GetOriginalHttpStatusCode();

        @Override public native void SetErrorCode(int code);
        @Override public native int GetErrorCode();

        @Override public native void SetErrorMessage(@StdString String errorMessage);
        @Override @StdString public native String GetErrorMessage();
}
