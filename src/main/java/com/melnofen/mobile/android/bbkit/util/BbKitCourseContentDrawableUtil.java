/*
 * Builds the icon for a course content item, starting from the base icon that BbKitIconUtil gives
 * for its type and attribute. A slash or warning-slash overlay may be added on top for its
 * availability state, and course links get a small shortcut badge in the bottom-right corner.
 * Overlays stack as LayerDrawables, each wrapping the previous result as its bottom layer.
 * Resource id -1 means "no overlay" throughout.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbkit.R;

public class BbKitCourseContentDrawableUtil {

    public static final @DrawableRes
    int slashDefaultIcon = R.drawable.bbkit_slash_default_selector;
    public static final @DrawableRes int slashWarningIcon = R.drawable.bbkit_slash_warning_selector;
    public static final @DrawableRes int shortcutIcon = R.drawable.bbkit_shortcut_selector;

    /**
     * A slash is requested only for the four hidden or unavailable states. Other states, including
     * warnings, take the no-overlay path, so this overload never shows the warning slash.
     */
    public static Drawable getCourseContentDrawable(Context context, ContentType contentType, ContentAttribute attribute) {
        boolean slashIcon = false;
        if (attribute != null) {
            StateType state = attribute.getStateType();
            if (state == StateType.HIDDEN
                    || state == StateType.NOT_AVAILABLE_TOO_LATE
                    || state == StateType.NOT_AVAILABLE_TOO_EARLY
                    || state == StateType.CONDITIONAL_AVAILABILITY_HIDDEN
                    ) {
                slashIcon = true;
            }
        }
        return getCourseContentDrawable(context, contentType, attribute, slashIcon);
    }

    /**
     * Always passes both overlay ids, so unlike the state-deciding overload, a warning attribute
     * gets the warning slash here.
     */
    public static Drawable getHiddenCourseContentDrawable(Context context, ContentType contentType, ContentAttribute attribute) {
        return getCourseContentDrawable(context, contentType, attribute, slashDefaultIcon, slashWarningIcon);
    }

    /**
     * false maps both ids to -1, which the five-argument overload treats as no state overlay.
     */
    public static Drawable getCourseContentDrawable(Context context, ContentType contentType, ContentAttribute attribute, boolean slashIcon) {
        @DrawableRes
        int slashId = -1;
        @DrawableRes
        int slashWarningId = -1;
        if (slashIcon) {
            slashId = slashDefaultIcon;
            slashWarningId = slashWarningIcon;
        }
        return getCourseContentDrawable(context, contentType, attribute, slashId, slashWarningId);
    }

    public static Drawable getCourseContentDrawable(Context context, ContentType contentType, ContentAttribute attribute,
                                                     @DrawableRes int slashIconId, @DrawableRes int slashWarningId) {
        Drawable result = null;
        int iconId = BbKitIconUtil.contentIconWithType(contentType, attribute).getDrawableId();

        result = context.getResources().getDrawable(iconId);
        if (result == null) {
            return null;
        }

        // When both ids are -1, the state checks are skipped and only the link badge can still
        // apply.
        if (slashIconId == -1 && slashWarningId == -1) {      // without State
            return applyLinkShortcut(context, attribute, result);
        }

        // The four hidden or unavailable states take precedence over isWarning, and a null
        // attribute gets no state overlay. When just one of the two ids is -1, overlayDrawable
        // skips only that overlay.
        if (attribute != null) {
            if (attribute.getStateType() == StateType.HIDDEN
                    || attribute.getStateType() == StateType.NOT_AVAILABLE_TOO_EARLY
                    || attribute.getStateType() == StateType.NOT_AVAILABLE_TOO_LATE
                    || attribute.getStateType() == StateType.CONDITIONAL_AVAILABILITY_HIDDEN) {
                result = overlayDrawable(context, slashIconId, result);
            } else if (attribute.isWarning()) {
                result = overlayDrawable(context, slashWarningId, result);
            }
        }

        return applyLinkShortcut(context, attribute, result);
    }

    public static Drawable overlayDrawable(Context context, @DrawableRes int drawableResId, Drawable baseDrawable) {
        // An id of -1, or a null overlay drawable, returns the base unchanged. Otherwise the
        // result is a two-layer drawable with the overlay drawn over the base.
        if (drawableResId != -1) {
            Drawable overlayDrawable = context.getResources().getDrawable(drawableResId);
            if (overlayDrawable != null) {
                Drawable[] imageSlashArray = new Drawable[] {baseDrawable, overlayDrawable};
                return new LayerDrawable(imageSlashArray);
            }
        }
        return baseDrawable;
    }

    /**
     * The shortcut drawable is loaded once here to read its intrinsic size, and again inside
     * overlayDrawable as the top layer.
     */
    public static Drawable applyLinkShortcut(Context context, ContentAttribute attribute, Drawable url) {
        if (attribute != null && attribute instanceof CourseLinkAttribute) {
            Drawable shortcut = ContextCompat.getDrawable(context, shortcutIcon);
            url = overlayDrawable(context, shortcutIcon, url);
            if (url instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) url;
                // The badge is always the last layer. When the input was already a slashed
                // LayerDrawable it gets wrapped, so the new drawable still has two layers and the
                // index is 1.
                int layerId = layerDrawable.getNumberOfLayers() - 1;
                final int lintWidth = shortcut.getIntrinsicWidth();
                final int lintHeight = shortcut.getIntrinsicHeight();
                // Sizing the layer to the badge's own size and pinning it bottom-right keeps the
                // badge from stretching over the whole icon.
                layerDrawable.setLayerWidth(layerId, lintWidth);
                layerDrawable.setLayerHeight(layerId, lintHeight);
                layerDrawable.setLayerGravity(layerId, Gravity.BOTTOM | Gravity.RIGHT);
            }
        }
        return url;
    }
}
