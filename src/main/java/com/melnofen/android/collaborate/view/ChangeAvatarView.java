/*
 * Base for an avatar change screen: it shows a picked photo in a picker view and, on confirm,
 * saves the picked image to a new local file and hands that file to the subclass's changeAvatar
 * for the upload. The subclass reports back through setNewAvatarUrl and
 * onHandleChangeAvatarSuccess or onHandleChangeAvatarError. Those calls drive a progress indicator
 * from loading to its success or error animation. When that final animation ends, the listener set
 * with setAvatarChangeListener receives the outcome together with the Bundle passed to setData;
 * cancel reports failure at once.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.animation.ProgressAnimation;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.ImageUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * This view represents the change avatar screen.
 */
public abstract class ChangeAvatarView extends RelativeLayout implements View.OnClickListener, BbAvatarPickerView.OnFileSavedListener {

    public static final String KEY_PROFILE_CHANGE_AVATAR_NEW_URL = "PROFILE_CHANGE_AVATAR_BUNDLE";
    public static final String KEY_PROFILE_CHANGE_AVATAR_NEW_AVATAR_PATH = "PROFILE_CHANGE_AVATAR_PATH_BUNDLE";
    public static final String KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA = "KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA";
    public static final String KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH = "KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH";

    /**
     * Extensions accepted by isSupportedAvatarFileType, compared without regard to case.
     */
    private static final String[] SUPPORTED_FILE_EXTENSIONS = {
            "jpg", "jpeg", "bmp", "png"
    };

    private BbProgressIndicatorView progressView;
    private String newAvatarUrl;
    private String newAvatarPath;
    /**
     * Read from the Bundle in setData; together with fromCamera, it names the photo that
     * deleteSavedTmpFile removes when it came from the camera.
     */
    private String selectedPhotoPath;
    /**
     * Target of the picker's save, regenerated with a fresh timestamp on each setData.
     */
    private String avatarFilePath;
    private boolean fromCamera = false;
    private Bundle data;
    private BbAvatarPickerView avatarPickerView;
    private AvatarChangeListener avatarChangeListener;

    /**
     * Gets executed once the picked image has been saved to the local storage.
     *
     * @param tempImagePath the path of the saved image.
     **/
    public abstract void changeAvatar(String tempImagePath);

    public ChangeAvatarView(Context context) {
        this(context, null);
    }

    public ChangeAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeAvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    /**
     * Fixes the save path used on confirm and starts loading the photo; with a null Bundle, the
     * previously read photo path and camera flag are kept.
     */
    public void setData(Bundle data) {
        this.data = data;
        if (this.data != null) {
            selectedPhotoPath = this.data.getString(KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH);
            fromCamera = this.data.getBoolean(KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA);
        }
        generateAvatarFilePath();
        loadSelectedImage();
    }

