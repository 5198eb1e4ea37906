package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteTextView;

import java.util.List;

import unnamed.FocusChangeListener;
import unnamed.RootGlobalLayoutListener;

/**
 * This class represents the text field for search for target institution view.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class BbLoginInstitutionSearchView extends BbKitAutoCompleteTextView {

    /**
     * This interface represents the handle of different type of events happen in the institution search view.
     */
    public interface InstitutionInputEventListener {

        /**
         * Process the keyword changed event by user input.
         *
         * @param newKeyWord - NewS value of the key word.
         */
        void onKeywordChanged(String newKeyWord);

        /**
         * Query for the desire options according to the input key word
         *
         * @param constraint - The key word user input.
         * @return the all desire autoCompleteOptions match the constraint
         */
        List<BaseAutoCompleteOption> performQuery(final CharSequence constraint);

        /**
         * Update the clear icon drawable to clear one.
         */
        void showClearIcon();

        /**
         * Update the clear icon drawable to emoty one.
         */
        void hideClearIcon();

        /**
         * The event triggers the search view get the focus.
         */
        void onInstitutionGetFocus();

        /**
         * The event triggers when the search view be shown in the screen.
         */
        void onInstitutionShown();

        /**
         * The event triggers when the search view's select option changes.
         *
         * @param position - The new click position.
         */
        void onSearchOptionItemClick(final int position);

    }

    /**
     * This interface represents an API for the drop down list used to notify the position when the
     * height of the drop down need to be adjusted.
     *
     */
    public interface DropDownHeightHelper {

        /**
         * The interface to notify the drop down height when keyboard is hidden.
         *
         * @return                 The height to be set.
         */
        int heightOnKeyboardHidden();

    }

    // Tag for logging
    private static final String TAG = "BbLoginInstitutionSearchView";

    // The event listener of the institution view.
    public InstitutionInputEventListener inputEventListener;

    // The helper help decide the ideal height of the drop down list.
    public DropDownHeightHelper dropDownHeightHelper;

    public final int smallFontSizePx;

    /**
     * Created and registered on the root view's tree observer in onAttachedToWindow and removed in
     * onDetachedFromWindow; null until the first attach.
     */
    public RootGlobalLayoutListener layoutListener;

    // The threshold of the drop down.
    public int dropDownThreshold;

    /**
     * When true, showDropDown ignores dropDownHeightHelper and uses the measured space below the
     * view instead.
     */
    public boolean suppressHeightHelper;

    /**
     * initialize() runs last in every constructor so the superclass has finished setting up the
     * view before the adapter and listeners are attached.
     */
    public BbLoginInstitutionSearchView(final Context context) {
        super(context);
        smallFontSizePx = Math.round(getResources().getDimension(R.dimen.bbkit_font_size_small));
        initialize();
    }

    public BbLoginInstitutionSearchView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        smallFontSizePx = Math.round(getResources().getDimension(R.dimen.bbkit_font_size_small));
        initialize();
    }

    public BbLoginInstitutionSearchView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        smallFontSizePx = Math.round(getResources().getDimension(R.dimen.bbkit_font_size_small));
        initialize();
    }

    /**
     * Get current orientation so we change drop down background drawables as needed
     * @return the current orientation
     */
    private int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Clear the text in this view that belongs to this submodule
     */
    public void clearText() {
        setText("");
    }

    /**
     * Initialize this view.
     */
    public final void initialize() {
        int orientation = getOrientation();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setDropDownBackgroundResource(R.drawable.bbkit_auto_complete_pop_up_background);
        } else {
            setDropDownBackgroundResource(R.drawable.bbkit_auto_complete_pop_up_background);
        }
        final BbLoginInstitutionSearchAdapter adapter = new BbLoginInstitutionSearchAdapter(
                this, getContext(), com.melnofen.android.bblogin.R.layout.bblogin_item_institution);
        setAdapter(adapter);
        addTextChangedListener(new BbLoginInstitutionSearchTextWatcher(this));
        setOnItemClickListener(new BbLoginInstitutionSearchItemClickListener(this));
        // The view starts non-focusable, so it takes no input and opens no drop-down until
        // displaySearchInput re-enables focus.
        enableAutoCompletion(false);
        setOnFocusChangeListener(new FocusChangeListener(this, 1));
    }

    /**
     * Make this view displayed.
     */
    public void displaySearchInput() {
        // Made visible and enabled and the listener told before focus is allowed again, so focus
        // callbacks only fire on a shown view.
        setVisibility(VISIBLE);
        setEnabled(true);
        if (null != inputEventListener) {
            inputEventListener.onInstitutionShown();
        }
        enableAutoCompletion(true);
    }

    /**
     * Set whether auto complete drop down is enabled.
     *
     * @param enabled It's "true" to enable the drop down auto completion;
     *                otherwise it's "false".
     */
    public void enableAutoCompletion(final boolean enabled) {
        // Auto-completion is controlled only through focusability: a view that cannot take focus
        // gets no typing and so no drop-down.
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
    }

    /**
     * The indicator information not available for this view.
     */
    @Override
    public void error() {}

    /**
     * The indicator information not available for this view.
     */
    @Override
    public void ok() {}

    /**
     * A new listener is created on each attach and kept in the field, so detach removes exactly
     * the instance that was added.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutListener = new RootGlobalLayoutListener(this);
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The input listener is dropped on detach; after a re-attach it must be set again, or the null
     * checks skip every callback.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != layoutListener)
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        inputEventListener = null;
    }

    /**
     * Accepts any height of 0 or more, WRAP_CONTENT (-2) or MATCH_PARENT (-1); anything else is
     * logged and the old height stays. The equality check also ends the loop through showDropDown,
     * which recomputes the height and calls back here.
     */
    @Override
    public void setDropDownHeight(final int height) {
        if (height >= 0 || ViewGroup.LayoutParams.WRAP_CONTENT == height || ViewGroup.LayoutParams.MATCH_PARENT == height) {
            if (getDropDownHeight() != height) {
                super.setDropDownHeight(height);
                // An open popup does not pick up a new height by itself, so it is shown again to
                // apply it.
                if (isPopupShowing()) {
                    showDropDown();
                }
            }
        } else {
            Logr.error("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
        }
    }

    /**
     * Set the helper for keeping the ideal height of the drop down list
     * when the keyboard is not shown on the screen.
     *
     * @param helper - The helper to provide the ideal height.
     */
    public void setDropDownHeightHelper(final DropDownHeightHelper helper) {
        dropDownHeightHelper = helper;
    }

    /**
     * Handle the institution search view when a new institution is choosed.
     * @param institution  The handle of the target institution.
     * @param showClearIcon currently has no effect; the clear icon is shown either way
     */
    public void setInstitution(final String institution, final boolean showClearIcon) {
        Logr.debug(TAG, "setInstitution " + institution);
        // A null or empty institution leaves the text and clear icon unchanged.
        if (!TextUtils.isEmpty(institution)) {
            setEnableAutoCompletion(false);
            if (showClearIcon) {
                setText(institution);
                if (null != inputEventListener) {
                    inputEventListener.showClearIcon();
                }
            } else {
                setText(institution);
                if (null != inputEventListener) {
                    inputEventListener.showClearIcon();
                }
            }
            setEnableAutoCompletion(true);
        }
    }

    /**
     * Set the event listener to handle the event happened from the institution search view.
     *
     * @param listener - The event listener.
     */
    public void setInstitutionInputEventListener(final InstitutionInputEventListener listener) {
        inputEventListener = listener;
    }

    /**
     * Chooses the drop-down height from the space left between the view and the bottom of the
     * visible window frame. For example, a view at screen y 400 and 100px high, with a frame
     * bottom of 1200 and the 20dp margin at density 2 (40px), gives 1200 - 500 - 40 = 660.
     */
    @Override
    public void showDropDown() {
        final Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        final int[] bottomLeft = new int[2];
        getLocationOnScreen(bottomLeft);
        final int dropDownMarginBottom = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20, getResources().getDisplayMetrics()));
        final int bottom = bottomLeft[1] + getHeight();
        final int screenBottomDifference = r.bottom - bottom;
        final int top = (int) (bottomLeft[1]  + getHeight() * 0.9);
        // Can be negative when the view sits near the bottom of the frame; setDropDownHeight then
        // rejects it, except that -1 or -2 pass as MATCH_PARENT or WRAP_CONTENT.
        final int dropDownHeight = screenBottomDifference - dropDownMarginBottom;
        if (dropDownThreshold < top) {
            setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (null != dropDownHeightHelper && !suppressHeightHelper) {
                setDropDownHeight(dropDownHeightHelper.heightOnKeyboardHidden());
            } else {
                setDropDownHeight(dropDownHeight);
            }
        }
        // The height must be set before the superclass shows the popup so the popup opens at that
        // size.
        super.showDropDown();
    }

}
