/*
 * Renders a horizontal toolbar with a navigation icon, side back text, a title and an action icon
 * inflated from a layout, and collapses it to half height either by animation (fold, unfold) or by
 * following scroll deltas (updateTranslationY). fold, unfold and updateTranslationY share the
 * folded flag and the view translations under stateLock, and at full collapse both paths reach the
 * same icon scale, icon alpha and title scale. Clicks on the icons and the back text, and
 * ACTION_DOWN touches, are offered to the registered ToolbarInteractionListeners newest first
 * until one returns true. setResizeAdapter links a ResizeToolbarAdapter whose view is pulled up by
 * half the toolbar height and receives its own touches.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

import java.util.LinkedList;

import unnamed.GestureTapListener;
import unnamed.GlobalLayoutCallback;

public class BbToolbar extends LinearLayout implements View.OnClickListener, NavigationViewer {

    /**
     * Divisor for the collapsed height: fold() moves the toolbar up by height - height /
     * TOOLBAR_FRACTION, so with 2 a 120 px toolbar moves up 60 px and keeps half of itself
     * visible.
     */
    public static final int TOOLBAR_FRACTION = 2;

    /**
     * Ordered newest first because addToolbarInteractionListener inserts at index 0, so later
     * additions get the first chance to consume an event; duplicates are not filtered.
     */
    protected LinkedList<ToolbarInteractionListener> mToolbarInteractionListeners = new LinkedList<>();

    protected ImageView mNavigationIv;

    protected ImageView mActionIv;

    protected TextView mTitleTv;

    protected TextView mBackArrowTitleTv;

    /**
     * Duration in ms of the fold and unfold animations, read in init from the platform medium
     * animation time.
     */
    public int animationDuration;

    public ResizeToolbarAdapter resizeAdapter;

    /**
     * Guards folded and the translation, scale and alpha changes made by fold, unfold and
     * updateTranslationY so those calls don't interleave.
     */
    public final Object stateLock = new Object();

    /**
     * True when fully or partly collapsed: updateTranslationY sets it for any negative offset, not
     * only at full collapse.
     */
    public boolean folded = false;

    @Deprecated
    public void removeBackgroundShadow() {
        setBackgroundColor(getResources().getColor(com.melnofen.android.appkit.R.color.appkit_toolbar_dark_grey_bg));
    }

    @Deprecated
    public void showBackgroundShadow() {
        setBackgroundResource(com.melnofen.android.appkit.R.drawable.appkit_toolbar_shadow_bg);
    }

    /**
     * Replaces the whole background with a flat colour, dropping any layered shadow set by
     * showShadow.
     */
    public void hideShadow() {
        setBackgroundColor(getResources().getColor(com.melnofen.android.appkit.R.color.appkit_toolbar_dark_grey_bg));
    }

    /**
     * Color.parseColor throws for a string it cannot parse; the exception is logged and the
     * background stays as it was.
     */
    public void showShadow(String colorStr) {
        try {
            int color = Color.parseColor(colorStr);
            showShadow(color);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    public void showShadow(int color) {
        try {
            int shadowColor = getContext().getColor(R.color.bbkit_dark_grey);
            // Three stacked layers, with later ones drawn over earlier ones: a fill of the given
            // colour, a vertical gradient with colors[0] at the bottom edge, and a solid
            // shadowColor layer.
            Drawable[] layers = new Drawable[3];
            Drawable transparentDrawable = new ColorDrawable(color);
            layers[0] = transparentDrawable;
            int[] colors = {0x14000000, shadowColor};
            Drawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            layers[1] = shadowDrawable;
            Drawable bottomBorderDrawable = new ColorDrawable(shadowColor);
            layers[2] = bottomBorderDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            int shadowHeight = getResources()
                    .getDimensionPixelSize(com.melnofen.android.appkit.R.dimen.appkit_toolbar_menu_shadow_height);
            // Insets the top solid layer from the bottom by shadowHeight, so only a bottom strip
            // of that height shows the gradient beneath it.
            layerDrawable.setLayerInsetBottom(2, shadowHeight);
            setBackground(layerDrawable);
        } catch (Exception e) {
            Logr.error("Navigation", e);
        }
    }

    /**
     * GONE frees the space the back text took, so the title and other children reflow.
     */
    public void showBackText(boolean shouldShow) {
        if (shouldShow) {
            mBackArrowTitleTv.setVisibility(View.VISIBLE);
        } else {
            mBackArrowTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * Passing true makes the icon VISIBLE and false makes it INVISIBLE; INVISIBLE keeps its layout
     * space so neighbouring views don't shift.
     */
    public void hideNavigationIcon(boolean shouldShow) {
        if (shouldShow) {
            mNavigationIv.setVisibility(View.VISIBLE);
        } else {
            mNavigationIv.setVisibility(View.INVISIBLE);
        }
    }

    public BbToolbar(Context context) {
        super(context);
        init(context);
    }

    public BbToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BbToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void fold() {
        synchronized (stateLock) {
            folded = true;
            Logr.debug("Navigation", "Fold toolbar.");

            int toolbarHeight = getHeight();
            // Integer division happens before the subtraction: height 121 gives 121 - 60 = 61 px
            // of travel.
            float adjusted = toolbarHeight - toolbarHeight / TOOLBAR_FRACTION;

            // Already at the folded offset, so no animation restarts; folded has still been set to
            // true above.
            if (getTranslationY() == -adjusted) {
                return;
            }

            // Cancelling first stops any running unfold so the new targets start from the current
            // values. Icons fade to 0 and animateFold moves them down by adjusted / 2 at scale
            // 0.5; the title moves the same amount but scales to 2/3. Example: height 120 gives
            // adjusted 60, so the toolbar goes to -60 and its children to +30 within it.
            mNavigationIv.animate().cancel();
            mActionIv.animate().cancel();
            mTitleTv.animate().cancel();
            // Start the animation of Navigation icon.
            animateFold(mNavigationIv.animate().alpha(0f)
                    .setListener(new ToolbarAnimatorListener(this, 0)));
            // Start the animation of Action icon.
            animateFold(mActionIv.animate().alpha(0f)
                    .setListener(new ToolbarAnimatorListener(this, 1)));
            // Start the animation of Title
            mTitleTv.animate().translationY(adjusted / 2).scaleX(0.6666667f).scaleY(0.6666667f)
                    .setStartDelay(0).setDuration(animationDuration);
            // The title gets setStartDelay(0) above because a ViewPropertyAnimator keeps a start
            // delay set earlier on the same view, such as the 250 ms from onActivityStart.
            mTitleTv.animate().start();

            animate().cancel();
            animate().translationY(-adjusted).setStartDelay(0).setDuration(animationDuration);
            animate().start();
        }
    }

    public void unfold() {
        synchronized (stateLock) {
            folded = false;
            Logr.debug("Navigation", "Unfold toolbar.");

            // Returns only when fully open; a toolbar partly moved by updateTranslationY still
            // animates back to 0.
            if (getTranslationY() == 0) {
                return;
            }

            // animateUnfold restores translation 0 and scale 1 on the icons and the title while
            // the icons fade back to full alpha.
            mNavigationIv.animate().cancel();
            mActionIv.animate().cancel();
            mTitleTv.animate().cancel();
            // Start the animation of Navigation icon.
            animateUnfold(mNavigationIv.animate().alpha(1f)
                    .setListener(new ToolbarAnimatorListener(this, 2)));
            // Start the animation of Action icon.
            animateUnfold(mActionIv.animate().alpha(1f)
                    .setListener(new ToolbarAnimatorListener(this, 3)));
            // Start the animation of Title
            animateUnfold(mTitleTv.animate());

            animate().cancel();
            animate().translationY(0).setStartDelay(0).setDuration(animationDuration);
            animate().start();
        }
    }

    public boolean isToolbarFold() {
        return folded;
    }

    public void updateTranslationY(float dy) {
        synchronized (stateLock) {
            // Relies on a laid-out, nonzero height, since the ratios below divide by it.
            int toolbarHeight = getHeight();
            // dy accumulates onto the current offset, and the result is clamped to the range from
            // -height / 2 to 0.
            float translationY = getTranslationY() + dy;

            // Fully open makes both icons clickable again; any collapsed offset disables icon
            // clicks.
            if (translationY >= 0) {
                folded = false;
                translationY = 0;
                mNavigationIv.setClickable(true);
                mActionIv.setClickable(true);
            } else if (translationY <= -toolbarHeight / 2) {
                folded = true;
                translationY = -toolbarHeight / 2;
                mNavigationIv.setClickable(false);
                mActionIv.setClickable(false);
            } else {
                folded = true;
                mNavigationIv.setClickable(false);
                mActionIv.setClickable(false);
            }

            // Example with height 120 and offset -30: progress (120 - 30) / 120 = 0.75 and alpha
            // (120 - 60) / 120 = 0.5. At the -60 limit the icons reach scale 0.5 and alpha 0, the
            // same values fold() animates to.
            float progress = (toolbarHeight + translationY) / toolbarHeight;
            // Icons fade out twice as fast as they shrink.
            float alpha = (toolbarHeight + translationY * 2) / toolbarHeight;

            setTranslationY(translationY);
            mActionIv.setScaleY(progress);
            mActionIv.setScaleX(progress);
            mActionIv.setAlpha(alpha);
            // Children move down by half the offset, so at -60 they sit at +30, the positions
            // fold() animates to.
            mActionIv.setTranslationY(-translationY / 2);

            mNavigationIv.setScaleY(progress);
            mNavigationIv.setScaleX(progress);
            mNavigationIv.setAlpha(alpha);
            mNavigationIv.setTranslationY(-translationY / 2);

            // The title shrinks at two thirds of the icons' rate: offset -30 gives (-20 + 120) /
            // 120 ≈ 0.83, and -60 gives 2/3, matching the title scale in fold().
            progress = (translationY * 2 / 3 + toolbarHeight) / toolbarHeight;
            Logr.debug("Navigation", "Progress " + progress);
            mTitleTv.setScaleY(progress);
            mTitleTv.setScaleX(progress);
            mTitleTv.setTranslationY(-translationY / 2);
        }
    }

    public void setNavIconStyle(Component.Mode style) {
        // A null mode shows the back arrow and re-registers this toolbar as the click listener,
        // but unlike the other branches it leaves the back text's visibility unchanged.
        if (style == null) {
            mNavigationIv.setContentDescription(getResources()
                    .getString(com.melnofen.android.appkit.R.string.appkit_toolbar_ic_nav_back_ax));
            mNavigationIv.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_vertical_top_bar_backward_arrow);
            mNavigationIv.setTag(com.melnofen.android.appkit.R.drawable.appkit_web_view_controller_back);
            mNavigationIv.setOnClickListener(this);
            return;
        }
        switch (style) {
            case MODAL:
                mNavigationIv.setContentDescription(getResources()
                        .getString(com.melnofen.android.appkit.R.string.appkit_toolbar_ic_nav_close_ax));
                mNavigationIv.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_ic_nav_menu_cross);
                mNavigationIv.setTag(com.melnofen.android.appkit.R.drawable.appkit_ic_nav_menu_cross);
                if (mBackArrowTitleTv != null) {
                    // in some component, we don't have this view
                    mBackArrowTitleTv.setVisibility(GONE);
                }
                break;
            // Every mode other than MODAL falls through to the back-arrow style.
            case PUSHED:
            default:
                mNavigationIv.setContentDescription(getResources()
                        .getString(com.melnofen.android.appkit.R.string.appkit_toolbar_ic_nav_back_ax));
                mNavigationIv.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_vertical_top_bar_backward_arrow);
                mNavigationIv.setTag(com.melnofen.android.appkit.R.drawable.appkit_web_view_controller_back);
                if (mBackArrowTitleTv != null) {
                    mBackArrowTitleTv.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Swaps only the navigation image, leaving its tag and content description as set before, and
     * shows the back text beside it.
     */
    public void updateRwdBackIcon() {
        mNavigationIv.setImageResource(com.melnofen.android.appkit.R.drawable.appkit_web_view_controller_back);
        mBackArrowTitleTv.setVisibility(View.VISIBLE);
    }

    @Deprecated
    @LayoutRes
    public int getTitleLayoutRes() {
        return com.melnofen.android.appkit.R.layout.appkit_toolbar_marquee_content;
    }

    /**
     * Init views
     *
     * @param context Context
     */
    public void init(Context context) {
        setOrientation(HORIZONTAL);
        // Inflates the child layout into this toolbar, so the findViewById calls below resolve its
        // children.
        View.inflate(context, com.melnofen.android.appkit.R.layout.appkit_toolbar_content, this);
        animationDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);

        mNavigationIv = (ImageView) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_navigation_iv);
        mBackArrowTitleTv = (TextView) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_sidetitle_text);
        mActionIv = (ImageView) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_action_iv);
        mTitleTv = (TextView) findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_title_tv);
        // This toolbar handles the clicks itself and forwards them to the listener chain in
        // onClick.
        mNavigationIv.setOnClickListener(this);
        mBackArrowTitleTv.setOnClickListener(this);
        if (mActionIv != null) {
            mActionIv.setOnClickListener(this);
        }

        // Registers a global layout callback holding this toolbar, which the view tree calls on
        // each layout pass while it stays registered.
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(6, this));
    }

    public void initDimension() {
        // Pivots come from measured sizes, so this only has an effect after layout, when sizes are
        // nonzero. The navigation icon scales about a point one third across its width, the action
        // icon about two thirds across, and the title about its centre.
        mNavigationIv.setPivotY(mNavigationIv.getHeight() / 2);
        mNavigationIv.setPivotX(mNavigationIv.getWidth() / 3);
        mActionIv.setPivotY(mActionIv.getHeight() / 2);
        mActionIv.setPivotX(mActionIv.getWidth() * 2 / 3);
        int width = mTitleTv.getWidth();
        mTitleTv.setPivotY(mTitleTv.getHeight() / 2);
        mTitleTv.setPivotX(width / 2);
    }

    public void onActivityStart() {
        // Set focus on title TextView
        mTitleTv.requestFocus();

        // The title fades in 250 ms after the navigation icon starts, over the same 200 ms.
        mTitleTv.animate().alpha(1.0f).setStartDelay(250).setDuration(200).start();
        mNavigationIv.animate().alpha(1.0f).setDuration(200).start();
    }

    public void onActivityStop() {
        // setStartDelay(0) clears the 250 ms delay kept from onActivityStart so the title fades
        // out at once.
        mTitleTv.animate().alpha(0.0f).setStartDelay(0).setDuration(200).start();
        mNavigationIv.animate().alpha(0.0f).setDuration(200).start();
    }

    /**
     * Add toolbar interaction listener to control component switch.
     *
     * @param listener clickListener
     */
    public void addToolbarInteractionListener(ToolbarInteractionListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            mToolbarInteractionListeners.add(0, listener);
        }
    }

    /**
     * Remove toolbar interaction listener.
     *
     * @param listener clickListener
     */
    public void removeToolbarInteractionListener(ToolbarInteractionListener listener) {
        if (listener != null) {
            mToolbarInteractionListeners.remove(listener);
        }
    }

    /**
     * Set click listener.
     *
     * @param clickListener clickListener
     */
    @Deprecated
    public void setOnToolbarChildClickListener(OnToolbarChildClickListener clickListener) {
        if (clickListener != null) {
            // Wraps the old-style listener so it joins the same listener chain, placed first.
            addToolbarInteractionListener(new ToolbarClickListenerAdapter(clickListener));
        }
    }

    @Override
    public void onClick(View v) {
        // With no listeners a click has no effect.
        if (mToolbarInteractionListeners.size() <= 0) {
            return;
        }

        // Each loop asks the listeners in order, newest first, and stops at the first one that
        // returns true.
        if (v == mActionIv) {
            // Menu icon click
            for (ToolbarInteractionListener listener : mToolbarInteractionListeners) {
                if (listener.onMenuClick()) {
                    break;
                }
            }
        } else if (v == mNavigationIv) {
            // Navigation icon click
            for (ToolbarInteractionListener listener : mToolbarInteractionListeners) {
                if (listener.onNavigationClick()) {
                    break;
                }
            }
        } else if (v == mBackArrowTitleTv) {

            for (ToolbarInteractionListener listener : mToolbarInteractionListeners) {
                if (listener.onNavigationClick()) {
                    break;
                }
            }
        }
    }

    /**
     * Set title of activity.
     *
     * @param title The title string to set.
     */
    public void setTitle(CharSequence title) {
        mTitleTv.setText(title);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is offered, with resizeAdapter still null until setResizeAdapter runs.
        // Returning true consumes the gesture, so its later events are delivered here as well;
        // otherwise the default handling applies.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (ToolbarInteractionListener listener : mToolbarInteractionListeners) {
                if (listener.onToolbarTap(this, resizeAdapter)) {
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * set up style for back icon and add in side text (back to unit)
     */
    public void setUpBackArrowWithTitle(CharSequence text) {
        // Applying the PUSHED style hides the back text, so it is shown again afterwards and its
        // text is set.
        setNavIconStyle(Component.Mode.PUSHED);
        mBackArrowTitleTv.setVisibility(View.VISIBLE);
        setBackArrowTitle(text);
    }

    public void setBackArrowTitle(CharSequence text) {
        mBackArrowTitleTv.setText(text);
    }

    /**
     * Send the AccessibilityEvent of focused mTitleTv to announce the content of title.
     */
    public void sendAccessibilityFocusedEventToTitle() {
        mTitleTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
    }

    public ImageView getNavigationView() {
        return mNavigationIv;
    }

    public ImageView getActionView() {
        return mActionIv;
    }

    public void hideActionView() {
        // Hide and clear the action view.
        mActionIv.setVisibility(View.INVISIBLE);
        // Clearing the description and image stops accessibility services from announcing a stale
        // action; INVISIBLE keeps the layout space.
        mActionIv.setContentDescription("");
        mActionIv.setImageResource(android.R.color.transparent);
    }

    public void setActionResource(@DrawableRes int resId, @StringRes int descRes) {
        setActionResource(resId, getResources().getString(descRes));
    }

    public void setActionResource(@DrawableRes int resId, CharSequence desc) {
        mActionIv.setImageResource(resId);
        mActionIv.setContentDescription(desc);
        // Makes the action view visible again after hideActionView.
        mActionIv.setVisibility(View.VISIBLE);
    }

    public boolean isActionViewShowing() {
        return mActionIv.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the back-arrow side text view; getTitleTv returns the main title.
     */
    public TextView getTitleText() {
        return mBackArrowTitleTv;
    }

    /**
     * Get title tv.
     */
    public TextView getTitleTv() {
        return mTitleTv;
    }

    public String getToolBarBackArrowTitle() {
        // Returns an empty string when the view is absent.
        if (mBackArrowTitleTv != null) {
            return mBackArrowTitleTv.getText().toString();
        } else {
            return "";
        }
    }

    public String getToolBarTitle() {
        if (mTitleTv != null) {
            return mTitleTv.getText().toString();
        } else {
            return "";
        }
    }

    public void setResizeAdapter(ResizeToolbarAdapter adapter) {
        // adapter must not be null and its view's layout params must be MarginLayoutParams, or the
        // lines below throw.
        resizeAdapter = adapter;
        resizeAdapter.toolbar = this;
        // The gesture detector uses the toolbar's context and a tap listener holding the adapter.
        resizeAdapter.gestureDetector = new GestureDetector(resizeAdapter.toolbar.getContext(), new GestureTapListener(2, adapter));
        View view = resizeAdapter.view;
        // Pulls the adapter view up by half the toolbar height: height 120 gives bottomMargin -60.
        // The height is read now, so calling this before layout gives a margin of 0.
        int offset = -resizeAdapter.toolbar.getHeight() / TOOLBAR_FRACTION;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = offset;
        // The margin change only takes effect after a new layout pass.
        view.requestLayout();
        view.setOnTouchListener(resizeAdapter);
    }

    public ResizeToolbarAdapter getAdapter() {
        return resizeAdapter;
    }

    /**
     * Restores translation and full scale; alpha is left to the caller, which sets it for the
     * icons.
     */
    public final void animateUnfold(ViewPropertyAnimator animator) {
        animator.translationY(0).scaleX(1f).scaleY(1f).setStartDelay(0).setDuration(animationDuration);
        animator.start();
    }

    /**
     * Recomputes the fold travel from the current height and moves the view down by half of it
     * while scaling to 0.5.
     */
    public final void animateFold(ViewPropertyAnimator animator) {
        int height = getHeight();
        float adjusted = height - height / TOOLBAR_FRACTION;
        animator.translationY(adjusted / 2).scaleX(0.5f).scaleY(0.5f).setStartDelay(0).setDuration(animationDuration);
        animator.start();
    }

    /**
     * Each callback returns true to consume the event and keep later listeners from seeing it.
     */
    public interface ToolbarInteractionListener {

        boolean onMenuClick();

        boolean onNavigationClick();

        boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter);
    }

    @Deprecated
    public interface OnToolbarChildClickListener {
        /**
         * Action click.
         */
        @Deprecated
        void onMenuIconClick();

        /**
         * Navigation click.
         */
        @Deprecated
        void onNavigationIconClick();

    }

    /**
     * Returns false for every callback, so a subclass overrides only the events it handles and
     * passes the rest on.
     */
    public static class ToolbarInteractionListenerAdapter implements ToolbarInteractionListener {

        @Override
        public boolean onMenuClick() {
            return false;
        }

        @Override
        public boolean onNavigationClick() {
            return false;
        }

        @Override
        public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
            return false;
        }
    }
}
