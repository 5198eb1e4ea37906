/*
 * An auto-complete text field that adds a status indicator drawn after the text and one extra
 * popup window. That popup shows, at different times, a spinning filtering view, an empty-results
 * bar, a completion hint, or an error or warning message. The constructor reads the styled
 * attributes, inflates each popup view once and configures the popup; later calls only swap the
 * popup's content view and re-anchor it. The load, ok, error and reset methods move the state
 * field and either start an animated indicator drawable directly or post a runnable. Typing flows
 * through performFiltering, which shows the spinner, to onFilterComplete, which shows either the
 * empty bar or the base suggestion list. The state and both enable flags survive instance-state
 * saving through SavedState.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.view.ViewCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.drawable.PreConfirmDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreErrorDrawable;
import com.melnofen.mobile.android.bbkit.drawable.PreLoadingDrawable;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;

import java.util.Arrays;

import unnamed.WhitespaceInputFilter;
import unnamed.ConfirmAnimationListener;
import unnamed.AutoCompleteAnimationListener;
import unnamed.AutoCompleteFinishedListener;
import unnamed.PreLoadingRunnable;
import unnamed.AutoCompleteRunnable;

public class BbKitAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    // Logger tags
    private static final String TAG = "BbKitACTV";
    private static final String DEBUG_TAG = "BbKitAutoComplete";

    /**
     * Field status that decides which indicator is drawn; ok and error pass a status's ordinal to
     * AutoCompleteRunnable when they post the change.
     */
    public enum Status2 {
        DEFAULT,
        OK,
        ERROR,
        LOADING
    }

    /**
     * Zero stands for "no resource": it is the default style resource and the fallback for the
     * field id. Android resource ids are nonzero, so a zero from getResourceId means the attribute
     * was absent.
     */
    public static final int UNSET = 0;

    public final BbKitTypefaceHelper typefaceHelper;

    /**
     * Indicator size in pixels, cut to int from the attribute or its dimen default; for example
     * 24.6 becomes 24.
     */
    public final int indicatorWidth;
    public final int indicatorHeight;
    /**
     * Optional id of the TextView that receives hint text inside the completion and empty layouts.
     * UNSET makes the setters look up the shared message view id instead.
     */
    public final int fieldId;
    public final int filteringViewLayoutId;
    /**
     * The animator sweeps this rotate drawable's level from 9999 down to 0 once per second at a
     * linear pace and repeats without end. It is cancelled whenever the state leaves LOADING.
     */
    public final RotateDrawable loadingDrawable;
    public final ObjectAnimator loadingAnimator;
    public final ColorStateList indicatorTint;
    /**
     * End padding taken at the end of the constructor. setIndicator derives its offset from it and
     * restores it when the indicator is removed.
     */
    public final int paddingEnd;

    /**
     * These four views are inflated once with no parent and reused as popup content. Each one can
     * be the popup's content view only while no other parent holds it.
     */
    public final View filteringView;
    public final View completionHintView;
    public final View errorView;
    public final View warningView;

    /**
     * The single popup shared by all hint, filtering and message views. It is separate from the
     * suggestion dropdown that the base class manages.
     */
    protected PopupWindow mPopup;
    public @Nullable
    CharSequence emptyHint;
    protected @Nullable View mEmptyHintView;
    public @Nullable CharSequence completionHint;
    public Status2 state = Status2.DEFAULT;
    public boolean hintDropdownEnabled = true;
    public boolean autoCompletionEnabled = true;
    /**
     * True only while onRestoreInstanceState restores an OK state, so performFiltering ignores
     * filtering set off by the restored text.
     */
    public boolean restoringState = false;
    /**
     * These record which content the popup currently holds, so performFiltering and
     * showCompletionHintDropdown skip re-showing the same view. onFilterComplete clears both.
     */
    public boolean filterShown, completionHintShown;

    /**
     * Carries the status and both enable flags across instance-state saving. Instances come from
     * AutoCompleteSavedStateCreator.
     */
    public static class SavedState extends BaseSavedState {
        public Status2 state;
        public boolean autoCompletionEnabled, hintDropdownEnabled;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public static final Creator<SavedState> CREATOR = new AutoCompleteSavedStateCreator();

        public SavedState(final Parcel in) {
            super(in);
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            // The write order is the auto-completion flag, then the hint flag (each as 1 or 0),
            // then the state's enum name. A reader must follow the same order. state must be set
            // before writing, because a null state throws at name().
            out.writeInt(autoCompletionEnabled ? 1 : 0);
            out.writeInt(hintDropdownEnabled ? 1 : 0);
            out.writeString(state.name());
        }
    }

    public BbKitAutoCompleteTextView(Context context) {
        // Both shorter constructors lead to the three-argument one, with the AppCompat
        // autoCompleteTextViewStyle as the default style.
        this(context, null);
    }

    public BbKitAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    /**
     * <p>Attributes (with xmlns:app="http://schemas.android.com/apk/res-auto"):
     * <ul>
     * <li>{@code app:bbkit_indicator_tint} set the tint color to status indicator on text view.</li>
     * <li>{@code app:bbkit_indicator_width} set the width of indicator with dimens.</li>
     * <li>{@code app:bbkit_indicator_height} set the height of indicator with dimens.</li>
     * <li>{@code app:bbkit_filtering_view} set the resource id of filtering tips view.</li>
     * <li>{@code app:bbkit_field_id} set the id of text view from customized filter view.</li>
     * <li>{@code app:bbkit_empty_hint} set the empty hint of dropdown container.</li>
     * <li>{@code app:bbkit_completion_hint} set the completion hint of auto completion.</li>
     * <li>{@code app:bbkit_completion_view} set the resource id of completion view.</li>
     * <li>{@code app:bbkit_empty_view} set the resource id of empty view.</li>
     * <li>{@code app:bbkitFontFamily} set the font family.</li>
     * <li>{@code app:bbkitFontStyle} set the font style.</li>
     * <li>{@code app:bbkit_dropdown_width} set the width of dropdown view.</li>
     * <li>{@code app:bbkit_dropdown_height} set the height of dropdown view.</li>
     * </ul>
     * </p>
     */
    @SuppressLint("InflateParams")
    public BbKitAutoCompleteTextView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray must be recycled once read; that is done only after the popup is
        // configured, because the popup's size comes from it.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BbKitAutoCompleteTextView, defStyleAttr, UNSET);

        indicatorTint = attributes.getColorStateList(R.styleable.BbKitAutoCompleteTextView_bbkit_indicator_tint);
        filteringViewLayoutId = attributes.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_filtering_view, R.layout.bbkit_auto_complete_text_view_item_filtering_view);
        fieldId = attributes.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_field_id, UNSET);
        // Both hints are looked up by resource id, so the attributes must name string resources
        // and not literal text.
        emptyHint = getResources().getString(attributes.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_empty_hint, R.string.bbkit_auto_complete_text_view_empty_hint));
        // getThreshold() is passed as a format argument, so the completion hint string can embed
        // the current threshold, for example 2.
        completionHint = getResources().getString(attributes.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_completion_hint, R.string.bbkit_auto_complete_text_view_completion_hint), getThreshold());
        // Both layouts default to the same inline bar, and the error and warning views below are
        // also inflated from completionViewLayoutId.
        int completionViewLayoutId = attributes.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_completion_view, R.layout.bbkit_error_bar_inline);
        int emptyViewLayoutId = attributes.getResourceId(R.styleable.BbKitAutoCompleteTextView_bbkit_empty_view, R.layout.bbkit_error_bar_inline);

        // createFilteringView reads filteringViewLayoutId and indicatorTint, so this call must
        // come after both are assigned.
        filteringView = createFilteringView();

        // The inflated root must be a ViewGroup holding the message and icon ids. Otherwise the
        // cast or the setImageResource call below throws.
        View emptyView = LayoutInflater.from(getContext()).inflate(emptyViewLayoutId, null);
        ViewGroup emptyLayout = (ViewGroup) emptyView;
        TextView emptyItem = emptyLayout.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        ImageView emptyIcon = emptyLayout.findViewById(R.id.bbkit_slide_in_bar_icon_iv);
        emptyIcon.setImageResource(R.drawable.ic_inline_error_attention);
        emptyIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Empty-results bar: attention icon on red with the empty hint text.
        emptyView.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_error_red, null));
        emptyItem.setTextColor(getResources().getColor(R.color.bbkit_dark_grey, null));
        emptyItem.setText(emptyHint);
        mEmptyHintView = emptyView;

        // Completion bar: information icon on blue with the completion hint text.
        View completionView = LayoutInflater.from(getContext()).inflate(completionViewLayoutId, null);
        ViewGroup completionLayout = (ViewGroup) completionView;
        TextView completionItem = completionLayout.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        ImageView completionIcon = completionLayout.findViewById(R.id.bbkit_slide_in_bar_icon_iv);
        completionIcon.setImageResource(R.drawable.ic_inline_warning_information);
        completionIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        completionItem.setTextColor(getResources().getColor(R.color.bbkit_dark_grey, null));
        completionView.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_warning_blue, null));
        completionItem.setText(completionHint);
        completionHintView = completionView;

        // Error bar: attention icon on red; its text is left empty until showErrorDropdown fills
        // it.
        View errorStatusView = LayoutInflater.from(getContext()).inflate(completionViewLayoutId, null);
        ViewGroup errorLayout = (ViewGroup) errorStatusView;
        TextView errorItem = errorLayout.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        ImageView errorIcon = errorLayout.findViewById(R.id.bbkit_slide_in_bar_icon_iv);
        errorIcon.setImageResource(R.drawable.ic_inline_error_attention);
        errorIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        errorItem.setTextColor(getResources().getColor(R.color.bbkit_dark_grey, null));
        errorStatusView.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_error_red, null));
        errorView = errorStatusView;

        // Warning bar: information icon on blue; showWarningDropdown sets its text.
        View warningStatusView = LayoutInflater.from(getContext()).inflate(completionViewLayoutId, null);
        ViewGroup warningLayout = (ViewGroup) warningStatusView;
        TextView warningItem = warningLayout.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        ImageView warningIcon = warningLayout.findViewById(R.id.bbkit_slide_in_bar_icon_iv);
        warningIcon.setImageResource(R.drawable.ic_inline_warning_information);
        warningIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        warningItem.setTextColor(getResources().getColor(R.color.bbkit_dark_grey, null));
        warningStatusView.setBackgroundColor(getResources().getColor(R.color.bbkit_inline_warning_blue, null));
        warningView = warningStatusView;

        indicatorWidth = (int) attributes.getDimension(R.styleable.BbKitAutoCompleteTextView_bbkit_indicator_width, getResources().getDimension(R.dimen.bbkit_auto_complete_text_view_indicator_width));
        indicatorHeight = (int) attributes.getDimension(R.styleable.BbKitAutoCompleteTextView_bbkit_indicator_height, getResources().getDimension(R.dimen.bbkit_auto_complete_text_view_indicator_height));

        // getLayoutDimension also accepts match_parent and wrap_content, and wrap_content is used
        // when the attribute is absent.
        int popUpWidth = attributes.getLayoutDimension(R.styleable.BbKitAutoCompleteTextView_bbkit_dropdown_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int popUpHeight = attributes.getLayoutDimension(R.styleable.BbKitAutoCompleteTextView_bbkit_dropdown_height, ViewGroup.LayoutParams.WRAP_CONTENT);

        typefaceHelper = new BbKitTypefaceHelper(context, new AutoCompleteRunnable(this, 0));

        typefaceHelper.setTypefaceFromAttrs(attributes, R.styleable.BbKitAutoCompleteTextView_bbkitFontFamily, R.styleable.BbKitAutoCompleteTextView_bbkitFontStyle);

        // This only logs; no typeface is changed here.
        if (typefaceHelper.getFontFamily() == null || typefaceHelper.getFontStyle() == null) {
            // Log when user doesn't set
            Logr.debug(DEBUG_TAG, "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
        }

        // The popup takes the same attributes and default style as the view. It resizes for the
        // soft keyboard and starts outside-touchable.
        mPopup = new PopupWindow(getContext(), attrs, defStyleAttr);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopup.setWidth(popUpWidth);
        mPopup.setHeight(popUpHeight);
        mPopup.setOutsideTouchable(true);
        attributes.recycle();

        // The resource must be a rotate drawable or the cast throws; the drawable is tinted before
        // the animator is bound to its level.
        loadingDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.bbkit_formfield_loading_rotate);
        setTint(loadingDrawable);
        loadingAnimator = ObjectAnimator.ofInt(loadingDrawable, "level", 9999, 0);
        loadingAnimator.setDuration(1000L);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // setFilters replaces every filter already set, so the existing ones, including one made
        // from android:maxLength in XML, are carried over into the new array.
        InputFilter[] existingFilters = getFilters();
        InputFilter[] filters = Arrays.copyOf(existingFilters, existingFilters.length + 1);
        // The whitespace filter goes last, so TextView applies it after every filter already
        // present.
        filters[existingFilters.length] = new WhitespaceInputFilter();
        setFilters(filters);
        addTextChangedListener(new AutoCompleteTextWatcher(this));
        // Read after the superclass has applied XML padding. Later padding changes made by
        // setIndicator do not update this value.
        paddingEnd = this.getPaddingEnd();
    }

    /**
     * Places the indicator drawable at the end of the text; on phones the end padding
     * is adjusted to make room for it.
     */
    private void setIndicator(@Nullable Drawable drawable) {
        // The horizontal offset of the indicator. For example, width 24 and end padding 16 give 8;
        // it turns negative when the padding is wider than the indicator.
        int dx = indicatorWidth - paddingEnd;

        // Tablets keep their padding and only position the drawable; phones also rewrite the end
        // padding.
        boolean tablet = getResources().getBoolean(com.melnofen.mobile.android.bbfoundation.R.bool.bbfoundation_is_tablet);

        // For example, with line height 40 and indicatorHeight 24, dy is 8, and the drawable spans
        // 8 to 8 + indicatorHeight.
        int dy = (this.getLineHeight() - indicatorHeight) / 2;
        int y1 = dy, y2 = dy + indicatorHeight;

        // On tablets in LTR the drawable sits at 0 to indicatorWidth; in RTL it is shifted by -dx.
        if (tablet) {
            if (drawable != null) {
                if (BbRtlUtil.isRtl(this.getContext())) {
                    drawable.setBounds(-dx, y1, indicatorWidth - dx, y2);
                } else {
                    drawable.setBounds(0, y1, indicatorWidth, y2);
                }
            }
        } else {
            if (drawable != null) {
                // On phones the end padding becomes dx. With dx 8 in LTR the bounds run from 8 to
                // 32; in RTL they run from -8 to 16.
                this.setPaddingRelative(this.getPaddingStart(), this.getPaddingTop(), dx, this.getPaddingBottom());

                if (BbRtlUtil.isRtl(this.getContext())) {
                    drawable.setBounds(-dx, y1, indicatorWidth - dx, y2);
                } else {
                    drawable.setBounds(dx, y1, indicatorWidth + dx, y2);
                }
            } else {
                // A null drawable restores the padding captured in the constructor.
                this.setPaddingRelative(this.getPaddingStart(), this.getPaddingTop(), paddingEnd, this.getPaddingBottom());
            }
        }

        // Bounds were set above because setCompoundDrawablesRelative uses each drawable's bounds
        // as given. A null drawable removes the end drawable.
        this.setCompoundDrawablesRelative(null, null, drawable, null);
    }

    private void setTint(Drawable drawable) {
        drawable.setTintList(indicatorTint);
    }

    /**
     * Static hooks that let the indicator's animation callbacks place and tint a drawable.
     */
    public static void setIndicatorOn(BbKitAutoCompleteTextView view, @Nullable Drawable drawable) {
        view.setIndicator(drawable);
    }

    public static void setTintOn(BbKitAutoCompleteTextView view, Drawable drawable) {
        view.setTint(drawable);
    }

    /**
     * Every popup-showing method requires this, so a field without focus, or in a window without
     * focus, never opens the popup.
     */
    public final boolean isFocusedInWindow() {
        return this.hasFocus() && this.hasWindowFocus();
    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        return super.convertSelectionToString(selectedItem);
    }

    public View createFilteringView() {
        // The layout root must be an ImageView; it takes the same tint as the indicator.
        ImageView view = (ImageView) LayoutInflater.from(getContext()).inflate(filteringViewLayoutId, null);
        view.setImageTintList(indicatorTint);
        return view;
    }

    /**
     * Hide soft keyboard.
     */
    public boolean dismissKeyboard() {
        // Returns true only when the keyboard was actually hidden; onKeyPreIme uses that result.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(this.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Enable or disable hint view dropdown.
     */
    public void enableHintDropdown(boolean enable) {
        // Disabling also closes a showing popup. Enabling shows nothing until the next filter or
        // explicit show call.
        hintDropdownEnabled = enable;

        if (!enable && mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    @Override
    public boolean enoughToFilter() {
        // When auto-completion is off this reports false, so typing does not filter and
        // onFilterComplete never picks the empty bar.
        return autoCompletionEnabled ? super.enoughToFilter() : false;
    }

    @MainThread
    public void error() {
        // A repeat call returns at once. From LOADING, the loading animator is cancelled and an
        // error drawable animates in, with its listener told when the animation finishes. Any
        // other state is set at once and the indicator change is posted, so a second call before
        // the post runs also returns early.
        if (state == Status2.ERROR) return;

        if (state == Status2.LOADING) {
            state = Status2.ERROR;
            loadingAnimator.cancel();

            PreErrorDrawable errorDrawable = new PreErrorDrawable(getContext());
            setTint(errorDrawable);
            errorDrawable.setAnimationFinishListener(new AutoCompleteAnimationListener(this));
            setIndicator(errorDrawable);
            errorDrawable.start();
        } else {
            state = Status2.ERROR;
            post(new AutoCompleteRunnable(this, Status2.ERROR.ordinal()));
        }
    }

    public boolean isEnableAutoCompletion() {
        return autoCompletionEnabled;
    }

    public boolean isEnableHintDropdown() {
        return hintDropdownEnabled;
    }

    @MainThread
    public void load() {
        // Each call enters LOADING with a new tinted drawable. It is placed by setIndicator before
        // start, so its bounds are set before it animates.
        if (state == Status2.LOADING) return;

        state = Status2.LOADING;
        PreLoadingDrawable loadingDrawable = new PreLoadingDrawable(getContext());
        setTint(loadingDrawable);
        setIndicator(loadingDrawable);
        loadingDrawable.setAnimationFinishListener(new AutoCompleteFinishedListener(this));
        loadingDrawable.start();
    }

    @MainThread
    public void ok() {
        // Mirrors error(): from LOADING it plays a confirm animation; from any other state it sets
        // OK and posts the indicator change.
        if (state == Status2.OK) return;

        if (state == Status2.LOADING) {
            state = Status2.OK;
            loadingAnimator.cancel();
            PreConfirmDrawable confirmDrawable = new PreConfirmDrawable(getContext());
            setTint(confirmDrawable);
            confirmDrawable.setAnimationFinishListener(new ConfirmAnimationListener(this));
            setIndicator(confirmDrawable);
            confirmDrawable.start();
        } else {
            state = Status2.OK;
            post(new AutoCompleteRunnable(this, Status2.OK.ordinal()));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The popup is dismissed before detaching so that it does not outlive the view's window.
        mPopup.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFilterComplete(int count) {
        // The superclass handles the results first. Nothing more happens when the view is detached
        // or the count is -1.
        super.onFilterComplete(count);
        if (!ViewCompat.isAttachedToWindow(this) || count == -1) {
            return;
        }

        // A zero count with enough text shows the empty bar. Otherwise the extra popup closes and
        // the base suggestion list is shown; for example, count 1 also announces that one item was
        // returned.
        if (enoughToFilter() && count == 0) {
            Logr.debug(DEBUG_TAG, "Display empty results.");
            showEmptyHintDropdown();
        } else {
            mPopup.dismiss();
            if (count == 1) {
                AccessibilityUtil.announceText(this, getContext().getString(R.string.bbkit_auto_complete_text_view_one_item_returned_ax));
            }
            showDropDown();
        }

        // Clearing both flags makes the next performFiltering show the spinner again.
        filterShown = completionHintShown = false;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // When the back key is released while the suggestion list shows, a keyboard that was open
        // is hidden and the key is consumed. Otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && this.isPopupShowing()) {
            if (dismissKeyboard()) {
                return true;
            } else {
                return super.onKeyPreIme(keyCode, event);
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // When the bounds change while the popup shows, it is dismissed and shown again so it
        // stays anchored under the field.
        if (changed && mPopup.isShowing()) {
            mPopup.dismiss();
            mPopup.showAsDropDown(this);
        }
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The parameter named state hides the field, so this.state refers to the field.
        // restoringState is set for OK before the superclass restores text, and it is cleared at
        // the end on every path.
        if (state instanceof SavedState) {
            final SavedState savedState = (SavedState) state;

            autoCompletionEnabled = savedState.autoCompletionEnabled;
            hintDropdownEnabled = savedState.hintDropdownEnabled;

            if ((this.state = savedState.state) == Status2.OK) {
                restoringState = true;
            }

            super.onRestoreInstanceState(savedState.getSuperState());

            // OK, ERROR and LOADING indicators are rebuilt through posted runnables; DEFAULT
            // removes the indicator at once.
            switch (this.state) {
            case OK:
                this.post(new AutoCompleteRunnable(this, Status2.OK.ordinal()));
                break;
            case ERROR:
                this.post(new AutoCompleteRunnable(this, Status2.ERROR.ordinal()));
                break;
            case LOADING:
                this.post(new PreLoadingRunnable(this));
                break;
            default:
                setIndicator(null);
                break;
            }
        } else {
            super.onRestoreInstanceState(state);
        }

        restoringState = false;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Defaults are written first and then replaced, so the saved values are the view's current
        // flags and state.
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.hintDropdownEnabled = true;
        savedState.autoCompletionEnabled = true;
        savedState.state = Status2.DEFAULT;
        savedState.autoCompletionEnabled = autoCompletionEnabled;
        savedState.hintDropdownEnabled = hintDropdownEnabled;
        savedState.state = state;
        return savedState;
    }

    @Override
    public void performCompletion() {
    }

    @Override
    public void performFiltering(final CharSequence text, final int keyCode) {
        // Filtering set off while a restored OK state is applied is skipped entirely, superclass
        // filtering included.
        if (restoringState) return;

        // text must be non-null, since toString is called on it.
        Logr.debug(DEBUG_TAG, "Filter by " + text.toString());

        if (hintDropdownEnabled && isFocusedInWindow()) {
            // The spinner is shown only when the popup is closed or holds other content. Outside
            // touches are disabled while it spins, and the other show methods turn them back on.
            if (!mPopup.isShowing() || !filterShown) {
                //clean popup to show filtering
                mPopup.dismiss();
                filterShown = true;
                completionHintShown = false;
                mPopup.setOutsideTouchable(false);

                Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bbkit_loading_view_rotate);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                View view = filteringView;
                view.startAnimation(rotateAnimation);
                mPopup.setContentView(view);
                mPopup.showAsDropDown(this);
            }
        }

        // The base suggestion list is hidden while filtering runs; onFilterComplete shows it
        // again.
        dismissDropDown();

        // The superclass starts the filter, and its result count comes back through
        // onFilterComplete.
        super.performFiltering(text, keyCode);
    }

    @MainThread
    public void reset() {
        // Returning to DEFAULT cancels the loading animator and removes the indicator, which on
        // phones also restores the end padding.
        if (state == Status2.DEFAULT) return;
        state = Status2.DEFAULT;
        loadingAnimator.cancel();
        setIndicator(null);
    }

    /**
     * Set completion view text
     */
    public void setCompletionText(CharSequence text) {
        // The text is stored first. With fieldId UNSET and no message view found, it falls back to
        // the base completion hint. A set fieldId that finds no view throws, and a view that is
        // not a TextView becomes an IllegalStateException.
        completionHint = text;
        View completionView = completionHintView;
        int completionViewId = fieldId;

        try {
            // With no field id, the message view of the completion layout is used. Otherwise the
            // id must name a TextView inside it.
            TextView completionHintTextView = completionViewId == UNSET ? (TextView) completionView.findViewById(R.id.bbkit_slide_in_bar_msg_tv) : (TextView) completionView.findViewById(completionViewId);
            if (null == completionHintTextView) {
                if (completionViewId != UNSET) {
                    throw new RuntimeException("Failed to find view with ID " + getContext().getResources().getResourceName(completionViewId) + " in item layout");
                }
                super.setCompletionHint(text);
            } else {
                completionHintTextView.setText(completionHint);
            }
        } catch (ClassCastException ex) {
            Logr.error(TAG, "You must supply a resource ID for a TextView");
            throw new IllegalStateException("BbKitAutoCompleteTextView requires the resource ID to be a TextView", ex);
        }
    }

    /**
     * Also applies the width to the hint popup.
     */
    @Override
    public void setDropDownWidth(int width) {
        // Also sizes the extra popup. The null check covers any call made before the constructor
        // creates mPopup.
        super.setDropDownWidth(width);

        if (mPopup != null) {
            mPopup.setWidth(width);
        }
    }

    /**
     * Set empty view text
     */
    public void setEmptyText(CharSequence text) {
        // Unlike setCompletionText there is no fallback: with fieldId UNSET the message view must
        // exist in the empty layout, since the lookup result is used without a null check.
        emptyHint = text;
        int completionViewId = fieldId;

        try {
            // Same rule as setCompletionText: with no field id, the message view of the empty
            // layout is used.
            final TextView emptyHintTextView = completionViewId == UNSET ? (TextView) mEmptyHintView.findViewById(R.id.bbkit_slide_in_bar_msg_tv) : (TextView) mEmptyHintView.findViewById(completionViewId);
            if (completionViewId != UNSET && null == emptyHintTextView) {
                throw new RuntimeException("Failed to find view with ID " + getContext().getResources().getResourceName(completionViewId) + " in item layout");
            }
            emptyHintTextView.setText(emptyHint);
        } catch (ClassCastException ex) {
            Logr.error(TAG, "You must supply a resource ID for a TextView");
            throw new IllegalStateException("BbKitAutoCompleteTextView requires the resource ID to be a TextView", ex);
        }
    }

    /**
     * Enable or disable auto completion.
     */
    public void setEnableAutoCompletion(boolean enable) {
        autoCompletionEnabled = enable;
    }

    public void showCompletionHintDropdown() {
        if (hintDropdownEnabled && isFocusedInWindow()) {
            // Re-shows only when the popup is closed or holds other content. It marks completion
            // as shown and announces the hint for accessibility.
            if (!completionHintShown || !mPopup.isShowing()) {
                mPopup.dismiss();
                mPopup.setOutsideTouchable(true);
                filterShown = false;
                completionHintShown = true;
                mPopup.setContentView(this.completionHintView);
                mPopup.showAsDropDown(this);
                AccessibilityUtil.announceText(this, completionHint);
            }
        }
    }

    public void showEmptyHintDropdown() {
        if (hintDropdownEnabled && isFocusedInWindow()) {
            // Always replaces whatever the popup shows. It leaves the two shown-flags to
            // onFilterComplete, which clears them after calling this.
            if (mPopup.isShowing()) {
                mPopup.dismiss();
            }
            mPopup.setOutsideTouchable(true);
            mPopup.setContentView(mEmptyHintView);
            mPopup.showAsDropDown(this);
            AccessibilityUtil.announceText(this, emptyHint);
        }
    }

    public void showErrorDropdown(String message) {
        // The error and warning bars depend only on focus and ignore hintDropdownEnabled.
        if (!isFocusedInWindow()) return;

        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mPopup.setOutsideTouchable(true);
        ViewGroup layout = (ViewGroup) errorView;
        // The message view in the error layout must be a BbKitTextView, or the assignment throws
        // ClassCastException.
        BbKitTextView item = layout.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        item.setText(message);
        mPopup.setContentView(errorView);
        mPopup.showAsDropDown(this);
        AccessibilityUtil.announceText(this, message);
    }

    public void showWarningDropdown(String message) {
        if (!isFocusedInWindow()) return;

        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mPopup.setOutsideTouchable(true);
        ViewGroup layout = (ViewGroup) warningView;
        // Same as the error bar: the message view must be a BbKitTextView, and the message is set
        // before the popup shows and is then announced.
        BbKitTextView item = layout.findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        item.setText(message);
        mPopup.setContentView(warningView);
        mPopup.showAsDropDown(this);
        AccessibilityUtil.announceText(this, message);
    }
}
