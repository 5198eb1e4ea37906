/*
 * Presenter for the "more" drawer, covering the menu list, the user's menu profile and avatar
 * editing. Loads run as RxJava chains whose work is subscribed on io or new threads, and most
 * deliver on the main thread to helper subscribers. Avatar editing is a sequence of steps:
 * getPhotoViaCamera or startFileSelector obtain a picture, and the showChangeAvatarView methods
 * check its type and open the editor. saveNewTailoredProfilePhoto then names the output file, and
 * deployNewAvatar gives it to the data provider and reloads the profile. photoPath carries state
 * from getPhotoViaCamera to showChangeAvatarViewForCamera.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.controls.editProfile.DrawerMoreMenuViewer;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ProfileLoadOnSubscribe;
import unnamed.MoreMenuSubscriber;
import unnamed.MenuProviderSubscriber;
import unnamed.MoreMenuCallable;
import unnamed.MoreMenuLoadedSubscriber;
import unnamed.MenuProfileSubscriber;
import unnamed.DataLoadOnSubscribe;
import unnamed.SubscriberDispatcher;
import unnamed.ErrorHandler;

/**
 * Description: DrawerMoreMenuLayoutPresenter
 */
public class DrawerMoreMenuLayoutPresenter extends BbPresenter<DrawerMoreMenuViewer, MenuProvider> {

    /**
     * Handed to the provider by updateBbAssistMenu; no method in this class assigns it.
     */
    public List menuItems;
    public MenuProfile profile;
    /**
     * Latch with count 1; once it is counted down, every await on it returns at once.
     */
    public final CountDownLatch menuLatch = new CountDownLatch(1);
    /**
     * Path of the temporary camera file; showChangeAvatarViewForCamera does nothing while this is
     * empty.
     */
    public String photoPath = "";
    /**
     * Bare lower-case extensions; lookups are exact, so "jpg" matches but "JPG" and ".jpg" do not.
     */
    public final String[] supportedAvatarTypes = {"jpg", "jpeg", "bmp", "png"};

    public DrawerMoreMenuLayoutPresenter(DrawerMoreMenuViewer viewer, MenuProvider dataProvider) {
        super(viewer, dataProvider);
    }

    /**
     * Loads only the menu-related profile (onlyConcernMenuProfile true) and handles it on the main
     * thread in MenuProfileSubscriber.
     */
    public void loadMenuProfile() {
        subscribe(getLoadProfileObservable(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MenuProfileSubscriber(this)));
    }

    /**
     * There is no observeOn, so MoreMenuSubscriber(this, 5) receives the result on the io thread;
     * errors go to ErrorHandler(20).
     */
    public void getProfileNavigation() {
        subscribe(Observable.create(new MenuProviderSubscriber(this, 1))
                .subscribeOn(Schedulers.io())
                .subscribe(new MoreMenuSubscriber(this, 5), new ErrorHandler(20)));
    }

    /**
     * Only the menu list is subscribed here. The profile navigation observable goes unsubscribed
     * to MoreMenuLoadedSubscriber, and because fromCallable is lazy its callable does not run
     * until something subscribes.
     */
    public void loadDrawerMoreMenu() {
        Observable menuListObservable = Observable.fromCallable(new MoreMenuCallable(this, 0));
        Observable profileNavObservable = Observable.fromCallable(new MoreMenuCallable(this, 1));
        subscribe(menuListObservable.subscribeOn(Schedulers.io())
                                         .observeOn(AndroidSchedulers.mainThread())
                                         .subscribe(new MoreMenuLoadedSubscriber(this, profileNavObservable)));
    }

    public void updateBbAssistMenu() {
        mViewer.onDrawerMenuLoaded(getDataProvider().updateBbAssistMenu(menuItems));
    }

