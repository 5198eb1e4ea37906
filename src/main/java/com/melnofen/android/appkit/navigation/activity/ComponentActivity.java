/*
 * Hosts one component fragment in a content frame under an inflated toolbar, with a bottom
 * navigation bar and a more-options menu whose selection lives in a shared singleton model.
 * onCreate looks up the views, syncs the selection from that model and inflates the toolbar from
 * the intent or saved state. Only on first creation does it also add the fragment, tagged with the
 * component id, and that tag is later used to route back, key-up and component results to it.
 * Bottom bar and menu clicks start components and rewrite the shared selection, so the next
 * activity highlights the right item. Camera, image-picker and permission launchers feed their
 * results to the more-options menu's presenter.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.PermissionRequest;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.navigation.webview.GlobalMobileApp;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.appkit.util.AppVersionChecker;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.GlobalBottomMenuSelectionModel;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.google.android.gms.common.util.ArrayUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.melnofen.android.appkit.navigation.activity.BottomNavScrollListener;
import com.melnofen.android.appkit.navigation.activity.MultiplePermissionsResultHandler;

/**
 * 功能包含：
 * 1. toolbar 三个部件的可见性，内容的设置和navigation响应。
 * 2. OfflineViewer 及 LoadingViewer。
 * 3. 打开Component内容。
 */


