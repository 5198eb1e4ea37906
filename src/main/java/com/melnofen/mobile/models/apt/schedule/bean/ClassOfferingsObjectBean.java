/*
 * Converts a native class-offerings result into a Java bean and back. The bean holds a course
 * detail, the selected sort option, the available sort options and a list of class-group beans.
 * Reading from native code copies nested objects into their own beans one by one. toNativeObject
 * reverses this, building new native children only for values that are present.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.course.ClassGroup;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;
import com.melnofen.mobile.models.apt.course.bean.ClassGroupBean;
import com.melnofen.mobile.models.apt.schedule.ClassOfferingsObject;

import java.util.ArrayList;

public class ClassOfferingsObjectBean {

    private AptCourseBean detail;
    private int selectedSortOption;
    /**
     * Starts as an empty list, so a bean built from a null native object still returns a non-null
     * list.
     */
    private ArrayList<ClassGroupBean> classGroups = new ArrayList<ClassGroupBean>();
    private int[] sortOptions;

    public ClassOfferingsObjectBean() {
    }

    /**
     * A null or null-address native object leaves detail null, both sort fields at their defaults
     * and the groups list empty.
     */
    public ClassOfferingsObjectBean(ClassOfferingsObject nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;

        if (nativeObject.GetDetail() != null && !nativeObject.GetDetail().isNull())
            this.detail = new AptCourseBean(nativeObject.GetDetail());
        this.selectedSortOption = nativeObject.GetSelectedSortOption();
        // The array returned by the native getter is stored as is. setSortOptions and
        // toNativeObject pass that same array reference on.
        this.sortOptions = nativeObject.GetSortOptions();
        if (nativeObject.GetClassGroups() != null && !nativeObject.GetClassGroups().isNull()) {
            // Groups are converted in the order the native list gives them, one bean per element.
            for(ClassGroup item : nativeObject.getClassGroups()) {
                ClassGroupBean obj = new ClassGroupBean(item);
                this.classGroups.add(obj);
            }
        }
    }

    public void setDetail(AptCourseBean detail) {
        this.detail = detail;
    }

    public AptCourseBean getDetail() {
        return this.detail;
    }

    public void setSelectedSortOption(int selectedSortOption) {
        this.selectedSortOption = selectedSortOption;
    }

    public int getSelectedSortOption() {
        return this.selectedSortOption;
    }

    public void setClassGroups(ArrayList<ClassGroupBean> classGroups) {
        this.classGroups = classGroups;
    }

    public ArrayList<ClassGroupBean> getClassGroups() {
        return this.classGroups;
    }

    public void setSortOptions(int[] sortOptions) {
        this.sortOptions = sortOptions;
    }

    public int[] getSortOptions() {
        return this.sortOptions;
    }

    public ClassOfferingsObject toNativeObject() {
        ClassOfferingsObject __nObj = new ClassOfferingsObject();

        if (getDetail() != null)
            __nObj.SetDetail(getDetail().toNativeObject());
        __nObj.SetSelectedSortOption(getSelectedSortOption());
        __nObj.SetSortOptions(getSortOptions());


        // A null or empty list leaves the native groups unset, and null entries are dropped. For
        // example, a list of three groups with one null sends two groups.
        if (getClassGroups() != null && getClassGroups().size() > 0) {
            ArrayList<ClassGroup> __vectorList = new ArrayList<ClassGroup>();
            for (int i = 0; i < getClassGroups().size(); i++) {
                if (getClassGroups().get(i) != null)
                    __vectorList.add(getClassGroups().get(i).toNativeObject());
            }
            __nObj.setClassGroups(__vectorList);
        }

        return __nObj;
    }
}
