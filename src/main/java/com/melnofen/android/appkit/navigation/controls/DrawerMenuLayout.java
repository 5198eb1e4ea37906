/*
 * Shows a logo and a RecyclerView of drawer menus, and leaves loading to a
 * DrawerMenuLayoutPresenter built from the AppKit menu provider. The presenter is asked to load
 * menus each time the view is attached and delivers them through onDrawerMenuLoaded into the
 * adapter; its pending work is cancelled on detach. Item clicks published by the adapter are
 * observed on the main thread and handled by a DrawerMenuEventAction built with this layout, which
 * also holds the OnDrawerMenuEventListener set from outside.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import unnamed.ContentTypeHelper;
import unnamed.ErrorLogAction;

public class DrawerMenuLayout extends LinearLayout implements DrawerMenuViewer {

  public static interface OnDrawerMenuEventListener {
    void closeDrawer();

    void onMenuClick(DrawerMenu menu);
  }

  public RecyclerView menuRecycler;

  public ImageView logoView;

  public DrawerMenuAdapter menuAdapter;

  public OnDrawerMenuEventListener drawerEventListener;

  public DrawerMenuLayoutPresenter presenter;

  public DrawerMenuLayout(Context context) {
    super(context);
    initViews(context);
  }

  public DrawerMenuLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public DrawerMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs on every attach, so a reattached drawer reloads its menus.
    presenter.loadDrawerMenus();
    Logr.debug("Navigation", "onAttachedToWindow");
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (presenter != null) {
      presenter.cancelAllSuspendingTasks();
    }

    Logr.debug("Navigation", "onDetachedFromWindow");
  }

  @Override
  public void onDrawerMenuLoaded(List<DrawerMenu> menus) {
    menuAdapter.setDrawerMenus(menus);
  }

  /**
   * This layout takes no action on this callback.
   */
  @Override
  public void onProfileNavigationUriLoaded(DrawerMenu menu) {
  }

  /**
   * This layout takes no action on this callback.
   */
  @Override
  public void onProfileMenuLoaded(MenuProfile menu) {
  }

  /**
   * Init views.
   *
   * @param context Context
   */
  public final void initViews(Context context) {
    // Every constructor reaches this, so presenter is set before onAttachedToWindow uses it.
    presenter = new DrawerMenuLayoutPresenter(this, AppKit.getInstance().getMenuProvider());

    View.inflate(context, R.layout.appkit_drawerlayout_menu, this);

    // Lets children draw outside this layout's bounds.
    setClipChildren(false);

    logoView = (ImageView) findViewById(R.id.logo_branding_iv);
    menuRecycler = (RecyclerView) findViewById(R.id.menu_rv);

    // In the layout editor no adapter or click subscription is created.
    if (!isInEditMode()) {
      menuAdapter = new DrawerMenuAdapter();
      menuRecycler.setAdapter(menuAdapter);

      // Clicks are moved to the main thread before handling, whatever thread emits them.
      menuAdapter.getPositionClicks()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DrawerMenuEventAction(this),
              new ErrorLogAction(18));
    }

    setOrientation(VERTICAL);
  }

  public void setOnDrawerMenuEventListener(OnDrawerMenuEventListener l) {
    drawerEventListener = l;
  }

  /**
   * Set the banner image.
   *
   * @param path path
   */
  public void setBannerImage(String path) {
    // A non-empty path is loaded as a local file through ImageLoader; otherwise the default logo
    // is shown. Adjust-view-bounds is turned on only for a loaded image and stays on afterwards.
    if (!StringUtil.isEmpty(path)) {
      ImageLoader.getInstance().displayImage(ContentTypeHelper.withScheme("file://", path), logoView);
      logoView.setAdjustViewBounds(true);
    } else {
      logoView.setImageResource(
          com.melnofen.android.appkit.R.drawable.appkit_drawerlayout_menu_logo);
    }
  }

  /**
   * Select the drawer item with the given key.
   *
   * @param itemKey item key name
   */
  public void setSelectedItem(String itemKey) {
    presenter.setSelectedItem(itemKey);
  }

  public void updateBbAssistMenu() {
    presenter.updateBbAssistMenu();
  }
}
