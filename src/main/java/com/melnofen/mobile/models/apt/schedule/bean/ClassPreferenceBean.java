/*
 * Mirrors a native class preference as a Java bean: an id, a list of day-times, a mode, a default
 * flag, and an optional campus and location. The native-object constructor copies each nested
 * native value into its own bean. toNativeObject walks the bean the other way, converting each
 * nested bean into a new native object. Nested values that are null are left out in both
 * directions rather than converted.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.common.DayTime;
import com.melnofen.mobile.models.apt.common.bean.DayTimeBean;
import com.melnofen.mobile.models.apt.institution.bean.CampusBean;
import com.melnofen.mobile.models.apt.institution.bean.ClassLocationBean;
import com.melnofen.mobile.models.apt.schedule.ClassPreference;

import java.util.ArrayList;

public class ClassPreferenceBean {

    private String id;
    private ArrayList<DayTimeBean> dayTimes = new ArrayList<DayTimeBean>();
    private int mode;
    private CampusBean campus;
    private boolean isDefault;
    private ClassLocationBean location;

    public ClassPreferenceBean() {
    }

    /**
     * On a null or null-address pointer the constructor returns before any read. The id stays
     * null, the day-times list stays empty, mode is 0 and isDefault is false.
     */
    public ClassPreferenceBean(ClassPreference nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        this.id = nativeObject.GetId();
        // The capital-G getter only checks that a day-time collection exists. Each element from
        // the list getter then becomes a DayTimeBean, in native order.
        if (nativeObject.GetDayTimes() != null && !nativeObject.GetDayTimes().isNull()) {
            for(DayTime item : nativeObject.getDayTimes()) {
                DayTimeBean obj = new DayTimeBean(item);
                this.dayTimes.add(obj);
            }
        }
        this.mode = nativeObject.GetMode();
        if (nativeObject.GetCampus() != null && !nativeObject.GetCampus().isNull())
            this.campus = new CampusBean(nativeObject.GetCampus());
        this.isDefault = nativeObject.GetIsDefault();
        if (nativeObject.GetLocation() != null && !nativeObject.GetLocation().isNull())
            this.location = new ClassLocationBean(nativeObject.GetLocation());
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setDayTimes(ArrayList<DayTimeBean> dayTimes) {
        this.dayTimes = dayTimes;
    }

    public ArrayList<DayTimeBean> getDayTimes() {
        return this.dayTimes;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setCampus(CampusBean campus) {
        this.campus = campus;
    }

    public CampusBean getCampus() {
        return this.campus;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * The getter is named isDefault, not getIsDefault. toNativeObject calls it under that name.
     */
    public boolean isDefault() {
        return this.isDefault;
    }

    public void setLocation(ClassLocationBean location) {
        this.location = location;
    }

    public ClassLocationBean getLocation() {
        return this.location;
    }

    public ClassPreference toNativeObject() {
        ClassPreference __nObj = new ClassPreference();
        __nObj.SetId(getId());


        // Day-times are sent only when at least one is present. Null entries are skipped, so [a,
        // null, b] becomes a two-element native vector.
        if (getDayTimes() != null && getDayTimes().size() > 0) {
            ArrayList<DayTime> __vectorList = new ArrayList<DayTime>();
            for (int i = 0; i < getDayTimes().size(); i++) {
                if (getDayTimes().get(i) != null)
                    __vectorList.add(getDayTimes().get(i).toNativeObject());
            }
            __nObj.setDayTimes(__vectorList);
        }
        __nObj.SetMode(getMode());

        // Campus and location are converted only when set. Otherwise the native object keeps the
        // values from its default constructor.
        if (getCampus() != null)
            __nObj.SetCampus(getCampus().toNativeObject());
        __nObj.SetIsDefault(isDefault());

        if (getLocation() != null)
            __nObj.SetLocation(getLocation().toNativeObject());

        return __nObj;
    }
}
