/*
 * Shows a slide-up "more" sheet with the user's profile card (avatar, name, pronunciation audio,
 * pronoun), a list of drawer menu entries, and a screen for changing the avatar. It is the view
 * side of DrawerMoreMenuLayoutPresenter. initViews creates the presenter. showMenu asks it for
 * menus, profile and profile navigation, and it answers through onDrawerMenuLoaded,
 * onProfileMenuLoaded and onProfileNavigationUriLoaded. The avatar flow runs from the edit sheet
 * through the camera or picker into avatarPickerView, then saveFile, then onFileSaved and back to
 * the presenter. Open state sits in a static flag mirrored into a static LiveData, so every
 * instance shares it. Methods that show dialogs, check permissions or post to the UI thread use
 * the activity field, so setActivity must be called before them.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.controls.editProfile.AvatarPickerViewSquareFrame;
import com.melnofen.android.appkit.navigation.controls.editProfile.DrawerMoreMenuViewer;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.appkit.util.FileDownloader;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.appkit.util.ResourceUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.PermissionCheckDelegate;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import unnamed.AppKitViewAnimatorListener;
import unnamed.MoreOptionsDialogListener2;
import unnamed.BottomMenuFileTypeUnSupportDialogListener;
import unnamed.DispatchFunction;
import unnamed.DispatchRunnable2;
import unnamed.LoadingResultRunnable;
import unnamed.MoreOptionsClickListener;
import unnamed.MoreOptionsDialogListener;
import unnamed.TaskRunnable;

/**
 * Ultra bottom more menu
 */
