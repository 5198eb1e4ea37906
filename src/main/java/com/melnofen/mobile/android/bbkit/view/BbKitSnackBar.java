package com.melnofen.mobile.android.bbkit.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.google.android.material.snackbar.Snackbar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Shows a {@link Snackbar}.
 *
 * Snack bar will be dismissed when the configuration(orientation changes) of the device changes. Need to handle Snack bar for device
 * orientation using {@link #onConfigurationChanged()} method call when there is a need.
 *
 */
@SuppressWarnings("unused")
@Instrumented
public class BbKitSnackBar {
    private static final String TAG = "BbKitSnackBar";

    public Activity activity;

    /**
     * Only one snack bar is tracked at a time. Each show call builds a new instance, and that
     * instance's configure() dismisses and clears the previous one before this field is
     * reassigned.
     */
    public static BbKitSnackBar sBbKitSnackBar = null;
    /**
     * This handler is static and shared. Only showAction sets it, so it keeps the last handler
     * until the next showAction call.
     */
    public static ClickHandler clickHandler = null;

    public Snackbar snackBar;

    public boolean visibleFlag;
    public ImageView primaryIcon;
    public SnackBarContentType contentType;
    /**
     * This is -1 unless passed in. configure() treats only Gravity.CENTER specially, and every
     * other value aligns bottom-start on tablets.
     */
    public final int gravity;

    /**
     * Enum for type of snack bar. Supports undo or retry.
     */
    public enum SnackBarType {
        UNDO, RETRY;
    }

    /**
     * Enum for content type of snack bar.
     */
    public enum SnackBarContentType {
        MESSAGE, DISCUSSION;
    }

    /**
     * ClickHandler for snack bar
     */
    public interface ClickHandler {

        /**
         * Method to be called when action button is clicked on Snack bar.
         */
        void onActionButtonClicked();

        /**
         * Method to be called when snack bar is dismissed.
         */
        void onSnackBarDismiss();
    }

    /**
     * Method to show a simple message snack bar without any action.
     *
     * @param activity Current Activity
     * @param parentView The parent view
     * @param msg The message to be shown
     */
    public static void showMessage(Activity activity, View parentView, String msg) {
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, true);
        sBbKitSnackBar.displayContent(msg, null);
    }

    /**
     * Method to show a simple message snack bar without any action and will support on all the screen with optional alignment of snack bar
     * on TABLET.
     *
     * @param activity Current Activity
     * @param parentView The parent view
     * @param msg The message to be shown
     * @param anchor the view to display this snackbar above
     * @param gravityValue set snackbar on mid of the screen
     */
    public static void showMessage(Activity activity, View parentView, String msg, View anchor, int gravityValue) {
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, true, gravityValue);
        // This must run after the constructor, because setAnchor acts on sBbKitSnackBar, which is
        // assigned only once construction returns.
        setAnchor(anchor);
        sBbKitSnackBar.displayContent(msg, null);
    }

    /**
     * Method to show a simple message snack bar without any action and will support on all the screen.
     *
     * @param activity Current Activity
     * @param parentView The parent view
     * @param msg The message to be shown
     * @param anchor the view to display this snackbar above
     */
    public static void showMessage(Activity activity, View parentView, String msg, View anchor) {
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, true);
        setAnchor(anchor);
        sBbKitSnackBar.displayContent(msg, null);
    }

    public static void showMessage(Activity activity, View parentView, String msg, SnackBarContentType contentType) {
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, contentType);
        sBbKitSnackBar.displayContent(msg, null);
    }

    public static void showFullMessage(Activity activity, View parentView, String msg) {
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, false);
        sBbKitSnackBar.displayContent(msg, null);
    }

    public static void showAction(Activity activity, View parentView, String msg, SnackBarType type, ClickHandler handler) {
        clickHandler = handler;
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, true);
        sBbKitSnackBar.displayContent(msg, type);
    }

    public static void showAction(Activity activity, View parentView, String msg, SnackBarType type, ClickHandler handler,
                                  SnackBarContentType contentType) {
        clickHandler = handler;
        sBbKitSnackBar = new BbKitSnackBar(parentView, activity, contentType);
        sBbKitSnackBar.displayContent(msg, type);
    }

    public static void dismiss() {
        // Each reference is checked because dismiss() also runs from configure() before any snack
        // bar exists.
        if (sBbKitSnackBar != null && sBbKitSnackBar.getSnackBar() != null && sBbKitSnackBar.getSnackBar().isShown()) {
            sBbKitSnackBar.getSnackBar().dismiss();
        }
        // The field is cleared even if nothing was shown, so isSnackBarShown() reports false
        // afterwards.
        sBbKitSnackBar = null;
    }

    public static boolean isSnackBarShown() {
        return sBbKitSnackBar != null && sBbKitSnackBar.getSnackBar() != null && sBbKitSnackBar.getSnackBar().isShown();
    }

    public static void onConfigurationChanged() {
        // This only dismisses. Callers must show a new snack bar themselves if it should reappear
        // after the change.
        if (sBbKitSnackBar != null && sBbKitSnackBar.getSnackBar().isShown()) {
            dismiss();
        }
    }

    /**
     * This is an instance method, but it anchors the current static snack bar, which is not
     * necessarily this one.
     */
    public void setAnchor(int anchorResId) {
        sBbKitSnackBar.getSnackBar().setAnchorView(anchorResId);
    }

    public static void setAnchor(View anchor) {
        sBbKitSnackBar.getSnackBar().setAnchorView(anchor);
    }
    /**
     * primaryIcon is assigned in displayContent(), so call this only after one of the show
     * methods.
     */
    public static void setSnackBarPrimaryIcon() {
        sBbKitSnackBar.primaryIcon.setVisibility(View.VISIBLE);
    }

    public BbKitSnackBar(View parentView, Activity activity) {
        gravity = -1;
        configure(parentView, activity, true);
    }

    public BbKitSnackBar(View parentView, Activity activity, SnackBarContentType contentType) {
        gravity = -1;
        // This is set before configure(), which reads contentType to pick the discussion width and
        // gravity.
        this.contentType = contentType;
        configure(parentView, activity, true);
    }

    public BbKitSnackBar(View parentView, Activity activity, boolean alignOnTablet) {
        gravity = -1;
        configure(parentView, activity, alignOnTablet);
    }

    public BbKitSnackBar(View parentView, Activity activity, boolean alignOnTablet,int gravity) {
        // This is assigned before configure(), which reads the field to choose the gravity.
        this.gravity = gravity;
        configure(parentView, activity, alignOnTablet);
    }

    public final void configure(View parentView, Activity activity, boolean alignOnTablet) {
        // Dismisses whatever snack bar is current, so showing a new one always replaces the old
        // one.
        dismiss();
        // The text is empty because displayContent() adds its own content view. The duration is
        // 20000 ms, which is 20 seconds.
        snackBar = Snackbar.make(parentView, "", 20000);
        this.activity = activity;
        if (DeviceUtil.isTablet(activity) && alignOnTablet) {
            try {
                // This local value shadows the field. CENTER maps to bottom-center, and anything
                // else, including the default -1, maps to bottom-start.
                int gravity = this.gravity == Gravity.CENTER ? Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM : Gravity.BOTTOM | Gravity.START;
                // The width is a fraction of the screen width: 0.42 of 1600 px gives 672 px.
                // Discussion content uses half the width, 800 px, and is always centered.
                int snackBarWidth = getSnackBarCustomWidth(0.42f);
                if (contentType == SnackBarContentType.DISCUSSION) {
                    snackBarWidth = getSnackBarCustomWidth(0.5f);
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                }
                ViewGroup.LayoutParams layoutParams = getSnackBar().getView().getLayoutParams();
                // The parent may be a CoordinatorLayout or a FrameLayout. Any other params type
                // throws ClassCastException, which is caught below and leaves the default
                // placement.
                if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                    ((CoordinatorLayout.LayoutParams) layoutParams).gravity = gravity;
                    ((CoordinatorLayout.LayoutParams) layoutParams).width = snackBarWidth;
                } else {
                    ((FrameLayout.LayoutParams) layoutParams).gravity = gravity;
                    ((FrameLayout.LayoutParams) layoutParams).width = snackBarWidth;
                }
                // The params are set again so the new gravity and width take effect.
                getSnackBar().getView().setLayoutParams(layoutParams);
            } catch (Exception ex) {
                LogInstrumentation.e(TAG, "Supported View Not found to align snackBar in tablet : " + ex.getMessage());
            }
        }
    }

    /**
     * Method to show snack bar with message and action button and action handlers.
     *
     * If Type is null, no action button will displayed.
     *
     * @param msg The message string to be displayed.
     * @param type The type of snack bar. This enum will help to generate the action msg. can be undo or retry or null
     */
    public final void displayContent(String msg, SnackBarType type) {
        // the snackbar's own layout
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) getSnackBar().getView();

        // inflate the custom content
        View snackView = activity.getLayoutInflater().inflate(R.layout.bbkit_sackbar_layout, null);

        TextView actionText = (TextView) snackView.findViewById(R.id.tv_snackbar_action);
        TextView messageText = (TextView) snackView.findViewById(R.id.tv_snackbar_message);
        ImageView dismissImage = (ImageView) snackView.findViewById(R.id.iv_snackbar_close);
        // Kept in a field so setSnackBarPrimaryIcon() can make it visible later.
        primaryIcon = (ImageView) snackView.findViewById(R.id.iv_primary_icon);

        // set font style
        Typeface openSansRegular = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Regular.ttf");
        Typeface openSansBold = Typeface.createFromAsset(activity.getAssets(), "fonts/OpenSans-Bold.ttf");

        actionText.setTypeface(openSansBold);
        messageText.setTypeface(openSansRegular);

        // Transparent so that only the inflated custom layout's background shows.
        layout.setBackgroundColor(Color.TRANSPARENT);

        // add close image clicker
        dismissImage.setOnClickListener(new SnackBarDismissClickListener());

        //add action text clicker
        actionText.setOnClickListener(new SnackBarActionClickListener(this));

        //set action text
        if (type != null) {
            actionText.setVisibility(View.VISIBLE);
            if (type == SnackBarType.UNDO) {
                actionText.setText(activity.getString(R.string.bbkit_message_undo));
            } else {
                actionText.setText(activity.getString(R.string.bbkit_message_retry));
            }
        } else {
            // With no type, the action text is removed from the layout, though its click listener
            // is still attached.
            actionText.setVisibility(View.GONE);
        }

        // set message
        messageText.setText(msg);

        // add the custom layout
        layout.addView(snackView, 0);

        // Registered before show() so no show or dismiss event is missed.
        getSnackBar().addCallback(new SnackBarCallback(this, type));
        getSnackBar().show();

    }

    public Snackbar getSnackBar() {
        return snackBar;
    }

    public int getSnackBarCustomWidth(float percentage) {
        if (DeviceUtil.isTablet(activity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return (int) (percentage * displayMetrics.widthPixels);
        } else {
            // This is the phone fallback. configure() only asks for a width on tablets, because it
            // checks isTablet first.
            return 1000;
        }
    }
}