@Instrumented
public class ComponentActivity<P extends ComponentActivityPresenter> extends BaseComponentActivity<P> 
        implements ComponentActivityViewer, BbToolbar.ToolbarInteractionListener, BbToolbar.OnToolbarChildClickListener,
        BbKitBottomNavigationView.BbKitBottomNavigationListener {
    
    /**
     * Runs without a presenter; a subclass such as NavigationActivity supplies one by overriding
     * this.
     */
    @Override
    public P createPresenter() {
        return null;
    }

    /**
     * Clears every child of the container before a forced destroy; the two-argument overload below
     * removes just one view instead.
     */
    public void onBeforeForceDestroyActivity(FrameLayout container) {
        container.removeAllViews();
    }

    /**
     * Forwards the toolbar menu tap to onMenuIconClick, which does nothing here, and returns true
     * to report the tap as consumed.
     */
    @Override
    public boolean onMenuClick() {
        onMenuIconClick();
        return true;
    }

    @Override
    @Nullable
    public BbMarqueeToolBar getToolbar() {
        return mBbToolbar;
    }

    public void onBeforeForceDestroyActivity(FrameLayout container, View fragment) {
        container.removeView(fragment);
    }

    /**
     * A bottom bar item either opens the more-options menu and logs that access, or starts the
     * item's component. Afterwards both shared selection names are cleared. That makes the next
     * syncBottomMenuSelection fall into its middle branch, which highlights this activity's own
     * component name.
     */
    @Override
    public void onMenuClick(DrawerMenu menu) {
        if (menu.isMoreOption()) {
            mBottomMoreOptionsView.showMenu();
            analyticsUtil.logSimpleScreenEvent("more_menu_access");
        }
        
        else {
            // The URI is lowercased with Locale.ROOT so the "logout" check does not depend on the
            // device language. A logout item therefore leaves the more menu showing, while every
            // other item hides it.
            if (!StringUtil.contains(menu.getAppUri().toLowerCase(Locale.ROOT), "logout")) {
                mBottomMoreOptionsView.hideMenu();
            }
            String uri = menu.getAppUri();
            analyticsUtil.logAnalyticsEventForBaseNavigation(uri);
            startComponent(uri);

            GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName("");
            GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName("");
        }
    }

    /**
     * The returned listener can be passed to RecyclerView.removeOnScrollListener to detach it
     * later.
     */
    public RecyclerView.OnScrollListener bindBottomNavWithRecyclerViewScroll(RecyclerView recyclerView) {
        RecyclerView.OnScrollListener onScrollListener = new BottomNavScrollListener(this);
        recyclerView.addOnScrollListener(onScrollListener);
        return onScrollListener;
    }

    /**
     * Clears only the more-menu choice; the root selection in the shared model is kept.
     */
    public void clearMoreOptionsSelectionOnBack() {
        GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName("");
    }

    /**
     * Animates the bar's layout height from fromHeight to toHeight over 300 ms with ease-in-out
     * timing. Each frame goes through BottomNavHeightUpdater. For example, hideBottomNavigation on
     * a bar that is 56 px tall runs 56 → 0, and a hide listener is attached for that collapse.
     */
    public final void animateBottomNavigation(int fromHeight, int toHeight) {
        // A still-running animation is cancelled first, so two animators never write the height on
        // alternate frames.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }

        // The bar must be visible before it grows; a GONE bar would change height without being
        // drawn.
        if (toHeight > 0) {
            mBottomNavigationView.setVisibility(View.VISIBLE);
        }

        heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        heightAnimator.setDuration(300);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(new BottomNavHeightUpdater(this));

        // Only a collapse to 0 gets the end listener, so an expand leaves the bar visible.
        if (toHeight == 0) {
            heightAnimator.addListener(new BottomNavHideAnimatorListener(this));
        }

        heightAnimator.start();
    }

    /**
     * Picks the highlight in three cases. If a more-menu name is set, the more menu selects it and
     * the bar marks its More item. Otherwise, if no root name is set, both controls select this
     * activity's component name. If a root name is set, both select that root name. For example,
     * after onViewProfileClick stores "profile", the first case applies.
     */
    public final void syncBottomMenuSelection() {
        if (!TextUtils.isEmpty(GlobalBottomMenuSelectionModel.getInstance().getSelectedMoreComponentName())) {
            mBottomMoreOptionsView.setSelectedItem(GlobalBottomMenuSelectionModel.getInstance().getSelectedMoreComponentName());
            mBottomNavigationView.setMoreItemSelected(mComponentName);
        } else if (TextUtils.isEmpty(GlobalBottomMenuSelectionModel.getInstance().getSelectedRootComponentName())) {
            mBottomNavigationView.setSelectedItem(mComponentName);
            mBottomMoreOptionsView.setSelectedItem(mComponentName);
        } else {
            mBottomNavigationView.setSelectedItem(GlobalBottomMenuSelectionModel.getInstance().getSelectedRootComponentName());
            mBottomMoreOptionsView.setSelectedItem(GlobalBottomMenuSelectionModel.getInstance().getSelectedRootComponentName());
        }
    }

    public BbKitBottomNavigationView getBottomNavigationView() {
        return mBottomNavigationView;
    }

    @Override
    public int getCenterContentResId() {
        return R.id.activity_component_content_fl;
    }

    @Override
    @Nullable
    public View getColorBar() {
        return mColorBar;
    }

    public FrameLayout getInvisibleWebViewContainer() {
        return mInvisibleWebContainer;
    }

    @LayoutRes
    public int getLayoutRes() {
        return R.layout.appkit_activity_component;
    }

    /**
     * Created lazily over the content frame on the first call and reused after that.
     */
    @Override
    public BbKitLoadingHelper getLoadingHelper() {
        if (this.mLoadingHelper == null) {
            this.mLoadingHelper = new BbKitLoadingHelper(this.mContentFl, null);
        }
        return this.mLoadingHelper;
    }

    @Override
    @Nullable
    public View getOfflineMessageBarFl() {
        return mOfflineMessageBarFl;
    }

    public ViewGroup getParentLayoutContainer() {
        return findViewById(R.id.content);
    }

    /**
     * Returns the camera-specific text when the list contains CAMERA; any other set of permissions
     * gets the combined storage and camera message.
     */
    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        if (ArrayUtils.contains(permissions, PERMISSION_CAMERA[0])) {
            return getString(R.string.appkit_runtime_permission_hint_dialog_camera_msg);
        }

        return getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_runtime_permission_hint_dialog_student_storage_camera_msg);
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.appkit_runtime_permission_hint_dialog_title);
    }

    @Override
    @Nullable
    public View getShadowBar() {
        return mShadowBar;
    }

    public void hideBottomMenu() {
        mBottomNavigationView.setVisibility(View.GONE);
    }

    public void hideBottomNavigation() {
        animateBottomNavigation(mBottomNavigationView.getHeight(), 0);
    }

    /**
     * Rebuilds the toolbar from scratch by clearing its frame, inflating the layout, finding the
     * bars again and reapplying the mode. A 0 argument, or one equal to the stored value, keeps
     * the stored toolbarLayoutRes, so 0 reinflates the last layout. onSaveInstanceState persists
     * that stored value.
     */
    public void initialToolbar(@LayoutRes int toolbarLayoutRes) {
        mToolbarFl.removeAllViews();
                
        if(toolbarLayoutRes != 0 && this.toolbarLayoutRes != toolbarLayoutRes) {
            this.toolbarLayoutRes = toolbarLayoutRes;
        }
        getLayoutInflater().inflate(this.toolbarLayoutRes, this.mToolbarFl);
        // The toolbar is looked up only after inflation because the frame was just cleared, and
        // the old toolbar view is gone.
        mBbToolbar = (BbMarqueeToolBar) findViewById(R.id.bb_toolbar);
        mBbToolbar.addToolbarInteractionListener(this);
        mColorBar = findViewById(R.id.activity_component_color_bar);
        mOfflineMessageBarFl = findViewById(R.id.activity_component_offline_bar_fl);
        mShadowBar = findViewById(R.id.activity_component_shadow_bar);
        // Each rebuild starts the color bar transparent and GONE, whatever a previous toolbar
        // showed.
        mColorBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mColorBar.setVisibility(View.GONE);
        // Reapplies the mode kept on the activity; subclasses may override setToolbarMode.
        setToolbarMode(this.mMode);
    }

    public boolean isBottomBarVisible() {
        return mBottomNavigationView.getVisibility() == View.VISIBLE;
    }

    public void launchCamera(Uri output) {
        cameraLauncher.launch(output);
    }

    /**
     * Creates the fragment by reflection, which needs a public no-argument constructor. It passes
     * the intent extras plus the component id and name as arguments, then replaces the content
     * frame with a fade transition. The mComponentId tag is what onBackPressed, onKeyUp and
     * onComponentResult use to find the fragment. If instantiation fails, the error is only logged
     * at debug level and no fragment is added.
     */
    public void loadComponentFragment(Class<? extends Fragment> componentFragClass) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment componentFragment;
        
        try {
            componentFragment = componentFragClass.newInstance();
            // Builds a new Bundle from the extras, so the added keys go into the fragment's
            // arguments and not into the intent's own extras.
            Bundle args = new Bundle(getIntent().getExtras());
            args.putString("component_id", mComponentId);
            args.putString("component_name", mComponentName);
            componentFragment.setArguments(args);
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.activity_component_content_fl, componentFragment, mComponentId)
                    .commit();
        } catch (InstantiationException e) {
            Logr.debug("ComponentActivity", e);
        } catch (IllegalAccessException e) {
            Logr.debug("ComponentActivity", e);
        }
    }

    /**
     * Handles only the photo request code 7644 with RESULT_OK. The more menu and its presenter are
     * both null-checked before the avatar-change view for the camera is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE && resultCode == RESULT_OK) {
            BbKitBottomMoreOptionsMenu moreOptionsView = this.mBottomMoreOptionsView;
            if (moreOptionsView != null) {
                DrawerMoreMenuLayoutPresenter presenter = moreOptionsView.mPresenter;
                if (presenter != null) {
                    presenter.showChangeAvatarViewForCamera();
                }
            }
        }
    }

    /**
     * A component started for a result by this activity's component fragment (through
     * startComponentForResult) answers here; the result goes on to that fragment.
     */
    @Override
    protected void onComponentResult(int requestCode, int resultCode, Intent data) {
        super.onComponentResult(requestCode, resultCode, data);
        getSupportFragmentManager().findFragmentByTag(mComponentId).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The order matters: a root fragment cancels and finishes the task first. After that a
     * non-root fragment may consume back, and only then does the default handling run. Without a
     * fragment under the tag, the default runs directly.
     */
    @Override
    public void onBackPressed() {
        ComponentFragment componentFragment = (ComponentFragment) getSupportFragmentManager().findFragmentByTag(mComponentId);

        if (componentFragment != null) {
            // On the root fragment, back finishes every activity of this task affinity with result
            // RESULT_CANCELED instead of popping.
            if (componentFragment.isRootFragment()) {
                setResult(RESULT_CANCELED);
                finishAffinity();
                return;
            } 
            
            // A true return means the fragment handled back itself, for example by going back
            // inside its own content, so the activity must not also act.
            if (componentFragment.onBackEvent()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * After rotation or another configuration change, the bar is measured and animated back to its
     * natural height. A bar collapsed by scrolling therefore comes back.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showBottomNavigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge is enabled before the layout is set, and the window insets are then applied
        // to the new root so content is not drawn under the system bars.
        CommonUtil.enableEdgeToEdge(this);
        setContentView(getLayoutRes());
        View newRoot = findViewById(R.id.activity_navigation_layout);
        CommonUtil.setWindowInset(newRoot);

        Intent intent = getIntent();
        mContentFl = (FrameLayout) findViewById(R.id.activity_component_content_fl);
        mToolbarFl = (FrameLayout) findViewById(R.id.activity_component_toolbar_fl);
        mBottomNavigationView = findViewById(R.id.bottom_nav);
        mBottomMoreOptionsView = findViewById(R.id.btm_more_menu);
        mBottomBarDivider = findViewById(R.id.divider_bottom_bar);
        mInvisibleWebContainer = findViewById(R.id.invisible_web_view_containenr);
        mInvisibleWebContainer.setVisibility(View.VISIBLE);
        // The analytics field must be set before any bottom bar click can log through it.
        analyticsUtil = AnalyticsUtil.INSTANCE;
        // The selection is synced from the shared model before the toolbar is built; it uses the
        // component name the superclass has already set up.
        syncBottomMenuSelection();

        // Only a fresh start loads the fragment. On restore the fragment manager brings back the
        // existing fragment, and only the toolbar is inflated again, from the saved layout id.
        if (savedInstanceState == null) {
            initialToolbar(intent.getIntExtra("toolbar_res", R.layout.appkit_marquee_toolbar));
            loadComponentFragment((Class) intent.getSerializableExtra("fragment_class"));
        } else {
            initialToolbar(savedInstanceState.getInt("toolbar_res", R.layout.appkit_marquee_toolbar));
        }

        mBottomNavigationView.setBottomNavigationListener(this);

        mBottomMoreOptionsView.setBottomNavigationListener(this);
        mBottomMoreOptionsView.setActivity(this);

        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the activity is started. The 0 and 1 passed here tell the shared callback type
        // whether the result came from the camera or the picker.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new AvatarPhotoResultCallback(this, 0));
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new AvatarPhotoResultCallback(this, 1));

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MultiplePermissionsResultHandler(10, this));
    }

    /**
     * Only the permission launcher is unregistered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (permissionLauncher != null) {
            permissionLauncher.unregister();
        }
    }

    @Override
    public void onDrawerMenuLoaded(List<DrawerMenu> drawerMenuList) {
        mBottomMoreOptionsView.updateMenuList(drawerMenuList);
    }

    /**
     * While the avatar-change layout is showing, back resets the menu to the profile layout and
     * consumes the key. That way the first back press leaves avatar editing instead of the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBottomMoreOptionsView.mChangeAvatarLayout.getVisibility() == View.VISIBLE) {
            mBottomMoreOptionsView.mPresenter.resetToProfileBaseLayout();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The tagged fragment gets the key first; a true return stops the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        ComponentFragment fragment = (ComponentFragment) getSupportFragmentManager().findFragmentByTag(mComponentId);

        if (fragment != null && fragment.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    @Deprecated
    public void onMenuIconClick() {

    }

    /**
     * Closing the more menu without choosing anything restores the highlight stored in the shared
     * model.
     */
    @Override
    public void onMoreMenuCloseClick() {
        syncBottomMenuSelection();
    }

    /**
     * Stores the first URI segment's name as the more-menu choice and clears the root choice. The
     * next syncBottomMenuSelection then takes its first branch and highlights that item in the
     * more menu.
     */
    @Override
    public void onMoreMenuOptionClick(DrawerMenu menu) {
        mBottomMoreOptionsView.hideMenu();
        startComponent(menu.getAppUri());
        analyticsUtil.logAnalyticsEventForMoreItem(menu.getAppUri());

        GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName("");
        GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName(menu.getURI().getFirstSegment().getName());
    }

    @Override
    public boolean onNavigationClick() {
        onNavigationIconClick();
        return true;
    }

    /**
     * By default the navigation icon finishes this activity; NavigationActivity overrides it.
     */
    @Override
    @Deprecated
    public void onNavigationIconClick() {
        finish();
    }

    /**
     * Dispatches on the first element only. CAMERA takes a photo, READ_EXTERNAL_STORAGE or
     * READ_MEDIA_AUDIO starts playback, WRITE_EXTERNAL_STORAGE downloads the pronunciation file,
     * and READ_MEDIA_IMAGES opens the image-only picker. Any other permission is ignored.
     */
    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        if (permissions[0].equals(ComponentActivity.PERMISSION_CAMERA[0])) {
            mBottomMoreOptionsView.mPresenter.getPhotoViaCamera();
        }

        else if (permissions[0].equals(ComponentActivity.PERMISSION_READ_STORAGE[0]) || (permissions[0].equals(ComponentActivity.PERMISSION_READ_AUDIO[0]))) {
            mBottomMoreOptionsView.mPresenter.onPlayClicked();
        }

        else if (permissions[0].equals(ComponentActivity.PERMISSION_WRITE_EXTERNAL_STORAGE[0])) {
            mBottomMoreOptionsView.mPresenter.downloadPronunciationFile();
        }

        else if (permissions[0].equals(ComponentActivity.PERMISSION_READ_MEDIA_IMAGES[0])) {
            imagePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }

    /**
     * Saves the toolbar layout so the restore branch of onCreate inflates the same toolbar.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("toolbar_res", this.toolbarLayoutRes);
    }

    /**
     * mBbToolbar is set by initialToolbar in onCreate, which runs before onStart, so it is not
     * null here; onStop pairs the toolbar's start with a stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBbToolbar.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBbToolbar.onActivityStop();
        AppVersionChecker.onActivityStop(this);
    }

    /**
     * Returning false leaves toolbar taps unhandled by this activity.
     */
    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
        return false;
    }

    /**
     * Stores "profile" as the more-menu choice but leaves the root choice as it was, so
     * syncBottomMenuSelection highlights profile in the more menu.
     */
    @Override
    public void onViewProfileClick(DrawerMenu menu) {
        startComponent(menu.getAppUri());
        AnalyticsUtil.INSTANCE.logAnalyticsEventForMoreItem(menu.getAppUri());

        GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName("profile");
    }

    /**
     * The divider follows the bottom bar's visibility.
     */
    @Override
    public void onVisibilityChange(int visibility) {
        mBottomBarDivider.setVisibility(visibility);
    }

    public void openImagePicker() {
        imagePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    @Override
    public void overridePendingTransition() {
        ActivityTransitionUtil.setCloseTransition(this, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void refreshBottomBar() {
        syncBottomMenuSelection();
    }

    /**
     * Keeps only the permissions not yet granted and stores them in pendingPermissions on every
     * call, so that field can end up as an empty array. The callback and request are stored, and
     * the launcher is started, only when at least one permission still needs asking. For example,
     * with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO is requested.
     */
    public void requestSequentialPermission(@NonNull String[] permissions, @NonNull PermissionRequest request, @NonNull Runnable permittedRunnable) {
        List<String> permissionsNeedToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeedToRequest.add(permission);
            }
        }
        pendingPermissions = permissionsNeedToRequest.toArray(new String[0]);

        if (pendingPermissions.length > 0) {
            pendingPermissionCallback = permittedRunnable;
            pendingPermissionRequest = request;
            permissionLauncher.launch(pendingPermissions);
        }
    }

    public void setGlobalWebViewHandleListener(GlobalMobileApp.GlobalWebViewHandleListener globalWebViewHandleListener) {
        mGlobalWebViewHandleListener = globalWebViewHandleListener;
    }

    /**
     * Sets the navigation icon style from the mode; initialToolbar calls this after every rebuild.
     */
    public void setToolbarMode(Component.Mode mode) {
        mBbToolbar.setNavIconStyle(mode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String[] permissions) {
        return super.shouldShowRequestPermissionRationale(permissions);
    }

    public void showBottomMenu() {
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Measuring with UNSPECIFIED gives the bar's natural height, and the animation runs from its
     * current height to that value. A bar collapsed to 0 with a natural height of 56 px animates 0
     * → 56.
     */
    public void showBottomNavigation() {
        mBottomNavigationView.setVisibility(View.VISIBLE);
        mBottomNavigationView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        animateBottomNavigation(mBottomNavigationView.getHeight(), mBottomNavigationView.getMeasuredHeight());
    }

    @Override
    public void showOfflineMsg(@Nullable CharSequence message, @Nullable OfflineMsgViewer.RetryAction action, @Nullable View tag) {
        super.showOfflineMsg(message, action, tag);
    }

    protected BbMarqueeToolBar mBbToolbar;

    protected FrameLayout mContentFl;
    protected BbKitBottomMoreOptionsMenu mBottomMoreOptionsView;
    protected BbKitBottomNavigationView mBottomNavigationView;
    protected View mBottomBarDivider;
    protected FrameLayout mInvisibleWebContainer;
    protected GlobalMobileApp.GlobalWebViewHandleListener mGlobalWebViewHandleListener;

    protected View mColorBar;

    protected View mShadowBar;

    protected ViewGroup mOfflineMessageBarFl;

    protected FrameLayout mToolbarFl;
    /**
     * The toolbar layout now in use; it defaults to the marquee toolbar and is saved and restored
     * across recreation.
     */
    public int toolbarLayoutRes = R.layout.appkit_marquee_toolbar;

    public ActivityResultLauncher cameraLauncher;
    public ActivityResultLauncher imagePickerLauncher;
    public ActivityResultLauncher permissionLauncher;

    /**
     * Pending permission state, filled by requestSequentialPermission for the permission result
     * handler.
     */
    public PermissionRequest pendingPermissionRequest;
    public Runnable pendingPermissionCallback;
    public String[] pendingPermissions;
    public AnalyticsUtil analyticsUtil;
    /**
     * Holds the last height animation so the next call can cancel it.
     */
    public ValueAnimator heightAnimator;

    public static final String FILE_PROVIDER_NAME = ".fileprovider";
    /**
     * Request code checked in onActivityResult for a profile photo taken with the camera.
     */
    public static final int REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE = 7644;
    /**
     * Each constant is a one-element array, and onRequestPermissionsGranted compares against
     * element 0.
     */
    public static final String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_READ_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] PERMISSION_READ_AUDIO  = {Manifest.permission.READ_MEDIA_AUDIO};
    public static final String[] PERMISSION_READ_MEDIA_IMAGES = {Manifest.permission.READ_MEDIA_IMAGES};
    public static final String[] PERMISSION_WRITE_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
