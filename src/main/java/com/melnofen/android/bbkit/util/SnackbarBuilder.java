/*
 * Builds and shows Material Snackbars through a fluent builder. The setter methods record choices
 * in one shared SnackbarParams object, and a terminal call (warn, alert, inform or customize) sets
 * the type, builds the bar and shows it. buildSnackbar checks the container and sends the
 * CUSTOMIZE type to buildCustomSnackbar. For the other types it makes a text bar colored by the
 * type or an explicit background resource, and adds a tinted icon for WARNING and ALERT. Custom
 * bars hide the built-in text view and insert a given or inflated view at index 0 of the Snackbar
 * layout. Setters must come before the terminal call, since params are read only while building.
 */
package com.melnofen.android.BbKit.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.android.BbKit.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * A helper class to build a SnackBar from the Container view.
 */
public class SnackbarBuilder {

    /**
     * A data holder class contains the SnackBar related parameters.
     */
    public static class SnackbarParams {

        /**
         * When both this and messageResId are set, this text wins, because buildSnackbar checks it
         * first.
         */
        public CharSequence message;
        /**
         * 0 means unset; buildSnackbar rejects a text bar only when this is 0 and message is null.
         */
        @StringRes public int messageResId;

        /**
         * Passed unchanged to Snackbar.make, so any Snackbar duration constant or millisecond
         * value works.
         */
        public int duration = BaseTransientBottomBar.LENGTH_SHORT;
        public View container;

        /**
         * Written only by the terminal methods warn, alert, inform and customize; it picks both
         * the build path and the colors.
         */
        public SnackbarType type;

        /**
         * 0 keeps the Snackbar's own text size; otherwise getDimension resolves it to pixels.
         */
        @DimenRes public int textSizeResId;
        /**
         * 0 on a text bar falls back to the type's background; on a custom bar it goes straight to
         * setBackgroundResource.
         */
        @ColorRes public int backgroundColorResId;

        /**
         * Takes precedence over customLayoutResId when both are set.
         */
        public View customView;
        @LayoutRes public int customLayoutResId;

    }

    /**
     * A predefined color maps with SnackBar's type.
     */
    public enum SnackbarType {

        /**
         * The first argument is the text color resource and the second the background color
         * resource.
         */
        INFO(R.color.black, R.color.white),
        WARNING(R.color.red, R.color.white),
        ALERT(R.color.white, R.color.red),
        CUSTOMIZE();

        /**
         * CUSTOMIZE keeps -1 in both fields; the custom build path never reads them.
         */
        @ColorRes int TextColorResId = -1;
        @ColorRes int BackgroundColorResId = -1;

        SnackbarType(@ColorRes int TextColorId, @ColorRes int BgColorId) {
            TextColorResId = TextColorId;
            BackgroundColorResId = BgColorId;
        }

        SnackbarType() {}
    }

    /**
     * Mutable and public, so callers can also fill fields directly before building.
     */
    public SnackbarParams params;

    public static SnackbarBuilder with(View container) {
        return new SnackbarBuilder(container);
    }

    /**
     * The container is required; buildSnackbar throws when it is null.
     */
    public SnackbarBuilder(View container) {
        this.params = new SnackbarParams();
        this.params.container = container;
    }

    public SnackbarBuilder message(CharSequence message) {
        this.params.message = message;
        return this;
    }

    public SnackbarBuilder message(@StringRes int messageResId) {
        this.params.messageResId = messageResId;
        return this;
    }

    public SnackbarBuilder duration(int duration) {
        this.params.duration = duration;
        return this;
    }

    public SnackbarBuilder background(@ColorRes int colorId) {
        this.params.backgroundColorResId = colorId;
        return this;
    }

    public SnackbarBuilder textSize(@DimenRes int textSizeResId) {
        this.params.textSizeResId = textSizeResId;
        return this;
    }

    /**
     * Shows the bar right away and returns it, so the caller can add actions or dismiss it later.
     */
    public Snackbar warn() {
        this.params.type = SnackbarType.WARNING;
        Snackbar snackbar = buildSnackbar();
        snackbar.show();
        return snackbar;
    }

