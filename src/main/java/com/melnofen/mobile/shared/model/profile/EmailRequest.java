/*
 * Binds Java to the native BBMobileSDK EmailRequest through JavaCPP, exposing its distributor
 * name, email delivery type, enabled flag and a vector of Settings. The native vector crosses the
 * boundary as a Settings array pointer via VectorAdapter. getSettings and setSettings convert
 * between that pointer and a Java ArrayList, so callers never index native memory themselves.
 */
package com.melnofen.mobile.shared.model.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

    @Platform(include = {"shared/model/profile/Settings.h", "shared/model/profile/EmailRequest.h"}, link = "BlackboardMobile")
    @Name("EmailRequest")
    @Namespace("BBMobileSDK")
    public class EmailRequest extends Pointer {

        public EmailRequest() {
            allocate();
        }

        public EmailRequest(int size) {
            allocateArray(size);
        }

        public EmailRequest(Pointer p) {
            super(p);
        }

        private native void allocate();

        private native void allocateArray(int size);

        @StdString
        public native String GetDistributorName();

        public native void SetDistributorName(@StdString String distributorName);

        // Settings for the email request.
        public native
        @Adapter(value = "VectorAdapter<BBMobileSDK::Settings>")
        Settings GetSettings();

        public native void SetSettings(@Adapter(value = "VectorAdapter<BBMobileSDK::Settings>") Settings settings);


        // Type of email delivery
        public native int GetEmailDelivery();

        public native void SetEmailDelivery(int emailDelivery);

        // Indicates whether email settings are available.
        public native boolean GetIsEnabled();

        public native void SetIsEnabled(boolean isEnabled);

        // Returns an empty list, never null, when the native call yields null. Otherwise it wraps
        // each of the capacity slots in turn, so a vector of 3 gives Settings at positions 0, 1
        // and 2 over the same native buffer.
        public ArrayList<Settings> getSettings() {
            Pointer temp = GetSettings();
            ArrayList<Settings> resultList = new ArrayList<>();
            if (temp != null) {
                for (int i = 0; i < temp.capacity(); i++) {
                    resultList.add(new Settings(temp.position(i)));
                }
            }
            return resultList;
        }

        // A null list fails at size() before anything is sent. The temporary array is filled in
        // list order by AddList and then converted by the adapter into the native vector.
        public void setSettings(ArrayList<Settings> settings) {
            Settings nativeSettings = new Settings(settings.size());
            nativeSettings.AddList(settings);
            this.SetSettings(nativeSettings);
        }
    }
