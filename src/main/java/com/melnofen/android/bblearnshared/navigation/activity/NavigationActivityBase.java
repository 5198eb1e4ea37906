/*
 * A base activity for the main navigation screen. onCreate sets the layout, checks whether the
 * first-time experience should be shown, lets a subclass build the menu, and creates the static
 * layer conductor. The conductor starts from the subclass's launch layers, from a default layer,
 * or from saved state. On a fresh start a loading animator runs; layer load events drive it until
 * an event that ends loading clears it. The activity also supplies the toolbar and bars, sends
 * component URIs to the AppKit navigator, and routes the back key to the first-time experience or
 * the conductor.
 */
package com.melnofen.android.bblearnshared.navigation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.fragment.OnFragmentInteractionListener;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerConductorPhone;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerMenuListView;
import com.melnofen.android.bblearnshared.navigation.animation.NavigationActivityLoadingAnimator;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsBase;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnshared.navigation.fragment.NavigationMenuFragmentBase;
import com.melnofen.android.bblearnshared.view.ResizeFrameLayout;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;

import java.util.ArrayList;

public abstract class NavigationActivityBase extends CancelableActivity implements LayerFragmentWithLoading.LayerLoadEventListener, OnFragmentInteractionListener {
    public static final int REQUEST_CODE_LOGIN_FOR_AUTHORIZATION_ERROR = 9514;
    /**
     * The field is static, so it is shared by every instance and replaced on each onCreate;
     * getLayerConductor returns whichever was created last.
     */
    public static LayerConductor mLayerConductor;
    public NavigationMenuFragmentBase mNavigationMenu;

    public final int MENU_CONTAINER_ID = R.id.menu_container;

    public static LayerConductor getLayerConductor() {
        return mLayerConductor;
    }



