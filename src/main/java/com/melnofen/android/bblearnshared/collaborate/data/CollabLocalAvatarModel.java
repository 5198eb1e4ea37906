/*
 * Keeps the user's collaboration avatar as a cached file path and a URI. The path is saved in a
 * private SharedPreferences file and reloaded by the constructor, while the URI lives only in
 * memory. updateAvatarFromUrl clears the image loader's caches for a URL, downloads it again and
 * records the disk-cache file as the new path. sendLocalAvatarToAcl uploads the file at that path
 * on a background thread.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.content.util.ContentUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/**
 * Holds the locally stored avatar. This includes the local URI and
 * the corresponding cached file path
 */
public class CollabLocalAvatarModel {
    private static final String COLLAB_LOCAL_AVATAR_ROOT_PATH = "com.melnofen.android.bblearnshared.collaborate.avatar";
    private static final String COLLAB_AVATAR_KEY = "key_collab_avatar";

    private SharedPreferences preferences;
    private String avatarLocalPath;
    private String avatarUri;

    public CollabLocalAvatarModel(@NonNull Context context) {
        preferences = context.getSharedPreferences(COLLAB_LOCAL_AVATAR_ROOT_PATH, Context.MODE_PRIVATE);
        // Restores the path saved by an earlier instance, or null if none has been saved.
        avatarLocalPath = loadAvatarPath();
    }

    public void setAvatarCachedPath(@Nullable String path) {
        avatarLocalPath = path;
        saveAvatarPath(path);
    }

    @Nullable
    public String getAvatarLocalPath() {
        return avatarLocalPath;
    }

    public void setAvatarUri(@Nullable String avatarUri) {
        this.avatarUri = avatarUri;
    }

    @Nullable
    public String getAvatarUri() {
        return this.avatarUri;
    }

    private void saveAvatarPath(@Nullable String path) {
        // apply() writes asynchronously. A null path is stored as a null value, so the next load
        // reads null.
        preferences.edit().putString(COLLAB_AVATAR_KEY, path).apply();
    }

    @Nullable
    private String loadAvatarPath() {
        return preferences.getString(COLLAB_AVATAR_KEY, null);
    }

    public void updateAvatarFromUrl(String url) {
        // Both cache entries for the URL are removed first so that loadImage fetches the image
        // again instead of returning the old one.
        MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
        DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The file path comes from the disk cache entry for the loaded URI. Failed or
                // cancelled loads keep the previous path.
                CollabLocalAvatarModel.this.setAvatarCachedPath(ImageLoader.getInstance().getDiskCache().get(imageUri).getPath());
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    public void sendLocalAvatarToAcl(final String uploadUrl, final int userId) {
        // A user id of 0 passes this check; only negative ids and empty URLs are rejected.
        if (StringUtil.isEmpty(uploadUrl) || userId < 0) {
            Logr.error(CollabLocalAvatarModel.class.getSimpleName(), "To upload avatar, " +
                    "we need upload url (currently: " + uploadUrl + ") and a valid user jinx id (currently: "
                    + userId + ").");
            return;
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                // Reads avatarLocalPath when the thread runs, so a path set after this call but
                // before the upload starts is the one sent.
                ContentUtil.submitAvatarPut(uploadUrl, avatarLocalPath, userId);
            }
        };

        thread.start();
    }

}
