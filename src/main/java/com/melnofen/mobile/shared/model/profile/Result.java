/*
 * Wraps a native result entry with a distributor name, an email delivery value, an enabled flag
 * and a vector of settings. The vector is turned into a Java ArrayList and back through the
 * adapter.
 */
package com.melnofen.mobile.shared.model.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {
    "shared/model/profile/Settings.h",
    "shared/model/profile/Result.h"
}, link ="BlackboardMobile")
@Name("Result")
@Namespace("BBMobileSDK")
public class Result extends Pointer {
    public Result() { allocate(); }
    public Result(int size) { allocateArray(size); }
    public Result(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    // Methods
    @StdString public native String GetDistributorName();
    public native void SetDistributorName(@StdString String DistributorName);

    // EmailDelivery is an int passed through unchanged; nothing here checks its range.
    public native int GetEmailDelivery();
    public native void SetEmailDelivery(int EmailDelivery);

    public native boolean GetIsEnabled();
    public native void SetIsEnabled(boolean Enabled);

    @Adapter("VectorAdapter<BBMobileSDK::Settings>") public native Settings GetSettings();
    public native void SetSettings(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings Results);

    // Wraps element i of the adapted array for each i below its capacity, so a vector of 2
    // settings returns a list of 2. A null pointer returns an empty list.
    public ArrayList<Settings> getSettings() {
        Settings ptr = GetSettings();
        ArrayList<Settings> vector = new ArrayList<>();
        if (ptr != null) {
            for (int i = 0; i < ptr.capacity(); ++i) { vector.add(new Settings(ptr.position(i))); }
        }
        return vector;
    }

    // Sizes a native Settings array to the list, fills it through AddList, then passes it to the
    // adapter to be stored as the vector.
    public void setSettings(ArrayList<Settings> arrayList) {
        Settings vector = new Settings(arrayList.size());
        vector.AddList(arrayList);
        SetSettings(vector);
    }
}
