/*
 * Shows a profile's name, avatar and tile grid, and lets the user replace the avatar. Profile data
 * arrives through a ProfileBeanRefreshEvent on EventBus, which is registered from attach to
 * detach, and populateProfile fills the views. Tapping the avatar toggles a take, choose or cancel
 * menu, or shows a can't-change dialog when the profile forbids changes. A camera shot or picked
 * image returns in onActivityResult, where a non-local pick is downloaded first. startAvatarChange
 * checks the file type and opens ProfileChangeAvatarContainerFragment as a layer for result. A
 * ProfileBeanUpdateEvent later shows the new image and deletes its local file.
 */
package com.melnofen.android.bblearnprofile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.filepicker.BbFilePickerUtil;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnprofile.R;
import com.melnofen.android.bblearnprofile.adapter.ProfileDetailTilesGridViewAdapter;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderFactory;
import com.melnofen.android.bblearnshared.fragment.ChangeAvatarFragment;
import com.melnofen.android.bblearnshared.fragment.SiblingScrollFragment;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.util.BbBottomMenuBase;
import com.melnofen.android.bbstudentshared.util.BbButtonMenuWithThreeOptions;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

import event.ProfileBeanRefreshEvent;
import event.ProfileBeanUpdateEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CannotChangePhotoDialogListener;
import unnamed.RemoteAvatarDownloadListener;
import unnamed.UnsupportedFormatDialogListener;

public class ProfileDetailFragment extends SiblingScrollFragment implements View.OnClickListener, View.OnDragListener, ProfileViewPagerFragmentWithLoading.ProfileOnBackKeyClickedListener, BbBottomMenuBase.DialogButtonClickedListener {
    private BbTextView nameView;
    private BbTextView majorView;
    private BbAvatar avatarView;
    private GridView tilesGrid;
    private ProfileBean profileBean;
    private String photoFilePath;
    /**
     * Fixed name of the camera output file in local storage, which every capture reuses.
     */
    private final String tempFileName = "TEMP.JPG";
    private ProfileDetailTilesGridViewAdapter tilesAdapter;
    private ContentDownloader.ContentDownloaderListener downloadListener;
    private BbButtonMenuWithThreeOptions optionsMenu;

    /**
     * Static access to the private openFilePicker and startAvatarChange.
     */
    public static void requestFilePicker(ProfileDetailFragment fragment) {
        fragment.openFilePicker();
    }

    public static void requestAvatarChange(ProfileDetailFragment fragment, String localPath, boolean fromCamera) {
        fragment.startAvatarChange(localPath, fromCamera);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_detail_fragment_layou, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires arguments that carry "extra_section_name" for the header text.
        String sectionTitle = getArguments().getString("extra_section_name");
        ((TextView) view.findViewById(R.id.header_text)).setText(sectionTitle);

        avatarView = (BbAvatar) view.findViewById(R.id.profile_avatar);
        nameView = (BbTextView) view.findViewById(R.id.profile_name);
        majorView = (BbTextView) view.findViewById(R.id.profile_major);
        tilesGrid = (GridView) view.findViewById(R.id.profile_grid_tiles);
        tilesGrid.setOnDragListener(this);
        // The bottom menu's three buttons are labelled take photo, choose photo and cancel.
        // onButtonClicked dispatches on their ids.
        optionsMenu = new BbButtonMenuWithThreeOptions(getActivity());
        optionsMenu.mButtonOption1.setText(R.string.profile_bottom_selection_option_take_photo);
        optionsMenu.mButtonOption2.setText(R.string.profile_bottom_selection_option_choose_photo);
        optionsMenu.mButtonOption3.setText(R.string.profile_bottom_selection_option_cancel);
        optionsMenu.setDialogButtonClickedListener(this);
        avatarView.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BbKitScrollView initScrollViewDelegate(View fragmentRootView) {
        return (BbKitScrollView) fragmentRootView.findViewById(R.id.scroll_view);
    }

    private void populateProfile() {
        if (profileBean != null) {
            // A new adapter is built on each refresh, so the grid shows the tiles of the latest
            // bean.
            nameView.setText(profileBean.getFirstName() + " " + profileBean.getLastName());
            avatarView.setSingleAvatar(profileBean.getAvatarUrl(), profileBean.getInitial());
            tilesAdapter = new ProfileDetailTilesGridViewAdapter(getActivity());
            tilesAdapter.setTileBeans(profileBean.getTiles());
            tilesGrid.setAdapter(tilesAdapter);
            adjustNameLayout();
        }
    }

    private void adjustNameLayout() {
        // The major line is always hidden, so the name takes the extra bottom padding from the
        // dimension resource instead.
        majorView.setVisibility(View.GONE);
        int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.profile_info_layout_padding_bottom);
        nameView.setPadding(nameView.getPaddingLeft(), nameView.getPaddingTop(), nameView.getPaddingRight(), paddingBottom);
    }

