/*
 * Converts a native preference overview into a Java bean and back. The bean holds an optional
 * class preference, a list of campus options and a list of class locations. Each nested native
 * object becomes its matching bean when read. toNativeObject rebuilds native objects from those
 * beans, skipping anything null or empty. The two lists are handled by the same copy pattern, one
 * after the other.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.institution.Campus;
import com.melnofen.mobile.models.apt.institution.ClassLocation;
import com.melnofen.mobile.models.apt.institution.bean.CampusBean;
import com.melnofen.mobile.models.apt.institution.bean.ClassLocationBean;
import com.melnofen.mobile.models.apt.schedule.PreferenceOverview;

import java.util.ArrayList;

public class PreferenceOverviewBean {

    private ClassPreferenceBean classPreference;
    /**
     * Both lists start empty, so getters on a bean built from a null native object return empty
     * lists, not null.
     */
    private ArrayList<CampusBean> campusOptions = new ArrayList<CampusBean>();
    private ArrayList<ClassLocationBean> locations = new ArrayList<ClassLocationBean>();

    public PreferenceOverviewBean() {
    }

    /**
     * Returning early on a null or null-address pointer leaves classPreference null and both lists
     * empty.
     */
    public PreferenceOverviewBean(PreferenceOverview nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        // The nested preference is converted through ClassPreferenceBean, which in turn converts
        // its own day-times, campus and location.
        if (nativeObject.GetClassPreference() != null && !nativeObject.GetClassPreference().isNull())
            this.classPreference = new ClassPreferenceBean(nativeObject.GetClassPreference());
        if (nativeObject.GetCampusOptions() != null && !nativeObject.GetCampusOptions().isNull()) {
            for(Campus item : nativeObject.getCampusOptions()) {
                CampusBean obj = new CampusBean(item);
                this.campusOptions.add(obj);
            }
        }
        if (nativeObject.GetLocations() != null && !nativeObject.GetLocations().isNull()) {
            for(ClassLocation item : nativeObject.getLocations()) {
                ClassLocationBean obj = new ClassLocationBean(item);
                this.locations.add(obj);
            }
        }
    }

    public void setClassPreference(ClassPreferenceBean classPreference) {
        this.classPreference = classPreference;
    }

    public ClassPreferenceBean getClassPreference() {
        return this.classPreference;
    }

    public void setCampusOptions(ArrayList<CampusBean> campusOptions) {
        this.campusOptions = campusOptions;
    }

    public ArrayList<CampusBean> getCampusOptions() {
        return this.campusOptions;
    }

    public void setLocations(ArrayList<ClassLocationBean> locations) {
        this.locations = locations;
    }

    public ArrayList<ClassLocationBean> getLocations() {
        return this.locations;
    }

    public PreferenceOverview toNativeObject() {
        PreferenceOverview __nObj = new PreferenceOverview();

        if (getClassPreference() != null)
            __nObj.SetClassPreference(getClassPreference().toNativeObject());


        // Campus options are sent only when at least one exists. Null beans are dropped, so four
        // options with one null send three.
        if (getCampusOptions() != null && getCampusOptions().size() > 0) {
            ArrayList<Campus> __vectorList = new ArrayList<Campus>();
            for (int i = 0; i < getCampusOptions().size(); i++) {
                if (getCampusOptions().get(i) != null)
                    __vectorList.add(getCampusOptions().get(i).toNativeObject());
            }
            __nObj.setCampusOptions(__vectorList);
        }


        // Locations follow the same rule, separately from campuses. An empty location list leaves
        // native locations unset even when campuses were sent.
        if (getLocations() != null && getLocations().size() > 0) {
            ArrayList<ClassLocation> __vectorList = new ArrayList<ClassLocation>();
            for (int i = 0; i < getLocations().size(); i++) {
                if (getLocations().get(i) != null)
                    __vectorList.add(getLocations().get(i).toNativeObject());
            }
            __nObj.setLocations(__vectorList);
        }

        return __nObj;
    }
}
