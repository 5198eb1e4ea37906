/*
 * Extends the BbKit autocomplete field with a popup of suggested entries and a Manage Accounts
 * link, both held in a separately inflated content view. initViews wires click, focus and text
 * listeners and attaches the adapter; updateRecentSchools loads and sizes the list, and showPopup
 * puts that content into the inherited mPopup below the field when the field is visible, focused
 * and has items. showDefaultSuggestionDropdown resets the field and schedules the suggestion
 * display on the main thread after a delay. A layout listener on the root view lives from attach
 * to detach, and field events go out through a UserIdFieldEventListener that callers set.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitBaseSuggestionItemData;

import java.util.List;

import unnamed.ChoiceAnimationRunnable;
import unnamed.RootGlobalLayoutListener;
import unnamed.TextItemAdapter;

/**
 * BbKit autocomplete {@link BbKitAutoCompleteTextView} view.
 */
@SuppressLint("AppCompatCustomView")
@SuppressWarnings({"FieldCanBeLocal", "NestedMethodCall"})
public class BbKitSuggestionAutoCompleteView extends BbKitAutoCompleteTextView {

    public static final int defaultValue = 0;

    public TextItemAdapter suggestionAdapter;
    public View popupContentView;
    public RecyclerView suggestionList;
    public BbKitTextView manageAccountsText;

    // Bound to the main looper, so runnables posted from showDefaultSuggestionDropdown run on the
    // UI thread.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RootGlobalLayoutListener globalLayoutListener;

    public final int[] screenLocation = new int[2];

    // Supplied through setDropDownHeightHelper and may stay null.
    public DropDownHeightHelper dropDownHeightHelper;

    // Null until setUserIdFieldEventListener runs; showDefaultSuggestionDropdown checks it before
    // use.
    public UserIdFieldEventListener eventListener;

    public interface UserIdFieldEventListener {

        void onAfterTextChanged(Editable s);

        void onUserIdTextChanged(String userId);

        void onUserSuggestionListClickItem(int currentPosition, String userId);

        void onManageAccountClick();

        void showClearIcon(boolean isShow);

    }

    /**
     * Interface class that calculate absolute dropdown popup height for adapter.
     */
    public interface DropDownHeightHelper {

        /**
         * Calculate absolute dropdown popup height when virtual keyboard is hidden whatsoever
         */
        int suggestionHeightOnKeyboardHidden();
    }

    /**
     * {@inheritDoc}
     */
    public BbKitSuggestionAutoCompleteView(Context context) {
        super(context);
        initViews();
    }