    public Snackbar alert() {
        this.params.type = SnackbarType.ALERT;
        Snackbar snackbar = buildSnackbar();
        snackbar.show();
        return snackbar;
    }

    public Snackbar inform() {
        this.params.type = SnackbarType.INFO;
        Snackbar snackbar = buildSnackbar();
        snackbar.show();
        return snackbar;
    }

    /**
     *
     * @param customLayoutResId The resource id of the view to inflate
     *
     * @deprecated Using {@link #customize(View)} to create a SnackBar with a proper view
     * @return The SnackBar built with the custom layout view
     */
    @Deprecated
    public Snackbar customize(@LayoutRes int customLayoutResId) {
        // Builds by inflating this layout id, because customView stays null unless set before.
        this.params.type = SnackbarType.CUSTOMIZE;
        this.params.customLayoutResId = customLayoutResId;
        Snackbar customSnackbar = buildSnackbar();
        customSnackbar.show();
        return customSnackbar;
    }

    /**
     * The view should work with the layout within the container view
     *
     * @param customView The view to be displayed in the SnackBar
     * @return the SnackBar built with a custom view
     */
    public Snackbar customize(View customView) {
        this.params.type = SnackbarType.CUSTOMIZE;
        this.params.customView = customView;

        Snackbar customSnackbar = buildSnackbar();
        customSnackbar.show();
        return customSnackbar;
    }

    /**
     * Example: with("Saved").inform() and no background set gives INFO's text and background
     * colors, no icon, and styleText because textSizeResId is 0.
     */
    public final Snackbar buildSnackbar() {

        if (null == this.params.container) {
            // IllegalAccessError is an Error, so a catch of Exception will not catch it.
            throw new IllegalAccessError("The container view cannot be null.");
        }

        // Custom bars carry no message, so this branch has to come before the message check.
        if (this.params.type == SnackbarType.CUSTOMIZE) {
            return buildCustomSnackbar();
        }

        if (null == this.params.message && 0 == this.params.messageResId) {
            throw new IllegalAccessError("The message to be displayed cannot be null.");
        }


        Snackbar snackbar = null;
        if (null != this.params.message) {
            snackbar = Snackbar.make(this.params.container, this.params.message, this.params.duration);
        } else {
            snackbar = Snackbar.make(this.params.container, this.params.messageResId, this.params.duration);
        }

        // Colors and drawables resolve against the Snackbar view's context.
        Resources res = snackbar.getView().getResources();
        // A non-zero background set through background() overrides the type's default background
        // color.
        @ColorRes int bgColor = this.params.backgroundColorResId == 0 ?
                this.params.type.BackgroundColorResId : this.params.backgroundColorResId;
        Drawable icon = null;
        // WARNING and ALERT share one icon with different tints; INFO leaves icon null, so no
        // drawable is set.
        if (this.params.type == SnackbarType.WARNING){
            icon = getTintedDrawable(res, R.drawable.error_alert_white, R.color.red);
        } else if (this.params.type == SnackbarType.ALERT) {
            icon = getTintedDrawable(res, R.drawable.error_alert_white, R.color.white);
        }

        if (this.params.textSizeResId != 0) {
            styleTextWithSize(snackbar, res.getColor(this.params.type.TextColorResId), res.getColor(bgColor), icon,
                    res.getDimension(this.params.textSizeResId));
        } else {
            styleText(snackbar, res.getColor(this.params.type.TextColorResId), res.getColor(bgColor), icon);
        }

        return snackbar;
    }

    @NonNull
    public final Snackbar buildCustomSnackbar() {

        Snackbar customSnackbar = null;

        // A custom bar needs either a view or a layout id; neither means nothing to show.
        if (null == this.params.customView && 0 == this.params.customLayoutResId) {
            throw new IllegalAccessError("The customize type must have a proper view.");
        }

        // Overwrites any message the caller set; custom bars ignore text.
        this.params.message = "";

        // The empty text only satisfies make; the text view is hidden afterward.
        customSnackbar = Snackbar.make(this.params.container, "", this.params.duration);

        if (null != this.params.customView) {
            applyCustomView(customSnackbar, this.params.customView, this.params.backgroundColorResId);
        } else {
            applyCustomLayout(customSnackbar, this.params.customLayoutResId, this.params.backgroundColorResId);
        }

        return customSnackbar;
    }

