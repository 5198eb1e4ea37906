/*
 * Binds through JavaCPP to the native BBMobileSDK UserPreference. Its interests list crosses the
 * boundary as StringWrapper elements through a VectorAdapter, and its location is a JobLocation
 * held by a smart pointer. getInterests and setInterests wrap the raw native list calls so callers
 * can work with Java lists, while the remaining accessors pass ints straight through.
 */
package com.melnofen.mobile.planner.model.ftue;

import com.melnofen.mobile.planner.model.discover.JobLocation;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("UserPreference")
@Namespace("BBMobileSDK")
@Platform(include={"planner/model/discover/JobLocation.h",
        "planner/model/ftue/UserPreference.h"}, link="BlackboardMobile")
public class UserPreference  extends Pointer {
    public UserPreference() {
        allocate();
    }

    // Returns one StringWrapper for each native element, indexed from 0 to capacity() - 1. A null
    // native result gives an empty list rather than null.
    public ArrayList<StringWrapper> getInterests () {
        Pointer objList = GetInterests();
        ArrayList<StringWrapper> datas = new ArrayList<>();
        if (objList == null ) {
            return datas;
        }

        for (int i = 0; i < objList.capacity(); ++i) {
            // position(i) moves objList itself, so each wrapper is made from the pointer as it
            // stands at index i.
            StringWrapper w = new StringWrapper(objList.position(i));
            datas.add(w);
        }

        return datas;
    }

    // A null list, or a null element in it, throws NullPointerException before anything reaches
    // native code. Each string is put into its own StringWrapper. The wrappers are handed through
    // AddList to a native array sized to the list, and that array is passed to SetInterests.
    public void setInterests (ArrayList<String> interests) {
        ArrayList<StringWrapper> datas = new ArrayList<>();
        StringWrapper beans = new StringWrapper(interests.size());

        for (int i = 0; i < interests.size(); ++i) {
            StringWrapper m = new StringWrapper();
            m.SetString(interests.get(i).toString());
            datas.add(m);
        }
        beans.AddList(datas);
        SetInterests(beans);
    }

    public native
    @Adapter(
            "VectorAdapter<BBMobileSDK::StringWrapper>"
    )
    StringWrapper GetInterests();

    public native void SetInterests(
            @Adapter(
                    "VectorAdapter<BBMobileSDK::StringWrapper>"
            )
            StringWrapper stringWrapper);


    // The JobLocation travels as a smart pointer of the native JobLocation type in both
    // directions.
    @SmartPtr(retType = "BBMobileSDK::JobLocation")
    public native JobLocation GetLocation();

    @SmartPtr(paramType = "BBMobileSDK::JobLocation")
    public native void SetLocation(JobLocation location);

    public native int GetCommitmentStatus();

    public native void SetCommitmentStatus(int status);

    public native int GetFeelingOnLoan();

    public native void SetFeelingOnLoan(int status);

    public native int GetFeelingOnMajor();

    public native void SetFeelingOnMajor(int feel);

    public native int GetSchoolPrioritySelection();

    public native void SetSchoolPrioritySelection(int selection);

    public native int GetFeelingOnMajorSelection();

    public native void SetFeelingOnMajorSelection(int selection);

    public native int GetFinancialAid();

    public native void SetFinancialAid(int selection);

    private native void allocate();
    public UserPreference(Pointer p) { super(p); }
    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public UserPreference(int size) { allocateArray(size); }
    private native void allocateArray(int size);
}
