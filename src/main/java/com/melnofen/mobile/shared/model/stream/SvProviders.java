/*
 * Binds one native SvProviders record, or a contiguous array of them: a flushAll flag, newest,
 * oldest and refreshDate values, a provider string passed as std::string, and a vector of
 * SpSettings. An array made with the int constructor is filled by AddList, which copies each
 * Java-side element into its slot through put, the native copy assignment. getSp_settings and
 * setSp_settings convert the nested settings vector to and from a Java list the same way
 * StreamProviders handles its provider vector.
 */
package com.melnofen.mobile.shared.model.stream;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = {"shared/model/stream/SpSettings.h",
        "shared/model/stream/SvProviders.h"
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("SvProviders")
public class SvProviders extends Pointer {

    public SvProviders() { allocate(); }

    /**
     * @Inner constructor
     */
    public SvProviders(Pointer p)
    {
        super(p);
    }

    // Allocates length native elements, so AddList may only address slots 0 to length - 1.
    public SvProviders(int length)
    {
        allocateArray(length);
    }

    public native boolean GetSp_flushAll();
    public native void SetSp_flushAll(boolean flushAll);

    public native long GetSp_newest();
    public native void SetSp_newest(long newest);

    public native long GetSp_oldest();
    public native void SetSp_oldest(long oldest);

    @StdString
    public native String GetSp_provider();
    public native void SetSp_provider(@StdString String provider);

    public native long GetSp_refreshDate();
    public native void SetSp_refreshDate(long refreshDate);

    @Adapter("VectorAdapter<BBMobileSDK::SpSettings>")
    public native SpSettings GetSp_settings();
    public native void SetSp_settings(@Adapter("VectorAdapter<BBMobileSDK::SpSettings>") SpSettings spSettings);

    private native void allocate();

    private native void allocateArray(int size);

    // A null adapter result gives an empty list. Otherwise position(i) moves the local pointer and
    // each SpSettings(Pointer) copy keeps that position, so 3 settings become wrappers at
    // positions 0, 1 and 2.
    public ArrayList<SpSettings> getSp_settings() {
        SpSettings indexCluster = this.GetSp_settings();
        ArrayList<SpSettings> idxs = new ArrayList<SpSettings>();
        if (indexCluster != null) {
            for (int i = 0; i < indexCluster.capacity(); i++) {
                idxs.add(new SpSettings(indexCluster.position(i)));
            }

        }

        return idxs;
    }

    // Allocates a native SpSettings array of the list's size, fills it with SpSettings.AddList and
    // passes it to the native setter. A null list throws at size().
    public void setSp_settings(ArrayList<SpSettings> spSettings) {
        SpSettings settings = new SpSettings(spSettings.size());
        settings.AddList(spSettings);
        SetSp_settings(settings);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SvProviders> list) {
        // Precondition: list.size() must not exceed the length given to the int constructor, since
        // slot i is position(i) of this array.
        for (int i = 0; i < list.size(); i++) {
            SvProviders slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Maps to C++ operator=: it copies other's fields into the element at this pointer's current
    // position and returns that element by reference.
    public native @Name("operator =") @ByRef SvProviders put(@ByRef SvProviders other);
}
