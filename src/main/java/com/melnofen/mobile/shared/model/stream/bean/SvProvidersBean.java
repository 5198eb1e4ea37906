/*
 * Converts one native SvProviders entry to a bean and back, carrying a provider name, a flush-all
 * flag, three long values and a list of SpSettingsBean entries. The constructor copies the scalars
 * and wraps each settings entry. convertToNativeObject writes them onto a caller-supplied object,
 * and toNativeObject runs it on a new SvProviders. StreamProvidersBean uses both directions for
 * its provider list.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.stream.SpSettings;
import com.melnofen.mobile.shared.model.stream.SvProviders;

import java.util.ArrayList;

public class SvProvidersBean {

    public SvProvidersBean(){}

    /**
     * A null or null-flagged native object leaves sp_provider null, the longs at 0, sp_flushAll
     * false and the settings list empty.
     */
    public SvProvidersBean(SvProviders nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.sp_flushAll = nativeObject.GetSp_flushAll();
            this.sp_newest = nativeObject.GetSp_newest();
            this.sp_oldest = nativeObject.GetSp_oldest();
            this.sp_provider = nativeObject.GetSp_provider();
            this.sp_refreshDate = nativeObject.GetSp_refreshDate();
            if (nativeObject.GetSp_settings() != null && !nativeObject.GetSp_settings().isNull()) {
                // The null check uses GetSp_settings while the loop iterates getSp_settings,
                // keeping the native order in the bean list.
                for (SpSettings spSettings : nativeObject.getSp_settings()) {
                    SpSettingsBean spSettingsBean = new SpSettingsBean(spSettings);
                    this.sp_settings.add(spSettingsBean);
                }
            }
        }

    }

    private boolean sp_flushAll;
    private long sp_newest;
    private long sp_oldest;
    private String sp_provider;
    private long sp_refreshDate;
    /**
     * Created at declaration so the constructor can add to it. setSp_settings may still replace it
     * with null, which convertToNativeObject tolerates.
     */
    private ArrayList<SpSettingsBean> sp_settings = new ArrayList<>();

    /**
     * The flag and the three longs are always written, but sp_provider only when non-null, so a
     * null provider leaves the native value as it was.
     */
    public void convertToNativeObject(SvProviders nativeObject) {
        nativeObject.SetSp_flushAll(this.isSp_flushAll());
        nativeObject.SetSp_newest(this.getSp_newest());
        nativeObject.SetSp_oldest(this.getSp_oldest());
        if (this.getSp_provider() != null) {
            nativeObject.SetSp_provider(this.getSp_provider());
        }
        nativeObject.SetSp_refreshDate(this.getSp_refreshDate());

        // Settings are written only for a non-empty list, and null entries are dropped. For
        // example, a list of three beans whose second is null produces a native list of two.
        if (this.getSp_settings() != null && this.getSp_settings().size() > 0) {
            ArrayList<SpSettings> settings = new ArrayList<>();
            for (int i = 0; i < this.getSp_settings().size(); i++) {
                if (this.getSp_settings().get(i) != null) {
                    settings.add(this.getSp_settings().get(i).toNativeObject());
                }
            }
            nativeObject.setSp_settings(settings);
        }
    }

    public long getSp_newest() {
        return sp_newest;
    }

    public long getSp_oldest() {
        return sp_oldest;
    }

    public String getSp_provider() {
        return sp_provider;
    }

    public long getSp_refreshDate() {
        return sp_refreshDate;
    }

    public ArrayList<SpSettingsBean> getSp_settings() {
        return sp_settings;
    }

    public boolean isSp_flushAll() {
        return sp_flushAll;
    }

    public void setSp_flushAll(boolean sp_flushAll) {
        this.sp_flushAll = sp_flushAll;
    }

    public void setSp_newest(long sp_newest) {
        this.sp_newest = sp_newest;
    }

    public void setSp_oldest(long sp_oldest) {
        this.sp_oldest = sp_oldest;
    }

    public void setSp_provider(String sp_provider) {
        this.sp_provider = sp_provider;
    }

    public void setSp_refreshDate(long sp_refreshDate) {
        this.sp_refreshDate = sp_refreshDate;
    }

    public void setSp_settings(ArrayList<SpSettingsBean> sp_settings) {
        this.sp_settings = sp_settings;
    }

    public SvProviders toNativeObject() {
        SvProviders nativeObject = new SvProviders();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
