/*
 * Career module binding: a DiscoverModuleBase subtype that also carries a native vector of Career
 * objects. getCareers turns that vector into a Java list, and setCareers packs a Java list back
 * into a native array for the vector setter. The inherited location and type members are
 * redeclared with the same annotations for this native class.
 */
package com.melnofen.mobile.planner.model.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Career module
 */
@Name("ModuleCareer")
@Platform(include = "planner/model/discover/ModuleCareer.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class ModuleCareer extends DiscoverModuleBase {

    public ModuleCareer() {
        allocate();
    }

    private native void allocate();

    public ModuleCareer(Pointer p) {
        super(p);
    }

    public ModuleCareer(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::Career>")
    public native Career GetCareers();
    public ArrayList<Career> getCareers() {
        Career wrappers = GetCareers();
        ArrayList<Career> nativeObjs = new ArrayList<>();
        if (wrappers == null) {
            return nativeObjs;
        }
        // Each entry is built from the array pointer at position i, so each Career keeps that
        // offset into the vector's storage.
        for (int i = 0; i < wrappers.capacity(); i++){
            Career current = wrappers.position(i);
            nativeObjs.add(new Career(current));
        }
        return nativeObjs;
    }
    public native void SetCareers(@Adapter("VectorAdapter<BBMobileSDK::Career>") Career careers);
    public void setCareers(ArrayList<Career> careers) {
        // One native slot per career: three careers give a three-element array filled in list
        // order.
        Career modules = new Career(careers.size());
        modules.AddList(careers);
        SetCareers(modules);
    }

    @SmartPtr(retType = "BBMobileSDK::JobLocation")
    @Override
    public native JobLocation GetLocation();

    @Override
    public native int GetModuleType();

    @SmartPtr(paramType = "BBMobileSDK::JobLocation")
    @Override
    public native void SetLocation(JobLocation location);

    @Override
    public native void SetModuleType(int moduleType);
}
