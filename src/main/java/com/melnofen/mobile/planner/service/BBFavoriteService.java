/*
 * Wraps the native favorites service through JavaCPP: reading the favorite list, adding or
 * removing a favorite facet, checking whether one is favorited, and registering a callback for
 * favorite events. Unlike the other planner services, the list calls return the native response as
 * is, with no bean step. Facet-id methods stop early on a null id, returning null or false without
 * reaching native code, and each converts the facet type enum to its int value.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.favorite.Facet;
import com.melnofen.mobile.planner.model.favorite.FavoriteListResponse;
import com.melnofen.mobile.planner.model.favorite.FavoriteOperationEventShared;
import com.melnofen.mobile.planner.model.favorite.FavoriteResponse;
import com.melnofen.mobile.planner.model.favorite.bean.FacetBean;
import com.melnofen.mobile.planner.model.favorite.bean.FavoriteOperationEventBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/FavoriteService.h",link = "BlackboardMobile")
@Name("FavoriteService")
@Namespace("BBMobileSDK")
public class BBFavoriteService extends Pointer {
    /**
     * Allocates a new native service; the Pointer overload wraps an existing one.
     */
    public BBFavoriteService() {
        super();
        allocate();
    }

    public BBFavoriteService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public FavoriteListResponse getMyFavoriteList() {
        return GetMyFavoriteList();
    }

    public FavoriteListResponse refreshMyFavoriteList(boolean getFromServer) {
        return RefreshMyFavoriteList(getFromServer);
    }

    /**
     * type must be non-null, as value() is read on it to get the int passed to native code.
     */
    public SharedBaseResponse addFavoriteBackground(String facetId, PlannerConstantEnum.FacetType type) {
        if(facetId==null) return null;
        return AddFavoriteBackground(facetId, type.value());
    }

    public SharedBaseResponse removeFavoriteBackground(String facetId, PlannerConstantEnum.FacetType type) {
        if(facetId==null) return null;
        return RemoveFavoriteBackground(facetId, type.value());
    }

    public boolean isFacetFavorited(String facetId, PlannerConstantEnum.FacetType type){
        if(facetId==null) return false;
        return IsFacetFavorited(facetId, type.value());
    }

    /**
     * The bean is converted to a native Facet with toNativeObject() and handed over as a smart
     * pointer per paramType; isAdd chooses adding over removing.
     */
    public FavoriteResponse addOrRemoveFavoriteFacet(FacetBean facetBean, boolean isAdd){
        if(facetBean==null) return null;
        return AddOrRemoveFavoriteFacet(facetBean.toNativeObject(), isAdd);
    }

    @SmartPtr(retType = "BBMobileSDK::FavoriteListResponse")
    private native FavoriteListResponse GetMyFavoriteList();

    @SmartPtr(retType = "BBMobileSDK::FavoriteListResponse")
    private native FavoriteListResponse RefreshMyFavoriteList(boolean getFromServer);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private  native SharedBaseResponse AddFavoriteBackground(String facetId, int type);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private  native SharedBaseResponse RemoveFavoriteBackground(String facetId, int type);

    private native boolean IsFacetFavorited(String facetId, int type);

    @SmartPtr(paramType = "BBMobileSDK::Facet", retType = "BBMobileSDK::FavoriteResponse")
    private native FavoriteResponse AddOrRemoveFavoriteFacet(Facet facet, boolean isAdd);

    /**
     * Java-side callback the native code can invoke: apply receives each event by value, unwraps
     * the shared event with get(), wraps it in a FavoriteOperationEventBean and passes that to
     * funcFavoriteCallback, which subclasses implement.
     */
    public abstract static class IBBFavoriteCallback extends FunctionPointer {
        /**
         * Allocates the native function pointer so native code can call back into apply.
         */
        public IBBFavoriteCallback() {
            super();
            allocate();
        }

        public native void allocate();
        private void apply(@ByVal FavoriteOperationEventShared favoriteOperationEventShared){
            funcFavoriteCallback(new FavoriteOperationEventBean(favoriteOperationEventShared.get()));
        }
        public abstract void funcFavoriteCallback(FavoriteOperationEventBean favOperationEventBean);
    }

    /**
     * Hands the callback to the native service by value; events then arrive through its apply
     * method.
     */
    public native void RegisterCallbackFavoriteProcess(@ByVal IBBFavoriteCallback callbackFunc);
}
