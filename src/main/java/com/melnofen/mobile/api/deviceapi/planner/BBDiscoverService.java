/*
 * Wraps a native C++ discover service through JavaCPP and turns its career-module responses into
 * Java beans. Each public method calls its private native counterpart, converting the module type
 * enum to its int value where one is given. It then hands the response to constructModuleBean,
 * which stores a DiscoverModuleBaseBean list on it before it is returned. Construction by
 * allocating or wrapping must come first, since every native call runs against this pointer.
 */
package com.melnofen.mobile.api.deviceapi.planner;

import com.melnofen.mobile.consts.planner.PlannerConstantEnum;
import com.melnofen.mobile.models.apt.discover.DiscoverCareersResponse;
import com.melnofen.mobile.models.apt.discover.DiscoverModuleBase;
import com.melnofen.mobile.models.apt.discover.bean.DiscoverModuleBaseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("DiscoverService")
@Platform(include = "deviceapis/services/planner/DiscoverService.h", link = "BlackboardMobile" )
public class BBDiscoverService extends Pointer {

    public native void allocate();

    public BBDiscoverService() {
        allocate();
    }

    public BBDiscoverService(Pointer p) {
        super(p);
    }

    public DiscoverCareersResponse getDiscoverModules() {
        DiscoverCareersResponse resp = GetDiscoverModules();
        constructModuleBean(resp);
        return resp;
    }

    public DiscoverCareersResponse refreshDiscoverModules(boolean fetchModuleContent) {
        DiscoverCareersResponse resp = RefreshDiscoverModules(fetchModuleContent);
        constructModuleBean(resp);
        return resp;
    }

    /**
     * type.value() supplies the int the native side expects. A null type throws
     * NullPointerException before the native call. text is passed without a null check.
     */
    public DiscoverCareersResponse getDiscoverModulesById(String text, PlannerConstantEnum.DiscoverModuleType type) {
        DiscoverCareersResponse resp = GetDiscoverModulesById(text, type.value());
        constructModuleBean(resp);
        return resp;
    }

    /**
     * Combines the id lookup with the fetchModuleContent flag. Both are forwarded unchanged, and
     * beans are built as in the other calls.
     */
    public DiscoverCareersResponse refreshDiscoverModulesById(String text, PlannerConstantEnum.DiscoverModuleType type, boolean fetchModuleContent) {
        DiscoverCareersResponse resp = RefreshDiscoverModulesById(text, type.value(), fetchModuleContent);
        constructModuleBean(resp);
        return resp;
    }

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private native DiscoverCareersResponse GetDiscoverModules();

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private native DiscoverCareersResponse RefreshDiscoverModules(boolean isFetchModuleContent);

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private native DiscoverCareersResponse GetDiscoverModulesById(String ID, int type);

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private native DiscoverCareersResponse RefreshDiscoverModulesById(String ID, int type, boolean isFetchModuleContent);


    /**
     * Skips null or zero-address responses. Otherwise it builds one bean per native module, in the
     * order getModules returns them, so three native modules give a three-element list. An empty
     * module list still sets an empty bean list on the response.
     */
    private void constructModuleBean(DiscoverCareersResponse resp) {
        if (resp == null || resp.isNull()) {
            return;
        }
        ArrayList<DiscoverModuleBaseBean> moduleBaseBeans = new ArrayList<>();
        ArrayList<DiscoverModuleBase> nativeModules = resp.getModules();
        for (DiscoverModuleBase nativeModule : nativeModules) {
            moduleBaseBeans.add(DiscoverModuleBaseBean.newInstance(nativeModule));
        }
        resp.setModuleList(moduleBaseBeans);
    }
}
