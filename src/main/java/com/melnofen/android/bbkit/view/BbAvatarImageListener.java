/*
 * Forwards the result of an asynchronous image load to one side of an AbstractBbAvatar. Each
 * listener is bound to a single avatar and BbAvatarType. On success it marks that side's bitmap as
 * available in the avatar's internal state, then hands the bitmap over. On failure it clears the
 * flag and only asks for a redraw. A type other than START or END changes no flag but still
 * reaches setBitmap or invalidate.
 */
package com.melnofen.android.bbkit.view;

import android.graphics.Bitmap;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Listener for UIL displayImage - loading async
 */
public final class BbAvatarImageListener implements ImageLoadingListener {

    public final AbstractBbAvatar avatar;
    public final AbstractBbAvatar.BbAvatarType avatarType;

    public BbAvatarImageListener(AbstractBbAvatar avatar, AbstractBbAvatar.BbAvatarType avatarType) {
        this.avatar = avatar;
        this.avatarType = avatarType;
    }

    @Override
    public final void onLoadingStarted(final String s, final View view) {
        // nothing more to do
    }

    @Override
    public final void onLoadingComplete(final String s, final View view, final Bitmap bitmap) {
        if (avatarType == AbstractBbAvatar.BbAvatarType.START) {
            avatar.getInternalState().mIsStartBitmapAvailable = true;
        } else if (avatarType == AbstractBbAvatar.BbAvatarType.END) {
            avatar.getInternalState().mIsEndBitmapAvailable = true;
        }
        avatar.setBitmap(bitmap, avatarType, true, false);
    }

    @Override
    public final void onLoadingFailed(final String s, final View view, final FailReason failReason) {
        if (avatarType == AbstractBbAvatar.BbAvatarType.START) {
            avatar.getInternalState().mIsStartBitmapAvailable = false;
        } else if (avatarType == AbstractBbAvatar.BbAvatarType.END) {
            avatar.getInternalState().mIsEndBitmapAvailable = false;
        }
        // No bitmap is passed on failure, unlike onLoadingComplete; only a redraw is requested
        // after the flag is cleared.
        avatar.invalidate();
    }

    @Override
    public final void onLoadingCancelled(final String s, final View view) {
        // Cancellation leaves the availability flag as it was and only logs the url.
        Logr.debug(" BbAvatar load image cancelled url : " + s);
    }
}
