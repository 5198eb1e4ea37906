/*
 * JavaCPP peer for one stream provider entry: a provider name, a vector of SpSettings, refresh,
 * newest and oldest timestamps, and a flush-all flag. The same class also serves as a native array
 * of entries. The int constructor allocates the array, AddList fills it by copy assignment, and
 * StreamProviders hands it to a vector setter. getSp_settings and setSp_settings convert the
 * settings vector to and from an ArrayList in the same way.
 */
package com.melnofen.mobile.student.model.stream;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("SvProviders")
@Namespace("BBMobileSDK")
@Platform(include = { "student/model/stream/SpSettings.h",
        "student/model/stream/SvProviders.h" }, link = "BlackboardMobile")

public class SvProviders extends Pointer {
    public SvProviders() {
        allocate();
    }

    private native void allocate();

    public SvProviders(Pointer p) {
        super(p);
    }

    // Allocates size native entries that share this one Java peer; other entries are reached by
    // moving the position.
    public SvProviders(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @StdString
    public native String GetSp_provider();

    @Adapter("VectorAdapter<BBMobileSDK::SpSettings>")
    public native SpSettings GetSp_settings();

    public native long GetSp_refreshDate();

    public native long GetSp_newest();

    public native long GetSp_oldest();

    public native boolean GetSp_flushAll();

    // Setter
    public native void SetSp_provider(@StdString String stringSp_provider);

    public native void SetSp_settings(@Adapter("VectorAdapter<BBMobileSDK::SpSettings>") SpSettings spSettings);

    public native void SetSp_refreshDate(long longSp_refreshDate);

    public native void SetSp_newest(long sp_newest);

    public native void SetSp_oldest(long sp_oldest);

    public native void SetSp_flushAll(boolean sp_flushAll);

    public ArrayList<SpSettings> getSp_settings() {
        Pointer pointer = GetSp_settings();
        ArrayList<SpSettings> array = new ArrayList<SpSettings>();
        if (pointer == null) {
            return array;
        }

        SpSettings setting = null;
        for (int i = 0; i < pointer.capacity(); i++) {
            setting = new SpSettings(pointer.position(i));
            array.add(setting);
        }

        return array;
    }

    public void setSp_settings(ArrayList<SpSettings> settings) {
        SpSettings spSettings = new SpSettings(settings.size());
        spSettings.AddList(settings);
        SetSp_settings(spSettings);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SvProviders> list) {
        for (int i = 0; i < list.size(); i++) {
            // position moves this peer itself and returns it, so slot is this object at index i,
            // not a separate copy.
            SvProviders slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the native copy assignment. The entry at the argument's current position is copied
    // into this peer's current slot, and this peer is returned.
    public native @Name("operator =") @ByRef SvProviders put(@ByRef SvProviders other);
}
