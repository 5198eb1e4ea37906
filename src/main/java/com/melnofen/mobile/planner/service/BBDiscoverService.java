/*
 * Wraps the native discover service through JavaCPP and returns each native careers response with
 * its modules also stored as Java beans. All four public lookups share one flow: call the matching
 * private native method, pass the result through constructModuleBean, and return it. The bean list
 * is filled unless the response is null or isNull(). The by-id variants convert the module type
 * enum to its int value for the native side.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.discover.DiscoverCareersResponse;
import com.melnofen.mobile.planner.model.discover.DiscoverModuleBase;
import com.melnofen.mobile.planner.model.discover.bean.DiscoverModuleBaseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/DiscoverService.h",link = "BlackboardMobile")
@Name("DiscoverService")
@Namespace("BBMobileSDK")
public class BBDiscoverService extends Pointer {
    /**
     * Allocates a new native service object; the Pointer constructor below wraps an existing one
     * without allocating.
     */
    public BBDiscoverService() {
        super();
        allocate();
    }

    public BBDiscoverService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public DiscoverCareersResponse getDiscoverModules(){
        DiscoverCareersResponse result = GetDiscoverModules();
        constructModuleBean(result);
        return result;
    }

    /**
     * The type must be non-null, since its value() is read to get the int the native call takes.
     */
    public DiscoverCareersResponse getDiscoverModulesById(String identityId,
                                                          PlannerConstantEnum.DiscoverModuleType type){
        DiscoverCareersResponse result = GetDiscoverModulesById(identityId, type.value());
        constructModuleBean(result);
        return result;
    }

    /**
     * The qualified BBDiscoverService.this call reaches the same helper as the plain calls in the
     * other methods.
     */
    public DiscoverCareersResponse refreshDiscoverModules(boolean getFromServer){
        DiscoverCareersResponse result = RefreshDiscoverModules(getFromServer);
        BBDiscoverService.this.constructModuleBean(result);
        return result;

    }
    public DiscoverCareersResponse refreshDiscoverModulesById(String identityId,
                                                              PlannerConstantEnum.DiscoverModuleType type,
                                                              boolean getFromServer) {
        DiscoverCareersResponse result = RefreshDiscoverModulesById(identityId, type.value(), getFromServer);
        constructModuleBean(result);
        return result;
    }

    /**
     * Replaces the response's module list with one bean per native module, in the same order. With
     * no modules, an empty list is set. A null or empty response is left as it is.
     */
    private void constructModuleBean(DiscoverCareersResponse response){
        if (response == null || response.isNull()) {
            return;
        }
        // A fresh list is built per call, so beans from an earlier response are not mixed in.
        ArrayList<DiscoverModuleBaseBean> moduleBeanList = new ArrayList<DiscoverModuleBaseBean>();
        for(DiscoverModuleBase module : response.getModules()) {
            // newInstance builds the bean for each native module; the loop keeps the native order,
            // so three modules give a three-entry list.
            moduleBeanList.add(DiscoverModuleBaseBean.newInstance(module));
        }
        response.setModuleList(moduleBeanList);
    }

    /**
     * Each native method returns its response as a smart pointer of the named C++ type.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private native DiscoverCareersResponse GetDiscoverModules();

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private native DiscoverCareersResponse GetDiscoverModulesById(String identityId, int type);

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private  native DiscoverCareersResponse RefreshDiscoverModules(boolean getFromServer);

    @SmartPtr(retType = "BBMobileSDK::DiscoverCareersResponse")
    private  native DiscoverCareersResponse RefreshDiscoverModulesById(String identityId, int type, boolean getFromServer);
}
