/*
 * Picks which concrete discover module a native wrapper holds by asking the wrapper for each kind
 * in a fixed order and returning the first one present. A raw pointer enters through
 * getDiscoverModuleBase, which wraps it and hands off to getDiscoverModuleByWrapper, where the
 * choice is made.
 */
package com.melnofen.mobile.planner.utils;

import com.melnofen.mobile.planner.model.discover.DiscoverModuleBase;
import com.melnofen.mobile.planner.model.discover.DiscoverModuleWrapper;

import org.bytedeco.javacpp.Pointer;

/**
 * Base planner object wrapper util class.
 */
public class PlannerObjectWrapperUtil {

    public static DiscoverModuleBase getDiscoverModuleBase(Pointer wrapper) {
        // The wrapper built here is never null, so the null check below does not fire on this
        // path.
        return getDiscoverModuleByWrapper(new DiscoverModuleWrapper(wrapper));
    }

    public static DiscoverModuleBase getDiscoverModuleByWrapper(DiscoverModuleWrapper wrapper) {
        if (wrapper == null) {
            return null;
        }

        // The first non-null getter wins, so this order decides the result when more than one kind
        // is set. Each getter runs twice, once to test and once to return. When none is set,
        // GetBase's result is returned as is.
        if (wrapper.GetCareer() != null) {
            return wrapper.GetCareer();
        } else if (wrapper.GetDemand() != null) {
            return wrapper.GetDemand();
        } else if (wrapper.GetJob() != null) {
            return wrapper.GetJob();
        } else if (wrapper.GetMajor() != null) {
            return wrapper.GetMajor();
        } else if (wrapper.GetPeople() != null) {
            return wrapper.GetPeople();
        } else if (wrapper.GetSkill() != null) {
            return wrapper.GetSkill();
        } else if (wrapper.GetSalary() != null) {
            return wrapper.GetSalary();
        } else if (wrapper.GetProgram() != null) {
            return wrapper.GetProgram();
        } else if (wrapper.GetHighlightProgram() != null) {
            return  wrapper.GetHighlightProgram();
        } else if(wrapper.GetHighlightCareer() != null) {
            return wrapper.GetHighlightCareer();
        } else {
            return wrapper.GetBase();
        }
    }
}