    /**
     * The uri is mapped on a new thread through MoreMenuSubscriber(this, 1).callFunction; the
     * result reaches MoreMenuSubscriber(this, 2) on the main thread, and errors go to
     * ErrorHandler(21).
     */
    public void setSelectedItem(String uri) {
        subscribe(Observable.just(uri)
                            .observeOn(Schedulers.newThread())
                            .map(new MoreMenuSubscriber(this, 1)::callFunction)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MoreMenuSubscriber(this, 2), new ErrorHandler(21)));
    }

    /**
     * Both checks must pass before any file is created; a failed check only logs and returns, and
     * the camera is not opened.
     */
    public void getPhotoViaCamera() {
        if (!getViewer().cameraPermissionAvailable()){
            Logr.error("DrawerMoreMenuLayoutPresenter", "Camera Permission Deny");
            return;
        }

        if (!getViewer().storageStatusWell()) {
            Logr.error("DrawerMoreMenuLayoutPresenter", "Storage not ready for photo files");
            return;
        }

        Uri fileUri;
        try {
            // createTempFile adds a unique part between "profile" and ".jpg" in the app's external
            // Pictures directory; if getExternalFilesDir returns null, Java uses the default temp
            // directory.
            File photo = File.createTempFile("profile",  ".jpg", BbBaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES));

            // Assigned before the URI is built, so it is already updated even when getUriForFile
            // then throws and the method returns.
            photoPath = photo.getPath();

            // The authority is the package name plus ".fileprovider". getUriForFile throws unless
            // a FileProvider with that authority covers the file's directory, and the catch then
            // logs and returns.
            fileUri = FileProvider.getUriForFile(
                    BbBaseApplication.getInstance(),
                    BbBaseApplication.getInstance().getPackageName() + ".fileprovider",
                    photo);
        } catch (Exception e) {
            Logr.error("DrawerMoreMenuLayoutPresenter", "Content provider error" + e.getMessage());
            return;
        }

        // The camera gets a content URI rather than the raw path, so the other app writes through
        // the FileProvider.
        getViewer().openCamera(fileUri);
    }

    /**
     * The argument is compared whole against the list, so it must be a bare extension such as
     * "png"; a full path never matches.
     */
    public boolean isSupportedAvatarFileType(String path) {
        List<String> types = Arrays.asList(supportedAvatarTypes);
        return types.contains(path);
    }

    public boolean isSupportedAvatarFileTypeByPath(String path) {
        // Lower-cases the extension first, so a path ending in "profile1.JPG" gives "jpg" and is
        // accepted.
        String type = FileUtil.getFileExtension(path).toLowerCase();
        return isSupportedAvatarFileType(type);
    }

    public void startFileSelector() {
        getViewer().openFilePicker();
    }

    public void showLoadingDialog(String message) {
        getViewer().showLoadingDialog(message);
    }

    /**
     * The output always goes to tailored.jpg under the viewer's local storage path, the same name
     * that deployNewAvatar gives to the provider.
     */
    public void saveNewTailoredProfilePhoto() {
        File cachedFiled = new File(getViewer().getLocalStoragePath(), "tailored.jpg");
        getViewer().saveNewTailoredProfilePhoto(cachedFiled.getPath());
    }

    public void resetToProfileBaseLayout() {
        getViewer().resetToProfileBaseLayout();
    }

    /**
     * changeAvatar runs on the calling thread and its boolean decides the branch. On success, the
     * full profile (onlyConcernMenuProfile false) is reloaded and handled on the main thread by
     * SubscriberDispatcher(12, this); on failure, only the failed state is shown.
     */
    public void deployNewAvatar(String filePath) {
        boolean isSuccess = getDataProvider().changeAvatar("tailored.jpg", filePath);
        if (isSuccess) {
            getViewer().showLoadingSuccess();
            subscribe(getLoadProfileObservable(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberDispatcher(12, this)));
        } else {
            getViewer().showLoadingFailed();
        }
    }

    /**
     * Does nothing while profile is null; otherwise the profile's isAvatarChangeable chooses
     * between the edit sheet and a refusal dialog.
     */
    public void showBottomSheetDialog() {
        if (profile != null) {
            if (profile.isAvatarChangeable()) {
                getViewer().showEditOptionsSheet();
            } else {
                getViewer().showAvatarNotChangeableDialog();
            }
        }
    }

    /**
     * Deferred: ProfileLoadOnSubscribe runs only when subscribed, on the io scheduler; callers add
     * observeOn for delivery to the UI.
     */
    public Observable getLoadProfileObservable(boolean onlyConcernMenuProfile) {
        return Observable.create(new ProfileLoadOnSubscribe(this, onlyConcernMenuProfile)).subscribeOn(Schedulers.io());
    }

    /**
     * fileType must be a bare lower-case extension; the bitmap is fed in only after the editor
     * view is shown.
     */
    public void showChangeAvatarViewForPickedFile(final Bitmap photo, final String fileType){
        if (isSupportedAvatarFileType(fileType)) {
            getViewer().showChangeAvatarView();
            getViewer().feedInPhotoBitmap(photo);
        } else {
            getViewer().showFileTypeNotSupportDialog();
        }
    }

    /**
     * Does nothing until a camera path has been recorded. Otherwise DataLoadOnSubscribe runs for
     * photoPath on io, and its result reaches MoreMenuSubscriber(this, 0) on the main thread.
     */
    public void showChangeAvatarViewForCamera(){
        if (!TextUtils.isEmpty(photoPath)) {
            if (isSupportedAvatarFileTypeByPath(photoPath)) {
                getViewer().showChangeAvatarView();
                subscribe(Observable.create(new DataLoadOnSubscribe(1, photoPath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MoreMenuSubscriber(this, 0)));
            } else {
                getViewer().showFileTypeNotSupportDialog();
            }
        }
    }

    /**
     * With no observeOn, both MoreMenuSubscriber(this, 3) for results and MoreMenuSubscriber(this,
     * 4) for errors are called on the io thread.
     */
    public void removeProfilePhoto() {
        subscribe(Observable.create(new MenuProviderSubscriber(this, 0))
                .subscribeOn(Schedulers.io())
                .subscribe(new MoreMenuSubscriber(this, 3), new MoreMenuSubscriber(this, 4)));
    }

    /**
     * Requires a pronunciation URL and a read permission chosen by BuildVersionUtil.hasTiramisu():
     * read-audio when it is true, read-external-storage when it is false. If the file still needs
     * downloading, the request goes through downloadPronunciationFile, which also needs write
     * permission.
     */
    public void onPlayClicked(){
        if (getViewer().isPronunciationUrlNonNull() &&
                (BuildVersionUtil.hasTiramisu() ? getViewer().hasReadAudioPermission() : getViewer().hasReadExternalStoragePermission())) {
            if (getViewer().shouldDownloadFile()) {
                downloadPronunciationFile();
            } else {
                getViewer().onPlayClicked();
            }
        }
    }

    /**
     * Does nothing without a URL or write permission, so a play click can end with nothing
     * downloaded or played.
     */
    public void downloadPronunciationFile(){
        if (getViewer().isPronunciationUrlNonNull() && getViewer().hasWriteExternalStoragePermission())
            getViewer().downloadPronunciationFile();
    }
}
