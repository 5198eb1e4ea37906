package com.melnofen.mobile.utils.planner;

import com.melnofen.mobile.models.apt.discover.DiscoverModuleBase;
import com.melnofen.mobile.models.apt.discover.DiscoverModuleWrapper;

import org.bytedeco.javacpp.Pointer;

/**
 * Use this util to flatten DiscoverModuleWrapper's getter methods.
 *
 */
public class PlannerObjectWrapperUtil {

    /**
     * Checks the real class type which is wrapped in the DiscoverModuleWrapper
     * @param pointer Pointer to a DiscoverModuleWrapper
     * @return The real class type which wrapped in the DiscoverModuleWrapper
     */
    public static DiscoverModuleBase getDiscoverModuleBase(Pointer pointer) {
        // The wrapper built here is never null.
        return getDiscoverModuleByWrapper(new DiscoverModuleWrapper(pointer));
    }

    /**
     * Checks the real class type which is wrapped in the DiscoverModuleWrapper;
     * the first non-null getter wins
     * @param wrapper Wrapper of DiscoverModuleBase
     * @return The real class type which wrapped in the DiscoverModuleWrapper
     */
    public static DiscoverModuleBase getDiscoverModuleByWrapper(DiscoverModuleWrapper wrapper) {
        // The first non-null getter in this order wins. GetBase is returned unchecked when the six
        // specific getters all return null.
        return wrapper == null ? null
                : (wrapper.GetCareer() != null) ? wrapper.GetCareer()
                : (wrapper.GetDemand() != null) ? wrapper.GetDemand()
                : (wrapper.GetJob() != null) ? wrapper.GetJob()
                : (wrapper.GetMajor() != null) ? wrapper.GetMajor()
                : (wrapper.GetPeople() != null) ? wrapper.GetPeople()
                : (wrapper.GetSkill() != null) ? wrapper.GetSkill()
                : wrapper.GetBase();
    }
}
