/*
 * Lets the user crop a chosen photo into an avatar and upload it, then reports the outcome to a
 * listener. The arguments give the photo path and say whether it came from the camera, and the
 * photo is decoded off the main thread into the picker view. Pressing save starts the loading view
 * and has the picker write its image to a fresh temp file. Once written, the path goes to the
 * subclass's changeAvatar, which uploads it and then calls setNewAvatarUrl and
 * onHandleChangeAvatarSuccess or onHandleChangeAvatarError. The end of the loading view's
 * animation then calls avatarChangeDone, while cancel calls it at once with false.
 */
package com.melnofen.android.bblearnshared.fragment;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.ImageUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.BbKit.adapter.BbAnimationProgressListenerSimpleAdapter;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbAvatarPickerView;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;

import java.io.File;
import java.lang.ref.WeakReference;

public abstract class ChangeAvatarFragment extends Fragment
                        implements View.OnClickListener, BbAvatarPickerView.OnFileSavedListener {
    /**
     * Receives the final result; it may be null, and then results are dropped.
     */
    private AvatarChangeListener changeListener;
    /**
     * Set by the subclass through setNewAvatarUrl after the upload; on success it is returned in
     * the arguments.
     */
    private String newAvatarUrl;
    private String newAvatarPath;
    /**
     * Where the picker saves its image; it is built once each time the view is created.
     */
    private String tmpFilePath;
    private String selectedPhotoPath;
    private BbAvatarPickerView avatarPickerView;
    /**
     * When true, deleteSavedTmpFile also deletes the file at selectedPhotoPath.
     */
    private boolean fromCamera = false;

    public static final String KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH = "KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH";
    public static final String KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA = "KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA";
    public static final String KEY_PROFILE_CHANGE_AVATAR_NEW_URL = "PROFILE_CHANGE_AVATAR_BUNDLE";
    public static final String KEY_PROFILE_CHANGE_AVATAR_NEW_AVATAR_PATH = "PROFILE_CHANGE_AVATAR_PATH_BUNDLE";

    /**
     * Extensions that isSupportedAvatarFileType accepts, compared ignoring case.
     */
    private static final String [] SUPPORTED_FILE_TYPES = {"jpg", "jpeg", "bmp", "png"};

    private BbProgressIndicatorView loadingView;

    public ChangeAvatarFragment() {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_set_photo_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            selectedPhotoPath = args.getString(KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH);
            fromCamera = args.getBoolean(KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA);
        }

        BbTextView saveTextView = (BbTextView) view.findViewById(R.id.profile_set_photo_confirm_save);
        BbTextView cancelTextView = (BbTextView) view.findViewById(R.id.profile_set_photo_confirm_cancel);
        avatarPickerView = (BbAvatarPickerView) view.findViewById(R.id.profile_avatar_picker_view);
        loadingView = (BbProgressIndicatorView)view.findViewById(R.id.profile_change_avatar_loading_view);
        // Only the end of the success or error animation reports to the listener. On success the
        // new URL and saved path are put into the fragment's own argument bundle, and that bundle
        // is handed over.
        loadingView.setProgressListener(new BbAnimationProgressListenerSimpleAdapter() {
            @Override
            public void onAnimationEnded (ProgressAnimation animation) {
                Bundle args = getArguments();
                switch (animation) {
                    case SUCCESS_ANIMATION:
                        args.putString(KEY_PROFILE_CHANGE_AVATAR_NEW_URL, newAvatarUrl);
                        args.putString(KEY_PROFILE_CHANGE_AVATAR_NEW_AVATAR_PATH, newAvatarPath);

                        if (changeListener != null)
                            changeListener.avatarChangeDone(true, args);
                        break;
                    case ERROR_ANIMATION:
                        if (changeListener != null)
                            changeListener.avatarChangeDone(false, args);
                        break;
                    default:
                        break;
                }
            }
        });
        saveTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);

        // The temp path must exist before save can be pressed, because onClick passes it to
        // saveFile.
        generateTmpFilePath();

        loadSelectedPhoto();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.profile_set_photo_confirm_save) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setText(getResources().getString(R.string.profile_school_set_photo_avatar_uploading));
            loadingView.startLoading();

            // Saving reports back to this fragment through onFileSaved or onFileSaveFailed.
            avatarPickerView.saveFile(this, tmpFilePath);
        } else if (v.getId() == R.id.profile_set_photo_confirm_cancel) {
            if (changeListener != null)
                changeListener.avatarChangeDone(false, getArguments());
        }

    }

    @Override
    public void onFileSaved(String filePath) {
        // Kept so the success arguments can carry the local copy of the new avatar.
        newAvatarPath = filePath;
        changeAvatar(filePath);
    }

    @Override
    public void onFileSaveFailed(BbAvatarPickerView.SaveBitmapResult result, String message) {
        onHandleChangeAvatarError();
    }

    /**
     * Example: a storage path /x gives /x/avatar_<current millis>.jpg, so each view creation gets
     * its own file name.
     */
    private void generateTmpFilePath() {
        tmpFilePath  = StorageUtil.getLocalStoragePath(BbLearnApplication.getInstance());

        tmpFilePath += File.separator + "avatar_" + System.currentTimeMillis() + ".jpg";

    }

    /**
     * Subclasses upload the saved file and finish by calling onHandleChangeAvatarSuccess or
     * onHandleChangeAvatarError; the listener hears of a save only through the animation those
     * calls start.
     */
    public abstract void changeAvatar(String filePath);

    public interface AvatarChangeListener {
        void avatarChangeDone(boolean changeAvatar, Bundle args);
    }

    public void setAvatarChangeListener(@Nullable AvatarChangeListener listener) {
        changeListener = listener;
    }

    private void loadSelectedPhoto() {
        // Nothing is decoded when no path was passed in.
        if (!TextUtils.isEmpty(selectedPhotoPath) && avatarPickerView != null) {
            AvatarBitmapLoader bitmapLoader = new AvatarBitmapLoader(avatarPickerView);
            bitmapLoader.execute(selectedPhotoPath);
        }
    }

    /**
     * Decodes the picked image on a background thread and hands it to the picker on the main
     * thread. The picker is held weakly, so a pending decode does not keep a discarded view alive.
     */
    class AvatarBitmapLoader extends AsyncTask<String, Void, Bitmap> {
        private final WeakReference<BbAvatarPickerView> pickerRef;
        private String imagePath = null;

        public AvatarBitmapLoader(BbAvatarPickerView pickerView) {
            this.pickerRef = new WeakReference<BbAvatarPickerView>(pickerView);
        }

        @Override
        protected void onPreExecute() {
            if (!isCancelled()) {
                super.onPreExecute();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return decodeBitmap(params);
        }

        protected void onPostExecute(Bitmap bitmap) {
            showBitmap(bitmap);
        }

        protected Bitmap decodeBitmap(String... params) {
            imagePath = params[0];
            // A null result leaves the picker unchanged in showBitmap.
            return ImageUtil.getBitmap(BbLearnApplication.getInstance(), imagePath, true);
        }

        protected void showBitmap(Bitmap bitmap) {
            BbAvatarPickerView picker = pickerRef.get();

            if (picker != null && bitmap != null) {
                picker.setPickedBitmap(bitmap);
            }
        }
    }

    protected void setNewAvatarUrl(String url) {
        newAvatarUrl = url;
    }

    /**
     * Switches to the UI thread so subclasses may call this from an upload callback on any thread.
     * The isAdded check avoids reading resources after the fragment has left its activity.
     */
    protected void onHandleChangeAvatarError() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    loadingView.setText(getResources().getString(R.string.profile_school_set_photo_upload_failed));
                    loadingView.showError();
                }
            }
        });
    }

    /**
     * Uses the same thread switch as the error path; showSuccess starts the animation whose end
     * reports success with the new URL.
     */
    protected void onHandleChangeAvatarSuccess() {
        Activity activity = getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && loadingView != null)
                    loadingView.setText(getResources().getString(R.string.profile_school_set_photo_upload_successful));

                loadingView.showSuccess();
            }
        });
    }

    /**
     * Each delete is tried a second time if the first returns false, and the result of the second
     * try is ignored.
     */
    protected void deleteSavedTmpFile() {
        if (fromCamera) {
            File selectedFile = FileUtil.getLocalFile(selectedPhotoPath);
            if (!selectedFile.delete()) {
                selectedFile.delete();
            }
        }
        File tmpFile = FileUtil.getLocalFile(tmpFilePath);
        if (!tmpFile.delete()) {
            tmpFile.delete();
        }
    }

    /**
     * Compares the text after the last dot. Example: "a/photo.JPG" gives "JPG", which matches
     * "jpg". A path with no dot is compared whole, since lastIndexOf returns -1 and the substring
     * then starts at 0.
     */
    public static boolean isSupportedAvatarFileType(String filePath) {
        boolean result = false;

        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1);

        for(String supportedType : SUPPORTED_FILE_TYPES) {
            if (supportedType.equalsIgnoreCase(suffix)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
