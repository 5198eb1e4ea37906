package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextView;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.ImageUtil;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.adapter.BbAnimationProgressListenerSimpleAdapter;
import com.melnofen.android.BbKit.animation.ProgressAnimation;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The view used to change avatar
 * This contains an {@link BbAvatarPickerView} where you can move and resize the chosen avatar
 * You can pass the file path chosen, and this view will call {@link #changeAvatar(String)}.
 * in which you can decide how to display the change progress through {@link BbProgressIndicatorView}.
 * After you finish your avatar change, if successful, you should call {@link #onHandleChangeAvatarSuccess()}.
 * Otherwise, call {@link #onHandleChangeAvatarError()} .
 * You can also register a {@link AvatarChangeListener}, and that will return a {@link Bundle} when
 * you finish your changing.
 */
public abstract class ChangeAvatarView extends RelativeLayout implements View.OnClickListener, BbAvatarPickerView.OnFileSavedListener {

    /**
     * Lowercase extensions checked by isSupportedAvatarFileType.
     */
    public static final String[] SUPPORTED_AVATAR_EXTENSIONS = {"jpg", "jpeg", "bmp", "png"};

    //Send this key to {@code setData(Bundle)} to pass in the path of the source image.
    public static final String KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH = "KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH";
    //Send this key to {@code setData(Bundle)} to let this view know if the image source is taken from camera.
    public static final String KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA = "KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA";

    //Get the path of generated new avatar from {@link AvatarChangeListener#avatarChangeDone(boolean, Bundle)}'s data Bundle, key is this.
    public static final String KEY_PROFILE_CHANGE_AVATAR_NEW_AVATAR_PATH = "PROFILE_CHANGE_AVATAR_PATH_BUNDLE";
    //Get the url of new avatar in the data Bundle, key is this
    public static final String KEY_PROFILE_CHANGE_AVATAR_NEW_URL = "PROFILE_CHANGE_AVATAR_BUNDLE";
    public String avatarFilePath;

    public BbAvatarPickerView pickerView;
    public BbProgressIndicatorView progressView;

    public String newAvatarUrl;
    public String avatarPath;

    public String sourcePath;
    public boolean fromCamera = false;

    public AvatarChangeListener listener;
    public Bundle data;

    public interface AvatarChangeListener {
        void avatarChangeDone(boolean succeed, Bundle data);
    }

    public ChangeAvatarView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ChangeAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views are inflated here, so pickerView and progressView exist before setData
        // or any click.
        initViews();
    }

    /**
     * Call this to give the ChangeAvatarView source data and conditions.
     * Make sure include image path with key {@link #KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH}.
     * Also, define if the image came from camera with key {@link #KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA}.
     * You can retrieve all the data after {@link AvatarChangeListener#avatarChangeDone(boolean, Bundle)}.
     * @param data any data you want
     */
    public void setData(Bundle data) {
        this.data = data;
        // With a null Bundle, sourcePath and fromCamera keep their earlier values. A missing
        // camera key reads as false.
        if (this.data != null) {
            sourcePath = this.data.getString(KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH);
            fromCamera = this.data.getBoolean(KEY_PROFILE_SELECTED_PHOTO_FROM_CAMERA);
        }

        // The output path is regenerated before decoding starts, so each setData call targets a
        // new file.
        generateAvatarFilePath();
        decodeSourceImage();
    }

    /**
     * Define on change avatar done listener
     * @param listener the listener
     */
    public void setAvatarChangeListener(@Nullable AvatarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Delete image files generated in saving process.
     * The source image bound with the key {@link #KEY_PROFILE_SELECTED_PHOTO_IMAGE_PATH} if it came from camera,
     * and {@link #avatarFilePath} will be deleted.
     */
    public void deleteSavedTmpFile() {
        // A camera image is a temporary file this flow owns, so it is removed too. A picked
        // gallery image is left alone.
        if (fromCamera) {
            File image = FileUtil.getLocalFile(sourcePath);
            if (!image.delete()){
                image.delete();
            }
        }
        // A failed delete gets one retry, and the result is then ignored.
        File image = FileUtil.getLocalFile(avatarFilePath);
        if (!image.delete()){
            image.delete();
        }
    }

    /**
     * Decodes the source image in the background and hands it to the picker view.
     */
    public static class BitmapDecodeTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Weak references keep the task from holding the picker or the Context alive. If either
         * has been collected, the decode is skipped or its result is dropped.
         */
        public final WeakReference<BbAvatarPickerView> pickerRef;
        public WeakReference<Context> contextRef;
        public String sourcePath = null;

        public BitmapDecodeTask(BbAvatarPickerView picker, Context context) {
            this.pickerRef = new WeakReference<>(picker);
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public Bitmap doInBackground(String... places) {
            sourcePath = places[0];
            // Returns null when the Context is already gone, and onPostExecute then leaves the
            // picker unchanged.
            return contextRef.get() != null ? ImageUtil.getBitmap(contextRef.get(), sourcePath, true) : null;
        }

        @Override
        public void onPreExecute() {
            if (isCancelled()) {
                return;
            }
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            BbAvatarPickerView picker = pickerRef.get();
            if (picker != null && bitmap != null) {
                picker.setPickedBitmap(bitmap);
            }
        }
    }

    public final void generateAvatarFilePath() {
        avatarFilePath = StorageUtil.getLocalStoragePath(this.getContext());
        // Gives a name like "avatar_<current millis>.jpg" in local storage. The millisecond stamp
        // keeps successive saves from overwriting each other.
        avatarFilePath = avatarFilePath + File.separator + "avatar_" + System.currentTimeMillis() + ".jpg";
    }

    public final void initViews() {
        inflate(this.getContext(), R.layout.profile_set_photo_layout, this);
        TextView saveView = (BbTextView) this.findViewById(R.id.profile_set_photo_confirm_save);
        TextView cancelView = (BbTextView) this.findViewById(R.id.profile_set_photo_confirm_cancel);

        pickerView = (BbAvatarPickerView) findViewById(R.id.profile_avatar_picker_view);
        progressView = (BbProgressIndicatorView) findViewById(R.id.profile_change_avatar_loading_view);
        progressView.setProgressListener(new BbAnimationProgressListenerSimpleAdapter() {
            @Override
            public void onAnimationEnded(ProgressAnimation animation) {
                // This is the same Bundle passed to setData, so the result keys are added to the
                // caller's own Bundle. On success it carries the new URL and path; on error it
                // comes back without them.
                Bundle bundle = data;
                switch (animation) {
                    case SUCCESS_ANIMATION:
                        // Put new avatar URL and path into bundle
                        bundle.putString(KEY_PROFILE_CHANGE_AVATAR_NEW_URL, newAvatarUrl);
                        bundle.putString(KEY_PROFILE_CHANGE_AVATAR_NEW_AVATAR_PATH, avatarPath);
                        if (listener != null) {
                            listener.avatarChangeDone(true, bundle);
                        }
                        break;
                    case ERROR_ANIMATION:
                        if (listener != null) {
                            listener.avatarChangeDone(false, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        saveView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    public final void decodeSourceImage() {
        // With no source path, nothing is decoded and the picker keeps its current content.
        if (!TextUtils.isEmpty(sourcePath) && pickerView != null) {
            new BitmapDecodeTask(pickerView, this.getContext()).execute(sourcePath);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.profile_set_photo_confirm_save) {
            // The loading state is shown before saving starts. The outcome comes back through
            // onFileSaved or onFileSaveFailed, because this view is passed as the listener.
            progressView.setVisibility(VISIBLE);
            progressView.setText(getResources().getString(R.string.profile_school_set_photo_avatar_uploading));
            progressView.startLoading();

            pickerView.saveFile(this, avatarFilePath);
        } else if (v.getId() == R.id.profile_set_photo_confirm_cancel) {
            if (listener != null) {
                listener.avatarChangeDone(false, data);
            }
        }
    }

    @Override
    public void onFileSaved(String filePath) {
        // The saved path is stored first so the success animation can put it into the result
        // Bundle.
        this.avatarPath = filePath;
        changeAvatar(this.avatarPath);
    }

    @Override
    public void onFileSaveFailed(BbAvatarPickerView.SaveBitmapResult result, String filePath) {
        onHandleChangeAvatarError();
    }

    /**
     * This is called when it is ready to change avatar.
     *
     * @param newAvatarLocalPath local path of the saved new avatar
     */
    public abstract void changeAvatar(String newAvatarLocalPath);

    /**
     * This is called when there is an error in change avatar
     */
    public void onHandleChangeAvatarError() {
        progressView.setText(getResources().getString(R.string.profile_school_set_photo_upload_failed));
        progressView.showError();
    }

    /**
     * This is called when the change avatar succeed
     */
    public void onHandleChangeAvatarSuccess() {
        // Posted to this view's message queue so the progress view is touched on the UI thread
        // even when the subclass reports success from a background thread.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setText(getResources().getString(R.string.profile_school_set_photo_upload_successful));
                }
                progressView.showSuccess();
            }
        });

    }

    /**
     * Set new avatar URL
     * @param avatarUrl the new avatar URL
     */
    public void setNewAvatarUrl(String avatarUrl) {
        this.newAvatarUrl = avatarUrl;
    }

    public static boolean isSupportedAvatarFileType(String path) {
        // With no dot, lastIndexOf returns -1 and the whole path is compared, so such a path
        // matches nothing. For "photo.JPG", "JPG" is compared case-insensitively and matches
        // "jpg". The path must not be null.
        String pathExtension = path.substring(path.lastIndexOf(".") + 1);
        for (String extension : SUPPORTED_AVATAR_EXTENSIONS) {
            if (extension.equalsIgnoreCase(pathExtension)) {
                return true;
            }
        }
        return false;
    }
}
