/*
 * Fetches planner discover modules from the native discover service, either for the base page or
 * for one item named by an id and an int module type. Every request goes through callBackModules,
 * which turns the native response into a Response holding the module list and a status. Success
 * and failure therefore arrive through the same handleCallBack path, with the action naming the
 * request.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.planner.BBDiscoverService;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;
import com.melnofen.mobile.models.apt.discover.DiscoverCareersResponse;
import com.melnofen.mobile.models.apt.discover.bean.DiscoverModuleBaseBean;

import java.util.List;

/**
 * As in the other Sdk services, each request runs on a new thread and returns 0 at once; the
 * module beans reach handleCallBack later. Get answers from the cache, refresh from the server
 * with the module content.
 */
public class BbPlannerDiscoverServiceSdk extends ServiceBase<BbPlannerDiscoverServiceActions> implements BbPlannerDiscoverService {

    /**
     * Created once in the constructor and shared by all request threads.
     */
    private BBDiscoverService discoverService;

    protected BbPlannerDiscoverServiceSdk() {
        initServices();
    }

    private void initServices() {
        this.discoverService = new BBDiscoverService();
    }

    @Override
    public int getDiscoverModules(final int requestId) {
        // The native call itself, not just the callback, runs on the worker thread.
        new Thread(() -> callBackModules(BbPlannerDiscoverServiceActions.GET_DISCOVER_MODULES,
                discoverService.getDiscoverModules(), requestId, true)).start();
        return 0;
    }

    @Override
    public int refreshDiscoverModules(final int requestId) {
        new Thread(() -> callBackModules(BbPlannerDiscoverServiceActions.REFRESH_DISCOVER_MODULES,
                discoverService.refreshDiscoverModules(true), requestId, false)).start();
        return 0;
    }

    @Override
    public int getDiscoverModulesById(final int requestId, final String id, final int type) {
        // getTypeFromValue turns the int type into a DiscoverModuleType before the native call.
        new Thread(() -> callBackModules(BbPlannerDiscoverServiceActions.GET_DISCOVER_MODULES_BY_ID,
                discoverService.getDiscoverModulesById(id, PlannerConstantEnum.DiscoverModuleType.getTypeFromValue(type)),
                requestId, true)).start();
        return 0;
    }

    @Override
    public int refreshDiscoverModulesById(final int requestId, final String id, final int type) {
        // Flagged as not from cache, unlike the two get requests.
        new Thread(() -> callBackModules(BbPlannerDiscoverServiceActions.REFRESH_DISCOVER_MODULES_BY_ID,
                discoverService.refreshDiscoverModulesById(id, PlannerConstantEnum.DiscoverModuleType.getTypeFromValue(type), true),
                requestId, false)).start();
        return 0;
    }

    /**
     * No answer from the core is an unknown error.
     */
    private void callBackModules(BbPlannerDiscoverServiceActions action, DiscoverCareersResponse response, int requestId, boolean isCachedResp) {
        // Stays null on the error path, so receivers get a null list with SC_UNKNOWN_ERROR and a
        // null message.
        List<DiscoverModuleBaseBean> modules = null;
        ResponseStatus status;
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            modules = response.getModuleList();
            // When the core answers, its own code and message are passed on unchanged, and the
            // module list is sent with them even if that code reports an error.
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        handleCallBack(action, new Response<>(modules, status), requestId, isCachedResp);
    }
}