    public final void applyCustomView(Snackbar bar, View customView, @ColorRes int backgroundColor) {
        View bbView = bar.getView();

        View bbText = bbView.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the text view's space in the layout.
        bbText.setVisibility(View.INVISIBLE);

        // The cast relies on getView returning the Snackbar's SnackbarLayout.
        Snackbar.SnackbarLayout bbViewLayout = (Snackbar.SnackbarLayout) bbView;
        // A resource id of 0 removes the background entirely.
        bbViewLayout.setBackgroundResource(backgroundColor);

        LinearLayout.LayoutParams bbParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bbParams.gravity = Gravity.CENTER_VERTICAL;
        // Index 0 puts the custom view before the hidden text view in the bar's layout.
        bbViewLayout.addView(customView, 0, bbParams);


    }

    public final void applyCustomLayout(Snackbar bar, @LayoutRes int customLayoutId, @ColorRes int backgroundColor) {
        View bbView = bar.getView();
        Snackbar.SnackbarLayout bbViewLayout = (Snackbar.SnackbarLayout) bbView;
        bbViewLayout.setBackgroundResource(backgroundColor);

        View bbText = bbView.findViewById(R.id.snackbar_text);
        bbText.setVisibility(View.INVISIBLE);

        // Inflating with a null parent drops the layout's root params, so the params below take
        // their place.
        View customInflater = LayoutInflater.from(bbView.getContext()).inflate(customLayoutId, null);
        LinearLayout.LayoutParams bbParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        bbParams.gravity = Gravity.CENTER_VERTICAL;
        bbViewLayout.addView(customInflater, 0, bbParams);
    }

    public final void styleText(Snackbar newSnackbar, @ColorInt int color, @ColorInt int backgroundColor, Drawable icon) {

        View bbView = newSnackbar.getView();
        // Takes a resolved color int, not a resource id, unlike setBackgroundResource in the
        // custom path.
        bbView.setBackgroundColor(backgroundColor);
        TextView tv = (TextView) bbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER_VERTICAL);

        if (null != icon) {
            tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            // Sets the gap between icon and text to 20 pixels, fixed regardless of screen density.
            tv.setCompoundDrawablePadding(20);
        }

    }

    public final void styleTextWithSize(Snackbar newSnackbar, @ColorInt int color, @ColorInt int backgroundColor, Drawable icon,
                                   float textSize) {

        View bbView = newSnackbar.getView();
        bbView.setBackgroundColor(backgroundColor);
        TextView tv = (TextView)bbView.findViewById(R.id.snackbar_text);
        tv.setTextColor(color);
        // getDimension already returns pixels, so the unit must be PX to avoid scaling twice.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tv.setGravity(Gravity.CENTER_VERTICAL);

        if (null != icon) {
            tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            tv.setCompoundDrawablePadding(20);
        }
    }

    public final Drawable getTintedDrawable(Resources resources, @DrawableRes int resId, @ColorRes int color) {

        // A missing resource id throws from getDrawable; the null check covers a null result.
        Drawable icon = resources.getDrawable(resId);

        if (null == icon) {
            throw new RuntimeException("The drawable resource is not exist, please check your reference.");
        }

        // mutate keeps the tint from reaching other users of the same cached drawable, and wrap
        // lets tinting work on older API levels.
        Drawable wrappedIcon = DrawableCompat.wrap(icon.mutate());
        DrawableCompat.setTint(wrappedIcon, resources.getColor(color));

        // Bounds are set at the drawable's intrinsic size so it has a drawable area before it is
        // placed beside the text.
        wrappedIcon.setBounds(0, 0, wrappedIcon.getIntrinsicWidth(), wrappedIcon.getIntrinsicHeight());
        return wrappedIcon;
    }
}
