package com.melnofen.mobile.android.bbkit.util;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Hears how the image of an avatar loads (started, complete, failed, cancelled), after the avatar
 * view has taken the result.
 */
public interface AvatarLoadingListener extends ImageLoadingListener {
}
