/*
 * Native careers-discovery response, bound through JavaCPP on top of the shared base response.
 * Modules come out of the native side as a vector of wrappers, and getModules turns each one into
 * a DiscoverModuleBase through PlannerObjectWrapperUtil. They go back in through setModules, which
 * packs a Java list into a native array for SetModules. The moduleList field is separate Java-only
 * state that neither conversion reads or writes.
 */
package com.melnofen.mobile.planner.model.discover;

import com.melnofen.mobile.planner.model.discover.bean.DiscoverModuleBaseBean;
import com.melnofen.mobile.planner.utils.PlannerObjectWrapperUtil;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("DiscoverCareersResponse")
@Platform(include = "planner/model/discover/DiscoverCareersResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class DiscoverCareersResponse extends SharedBaseResponse {

    public DiscoverCareersResponse() {
        allocate();
    }

    private native void allocate();

    public DiscoverCareersResponse(Pointer p) {
        super(p);
    }

    public DiscoverCareersResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    // module beans held on the Java side
    public ArrayList<DiscoverModuleBaseBean> moduleList;

    public ArrayList<DiscoverModuleBaseBean> getModuleList() { return moduleList;}
    public void setModuleList(ArrayList<DiscoverModuleBaseBean> javaModules) {
        moduleList = javaModules;
    }

    // module wrappers for deserialization
    @Adapter(value = "VectorAdapter<BBMobileSDK::DiscoverModuleWrapper>")
    public native DiscoverModuleWrapper GetDiscoverModulesWrapper();

    // modules for deserialization and send in setModules
    @Adapter("VectorAdapter<BBMobileSDK::DiscoverModuleBase>")
    public native DiscoverModuleBase GetModules();

    /**
     * get modules through the native module wrappers
     * @return a list of discover modules in the {@link DiscoverCareersResponse}.
     */
    public ArrayList<DiscoverModuleBase> getModules() {
        DiscoverModuleWrapper wrappers = GetDiscoverModulesWrapper();
        ArrayList<DiscoverModuleBase> expectedModules = new ArrayList<>();
        // No wrapper vector means an empty list rather than null.
        if (wrappers == null) {
            return expectedModules;
        }
        // capacity() gives the number of wrappers in the adapted vector.
        for (int i = 0; i < wrappers.capacity(); i++){
            // position(i) moves the shared pointer to slot i and returns that same object, so each
            // pass hands the utility the wrappers pointer aimed at element i.
            DiscoverModuleWrapper currentWrapper = wrappers.position(i);
            DiscoverModuleBase expectedPointer = PlannerObjectWrapperUtil.getDiscoverModuleBase(currentWrapper);
            expectedModules.add(expectedPointer);
        }
        return expectedModules;
    }

    public native void SetModules(@Adapter("VectorAdapter<BBMobileSDK::DiscoverModuleBase>") DiscoverModuleBase moduleBase);
    /**
     * set modules on the native response
     * @param javaModules the discover modules to store in the {@link DiscoverCareersResponse}.
     */
    public void setModules(ArrayList<DiscoverModuleBase> javaModules) {
        // The native array has one slot per list entry, filled in order by AddList; an empty list
        // gives a zero-size array and a null list throws at size().
        DiscoverModuleBase modules = new DiscoverModuleBase(javaModules.size());
        modules.AddList(javaModules);
        SetModules(modules);
    }
}
