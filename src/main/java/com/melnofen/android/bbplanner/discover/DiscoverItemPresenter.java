/*
 * Connects DiscoverItemFragment to BbPlannerDiscoverService for loading discover modules. The
 * constructor registers this presenter as the handler for four service actions: get and refresh,
 * each with or without an id. Each request locks the view's UI and calls the service with this
 * presenter's id. Responses return through onHandleResponseSuccess or onHandleResponseError, where
 * the SDK beans are converted to UI modules and passed to the view. destroy must be called when
 * the view goes away to unregister the handlers.
 */
package com.melnofen.android.bbplanner.discover;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbplanner.discover.data.module.ModuleBase;
import com.melnofen.android.bbplanner.discover.util.DiscoverSdkDataUtil;
import com.melnofen.android.bbstudentshared.service.BbPlannerDiscoverService;
import com.melnofen.android.bbstudentshared.service.BbPlannerDiscoverServiceActions;
import com.melnofen.mobile.models.apt.discover.bean.DiscoverModuleBaseBean;

import java.util.List;

import unnamed.DiscoverItemPresenterInterface;
import unnamed.DiscoverItemViewInterface;

public class DiscoverItemPresenter extends ServiceCallbackSimpleAdapter<DiscoverItemPresenter, List<DiscoverModuleBaseBean>> implements DiscoverItemPresenterInterface, CallbackCancelable
{
    //local fields
    protected BbPlannerDiscoverService mBbPlannerDiscoverService;
    /**
     * The view that receives results and lock or unlock calls.
     */
    protected DiscoverItemViewInterface mDiscoverItemView;
    /**
     * Becomes true after the first successful response and is never reset; it decides whether an
     * error unlocks the UI.
     */
    protected boolean mHasAvailableData;

    public DiscoverItemPresenter(DiscoverItemViewInterface discoverItemView)
    {
        this.mDiscoverItemView = discoverItemView;
        //the service that handles the api requests
        mBbPlannerDiscoverService = ServiceManagerBase.getInstance().get(BbPlannerDiscoverService.class);
        //register this presenter as the callback handler of each service action
        mBbPlannerDiscoverService.addHandler(BbPlannerDiscoverServiceActions.GET_DISCOVER_MODULES, this);
        mBbPlannerDiscoverService.addHandler(BbPlannerDiscoverServiceActions.REFRESH_DISCOVER_MODULES, this);
        mBbPlannerDiscoverService.addHandler(BbPlannerDiscoverServiceActions.GET_DISCOVER_MODULES_BY_ID, this);
        mBbPlannerDiscoverService.addHandler(BbPlannerDiscoverServiceActions.REFRESH_DISCOVER_MODULES_BY_ID, this);
        addContext(this);
    }

    @Override
    public boolean shouldCancelCallbacks()
    {
        // Whether pending callbacks are dropped is left to the view.
        return mDiscoverItemView.shouldCancelCallbacks();
    }

    @Override
    public void getDiscoverModules()
    {
        // The UI stays locked until a success arrives, or until an error arrives after some
        // earlier success.
        mDiscoverItemView.lockUiEvent();
        mBbPlannerDiscoverService.getDiscoverModules(getId());
    }

    @Override
    public void refreshDiscoverModules()
    {
        mDiscoverItemView.lockUiEvent();
        mBbPlannerDiscoverService.refreshDiscoverModules(getId());
    }

    @Override
    public void getDiscoverModulesById(String id, int type)
    {
        mDiscoverItemView.lockUiEvent();
        mBbPlannerDiscoverService.getDiscoverModulesById(getId(), id, type);
    }

    @Override
    public void refreshDiscoverModulesById(String id, int type)
    {
        mDiscoverItemView.lockUiEvent();
        mBbPlannerDiscoverService.refreshDiscoverModulesById(getId(), id, type);
    }

    @Override
    public void onHandleResponseSuccess(DiscoverItemPresenter presenter, List<DiscoverModuleBaseBean> response, boolean isRefresh, long time)
    {
        //convert sdk beans to ui modules
        List<ModuleBase> moduleBaseData = DiscoverSdkDataUtil.convertFromSdkDiscoverModuleBaseBean(response);
        // call back data
        mDiscoverItemView.onHandleDiscoverModulesSuccess(moduleBaseData, isRefresh);
        mDiscoverItemView.unlockUiEvent();

        mHasAvailableData = true;
        if (isRefresh)
        {
            // do post refresh
            mDiscoverItemView.doRefreshDiscoverModules();
        }
    }

    @Override
    public void onHandleResponseError(DiscoverItemPresenter presenter, List<DiscoverModuleBaseBean> res, int errorCode, String msg, boolean isRefresh, long time)
    {
        // A failed refresh is not shown to the user; the view is asked to request again. Only
        // errors that are not refreshes reach onHandleDiscoverModulesError.
        if (isRefresh)
        {
            // do post refresh
            mDiscoverItemView.doRefreshDiscoverModules();
        }
        else
        {
            mDiscoverItemView.onHandleDiscoverModulesError(errorCode, msg, isRefresh);
        }

        // An error unlocks the UI only if some data has already been delivered.
        if (mHasAvailableData)
        {
            mDiscoverItemView.unlockUiEvent();
        }
    }

    @Override
    public void destroy()
    {
        //this should be called when the relative view destroyed
        mBbPlannerDiscoverService.removeHandler(BbPlannerDiscoverServiceActions.GET_DISCOVER_MODULES, this);
        mBbPlannerDiscoverService.removeHandler(BbPlannerDiscoverServiceActions.REFRESH_DISCOVER_MODULES, this);
        mBbPlannerDiscoverService.removeHandler(BbPlannerDiscoverServiceActions.GET_DISCOVER_MODULES_BY_ID, this);
        mBbPlannerDiscoverService.removeHandler(BbPlannerDiscoverServiceActions.REFRESH_DISCOVER_MODULES_BY_ID, this);
        mBbPlannerDiscoverService = null;
    }
}
