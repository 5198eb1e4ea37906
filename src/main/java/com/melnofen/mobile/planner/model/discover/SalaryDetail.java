/*
 * Wraps a native SalaryDetail holding yearly and hourly pay as doubles and a monetary unit string,
 * with a vector of SalaryRange. getRanges and setRanges convert that vector to and from a Java
 * ArrayList. The monetary unit crosses as a std::string converted to and from a Java String.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SalaryDetail")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/SalaryDetail.h", link = "BlackboardMobile")
public class SalaryDetail extends Pointer {
    public SalaryDetail() { allocate(); }

    public ArrayList<SalaryRange> getRanges() {
        Pointer ranges = GetRanges();
        ArrayList<SalaryRange> rangeArray = new ArrayList<>();
        // Returns an empty list when GetRanges gives null.
        if (ranges == null) return rangeArray;
        // capacity() is the vector's element count, so three ranges give SalaryRange wrappers at
        // positions 0, 1 and 2. Each wrapper keeps its own copy of the position.
        for (int i = 0; i < ranges.capacity(); i++) {
            rangeArray.add(new SalaryRange(ranges.position(i)));
        }
        return rangeArray;
    }

    public void setRanges(ArrayList<SalaryRange> rangeList) {
        // Allocates a native array the size of the list. AddList copy-assigns each range into its
        // slot, and its reset to position 0 lets SetRanges read from the first element. An empty
        // list produces an empty vector.
        SalaryRange ranges = new SalaryRange(rangeList.size());
        ranges.AddList(rangeList);
        SetRanges(ranges);
    }

    public SalaryDetail(Pointer p) { super(p); }
    public SalaryDetail(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Pay values pass through as doubles with no rounding or unit conversion in Java.
     */
    public native double GetYearlyPay();
    public native void SetYearlyPay(double pay);

    public native double GetHourlyPay();
    public native void SetHourlyPay(double pay);

    public native @StdString String GetMonetaryUnit();
    public native void SetMonetaryUnit(@StdString String string);

    public native @Adapter("VectorAdapter<BBMobileSDK::SalaryRange>") SalaryRange GetRanges();
    public native void SetRanges(@Adapter("VectorAdapter<BBMobileSDK::SalaryRange>") SalaryRange ranges);
}
