/*
 * Loads a contact avatar image for a BbKitAvatarView through Universal Image Loader, and decides
 * what the view shows meanwhile: the picture, initials text, or a default single or group
 * drawable. setAvatar clears the view, tags it with the expected URL, cancels any earlier request
 * held in nonViewAware, and starts a new view-less load. That load's callback receives this
 * helper, the view and the loading listener. The text and default-drawable checks share one rule.
 * An avatar with no usable URL, or with a URL that AvatarDownloadFailedCache reports as recently
 * failed, falls back to initials, and then to a drawable when there are no initials.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import unnamed.AvatarDownloadFailedCache;
import unnamed.DispatchFunction;
import unnamed.MapUtil;

public class AvatarHelper {
    public static final String DEFAULT_AVATAR_INITIAL = "?";
    /**
     * Handle of the request in flight, kept so a later setAvatar or cancelDisplay can cancel it.
     */
    public NonViewAware nonViewAware;
    /**
     * Created lazily by getAvatarLoadingListener and cleared by cancelDisplay, so the next
     * setAvatar builds a fresh one.
     */
    public AvatarLoadingListener listener;
    public boolean displayCanceled;

    /**
     * True when the helper has no listener, as after cancelDisplay, or when the view's tag no
     * longer equals uri because setAvatar has since tagged the view with another URL.
     */
    public static boolean shouldUpdateView(AvatarHelper helper, String uri, BbKitAvatarView view) {
        return helper.listener == null || !StringUtil.equals(uri, (String) view.getTag(com.melnofen.android.BbKit.R.id.image_loader_uri));
    }

    /**
     * Follows the chain of ContextWrapper base contexts until it reaches an Activity, and returns
     * null when the chain ends without one.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Only a request whose target is still held gets cancelled. Dropping the listener also makes
     * shouldUpdateView report true for any callback still running.
     */
    public void cancelDisplay() {
        if (nonViewAware != null && !nonViewAware.isCollected()) {
            ImageLoader.getInstance().cancelDisplayTask(nonViewAware);
            displayCanceled = true;
        }
        setAvatarLoadingListener(null);
    }

    @Nullable
    public AvatarLoadingListener getAvatarLoadingListener() {
        // Creates the default listener on first use, and again after cancelDisplay or
        // setAvatarLoadingListener(null) has cleared it.
        if (listener == null) {
            listener = new DispatchFunction(27);
        }
        return listener;
    }

    public Drawable getDefaultDrawableRes(
            @Nullable Avatar avatar,
            @NonNull Drawable avatarDefaultDrawable,
            @NonNull Drawable avatarGroupDefaultDrawable
    ) {
        // A null avatar yields no default drawable, because getText then shows the "?" initial
        // instead.
        if (avatar == null) {
            return null;
        }
        return avatar.isMultiple() // if contact list is more than one, we assume it is group icon
                ? avatarGroupDefaultDrawable
                : avatarDefaultDrawable;
    }

    public CharSequence getText(@Nullable Avatar avatar, @NonNull BbKitAvatarView view) {
        if (!shouldShowText(avatar, view)) {
            return null;
        }
        // A null avatar reaches this line only because shouldShowText is true for null, which
        // gives "?".
        return avatar == null ? DEFAULT_AVATAR_INITIAL : avatar.getInitials();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public boolean isDisplayCanceled() {
        return displayCanceled;
    }

    public void setAvatar(@Nullable Avatar avatar, @NonNull BbKitAvatarView view) {
        String uri = avatar == null ? null : avatar.getImageUrl();
        // A forced refresh evicts the URL from the memory and disk caches and clears its failure
        // record, so the recently-failed check below lets the download run again.
        if (view.isForceRefresh() && !TextUtils.isEmpty(uri)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            MemoryCacheUtils.removeFromCache(uri, imageLoader.getMemoryCache());
            DiskCacheUtils.removeFromCache(uri, imageLoader.getDiskCache());
            AvatarDownloadFailedCache.removeFailure(uri);
        }

        // Clears the old picture so a recycled view does not show a previous avatar while this one
        // loads. When there is no drawable to clear, a redraw is still requested so the text or
        // default drawable can update.
        if (view.getDrawable() == null) {
            view.invalidate();
        } else {
            view.setImageDrawable(null);
        }
        final AvatarLoadingListener avatarLoadingListener = getAvatarLoadingListener();

        uri = avatar == null ? null : avatar.getImageUrl();
        // Records the URL this view now expects; shouldUpdateView compares against this tag. The
        // tag id is an app resource that this kit's R.java lacks, so the BbKit R class names it.
        view.setTag(com.melnofen.android.BbKit.R.id.image_loader_uri, uri);
        // Cancels the earlier request so its result cannot arrive after this one's.
        if (nonViewAware != null && !nonViewAware.isCollected()) {
            ImageLoader.getInstance().cancelDisplayTask(nonViewAware);
            displayCanceled = true;
        }
        displayCanceled = false;
        // Loads only for an avatar with a non-empty URL that has not failed recently. Otherwise
        // the view stays cleared, and the initials or default-drawable rule decides what it shows.
        if (avatar != null && !TextUtils.isEmpty(uri) && !AvatarDownloadFailedCache.isRecentlyFailed(uri) && avatarLoadingListener != null) {
            int w = view.getWidth();
            int h = view.getHeight();
            // Before layout the measured size is zero, so the size comes from fixed layout params
            // minus padding: 48 by 48 with 4 padding on each side gives 40 by 40. Wrap or match
            // layout params are not positive, so they leave the size at zero.
            if (w == 0 || h == 0) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null && lp.width > 0 && lp.height > 0) {
                    int contentWidth = lp.width - view.getPaddingStart() - view.getPaddingEnd();
                    int contentHeight = lp.height - view.getPaddingTop() - view.getPaddingBottom();
                    if (contentWidth > 0) {
                        w = contentWidth;
                    }
                    if (contentHeight > 0) {
                        h = contentHeight;
                    }
                }
            }
            ImageSize targetSize = new ImageSize(w, h);
            // Appending the current time gives each request a distinct id, even when the same URL
            // is loaded again.
            String id = MapUtil.builderFor(uri)
                    .append(System.currentTimeMillis())
                    .toString();

            // NonViewAware lets the loader decode to the target size without binding to the view;
            // the view is updated from the callback instead.
            nonViewAware = new NonViewAware(id, targetSize, ViewScaleType.FIT_INSIDE);
            ImageLoader.getInstance().displayImage(
                    uri,
                    nonViewAware,
                    new DispatchFunction(this, view, avatarLoadingListener, 4, false)
            );
        }
    }

    public void setAvatarLoadingListener(@Nullable AvatarLoadingListener listener) {
        this.listener = listener;
    }

    public boolean shouldShowDefaultDrawable(@Nullable Avatar avatar, @NonNull BbKitAvatarView view) {
        // The default drawable is the last fallback: there is no loaded picture and no initials to
        // show.
        return view.getDrawable() == null && !shouldShowText(avatar, view);
    }

    public boolean shouldShowRemoveProfile(@Nullable Avatar avatar) {
        // The remove-profile action applies only when a picture URL exists and has not recently
        // failed.
        return avatar != null
                && !StringUtil.isEmpty(avatar.getImageUrl())
                && !AvatarDownloadFailedCache.isRecentlyFailed(avatar.getImageUrl());
    }

    public boolean shouldShowText(@Nullable Avatar avatar, @NonNull BbKitAvatarView view) {
        // Initials show for a null avatar, or for a single (non-group) avatar whose URL is empty
        // or recently failed and whose initials are non-empty. For example, a single avatar with a
        // failed URL and initials "AB" shows "AB", while a group avatar never shows text.
        return avatar == null
                || (
                !avatar.isMultiple()
                        && (
                        StringUtil.isEmpty(avatar.getImageUrl())
                                || AvatarDownloadFailedCache.isRecentlyFailed(avatar.getImageUrl())
                ) && !StringUtil.isEmpty(avatar.getInitials())
        );
    }
}
