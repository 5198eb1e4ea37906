/*
 * View contract for the more-menu screen, joining NavigationViewer and Viewer. It covers callbacks
 * for loaded drawer items and profile data, and yes/no queries about permissions, storage and
 * pronunciation file state. It also has commands for the avatar flow (file picker, camera, feeding
 * in a bitmap, saving and showing a new photo), pronunciation playback and download, loading
 * dialogs and offline messages.
 */
package com.melnofen.android.appkit.navigation.controls.editProfile;

import android.graphics.Bitmap;
import android.net.Uri;

import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.base.mvp.Viewer;

import java.util.List;

public interface DrawerMoreMenuViewer extends NavigationViewer, Viewer {

    void onDrawerMenuLoaded(List<DrawerMenu> pinnedDataItems);

    void onProfileMenuLoaded(MenuProfile menuProfile, boolean isAdmin);

    void onProfileNavigationUriLoaded(DrawerMenu drawerMenu);

    void resetToProfileBaseLayout();

    void showEditOptionsSheet();

    boolean shouldDownloadFile();

    String getPronunciationFileName();

    boolean isPronunciationUrlNonNull();

    void onPlayClicked();

    boolean hasReadExternalStoragePermission();

    void downloadPronunciationFile();

    boolean hasReadAudioPermission();

    boolean storageStatusWell();

    boolean hasWriteExternalStoragePermission();

    String getLocalStoragePath();

    void openFilePicker();

    void showFileTypeNotSupportDialog();

    void saveNewTailoredProfilePhoto(String newFilePath);

    void showNewAvatar(String absolutePathNewAvatar, String mLocalStoragePath);

    boolean cameraPermissionAvailable();

    void openCamera(Uri defaultUri);

    void feedInPhotoBitmap(Bitmap bitmap);

    void showChangeAvatarView();

    void showAvatarNotChangeableDialog();

    void showLoadingDialog(String loadingStr);

    void showLoadingFailed();

    void showLoadingSuccess();

    boolean isOfflineModeError(Throwable error);

    void showOfflineMsg();
}