    private void setupViews() {
        inflate(getContext(), R.layout.collab_profile_set_photo_layout, this);
        BbKitTextView confirm = (BbKitTextView) findViewById(R.id.profile_set_photo_confirm_save);
        BbKitTextView cancel = (BbKitTextView) findViewById(R.id.profile_set_photo_confirm_cancel);
        avatarPickerView = (BbAvatarPickerView) findViewById(R.id.profile_avatar_picker_view);
        progressView = (BbProgressIndicatorView) findViewById(R.id.profile_change_avatar_loading_view);
        // Only the end of SUCCESS_ANIMATION or ERROR_ANIMATION reports an outcome; because onClick
        // uses startLoading, an error ends in ERROR_ANIMATION rather than the immediate variant.
        progressView.setProgressListener(new BbProgressIndicatorView.AnimationProgressListener() {
            @Override
            public void onAnimationStarted(ProgressAnimation animation) {

            }

            @Override
            public void onAnimationEnded(ProgressAnimation animation) {
                Bundle bundle = data;
                switch (animation) {
                    case SUCCESS_ANIMATION:
                        // The new URL and saved path are written into the same Bundle given to
                        // setData before it is handed to the listener.
                        bundle.putString(KEY_PROFILE_CHANGE_AVATAR_NEW_URL, newAvatarUrl);
                        bundle.putString(KEY_PROFILE_CHANGE_AVATAR_NEW_AVATAR_PATH, newAvatarPath);
                        if (avatarChangeListener != null) {
                            avatarChangeListener.avatarChangeDone(true, bundle);
                        }
                        break;
                    case ERROR_ANIMATION:
                        if (avatarChangeListener != null) {
                            avatarChangeListener.avatarChangeDone(false, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Confirm starts the loading animation before saving, so the indicator loops while the
        // file is written and uploaded; the picker reports to onFileSaved or onFileSaveFailed.
        if (v.getId() == R.id.profile_set_photo_confirm_save) {
            progressView.setVisibility(VISIBLE);
            progressView.setText(getResources().getString(R.string.bbcollab_profile_set_photo_uploading));
            progressView.startLoading();
            avatarPickerView.saveFile(this, avatarFilePath);
        } else if (v.getId() == R.id.profile_set_photo_confirm_cancel) {
            // Cancel reports failure with the original Bundle, without any animation.
            if (avatarChangeListener != null) {
                avatarChangeListener.avatarChangeDone(false, data);
            }
        }
    }

    @Override
    public void onFileSaved(String filePath) {
        // The saved path is kept for the success Bundle before the subclass begins its upload.
        newAvatarPath = filePath;
        changeAvatar(filePath);
    }

    @Override
    public void onFileSaveFailed(BbAvatarPickerView.SaveBitmapResult result, String filePath) {
        // A failed save ends in the error animation, the same as a failed upload.
        onHandleChangeAvatarError();
    }

    private void generateAvatarFilePath() {
        //Generate the new avatar file path
        avatarFilePath = StorageUtil.getLocalStoragePath(getContext());
        // Yields <storage>/avatar_<current millis>.jpg, so each setData gets a new file name.
        avatarFilePath = avatarFilePath + File.separator + "avatar_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Sets the avatar updating status listener.
     *
     * @param listener nullable listener.
     */
    public void setAvatarChangeListener(@Nullable AvatarChangeListener listener) {
        avatarChangeListener = listener;
    }

    /**
     * Loads the selected image from local storage.
     */
    private void loadSelectedImage() {
        // Nothing is loaded when no photo path was given.
        if (!TextUtils.isEmpty(selectedPhotoPath) && avatarPickerView != null) {
            new AvatarBitmapLoader(avatarPickerView, getContext()).execute(selectedPhotoPath);
        }
    }

    /**
     * Subclasses store the uploaded avatar's URL here before reporting success, since it is read
     * only when the success animation ends.
     */
    protected void setNewAvatarUrl(String newAvatarUrl) {
        this.newAvatarUrl = newAvatarUrl;
    }

    /**
     * Posted to the view's message queue so subclasses may report from a background thread; the
     * indicator queues ERROR_TRANSITION and plays it when the loading sequence stops.
     */
    protected void onHandleChangeAvatarError() {
        post(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setText(getResources().getString(R.string.bbcollab_profile_set_photo_upload_failed));
                    progressView.showError();
                }
            }
        });
    }

    /**
     * Posted like the error path. During loading, showSuccess queues SUCCESS_TRANSITION, and the
     * listener hears success only after the fade-out that follows SUCCESS_ANIMATION.
     */
    protected void onHandleChangeAvatarSuccess() {
        post(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setText(getResources().getString(R.string.bbcollab_profile_set_photo_upload_successful));
                    progressView.showSuccess();
                }
            }
        });
    }

    /**
     * Removes the camera photo only when fromCamera is set, and always the saved avatar file. Each
     * delete is tried a second time if the first returns false, and the result of the second try
     * is ignored.
     */
    protected void deleteSavedTmpFile() {
        if (fromCamera) {
            File takePhotoFile = FileUtil.getLocalFile(selectedPhotoPath);
            if (!takePhotoFile.delete()) {
                takePhotoFile.delete();
            }
        }
        File avatarFile = FileUtil.getLocalFile(avatarFilePath);
        if (!avatarFile.delete()) {
            avatarFile.delete();
        }
    }

    /**
     * Check is the supported profile photo format.
     *
     * @param mimeName file name with its extension.
     * @return true is supported, false is not.
     */
    public static boolean isSupportedAvatarFileType(String mimeName) {
        // Takes the text after the last dot: "photo.JPG" gives "JPG", which matches "jpg". A name
        // with no dot is compared whole, so "png" alone passes.
        String extension = mimeName.substring(mimeName.lastIndexOf(".") + 1);
        for (String type : SUPPORTED_FILE_EXTENSIONS) {
            if (type.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A listener interface that is used to notify the updating avatar finishes.
     */
    public interface AvatarChangeListener {
        /**
         * Gets invoked when the updating process is done.
         *
         * @param isSuccess true if the updating is successful, otherwise false.
         * @param data      extra data that was set to the updating view.
         */
        void avatarChangeDone(boolean isSuccess, Bundle data);
    }

    /**
     * Decodes the selected image off the main thread and hands it to the picker; weak references
     * let the view and context be collected while decoding, in which case the result is dropped.
     */
    static class AvatarBitmapLoader extends AsyncTask<String, Void, Bitmap> {
        private final WeakReference<BbAvatarPickerView> pickerRef;
        private WeakReference<Context> contextRef;
        private String imagePath = null;

        public AvatarBitmapLoader(BbAvatarPickerView avatarPickerView, Context context) {
            pickerRef = new WeakReference<>(avatarPickerView);
            contextRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            if (!isCancelled()) {
                super.onPreExecute();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return decodeImage(params);
        }

        protected Bitmap decodeImage(String... params) {
            imagePath = params[0];
            // Only the first path is decoded; if the context is gone, null is returned.
            return contextRef.get() != null ? ImageUtil.getBitmap(contextRef.get(), imagePath, true) : null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            applyBitmap(bitmap);
        }

        protected void applyBitmap(Bitmap pickedBitmap) {
            final BbAvatarPickerView view = pickerRef.get();
            // Nothing happens if decoding returned null or the picker is gone.
            if (view != null && pickedBitmap != null) {
                view.setPickedBitmap(pickedBitmap);
            }
        }
    }
}