public class BbKitBottomMoreOptionsMenu extends RelativeLayout implements DrawerMoreMenuViewer,
        View.OnClickListener, AvatarPickerViewSquareFrame.OnFileSavedListener, BbToolbar.ToolbarInteractionListener, MediaPlayer.OnErrorListener {
    /**
     * The tablet branch of adjustLayoutForScreen sets this card's width and top margin from the
     * window width.
     */
    public MaterialCardView profileCardView;
    public View dividerShadow;
    public LinearLayout moreContainer;
    public RelativeLayout ultraContainer;
    public RelativeLayout originalContainer;
    public LinearLayout profileContainerBg;
    public ConstraintLayout moreTitleContainer;
    public DrawerMenuAdapter drawerMenuAdapter;
    public RecyclerView moreMenuRecyclerView;
    public BbKitAvatarView cardAvatarView;
    public BbKitTextView profileNameView;
    public BbKitTextView pronunciationView;
    public BbKitTextView pronounView;
    public FrameLayout audioRecFrame;
    /**
     * Set only by onProfileNavigationUriLoaded. While it is null, the view-profile click logs an
     * error instead of calling the listener.
     */
    public DrawerMenu profileNavigationMenu;
    /**
     * Set by onProfileMenuLoaded. shouldDownloadFile and downloadPronunciationFile read it without
     * a null check, so a profile must be loaded before they run.
     */
    public MenuProfile menuProfile;
    public List drawerMenus;
    /**
     * Static, so it is shared by every instance. showMenu and hideMenu test it first, which makes
     * a repeated call a no-op.
     */
    public static boolean menuOpen;
    /**
     * Starts with menuOpen's value at class load, which is false by default. It changes only
     * through setIsMenuOpen, and LiveData.setValue must run on the main thread.
     */
    public static final MutableLiveData menuOpenLiveData = new MutableLiveData<>(menuOpen);
    /**
     * Created in initViews, released and nulled in onDetachedFromWindow, and recreated in
     * onAttachedToWindow if it is null.
     */
    public MediaPlayer mediaPlayer;
    public BbKitBottomNavigationView.BbKitBottomNavigationListener bottomNavigationListener;
    public DrawerMoreMenuLayoutPresenter mPresenter;
    public RelativeLayout mChangeAvatarLayout;
    public RelativeLayout mChangeAvatarInsideLayout;
    public AvatarPickerViewSquareFrame avatarPickerView;
    /**
     * Null until setActivity is called. Dialogs, permission checks, camera launch and
     * runOnUiThread all go through it, and many calls cast it to ComponentActivity.
     */
    public Activity activity;
    public BbKitButton saveAvatarButton;
    public BbKitAlertDialog alertDialog;
    public BbKitAlertDialog avatarAlertDialog;
    /**
     * Records which kind of dialog avatarAlertDialog holds, so that one field can serve both: true
     * for the remove confirmation, false for the not-changeable notice.
     */
    private boolean avatarDialogForRemove;
    public BbKitAlertDialog fileTypeAlertDialog;
    public BbKitBottomFilterDialog bottomFilterDialog;
    public BbKitPopupMenuDialog popupMenuDialog;
    public BbMarqueeToolBar toolbar;
    public FrameLayout closeIconFrame;
    public FrameLayout offlineBarFrame;
    public BbKitTextView featuresNameView;
    public BbKitTextView moreTitleView;
    public BbKitButton viewProfileButton;

    /**
     * These two request codes go to every PermissionCheckDelegate built by
     * getPermissionCheckDelegate.
     */
    protected static final int REQUEST_PERMISSION = 0;
    protected static final int REQUEST_SETTING_PERMISSION = 1;

    /**
     * All three constructors pass their arguments to the matching RelativeLayout constructor and
     * then run the same initViews.
     */
    public BbKitBottomMoreOptionsMenu(Context context) {
        super(context);
        initViews(context);
    }

    public BbKitBottomMoreOptionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbKitBottomMoreOptionsMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view and keeps the views it needs in fields. It then registers
     * this class as the click, toolbar and media-error listener and wires the presenter and the
     * menu adapter.
     */
    public void initViews(Context context) {
        LocaleHelper.languageCheck(context);
        inflate(context, com.melnofen.android.appkit.R.layout.appkit_layout_bottom_more_menu, this);
        ultraContainer = findViewById(com.melnofen.android.appkit.R.id.profile_ultra_container);
        ScrollView scrollContainer = findViewById(com.melnofen.android.appkit.R.id.profile_scroll_container);
        moreContainer = findViewById(com.melnofen.android.appkit.R.id.profile_more_container);
        moreTitleContainer = findViewById(com.melnofen.android.appkit.R.id.profile_more_title_container);
        originalContainer = findViewById(com.melnofen.android.appkit.R.id.profile_original_container);
        profileCardView = findViewById(com.melnofen.android.appkit.R.id.profile_card_view);
        dividerShadow = findViewById(com.melnofen.android.appkit.R.id.view_divider_shadow);
        profileContainerBg = findViewById(com.melnofen.android.appkit.R.id.lnr_profile_container_bg);
        LinearLayout bottomMenuContainer = findViewById(com.melnofen.android.appkit.R.id.bottom_menu_container);
        BbKitAvatarView subMenuAvatarView = findViewById(com.melnofen.android.appkit.R.id.iv_avt_sub_menu);
        cardAvatarView = findViewById(com.melnofen.android.appkit.R.id.iv_avt_card_menu);
        audioRecFrame = findViewById(com.melnofen.android.appkit.R.id.frm_profile_audio_rec);
        BbKitTextView tvMoreLabel = findViewById(com.melnofen.android.appkit.R.id.avtr_name);
        profileNameView = findViewById(com.melnofen.android.appkit.R.id.appkit_tv_profile_name);
        BbKitTextView profileRole = findViewById(com.melnofen.android.appkit.R.id.avtr_role);
        BbKitTextView profileRole1 = findViewById(com.melnofen.android.appkit.R.id.avtr_role);
        pronunciationView = findViewById(com.melnofen.android.appkit.R.id.appkit_tv_profile_pronunciation);
        pronounView = findViewById(com.melnofen.android.appkit.R.id.appkit_tv_profile_pronoun);

        mediaPlayer = new MediaPlayer();
        mChangeAvatarInsideLayout = findViewById(com.melnofen.android.appkit.R.id.appkit_change_avatar_inside);
        mChangeAvatarLayout = findViewById(com.melnofen.android.appkit.R.id.appkit_avatar_crop_container);
        // The avatar crop screen starts hidden. showChangeAvatarView reveals it and
        // resetToProfileBaseLayout hides it again.
        mChangeAvatarLayout.setVisibility(GONE);
        avatarPickerView = findViewById(com.melnofen.android.appkit.R.id.appkit_change_avatar_layout_avatar_picker_view);
        saveAvatarButton = findViewById(com.melnofen.android.appkit.R.id.appkit_change_avatar_save);
        toolbar = findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        closeIconFrame = findViewById(com.melnofen.android.appkit.R.id.fl_close_icon_new);
        offlineBarFrame = findViewById(com.melnofen.android.appkit.R.id.file_view_offline_bar_fl);
        viewProfileButton = findViewById(com.melnofen.android.appkit.R.id.btn_view_profile_new);
        featuresNameView = findViewById(com.melnofen.android.appkit.R.id.tv_features_name);
        moreTitleView = findViewById(com.melnofen.android.appkit.R.id.txt_more_title);

        // This toolbar sits on the avatar-change screen. Its navigation click reaches
        // onNavigationClick, which hands the reset to the presenter.
        toolbar.addToolbarInteractionListener(this);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        toolbar.setTitle(ResourceUtil.getString(R.string.bbkit_avatar_layout_title_content));
        viewProfileButton.setOnClickListener(this);
        closeIconFrame.setOnClickListener(this);
        cardAvatarView.setOnClickListener(this);
        audioRecFrame.setOnClickListener(this);
        saveAvatarButton.setOnClickListener(this);
        mediaPlayer.setOnErrorListener(this);

        // The presenter gets this view and the menu provider from AppKit. It must exist before
        // showMenu or onClick run, since both call it without a null check.
        mPresenter = new DrawerMoreMenuLayoutPresenter(this, AppKit.getInstance().getMenuProvider());
        drawerMenuAdapter = new DrawerMenuAdapter();
        // Only the ultra layout is used: the ultra container is shown and the original container
        // is hidden.
        ultraContainer.setVisibility(View.VISIBLE);
        originalContainer.setVisibility(GONE);
        moreMenuRecyclerView = findViewById(com.melnofen.android.appkit.R.id.rv_more_menu_view_new);
        moreMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        moreMenuRecyclerView.setAdapter(drawerMenuAdapter);
        // Row clicks arrive as an Rx stream. observeOn main thread lets the click action touch
        // views, and the second subscriber argument receives stream errors.
        drawerMenuAdapter.getPositionClicks().observeOn(AndroidSchedulers.mainThread()).subscribe(new BottomMoreOptionsClickAction(this), (rx.functions.Action1) new DispatchFunction(28));
        // Runs last because it reads moreMenuRecyclerView and saveAvatarButton, which are only
        // found above.
        adjustLayoutForScreen();
    }

    /**
     * Tablets size the card, margins and paddings as fractions of the window width. For a portrait
     * width of 1600 px: card 768, horizontal 176, vertical 112, margin 128. For a landscape width
     * of 2560 px: card 972, horizontal 537, vertical 273, margin 153 (casts truncate). Phones
     * instead get a dark grey background and a full-width save button.
     */
    public final void adjustLayoutForScreen() {
        if (DeviceUtil.isTablet(getContext())) {
            // Casts the context to Activity, so this view must be inflated with an Activity
            // context. getCurrentWindowMetrics needs API 30 or higher.
            int width = ((Activity) getContext()).getWindowManager().getCurrentWindowMetrics().getBounds().width();
            int horizontal = 0, vertical = 0, margin = 0;
            if (DeviceUtil.isPortrait(getContext())) {
                profileCardView.getLayoutParams().width = (int) (width * .48);
                horizontal = (int) (width * .11);
                vertical = (int) (width * .07);
                margin = (int) (width * .08);
                mChangeAvatarInsideLayout.setPadding(0, 0, 0, 0);
                // Portrait turns off the list's nested scrolling and landscape turns it back on,
                // so after each rotation the list matches the current orientation.
                if (moreMenuRecyclerView != null) {
                    moreMenuRecyclerView.setNestedScrollingEnabled(false);
                }
            } else {
                // In landscape the profile container is forced visible, even if
                // showChangeAvatarView had hidden it.
                if (moreContainer.getVisibility() != VISIBLE) {
                    moreContainer.setVisibility(VISIBLE);
                }
                profileCardView.getLayoutParams().width = (int) (width * .38);
                horizontal = (int) (width * .21);
                vertical = (int) (width * .107);
                margin = (int) (width * .06);
                // Landscape pads the avatar editor by the horizontal margin on both sides.
                // Portrait clears that padding.
                mChangeAvatarInsideLayout.setPadding(horizontal, 0, horizontal, 0);
                if (moreMenuRecyclerView != null) {
                    moreMenuRecyclerView.setNestedScrollingEnabled(true);
                }
            }
            saveAvatarButton.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
            // The button wraps its content, so its side padding of margin is what widens it on
            // larger screens.
            saveAvatarButton.setPadding(margin, saveAvatarButton.getPaddingTop(), margin, saveAvatarButton.getPaddingTop());
            Logr.debug("AVATAR ==>", "vertical ==> " + horizontal + " horizontal ==> " + vertical + " width ==> " + width);
            ((MarginLayoutParams) moreContainer.getLayoutParams()).setMargins(horizontal, vertical, horizontal, 0);
            ((MarginLayoutParams) profileCardView.getLayoutParams()).setMargins(0, margin, 0, 0);
            ((MarginLayoutParams) dividerShadow.getLayoutParams()).setMargins(0, margin, 0, 0);

            // Gives the title area 20 raw pixels of top padding in landscape only. setPadding
            // takes pixels, not dp.
            if (!DeviceUtil.isPortrait(getContext())) {
                moreTitleContainer.setPadding(0, 20, 0, 0);
            }
        } else {
            profileContainerBg.setBackgroundColor(getResources().getColor(R.color.bbkit_dark_grey));
            saveAvatarButton.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * The whole layout is what slides, so both show and hide animate this view itself.
     */
    private View getViewToAnimate() {
        return this;
    }

    /**
     * Static, so code without a reference to an instance can observe whether the menu is open.
     */
    public static LiveData<Boolean> getIsMenuOpenLiveData() {
        return menuOpenLiveData;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * The only writer of the LiveData. It keeps the static flag and the observed value in step.
     */
    private static void setIsMenuOpen(boolean open) {
        menuOpen = open;
        menuOpenLiveData.setValue(menuOpen);
    }

    /**
     * Returns at once if already open. Otherwise it reloads menus, profile and profile navigation
     * through the presenter on every opening, then slides the view up over 200 ms from one view
     * height to zero. For a height of 900 the view starts at translationY 900 and ends at 0.
     */
    public void showMenu() {
        if (menuOpen) {
            return;
        }

        // Set before the presenter calls, so any showMenu reached during loading returns early.
        menuOpen = true;
        mPresenter.loadDrawerMoreMenu();
        mPresenter.loadMenuProfile();
        mPresenter.getProfileNavigation();
        // Texts are read again on every opening rather than once in initViews.
        viewProfileButton.setTitleForState(ResourceUtil.getString(R.string.bbkit_bottom_sheet_view_profile), null);
        moreTitleView.setText(ResourceUtil.getString(R.string.bbkit_tabbar_more));
        featuresNameView.setText(ResourceUtil.getString(R.string.bbkit_features));
        // Cancels any running slide so a hide still in progress does not fight this one. If the
        // view has not been laid out yet, getHeight is 0 and the view appears with no visible
        // movement.
        getViewToAnimate().animate().cancel();
        getViewToAnimate().setTranslationY(getViewToAnimate().getHeight());
        getViewToAnimate().animate().setDuration(200).translationY(0).setListener(new AppKitViewAnimatorListener(this, 0)).start();
        setIsMenuOpen(true);
    }

    /**
     * Stops the pronunciation video before the open check, so playback stops even when the menu is
     * already closed. It then slides the view down by its own height over 200 ms.
     */
    public void hideMenu() {

        VideoView vv = findViewById(com.melnofen.android.appkit.R.id.vw_profile_pronunciation);
        if (vv != null && vv.isPlaying()) {
            vv.stopPlayback();
        }

        if (!menuOpen) {
            return;
        }

        menuOpen = false;
        getViewToAnimate().animate().cancel();
        getViewToAnimate().setTranslationY(0);
        getViewToAnimate().animate().setDuration(200).translationY(getViewToAnimate().getHeight()).setListener(new AppKitViewAnimatorListener(this, 1)).start();
        setIsMenuOpen(false);
    }

    public void toggle() {
        if (menuOpen) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    /**
     * Replaces the held list and passes it to the adapter with the same true flag that
     * onDrawerMenuLoaded uses.
     */
    public void updateMenuList(List<DrawerMenu> posts) {
        drawerMenus = posts;
        drawerMenuAdapter.setDrawerMenus(drawerMenus, true);
    }

    @Override
    public void onProfileMenuLoaded(MenuProfile profile, boolean skipAvatar) {
        menuProfile = profile;
        if (!skipAvatar) {
            cardAvatarView.setAvatar(new Avatar(profile.getInitial(), profile.getAvatarUrl()));
            cardAvatarView.setForceRefresh(true);
        }
        profileNameView.setText(profile.getConcatenatedNameString());
        pronunciationView.setText(profile.getPronunciation());
        pronounView.setText(profile.getPronoun());
        if (!StringUtil.isEmpty(profile.getPronunciationURL())) {
            audioRecFrame.setVisibility(View.VISIBLE);
        } else {
            audioRecFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDrawerMenuLoaded(List<DrawerMenu> menus) {
        drawerMenus = menus;
        drawerMenuAdapter.setDrawerMenus(drawerMenus, true);
    }

    @Override
    public void onProfileNavigationUriLoaded(final DrawerMenu navigationMenu) {
        profileNavigationMenu = navigationMenu;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.melnofen.android.appkit.R.id.fl_close_icon || view.getId() == com.melnofen.android.appkit.R.id.fl_close_icon_new) {
            if (bottomNavigationListener != null) {
                bottomNavigationListener.onMoreMenuCloseClick();
            }
            toggle();
        } else if (view.getId() == com.melnofen.android.appkit.R.id.btn_view_profile || view.getId() == com.melnofen.android.appkit.R.id.btn_view_profile_new) {
            // Even without a listener or a loaded navigation menu, the menu still closes after the
            // error is logged.
            if (bottomNavigationListener != null && profileNavigationMenu != null) {
                bottomNavigationListener.onViewProfileClick(profileNavigationMenu);
            } else {
                Logr.error("Profile Navigation Drawer menu URI is null or listener");
            }
            toggle();
        } else if (view.getId() == com.melnofen.android.appkit.R.id.frm_profile_audio_rec) {
            mPresenter.onPlayClicked();
        } else if (view.getId() == com.melnofen.android.appkit.R.id.iv_avt_card_menu) {
            mPresenter.showBottomSheetDialog();
        } else if (view.getId() == com.melnofen.android.appkit.R.id.appkit_change_avatar_save) {
            // The loading dialog appears first. The save result arrives later through onFileSaved
            // or onFileSaveFailed.
            mPresenter.showLoadingDialog("upload");
            mPresenter.saveNewTailoredProfilePhoto();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        adjustLayoutForScreen();
        if (popupMenuDialog != null) {
            popupMenuDialog.dismissDialog();
        }
    }

    @Override
    public boolean isPronunciationUrlNonNull() {
        return menuProfile != null && !StringUtil.isEmpty(menuProfile.getPronunciationURL());
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logr.debug("Mediaplayer Error");
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnErrorListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Static accessor that gives other code the same view that showMenu and hideMenu animate.
     */
    public static View getMenuViewToAnimate(BbKitBottomMoreOptionsMenu menu) {
        return menu.getViewToAnimate();
    }

    @Override
    public void onPlayClicked() {
        VideoView vv = findViewById(com.melnofen.android.appkit.R.id.vw_profile_pronunciation);
        vv.setVideoURI(Uri.parse(FileDownloader.fetchFileUri(getContext())));
        MediaController mc = new MediaController(getContext());
        mc.setVisibility(GONE);
        vv.setMediaController(mc);
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        requestFocus();
        try {
            vv.start();
        } catch (Exception e) {
            Logr.debug("Navigation" + e.getMessage());
        }
    }

    @Override
    public String getPronunciationFileName() {
        return "pronunciationaudio.mp3";
    }

    @Override
    public boolean shouldDownloadFile() {
        // True when the profile has a pronunciation URL and either no stored file URI exists or
        // the named file is missing. Example: URL set, URI stored, file present gives false.
        // Delete the file and it gives true.
        return !menuProfile.getPronunciationURL().isEmpty() && (FileDownloader.fetchFileUri(activity).isEmpty() || !FileDownloader.isFileExists(activity, getPronunciationFileName()));
    }

    @Override
    public void downloadPronunciationFile() {
        // Downloads the profile's URL into the fixed file name. The listener built from this view
        // receives the result.
        new FileDownloader(new MoreOptionsClickListener(this, 2)).downloadFile(activity, menuProfile.getPronunciationURL(), "pronunciationaudio.mp3");
    }

    @Override
    public boolean onMenuClick() {
        return false;
    }

    @Override
    public boolean onNavigationClick() {
        // Hands the reset to the presenter and reports the navigation click as consumed.
        mPresenter.resetToProfileBaseLayout();
        return true;
    }

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter toolbarAdapter) {
        return false;
    }

    @Override
    public void resetToProfileBaseLayout() {
        moreContainer.setVisibility(View.VISIBLE);
        mChangeAvatarLayout.setVisibility(GONE);
        ((ComponentActivity) activity).showBottomMenu();
    }

    @Override
    public void showFileTypeNotSupportDialog() {
        if (fileTypeAlertDialog == null) {
            fileTypeAlertDialog = BbKitAlertDialog.createOkayAlertDialog(0, ResourceUtil.getString(R.string.bbkit_avatar_layout_unsupport_file_dialog_title), ResourceUtil.getString(R.string.bbkit_avatar_layout_unsupport_file_dialog_content), null);
            fileTypeAlertDialog.setMsgAlignment(5);
            fileTypeAlertDialog.setAlertDialogListener(new BottomMenuFileTypeUnSupportDialogListener(this));
        }
        fileTypeAlertDialog.show(((ComponentActivity) activity).getSupportFragmentManager(), "profile_file_type_not_support_dialog");
    }

    @Override
    public void feedInPhotoBitmap(Bitmap bitmap) {
        avatarPickerView.setPickedBitmap(bitmap);
    }

    @Override
    public void openCamera(Uri outputUri) {
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).launchCamera(outputUri);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, ComponentActivity.REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE);
        }
    }

    @Override
    public boolean cameraPermissionAvailable() {
        return getPermissionCheckDelegate().checkPermission(ComponentActivity.PERMISSION_CAMERA);
    }

    @Override
    public boolean hasReadExternalStoragePermission() {
        return getPermissionCheckDelegate().checkPermission(ComponentActivity.PERMISSION_READ_STORAGE);
    }

    @Override
    public boolean hasReadAudioPermission() {
        return getPermissionCheckDelegate().checkPermission(ComponentActivity.PERMISSION_READ_AUDIO);
    }

    @Override
    public boolean hasWriteExternalStoragePermission() {
        return BuildVersionUtil.hasTiramisu() || getPermissionCheckDelegate().checkPermission(ComponentActivity.PERMISSION_WRITE_EXTERNAL_STORAGE);
    }

    @NonNull
    private PermissionCheckDelegate getPermissionCheckDelegate() {
        return new PermissionCheckDelegate(activity, (PermissionCheckDelegate.OnRequestPermissionCallback) activity,
                REQUEST_PERMISSION, REQUEST_SETTING_PERMISSION);
    }

    @Override
    public void openFilePicker() {
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).openImagePicker();
        }
    }

    @Override
    public void showChangeAvatarView() {
        mChangeAvatarLayout.setVisibility(View.VISIBLE);
        moreContainer.setVisibility(View.GONE);
        ((ComponentActivity) activity).hideBottomMenu();
    }

    @Override
    public void showLoadingDialog(String parameter) {
        activity.runOnUiThread(new TaskRunnable(6, this, parameter));
    }

    @Override
    public void showNewAvatar(String avatarInitials, String bitmapStr) {
        activity.runOnUiThread(new DispatchRunnable2((Object) this, avatarInitials, (Object) bitmapStr, 1));
    }

    @Override
    public void showLoadingSuccess() {
        activity.runOnUiThread(new LoadingResultRunnable(this, 1));
    }

    @Override
    public void showLoadingFailed() {
        activity.runOnUiThread(new LoadingResultRunnable(this, 0));
    }

    @Override
    public String getLocalStoragePath() {
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }

    @Override
    public void saveNewTailoredProfilePhoto(String title) {
        avatarPickerView.saveFile(this, title);
    }

    @Override
    public void onFileSaved(String path) {
        mPresenter.deployNewAvatar(path);
    }

    @Override
    public void onFileSaveFailed(AvatarPickerViewSquareFrame.SaveBitmapResult result, String content) {
        showLoadingFailed();
    }

    @Override
    public void showEditOptionsSheet() {
        ArrayList<BbKitFilterModel> filters = new ArrayList<>();
        filters.add(new BbKitFilterModel(ResourceUtil.getString(R.string.bbkit_take_photo), "1", R.drawable.bbkit_photo_take_icon));
        filters.add(new BbKitFilterModel(ResourceUtil.getString(R.string.bbkit_upload_photo), "2", R.drawable.bbkit_refresh_icon));
        if (cardAvatarView.shouldShowRemoveProfile()) {
            filters.add(new BbKitFilterModel(ResourceUtil.getString(R.string.bbkit_remove_profile_photo), "3", R.drawable.bbkit_trash_icon));
        }

        if (DeviceUtil.isTablet(getContext())) {
            popupMenuDialog = new BbKitPopupMenuDialog(ResourceUtil.getString(R.string.bbkit_change_profile_picture), activity);
            popupMenuDialog.updateData(filters);
            popupMenuDialog.addClickListener(new MoreOptionsClickListener(this, 0));
            if (DeviceUtil.isPortrait(getContext())) {
                popupMenuDialog.showDialog(cardAvatarView);
            } else {
                popupMenuDialog.showDialogRight(cardAvatarView);
            }
        } else {
            bottomFilterDialog = new BbKitBottomFilterDialog(ResourceUtil.getString(R.string.bbkit_change_profile_picture), activity);
            bottomFilterDialog.updateData(filters);
            bottomFilterDialog.show();
            bottomFilterDialog.addClickListener(new MoreOptionsClickListener(this, 1));
        }
    }

    /**
     * Rebuilds the shared dialog only if none exists or it was last built as the not-changeable
     * notice. Both dialogs use the same fragment tag.
     */
    public void showRemoveAvatarDialog() {
        if (avatarAlertDialog == null || !avatarDialogForRemove) {
            avatarDialogForRemove = true;
            avatarAlertDialog = BbKitAlertDialog.createViewComponentAlertDialog(0, ResourceUtil.getString(R.string.bbkit_delete_picture), ResourceUtil.getString(R.string.bbkit_delete_picture_popup_description), null,
                    R.string.bbkit_delete, com.melnofen.android.appkit.R.string.appkit_cancel_button);
            avatarAlertDialog.setMsgAlignment(5);
            avatarAlertDialog.setAlertDialogListener(new MoreOptionsDialogListener2(this));
        }
        avatarAlertDialog.show(((ComponentActivity) activity).getSupportFragmentManager(), "profile_avatar_not_changeable_dialog");
    }

    @Override
    public void showAvatarNotChangeableDialog() {
        // The mirror of showRemoveAvatarDialog: it rebuilds when no dialog exists or the held one
        // is the remove confirmation.
        if (avatarAlertDialog == null || avatarDialogForRemove) {
            avatarDialogForRemove = false;
            avatarAlertDialog = BbKitAlertDialog.createOkayAlertDialog(0, null, ResourceUtil.getString(R.string.bbkit_avatar_layout_can_not_change_avatar), null);
            avatarAlertDialog.setMsgAlignment(5);
            avatarAlertDialog.setAlertDialogListener(new MoreOptionsDialogListener(this));
        }
        avatarAlertDialog.show(((ComponentActivity) activity).getSupportFragmentManager(), "profile_avatar_not_changeable_dialog");
    }

    public void setActivity(Activity mActivity) {
        activity = mActivity;
    }

    public void setBottomNavigationListener(BbKitBottomNavigationView.BbKitBottomNavigationListener listener) {
        bottomNavigationListener = listener;
    }

    /**
     * Reads the image's stored orientation from MediaStore and uses it only when exactly one row
     * comes back. For 90 degrees a 4000x3000 bitmap becomes 3000x4000. The original is recycled
     * only when createBitmap returned a new instance, so callers must use the returned bitmap.
     */
    public Bitmap rotateBitmapIfNeed(Context context, Uri uri, Bitmap bitmap) {
        int rotate = 0;
        try (Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {
            if (cursor != null && cursor.getCount() == 1 && cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
                if (index >= 0) {
                    rotate = cursor.getInt(index);
                }
            }
        }
        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (newBitmap != bitmap) {
                bitmap.recycle();
                bitmap = newBitmap;
            }
        }
        return bitmap;
    }

    @Override
    public void showOfflineMsg() {
        MoreOptionsClickListener clickListener = new MoreOptionsClickListener(this, 3);
        ((ComponentActivity) activity).showOfflineMsg(null, clickListener, offlineBarFrame);
    }

    @Override
    public boolean isOfflineModeError(Throwable throwable){
        return ((ComponentActivity) activity).isOfflineModeError(throwable);
    }

    @Override
    public boolean storageStatusWell() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Forwards the selection to the presenter without changing anything in this view.
     */
    public void setSelectedItem(String selectedItem) {
        mPresenter.setSelectedItem(selectedItem);
    }
}