    private void showCannotChangePhotoDialog() {
        BbCustomDialog bbCustomDialog = new BbCustomDialog(getActivity());
        // Not cancelable, so only its button closes it.
        bbCustomDialog.setCancelable(false);
        bbCustomDialog.setBodyText(getString(R.string.profile_cannot_change_profile_photo_dialog_body));
        bbCustomDialog.setTitleVisible(false);
        bbCustomDialog.setNegativeButton(getString(R.string.profile_cannot_change_profile_photo_dialog_positive_button_text),
                new CannotChangePhotoDialogListener(this, bbCustomDialog));
        bbCustomDialog.show();
    }

    /**************************************
     * Launch mobile camera to take photo
     **************************************/
    private void takePhoto() {
        // Without the profile permission nothing happens here. permissionGranted calls takePhoto
        // again once the permission is granted, and permissionDenied closes the menu.
        if (checkPermission(PERMISSION_PROFILE)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File tempFile = new File(StorageUtil.getLocalStoragePath(BbLearnApplication.getInstance()), tempFileName);
                // The path is stored before the camera launches because onActivityResult reads
                // this field for request 321 rather than the result intent.
                photoFilePath = tempFile.getAbsolutePath();
                // Removes a file left by an earlier capture so the camera writes a fresh one under
                // the same name.
                if (tempFile.exists() && !tempFile.delete())
                    tempFile.delete();
                Uri fileUri = Uri.fromFile(tempFile);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra("orientation", 0);
                // The camera writes the image to fileUri through EXTRA_OUTPUT, and request code
                // 321 identifies the result in onActivityResult.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(takePictureIntent, 321);
                optionsMenu.dismiss();
            } else {
                // When external storage is not mounted, the menu stays open and only a debug line
                // is logged.
                Logr.debug("there is no out storage sdcard ");
            }
        }
    }

    /**************************************
     * Show photo options dialog
     **************************************/
    private void showAvatarOptions() {
        if (profileBean != null) {
            // Only a changeable avatar gets the menu, and a second tap while the menu shows closes
            // it.
            if (profileBean.isAvatarChangeable()) {
                if (optionsMenu.isShowing()) {
                    optionsMenu.dismiss();
                } else {
                    optionsMenu.show();
                }
            } else {
                showCannotChangePhotoDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.profile_avatar) {
            showAvatarOptions();
        }
    }

    /**************************************
     * Launch File picker to choose photo
     **************************************/
    private void openFilePicker() {
        // Request code 654 marks picker results in onActivityResult. The menu is dismissed right
        // after the chooser launches.
        startActivityForResult(Intent.createChooser(createPickImageIntent(),
                getString(R.string.bbfilepicker_choose_file)), 654);
        optionsMenu.dismiss();
    }

    private void handlePickedUri(Uri uri, boolean fromCamera) {
        if (uri != null) {
            // A non-empty path that BbFilePickerUtil reports as local goes straight to
            // startAvatarChange. Otherwise the URI is fetched through a ContentDownloader, and
            // RemoteAvatarDownloadListener carries the fromCamera flag along. The listener is kept
            // in the downloadListener field.
            final String path = BbFilePickerUtil.getPath(getActivity(), uri);
            if (StringUtil.isNotEmpty(path) && BbFilePickerUtil.isLocal(path)) {
                startAvatarChange(path, fromCamera);
            } else {
                downloadListener = new RemoteAvatarDownloadListener(this, fromCamera);
                ContentDownloaderFactory.get(getActivity(), uri).getFile(null, uri.toString(), null, downloadListener);
            }
        }
    }

    private void startAvatarChange(String localPath, boolean fromCamera) {
        // A null or empty path is ignored without any message.
        if (!TextUtils.isEmpty(localPath)) {
            // Unsupported file types get an explanatory dialog instead of the editor layer.
            if (ChangeAvatarFragment.isSupportedAvatarFileType(localPath)) {
                ProfileChangeAvatarContainerFragment fragment = new ProfileChangeAvatarContainerFragment();
                Bundle bundle = new Bundle();
                // These keys become the container's arguments, which it passes to its child avatar
                // fragment and returns on back.
                bundle.putString("KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH", localPath);
                bundle.putBoolean("KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA", fromCamera);
                fragment.setArguments(bundle);
                // Opens the editor as a layer whose result is tied to
                // REQUEST_CODE_PROFILE_CHANGE_AVATAR.
                NavigationActivityBase.getLayerConductor().addLayerForResult(fragment, ProfileViewPagerFragmentWithLoading.REQUEST_CODE_PROFILE_CHANGE_AVATAR);
            } else {
                BbCustomDialog bbCustomDialog = new BbCustomDialog(getActivity());
                bbCustomDialog.setTitle(getResources().getString(R.string.profile_set_photo_unsupported_file_format_dialog_title));
                bbCustomDialog.setBodyText(getResources().getString(R.string.profile_set_photo_unsupported_file_format_dialog_content));
                bbCustomDialog.setPositiveButton(getResources().getString(R.string.profile_set_photo_unsupported_file_format_dialog_ok),
                        new UnsupportedFormatDialogListener(this, bbCustomDialog));
                bbCustomDialog.show();
            }
        }
    }

    /**************************************
     * Handle return from image picker and
     * take photo
     **************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, and photoFilePath stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 654:
                    // Picker results need the intent's data URI. Camera results use photoFilePath,
                    // since the output file was fixed through EXTRA_OUTPUT.
                    if (intent != null) {
                        handlePickedUri(intent.getData(), false);
                    }
                    break;
                case 321:
                    startAvatarChange(photoFilePath, true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning false declines the drag, so the grid gets no further events for it.
        return false;
    }

    @Subscribe
    public void onEventMainThread(ProfileBeanUpdateEvent profileBeanUpdateEvent) {
        // Decodes the new avatar straight from its local path and shows it, then deletes that
        // file.
        avatarView.setSingleBitmapAvatar(BitmapFactory.decodeFile(profileBeanUpdateEvent.getNewAvatarPath()));
        deleteLocalFile(profileBeanUpdateEvent.getNewAvatarPath());
    }

    @Subscribe
    public void onEventMainThread(ProfileBeanRefreshEvent profileBeanRefreshEvent) {
        // Replaces the held bean and redraws every view from it.
        profileBean = profileBeanRefreshEvent.getProfileBean();
        populateProfile();
    }

    private Intent createPickImageIntent() {
        // Asks for any openable image, and openFilePicker wraps this intent in a chooser.
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        return getContentIntent;
    }

    @Override
    public void onButtonClicked(View view) {
        // Option 1 takes a photo, option 2 picks one and option 3 cancels, matching the labels set
        // in onViewCreated.
        if (view.getId() == R.id.bottom_selection_option_2) {
            openFilePicker();
        } else if (view.getId() == R.id.bottom_selection_option_3) {
            optionsMenu.dismiss();
        } else if (view.getId() == R.id.bottom_selection_option_1) {
            takePhoto();
        }
    }

    private void deleteLocalFile(String filepath) {
        // A null path is skipped, and a failed delete is tried once more.
        if (filepath != null) {
            File file = FileUtil.getLocalFile(filepath);
            if (!file.delete()) {
                file.delete();
            }
        }
    }

    @Override
    public boolean onBackKeyClicked() {
        // Consumes the back key only while the menu is showing. The first press closes the menu
        // and the next one is left unhandled (returns false).
        if (optionsMenu.isShowing()) {
            optionsMenu.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void permissionDenied() {
        optionsMenu.dismiss();
    }

    @Override
    public void permissionGranted() {
        // Runs the capture again once the permission has been granted.
        takePhoto();
    }

    @Override
    public String getPermissionDialogTitle(String[] permissions) {
        return getString(R.string.permission_hint_dialog_title);
    }

    @Override
    public String getPermissionDialogMsg(String[] permissions) {
        return getString(R.string.permission_hint_camera_msg);
    }

}
