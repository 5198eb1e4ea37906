/*
 * A RecyclerView that shows the bottom navigation menu as a grid whose span count comes from the
 * presenter's navMenuListCount. Every constructor runs initView, which builds a
 * DrawerMenuLayoutPresenter over the AppKit menu provider, loads the bottom menu and attaches an
 * adapter whose click stream is observed on the main thread. The presenter hands items back
 * through the DrawerMenuViewer callback onDrawerMenuLoaded, which fills the adapter. Selection
 * changes go both to the presenter and to the shared GlobalBottomMenuSelectionModel. An optional
 * listener is told of every visibility change.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.util.GlobalBottomMenuSelectionModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import unnamed.DispatchFunction;
import unnamed.ZeroItemOffsetDecoration;

public class BbKitBottomNavigationView extends RecyclerView implements DrawerMenuViewer {

    public DrawerMenuLayoutPresenter drawerMenuPresenter;
    public BbKitBottomNavigationListener bottomNavigationListener;
    public DrawerMenuAdapter drawerMenuAdapter;

    public BbKitBottomNavigationView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BbKitBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public BbKitBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    public final void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        this.drawerMenuPresenter = new DrawerMenuLayoutPresenter(this, AppKit.getInstance().getMenuProvider());
        // The adapter is created before loadBottomMenu, so onDrawerMenuLoaded has an adapter to
        // fill even if the presenter reports back during that call.
        this.drawerMenuAdapter = new DrawerMenuAdapter();
        this.drawerMenuPresenter.loadBottomMenu();
        // This grid layout manager replaces the horizontal linear one set above; its span count is
        // read only after loadBottomMenu has run.
        setLayoutManager(new GridLayoutManager(getContext(), this.drawerMenuPresenter.navMenuListCount()));
        getResources().getDimensionPixelSize(R.dimen.appkit_padding_small);
        setPadding(0, 0, 0, 0);
        // Turning off padding and child clipping lets items draw outside their own bounds.
        setClipToPadding(false);
        setClipChildren(false);
        addItemDecoration(new ZeroItemOffsetDecoration());
        // If the colour lookup throws, the error is logged and setup goes on, so the adapter and
        // click subscription are still attached.
        try {
            setBackgroundColor(ResourcesCompat.getColor(getResources(),
                    com.melnofen.mobile.android.bbkit.R.color.bbkit_white, null));
        } catch (Exception e) {
            Logr.error("BbKitBottomNavigationView", "Exception caught", e);
        }
        setAdapter(this.drawerMenuAdapter);
        // Item clicks reach BottomNavigationClickAction, which holds this view, on the main
        // thread; errors in the stream go to the second action.
        this.drawerMenuAdapter.getPositionClicks().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BottomNavigationClickAction(this), (rx.functions.Action1) new DispatchFunction(29));
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override // com.melnofen.android.appkit.navigation.controls.DrawerMenuViewer
    public void onDrawerMenuLoaded(List<DrawerMenu> list) {
        this.drawerMenuAdapter.setDrawerMenus(list);
    }

    /**
     * Left empty, since this view only uses the menu list and not profile data.
     */
    @Override // com.melnofen.android.appkit.navigation.controls.DrawerMenuViewer
    public void onProfileMenuLoaded(MenuProfile menuProfile) {
    }

    @Override // com.melnofen.android.appkit.navigation.controls.DrawerMenuViewer
    public void onProfileNavigationUriLoaded(DrawerMenu drawerMenu) {
    }

    public void setBottomNavigationListener(BbKitBottomNavigationListener bbKitBottomNavigationListener) {
        this.bottomNavigationListener = bbKitBottomNavigationListener;
    }

    /**
     * The name is also stored in the shared selection model, so other users of
     * GlobalBottomMenuSelectionModel see the same root component as selected.
     */
    public void setMoreItemSelected(String rootComponentName) {
        this.drawerMenuPresenter.setMoreItemSelected(rootComponentName);
        GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName(rootComponentName);
    }

    public void setSelectedItem(String rootComponentName) {
        this.drawerMenuPresenter.setSelectedItem(rootComponentName);
        GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName(rootComponentName);
    }

    /**
     * The view's own visibility changes first and only then is the listener, if one is set, told
     * the new value.
     */
    @Override // android.view.View
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        BbKitBottomNavigationListener bbKitBottomNavigationListener = this.bottomNavigationListener;
        if (bbKitBottomNavigationListener != null) {
            bbKitBottomNavigationListener.onVisibilityChange(visibility);
        }
    }

    /**
     * Callbacks for the code that owns this view; the view shown here itself only calls
     * onVisibilityChange.
     */
    public interface BbKitBottomNavigationListener {
        void onDrawerMenuLoaded(List<DrawerMenu> drawerMenus);
        void onMenuClick(DrawerMenu drawerMenu);
        void onMoreMenuCloseClick();
        void onMoreMenuOptionClick(DrawerMenu drawerMenu);
        void onViewProfileClick(DrawerMenu drawerMenu);
        void onVisibilityChange(int visibility);
    }
}
