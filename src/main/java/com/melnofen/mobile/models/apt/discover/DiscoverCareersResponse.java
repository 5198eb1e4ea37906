/*
 * Binds a native discover-careers response and converts its module list between Java lists and
 * native vectors. setModules copies a Java list into a native array and passes it through a vector
 * adapter. getModules reads the native wrapper vector and turns each element into a module through
 * PlannerObjectWrapperUtil. A separate Java-only list of module beans lives beside the native
 * data.
 */
package com.melnofen.mobile.models.apt.discover;

import com.melnofen.mobile.models.apt.discover.bean.DiscoverModuleBaseBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.utils.planner.PlannerObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("DiscoverCareersResponse")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/DiscoverCareersResponse.h"},link={"BlackboardMobile"})
public class DiscoverCareersResponse extends SharedBaseResponse {
    public DiscoverCareersResponse() { allocate(); }
    private native void allocate();
    public DiscoverCareersResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscoverCareersResponse(Pointer p) { super(p); }

    // A plain Java field that is never written to native memory, so it is lost whenever the
    // response is rebuilt from a native pointer.
    ArrayList<DiscoverModuleBaseBean> moduleList;

    public ArrayList<DiscoverModuleBaseBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(ArrayList<DiscoverModuleBaseBean> moduleList) {
        this.moduleList = moduleList;
    }

    public void setModules(ArrayList<DiscoverModuleBase> modulesList) {
        // The array is sized to the list, so three modules give three native slots that are filled
        // in order before the native setter copies them into its vector.
        DiscoverModuleBase modules = new DiscoverModuleBase(modulesList.size());
        modules.AddList(modulesList);
        SetModules(modules);
    }

    public ArrayList<DiscoverModuleBase> getModules() {
        // Reads the wrappers rather than GetModules, so each element passes through the utility
        // that builds the module from its wrapper.
        DiscoverModuleWrapper moduleWrappers = GetDiscoverModulesWrapper();

        ArrayList<DiscoverModuleBase> moduleList = new ArrayList<>();

        // A null wrapper array results in an empty list rather than null.
        if (moduleWrappers != null) {
            // Uses capacity() as the element count, and position(i) moves the shared wrapper onto
            // element i before the utility receives it.
            for (int i = 0; i < moduleWrappers.capacity(); i++) {
                moduleList.add(PlannerObjectWrapperUtil.getDiscoverModuleBase(moduleWrappers.position(i)));
            }
        }

        return moduleList;
    }

    // Native accessors backed by JavaCPP vector adapters.
    @Adapter("VectorAdapter<BBMobileSDK::DiscoverModuleBase>")
    public native DiscoverModuleBase GetModules();

    // The vector adapter reads the array from its current position up to its capacity, which is
    // why AddList resets the position to 0.
    public native void SetModules(@Adapter("VectorAdapter<BBMobileSDK::DiscoverModuleBase>") DiscoverModuleBase modules);

    @Adapter("VectorAdapter<BBMobileSDK::DiscoverModuleWrapper>")
    public native DiscoverModuleWrapper GetDiscoverModulesWrapper();
}