    /**
     * Set only on a fresh creation. It becomes null once an animation that ends loading has
     * started, and while it is null onLayerLoadEvent does nothing.
     */
    private NavigationActivityLoadingAnimator loadingAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_navigation_layout);
        if (savedInstanceState == null) {
            loadingAnimator = new NavigationActivityLoadingAnimator(this);
        }
        // Runs after setContentView because it needs navigation_container, and before the menu and
        // conductor are created.
        FtueManager.getInstance().checkAndShow(getNavigationContainerView(), false);
        initMenu();
        initLayerConductor(savedInstanceState);
    }

    protected abstract ArrayList<Layer> getLaunchLayers();

    protected abstract void initMenu();

    private void initLayerConductor(Bundle savedInstanceState) {
        // When restoring, this empty list is passed on and the conductor rebuilds itself from the
        // saved state instead.
        ArrayList<Layer> layers = new ArrayList<>();

        if (savedInstanceState == null) {
            layers = getLaunchLayers();

            // With launch layers, the delayed normal animation plays right away and the animator
            // is dropped, so later load events are ignored.
            if (CollectionUtil.isNotEmpty(layers)) {
                if(null != loadingAnimator) {
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.NORMAL_LOAD_DELAYED);
                    loadingAnimator = null;
                }
            }
            else {
                // Without launch layers, the default layer is used. The animator is kept so that
                // layer's load events can drive it. If the layer cannot report load events, only a
                // warning is logged.
                Layer defaultLayer = NavigationMenuItemsManager.getDefaultLayer();

                if(null != loadingAnimator) {
                    if (defaultLayer instanceof LayerFragmentWithLoading)
                        ((LayerFragmentWithLoading) defaultLayer).setLoadEventListener((LayerFragmentWithLoading.LayerLoadEventListener) this);
                    else
                        Logr.warn("default layer doesn't have setLoadEventListener() method.");
                }

                layers = new ArrayList<>();
                layers.add(defaultLayer);
            }
        }

        mLayerConductor = LayerConductorPhone.createInstance(this, layers);

        // Restoring must follow createInstance, because the conductor is built from the empty list
        // first.
        if (savedInstanceState != null)
            mLayerConductor.restoreConductorState(savedInstanceState);
    }



    @Override
    public void onLayerLoadEvent(LayerFragmentWithLoading.LayerLoadEvent layerLoadEvent) {
        if (null != loadingAnimator) {
            // STARTED_NO_CACHE keeps the animator so a later FINISHED_FULL_REFRESH can end the
            // progress animation. Every other event clears it.
            switch (layerLoadEvent) {
                case STARTED_NO_CACHE:
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.PROGRESS_LOAD_START);
                    break;

                case STARTED_WITH_CACHE:
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.NORMAL_LOAD_IMMEDIATE);
                    loadingAnimator = null;
                    break;

                case FINISHED_FULL_REFRESH:
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.PROGRESS_LOAD_FINISH);
                    loadingAnimator = null;
                    break;

                // Any other event is logged and treated as an immediate load.
                default:
                    Logr.error("Unknown or error stream load event = " + layerLoadEvent.name());
                    loadingAnimator.startAnimation(NavigationActivityLoadingAnimator.AnimationType.NORMAL_LOAD_IMMEDIATE);
                    loadingAnimator = null;
                    break;
            }
        }
    }

    /**
     * The layers are components: they use the toolbar and bars above them, and the components
     * they open start through the navigator.
     */
    @Override
    public BbMarqueeToolBar getToolbar() {
        // Each of these getters looks the view up anew on every call and depends on the ids in
        // shared_navigation_layout.
        return (BbMarqueeToolBar) findViewById(R.id.bb_toolbar);
    }

    @Override
    public View getColorBar() {
        return findViewById(R.id.activity_component_color_bar);
    }

    @Override
    public View getShadowBar() {
        return findViewById(R.id.activity_component_shadow_bar);
    }

    @Override
    public View getOfflineMessageBarFl() {
        return findViewById(R.id.activity_component_offline_bar_fl);
    }

    @Override
    public void startComponent(String componentUri) {
        // Opening is delegated to the navigator from the AppKit singleton, with this activity as
        // the starting context.
        AppKit.getInstance().getNavigator().open(this, componentUri);
    }

    @Override
    public void startComponentForResult(String componentUri, int requestCode) {
        AppKit.getInstance().getNavigator().open(this, componentUri, requestCode);
    }

    public ResizeFrameLayout getLayersContainerView() {
        return (ResizeFrameLayout) findViewById(R.id.navigation_layers);
    }

    public ViewGroup getNavigationContainerView() {
        return (ViewGroup) findViewById(R.id.navigation_container);
    }

    public ViewGroup getMenuContainerView() {
        return (ViewGroup) findViewById(R.id.navigation_menu_fragment_layout);
    }

    public LayerMenuListView getMenuListView() {
        if (mNavigationMenu != null) {
            // The cast assumes the menu's list view is a LayerMenuListView.
            return (LayerMenuListView) mNavigationMenu.getListView();
        }
        Logr.error("mNavigationMenu was null!");
        return null;
    }

    public void setUnreadCount(FeatureType featureType, int count) {
        // The count changes only when both the menu item and the menu exist; refreshMenuAdapter
        // then redraws the list.
        NavigationMenuItemsBase menuItem = NavigationMenuItemsManager.getByType(featureType);
        if (menuItem != null && getNavigationMenu() != null) {
            menuItem.setUnreadCount(count);
            getNavigationMenu().refreshMenuAdapter();
        }
    }

    public abstract NavigationMenuFragmentBase getNavigationMenu();

    public void setMenuListItemChecked(Layer i_layer) {
        // The index from the manager is passed to setItemChecked without any check.
        int pos = NavigationMenuItemsManager.getItemIndexByLayer(i_layer);
        getNavigationMenu().setItemChecked(pos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The conductor writes its state before super runs, so if super throws a
        // NullPointerException the conductor's state is still in outState.
        if(mLayerConductor != null) {
            mLayerConductor.saveConductorState(outState);
        }

        try {
            super.onSaveInstanceState(outState);
        }catch(NullPointerException ex) {
            // Ignored.
        }
    }

    @Override
    public void onPause() {
        // The first-time experience video is paused before super.onPause and resumed after
        // super.onResume.
        if (FtueManager.getInstance().getVideoPresentation() != null)
            FtueManager.getInstance().getVideoPresentation().videoPause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (FtueManager.getInstance().getVideoPresentation() != null)
            FtueManager.getInstance().getVideoPresentation().videoResume();
    }

    /**
     * Consumes the back key while the FTUE is showing or when the layer conductor handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Subclasses can return true to send back straight to default handling, skipping the
            // first-time experience and the conductor.
            if (dispatchKeyDownEventToSystem()) {
                return super.onKeyDown(keyCode, event);
            } else if (FtueManager.getInstance().isShowing() || (mLayerConductor != null && mLayerConductor.onBackButton())) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean dispatchKeyDownEventToSystem(){
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the login started for an authorization error is cancelled, this activity closes too.
        if (requestCode == REQUEST_CODE_LOGIN_FOR_AUTHORIZATION_ERROR && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

}
