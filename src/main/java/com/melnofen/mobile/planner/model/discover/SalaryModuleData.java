/*
 * Wraps a native SalaryModuleData pairing a name, converted between std::string and Java String,
 * with a SalaryDetail held as a smart pointer. Getters and setters go straight to the native
 * accessors of the same name.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SalaryModuleData")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/SalaryModuleData.h", link = "BlackboardMobile")
public class SalaryModuleData extends Pointer {
    public SalaryModuleData() { allocate(); }
    public SalaryModuleData(Pointer p) { super(p); }
    public SalaryModuleData(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetName();
    public native void SetName(@StdString String string);

    /**
     * Returns the SalaryDetail the native object holds, wrapped through its smart pointer;
     * SetSalary replaces it.
     */
    public native @SmartPtr(retType = "BBMobileSDK::SalaryDetail") SalaryDetail GetSalary();
    public native @SmartPtr(paramType = "BBMobileSDK::SalaryDetail") void SetSalary(SalaryDetail salary);
}
