/*
 * JavaCPP binding for a native Salary that holds a currency symbol and a median value.
 */
package com.melnofen.mobile.models.apt.job;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Job Salary
 */
@Name("Salary")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/job/Salary.h", link = "BlackboardMobile")
public class Salary extends Pointer {
    public Salary() {
        super();
        // allocate() creates the native object; the other constructors either wrap an existing
        // address or allocate an array.
        allocate();
    }

    public Salary(Pointer p) {
        // Wraps an existing native address without allocating.
        super(p);
    }

    public Salary(int i) {
        super();
        allocateArray(i);
    }

    private native void allocate();

    private native void allocateArray(int i);


    @StdString
    public native String GetCurrencySymbol();

    public native double GetMedian();

    public native void SetCurrencySymbol(@StdString String currencySymbol);

    public native void SetMedian(double median);


}
