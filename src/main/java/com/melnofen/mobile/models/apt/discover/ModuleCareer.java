/*
 * Binds a native career module, a kind of DiscoverModuleBase, that holds a vector of careers.
 * setCareers copies a Java list into a native Career array and passes it to the vector setter.
 * getCareers wraps each element of the returned native array in its own Career.
 */
package com.melnofen.mobile.models.apt.discover;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("ModuleCareer")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/ModuleCareer.h"},link={"BlackboardMobile"})
public class ModuleCareer extends DiscoverModuleBase {
    public ModuleCareer() { allocate(); }
    private native void allocate();
    public ModuleCareer(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public ModuleCareer(Pointer p) { super(p); }

    // For a list of two careers, a two-slot native array is allocated and both careers are copied
    // into it in order; the native vector setter then copies the array again.
    public void setCareers(ArrayList<Career> careers) {
        Career career = new Career(careers.size());
        career.AddList(careers);
        SetCareers(career);
    }

    // A null native array results in an empty list.
    public ArrayList<Career> getCareers() {
        Career careers = GetCareers();
        ArrayList<Career> result = new ArrayList<>();

        if (careers != null) {
            for (int i = 0; i < careers.capacity(); i++) {
                // Each new Career copies the array's address and its current position, so it
                // refers to element i even after the loop moves the shared array on.
                result.add(new Career(careers.position(i)));
            }
        }
        return result;
    }

    // Native accessors backed by JavaCPP vector adapters.
    @Adapter("VectorAdapter<BBMobileSDK::Career>")
    public native Career GetCareers();

    public native void SetCareers(@Adapter("VectorAdapter<BBMobileSDK::Career>") Career careers);

    // Redeclared as native so that the call binds to this class's native type rather than going
    // through the DiscoverModuleBase binding.
    @Override
    public native int GetModuleType();
    @Override
    public native void SetModuleType(int type);
}