    /**
     * {@inheritDoc}
     */
    public BbKitSuggestionAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * {@inheritDoc}
     */
    public BbKitSuggestionAutoCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Initialization of Layout and data
     */
    public final void initViews() {

        Context context = getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so this layout stays detached from the field; it is kept as
        // popupContentView and shown only through showPopup.
        View view = layoutInflater.inflate(R.layout.bbkit_suggestion_auto_complete_layout, null);

        suggestionList = view.findViewById(R.id.rv_suggestion_auto);
        manageAccountsText = view.findViewById(R.id.tv_manage_accounts);
        View llManageAccounts = view.findViewById(R.id.ll_manage_Accounts);

        // The whole Manage Accounts row takes the click, not just its text.
        llManageAccounts.setOnClickListener(new ManageAccountClickListener(this));

        manageAccountsText.setPaintFlags(manageAccountsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        manageAccountsText.setGravity(Gravity.CENTER_HORIZONTAL);

        popupContentView = view;

        setOnFocusChangeListener(new SuggestionFocusChangeListener(this));

        addTextChangedListener(new UserIdTextWatcher(this));

        // The adapter receives this view; its suggestionItems list is later replaced by
        // updateRecentSchools.
        suggestionAdapter = new TextItemAdapter(this);

        suggestionList.setAdapter(suggestionAdapter);
    }

    @Override
    public void setDropDownHeight(int height) {
        // Negative values are rejected unless they are WRAP_CONTENT (-2) or MATCH_PARENT (-1); for
        // example -5 is logged and ignored, while 0 and positive pixel heights pass.
        if (height < 0 && ViewGroup.LayoutParams.WRAP_CONTENT != height && ViewGroup.LayoutParams.MATCH_PARENT != height) {
            Logr.error("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
            return;
        }
        // An unchanged height is skipped; a changed one is stored and, if the popup is open,
        // showDropDown runs again so the open popup uses the new height.
        if (getDropDownHeight() != height) {
            super.setDropDownHeight(height);
            if (isPopupShowing()) {
                showDropDown();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is created on each attach and registered on the root view's tree
        // observer, so it fires on global layout changes anywhere in that tree.
        globalLayoutListener = new RootGlobalLayoutListener(BbKitSuggestionAutoCompleteView.this);
        getRootView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //after it is detached from window we have to unregister it
        if(globalLayoutListener != null){
            getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    public final void showPopup() {
        // All four conditions must hold: visible, adapter present, at least one suggestion, and
        // focus; otherwise nothing happens.
        if (this.getVisibility() == View.VISIBLE
                && suggestionAdapter != null
                && !CollectionUtil.isEmpty(suggestionAdapter.suggestionItems)
                && this.hasFocus()) {

            // The popup is closed first, then given its content view and outside-touch setting,
            // and reopened anchored below this field.
            mPopup.dismiss();
            mPopup.setOutsideTouchable(true);
            mPopup.setContentView(popupContentView);
            mPopup.showAsDropDown(this);

            KeyboardUtil.hideKeyboard(getContext(), this);

        }
    }

    public void show() {
        if (this.getVisibility() == View.INVISIBLE || this.getVisibility() == View.GONE) {
            this.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        // GONE also becomes INVISIBLE, so the hidden field keeps its layout space; an already
        // INVISIBLE field is left as is.
        if (this.getVisibility() == View.VISIBLE || this.getVisibility() == View.GONE) {
            this.setVisibility(View.INVISIBLE);
        }
    }

    // Empty body, so calls to this method do nothing in this view.
    @Override
    public void showEmptyHintDropdown() {

    }

    @Override
    public void showCompletionHintDropdown() {

    }

    public void dismissDropDownPopUp() {
        mPopup.dismiss();
    }

    /**
     * Update the text to Manage Accounts label.
     */
    public void setManageAccountText(String value) {
        if (manageAccountsText != null) {
            manageAccountsText.setText(value);
        }
    }

    public void setDropDownHeightHelper(DropDownHeightHelper dropDownHeightHelper) {
        this.dropDownHeightHelper = dropDownHeightHelper;
    }

    /**
     * Method to be called to set the UserId Field Event Listener for this view.
     *
     * @param eventListener User id field Event Listener
     */
    public void setUserIdFieldEventListener(UserIdFieldEventListener eventListener) {
        this.eventListener = eventListener;
        // The listener is used right away without a null check: empty text or no focus hides the
        // clear icon and resets the field, otherwise the icon is shown.
        if (TextUtils.isEmpty(getText().toString()) || !hasFocus()) {
            eventListener.showClearIcon(false);
            reset();
        } else {
            eventListener.showClearIcon(true);
        }
    }

    /**
     * Method to show default recent school list after specific delay.
     */
    public void showDefaultSuggestionDropdown() {

        if (eventListener != null) {
            eventListener.showClearIcon(false);
        }

        // The reset happens immediately, before the delayed step is scheduled.
        reset();

        try {
            // Scheduled 300 ms later on the main thread; if posting throws, the popup is shown at
            // once instead.
            mainHandler.postDelayed(new ChoiceAnimationRunnable(20, this), 300L);
        } catch (Exception exception) {
            showPopup();
        }

    }

    /**
     * Update the suggestion text list to drop down list.
     *
     * @param data List<BbKitBaseSuggestionItemData> to show.
     */
    public void updateRecentSchools(List<BbKitBaseSuggestionItemData> data) {
        // The adapter's list is replaced by reference, not copied, and the list view is refreshed
        // through notifyDataSetChanged.
        suggestionAdapter.suggestionItems = data;
        suggestionAdapter.notifyDataSetChanged();

        ViewGroup.LayoutParams params = suggestionList.getLayoutParams();
        int size = data.size();
        // Three or more items use the fixed maximum height; fewer use one item height each, so
        // with an item height of 48 px two items give 96 px and an empty list gives 0.
        if (size >= 3) {
            params.height = getResources().getDimensionPixelSize(R.dimen.bbkit_suggestion_recycler_view_max_height);
        } else {
            params.height = size * getResources().getDimensionPixelSize(R.dimen.bbkit_suggestion_recycler_item_height);
        }
        suggestionList.setLayoutParams(params);
        suggestionList.invalidate();
    }
}
