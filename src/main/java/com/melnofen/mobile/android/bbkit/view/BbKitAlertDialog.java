/*
 * Shows an alert as a DialogFragment with an optional image or animation area, title, message,
 * alert text, custom body and one or two buttons. The content is held in a DialogModal: the
 * factory methods and Builder parcel one into the arguments under DIALOG_PARAMETER, or a map of
 * modals keyed by DialogState is supplied through setDialogModalHashMap. onCreateView picks the
 * modal, inflates either the compound or the plain layout, binds views in initChildViews and fills
 * them in setViewContent. For compound dialogs a BbKitDialogHelper drives the animation: start()
 * shows the REPEAT content, stop() asks the helper to finish, and the helper's callbacks swap in
 * SUCCESS or ERROR content and notify the listeners. A compound dialog therefore needs its map set
 * before its view is created.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.LayoutUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitDialogHelper;

import java.util.HashMap;

/**
 * Acts as the click listener of its own two buttons, the orientation listener of its compound view
 * and the progress listener of its dialog helper, so all three event sources are routed through
 * this one fragment.
 */
public class BbKitAlertDialog extends DialogFragment implements View.OnClickListener,
                                                                BbKitCompoundView.OnOrientationChangedListener,
                                                                BbKitDialogHelper.AnimationProgressListener {
    /**
     * The first two keys name entries in the fragment arguments written by the factories and
     * Builder; the last two name entries that onSaveInstanceState writes and onCreateView reads
     * back.
     */
    public static final String
            DIALOG_PARAMETER = "DIALOG_PARAMETER", AUTO_START = "AUTO_START",
            SAVED_MODAL_MAP = "SAVED_MODAL_MAP", SAVED_DIALOG_STATE = "SAVED_DIALOG_STATE";

    /**
     * The view fields are bound by initChildViews on each inflation and stay null before
     * onCreateView; mCompoundView may be null, which setViewContent and initChildViews check
     * before using it.
     */
    public BbKitCompoundView mCompoundView;
    public View mSecondaryButtonVerticalSeparator;
    public View mButtonHorizontalSeparator;
    public View mFooterSpace;
    public BbKitTextView mTitle;
    public BbKitTextView mMsg;
    public BbKitTextView mAlert;
    public LinearLayout mButtonLayout;
    public ViewGroup mCustomLayout;
    public BbKitButton mPrimaryButton;
    public BbKitButton mSecondaryButton;
    /**
     * When true, the footer space under the body is hidden while a custom view is shown;
     * hideCustomViewPadding and initCustomLayout both read it.
     */
    public boolean mhideCustomViewPadding;
    public DialogInterface.OnCancelListener mOnCancelListener;
    public DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * When set, this map overrides the argument modal: the entry for mDialogState is what gets
     * shown. It is held by reference, so updateDialogModal edits the caller's map, and it is
     * written to the saved state.
     */
    public HashMap<DialogState, DialogModal> mDialogModalHashMap;
    /**
     * The modal currently on screen; isCompoundDialog reads it to choose the layout and width and
     * to decide whether start and stop do anything.
     */
    public DialogModal mDialogModal;
    /**
     * The primary button's layout params as inflated, kept so the two-button case can restore them
     * after the one-button case has replaced them with full-width params.
     */
    private ViewGroup.LayoutParams mPrimaryButtonParams;

    public CustomViewStateChangeListener mCustomViewStateChangeListener;

    public BbKitDialogHelper mDialogHelper;
    /**
     * A window animation style applied in onActivityCreated; 0 leaves the window's default
     * animation.
     */
    @StyleRes
    public int mDialogStartAnimation = 0;

    /**
     * States that key the modal map. mDialogState begins at PREPARE, start shows the REPEAT modal,
     * and stop asks the helper to end in SUCCESS or ERROR; onAnimationEnded reports both ERROR and
     * CUSTOM_ERROR as failures.
     */
    public enum DialogState {
        BEFORE, PREPARE, REPEAT, SUCCESS, ERROR, CUSTOM_ERROR
    }

    /**
     * Which button a {@link BbKitAlertDialogListener} hears was tapped.
     */
    public enum DialogResult {
        PRIMARY, SECONDARY
    }

    /**
     * Set by onAnimationStarted and restored from saved state; it selects the map entry in
     * onCreateView and getCurrentAxMsg and is passed to button-click callbacks.
     */
    public DialogState mDialogState = DialogState.PREPARE;

    /**
     * Read from the AUTO_START argument in onCreateView; when true, start() runs once the views
     * and helper exist.
     */
    public boolean mAutoStart = false;
    public BbKitDialogHelper.AnimationProgressListener mAnimationProgressListener;

    /**
     * Set when show(Fragment, String) cannot add the dialog yet, together with mDialogTag;
     * checkPendingShowDialog replays the request with that tag.
     */
    public boolean mPendingShowDialog = false;
    public String mDialogTag;

    /**
     * The file name is formatted into the description string; with drawable 0 the result is a
     * plain okay-only dialog.
     */
    public static BbKitAlertDialog createFileNotExistDialog(Context context, String file) {
        String title = context.getString(R.string.bbkit_file_not_exist);
        String msg = context.getString(R.string.bbkit_file_not_exist_description, file);
        return createOkayAlertDialog(0, title, msg, null);
    }

    /**
     * Create a cancel and okay alert dialog.
     * NOTE: All parameters' range please refer to {@link #createAlertDialog(int, String, String, String, int, int)}
     *
     * @return a cancel and okay BbKitAlertDialog instance
     * @see #createAlertDialog(int, String, String, String, int, int)
     */
    public static BbKitAlertDialog createCancelOkayAlertDialog(@DrawableRes int drawableRes, String title, String msg, String alert) {
        // Okay is the primary button and cancel the secondary one.
        return createAlertDialog(drawableRes, title, msg, alert, R.string.bbkit_alert_dialog_title_okay, R.string.bbkit_alert_dialog_title_cancel);
    }

    /**
     * Create only one close button
     * NOTE: All parameters' range please refer to {@link #createAlertDialog(int, String, String, String, int, int)}
     *
     * @return a close BbKitAlertDialog instance
     * @see #createAlertDialog(int, String, String, String, int, int)
     */
    public static BbKitAlertDialog createCloseAlertDialog(@DrawableRes int drawableRes, String title, String msg, String alert) {
        // A single button labelled with the close string; the secondary resource 0 makes
        // setViewContent hide the second button and stretch the first.
        return createAlertDialog(drawableRes, title, msg, alert, R.string.bbkit_web_view_accessibility_label_close, 0);
    }

    /**
     * Return a custom view alertDialog only.
     * NOTE: All parameters' range please refer to {@link #createAlertDialog(int, String, String, String, int, int)}
     *
     * @return a custom view BbKitAlertDialog instance
     */
    public static BbKitAlertDialog createCustomDialog(@LayoutRes int customLayout, @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
        // No drawable and no texts, so the plain layout is used with hidden title and message;
        // initCustomLayout inflates customLayout into the body container.
        BbKitAlertDialog dialog = new BbKitAlertDialog();
        Bundle bundle = new Bundle();
        DialogModal dialogModal = new DialogModal(0, 0, null, null, null, primaryButtonRes, secondaryButtonRes);
        dialogModal.setCustomLayout(customLayout);
        bundle.putParcelable(DIALOG_PARAMETER, dialogModal);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Like createCustomDialog but with title, message and alert text shown above the custom body
     * when they are non-null.
     */
    public static BbKitAlertDialog createViewComponentAlertDialog(@LayoutRes int customLayout, String title, String message,
                                                                  String alertMessage, @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
        BbKitAlertDialog dialog = new BbKitAlertDialog();
        Bundle bundle = new Bundle();
        DialogModal dialogModal = new DialogModal(0, 0, title, message, alertMessage, primaryButtonRes, secondaryButtonRes);
        dialogModal.setCustomLayout(customLayout);
        bundle.putParcelable(DIALOG_PARAMETER, dialogModal);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Create only one okay button
     * NOTE: All parameters' range please refer to {@link #createAlertDialog(int, String, String, String, int, int)}
     *
     * @return an okay BbKitAlertDialog instance
     * @see #createAlertDialog(int, String, String, String, int, int)
     */
    public static BbKitAlertDialog createOkayAlertDialog(@DrawableRes int drawableRes, String title, String msg, String alert) {
        return createAlertDialog(drawableRes, title, msg, alert, R.string.bbkit_alert_dialog_title_okay, 0);
    }

    /**
     * Static constructor method for create a long-running-with-progress-updating alertDialog.
     * Once when called {@link #start()}, the dialog will update content, if animation progress callback needed,
     * Please set a {@link BbKitDialogHelper.AnimationProgressListener} via {@link #setAnimationProgressListener(BbKitDialogHelper.AnimationProgressListener)}
     *
     * @param autoStart whether the alert dialog will start automatically
     * @return a BbKitAlertDialog instance
     */
    public static BbKitAlertDialog createCompoundDialog(boolean autoStart) {
        // No DIALOG_PARAMETER is stored, so onCreateView throws unless setDialogModalHashMap was
        // called first; the compound layout is chosen only if the map's PREPARE entry has a
        // drawable or drawable array.
        BbKitAlertDialog dialog = new BbKitAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(AUTO_START, autoStart);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Static constructor method for create a common alertDialog.
     * Use {@link Builder} if possible.
     *
     * @param drawableRes        drawable resource id
     * @param title              the title content on top of alertDialog
     * @param msg                the message body of alertDialog
     * @param alert              a error alert msg body of alertDialog
     * @param primaryButtonRes   primary button resource id
     * @param secondaryButtonRes secondary button(optional)
     * @return BbKitAlertDialog
     * @see Builder
     */
    public static BbKitAlertDialog createAlertDialog(@DrawableRes int drawableRes, String title, String msg, String alert,
                                                    @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
        // A non-zero drawableRes makes isCompoundDialog true, so this dialog uses the compound
        // layout and width and creates a helper.
        BbKitAlertDialog dialog = new BbKitAlertDialog();
        Bundle bundle = new Bundle();
        DialogModal dialogModal = new DialogModal(drawableRes, 0, title, msg, alert, primaryButtonRes, secondaryButtonRes);
        bundle.putParcelable(DIALOG_PARAMETER, dialogModal);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Two independent button listeners: onClick calls mButtonCallbacks first and then
     * mBbKitAlertDialogListener, so both can be set at once.
     */
    public AlertDialogListener mButtonCallbacks;
    public BbKitAlertDialogListener mBbKitAlertDialogListener;

    /**
     * Applied to the message in initChildViews; for compound dialogs onCreateView and
     * onConfigurationChanged overwrite whatever a caller set.
     */
    public int mMsgAlignment = View.TEXT_ALIGNMENT_VIEW_START;

    /**
     * Text alignment of the title; the layout's own alignment is kept while it is unset (-1).
     */
    public int mTitleAlignment = -1;

    /**
     * Font styles of the title and the primary button; the layout's own styles are kept while unset.
     */
    public BbKitFontStyle mTitleFontStyle;
    public BbKitFontStyle mPrimaryBtnFontStyle;

    /**
     * Stored so it can be applied when the dialog is created; Builder always overwrites it with
     * its own field, which defaults to false, so a built dialog without
     * canceledOnTouchOutside(true) ignores outside taps.
     */
    public boolean mCanceledOnTouchOutside = true;

    /**
     * Check if has pending show dialog request, if found, then show dialog directly
     * @param fragment the targetFragment instance to show dialog
     */
    public void checkPendingShowDialog(@NonNull Fragment fragment) {
        // Calls show(Fragment, String) again with the saved tag; if the fragment still cannot show
        // it, the request stays pending.
        if (mPendingShowDialog) {
            show(fragment, mDialogTag);
        }
    }

    @Nullable
    public View getCustomView() {
        // The custom view is the first child of the body container; null before views are bound or
        // when the container is empty.
        return mCustomLayout != null ? mCustomLayout.getChildAt(0) : null;
    }

    public DialogState getDialogState() {
        return mDialogState;
    }

    public void hideCustomViewPadding(boolean hide) {
        mhideCustomViewPadding = hide;
        // Only hides the footer: passing false stores the flag but leaves the footer as it is
        // until initCustomLayout runs again.
        if (getCustomView() != null && mFooterSpace != null && mhideCustomViewPadding) {
            mFooterSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window exists by now, so its animation style can be set here.
        if (mDialogStartAnimation != 0) {
            getDialog().getWindow().getAttributes().windowAnimations = mDialogStartAnimation;
        }
    }

    @Override
    public void onAnimationEnded(DialogState dialogState) {
        // The progress listener hears every end first; the BbKit listener then gets onDialogFailed
        // for the two error states and onDialogAnimateStop for every state.
        if (mAnimationProgressListener != null) {
            mAnimationProgressListener.onAnimationEnded(dialogState);
        }
        if (mBbKitAlertDialogListener != null) {
            // The dialog carries no error code of its own, so a failure reports 0.
            if (dialogState == DialogState.ERROR || dialogState == DialogState.CUSTOM_ERROR) {
                mBbKitAlertDialogListener.onDialogFailed(dialogState, 0);
            }
            mBbKitAlertDialogListener.onDialogAnimateStop();
        }
    }

    @Override
    public void onAnimationStarted(DialogState dialogState) {
        // The state is recorded first so getCurrentAxMsg below reads the new one. Only SUCCESS and
        // ERROR swap in their modal, make the dialog cancelable and reach the progress listener;
        // any other state, CUSTOM_ERROR included, makes the dialog non-cancelable.
        mDialogState = dialogState;
        if (dialogState == DialogState.SUCCESS || dialogState == DialogState.ERROR) {
            if (mDialogModalHashMap != null) {
                mDialogModal = mDialogModalHashMap.get(dialogState);
                setViewContent(mDialogModalHashMap.get(dialogState));
            }
            setCancelable(true);
            if (mAnimationProgressListener != null) {
                mAnimationProgressListener.onAnimationStarted(dialogState);
            }
            // Announces the new state's title, or a fallback success or failure string, to
            // accessibility services.
            AccessibilityUtil.announceText(getView(), getCurrentAxMsg());
        } else {
            setCancelable(false);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Called for any cancel of the dialog; when Builder set an adapter, this leads to the
        // adapter's onTapOutsideToDismiss.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two button ids trigger callbacks; any other view id is ignored by both
        // listeners.
        int viewId = v.getId();
        if (mButtonCallbacks != null) {
            if (viewId == R.id.btn_dialog_primary) {
                mButtonCallbacks.onTapPrimaryButton();
            } else if (viewId == R.id.btn_dialog_secondary) {
                mButtonCallbacks.onTapSecondaryButton();
            }
        }
        if (mBbKitAlertDialogListener != null && (viewId == R.id.btn_dialog_primary || viewId == R.id.btn_dialog_secondary)) {
            // The new-style listener gets the state at the moment of the tap, so the same button
            // can mean different things during REPEAT and after SUCCESS.
            mBbKitAlertDialogListener.onDialogButtonClick(mDialogState,
                    viewId == R.id.btn_dialog_primary ? DialogResult.PRIMARY : DialogResult.SECONDARY);
        }
    }

    /**
     * Handling compound view change. (Setting width &amp; re-create subviews)
     */
    @Override
    public void onCompoundOrientationChanged() {
        // Rebuilds the whole dialog content: width is reset, the old custom view is reported
        // detached, the root is emptied and the compound layout is inflated into it again.
        // setViewContent then restores the texts and custom body, and only after initChildViews
        // has bound the new compound view can the helper be pointed at its image view.
        LayoutUtil.setWidth(getView(), isCompoundDialog(mDialogModal)
                                       ? getResources().getDimensionPixelOffset(R.dimen.bbkit_alertdialog_compound_width)
                                       : getResources().getDimensionPixelOffset(R.dimen.bbkit_alertdialog_width));
        // Notify that the custom view is detached
        if (mCustomLayout != null && mCustomLayout.getChildCount() > 0 && mCustomViewStateChangeListener != null) {
            mCustomViewStateChangeListener.onViewDetached(mCustomLayout.getChildAt(0));
        }
        ((ViewGroup) getView()).removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initChildViews(inflater.inflate(R.layout.bbkit_compound_dialog, (ViewGroup) getView()));
        // Reimplement the same content as previous content
        setViewContent(mDialogModal);
        // Set image view after the compound view being set
        mDialogHelper.updateImageView(mCompoundView.getImageView());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only updates the stored alignment; it reaches the view the next time initChildViews
        // runs. For example a tablet in landscape gets VIEW_START, a tablet in portrait CENTER,
        // and a phone always CENTER.
        if (isCompoundDialog(mDialogModal)) {
            if (DeviceUtil.isTablet(getActivity())) {
                mMsgAlignment = isLandscape(getActivity()) ? View.TEXT_ALIGNMENT_VIEW_START : View.TEXT_ALIGNMENT_CENTER;
            } else {
                mMsgAlignment = View.TEXT_ALIGNMENT_CENTER;
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps listener fields and the modal map across activity
        // recreation, since none of the listeners are saved in the bundle.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After process recreation the map and state come back from the saved bundle; with
        // setRetainInstance the fields may already be set.
        if (savedInstanceState != null) {
            mDialogModalHashMap = (HashMap<DialogState, DialogModal>) savedInstanceState.getSerializable(SAVED_MODAL_MAP);
            mDialogState = (DialogState) savedInstanceState.getSerializable(SAVED_DIALOG_STATE);
        }
        Bundle bundle = getArguments();
        // Factories and Builder supply this modal; createCompoundDialog does not, so it is null
        // there.
        mDialogModal = bundle.getParcelable(DIALOG_PARAMETER);
        // A map takes precedence: the entry for the current state, PREPARE on first creation,
        // replaces the argument modal. With neither a map nor an argument modal there is nothing
        // to show, so it throws.
        if (mDialogModalHashMap != null) {
            mDialogModal = mDialogModalHashMap.get(mDialogState);
        } else if (mDialogModal == null) {
            throw new IllegalArgumentException("Please either using createAlertDialog method or setDialogModalHashMap first!!!");
        }
        // isCompoundDialog picks the layout: a modal with a drawable or drawable array gets the
        // compound layout, any other modal the plain one.
        View view = inflater.inflate(isCompoundDialog(mDialogModal) ? R.layout.bbkit_compound_dialog : R.layout.bbkit_dialog, container);
        mAutoStart = bundle.getBoolean(AUTO_START, false);

        // Removes the window's title bar so only the inflated layout is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // Applies the flag that setCanceledOnTouchOutside may have stored before the dialog
        // existed.
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);

        // Compound dialogs centre the message except on tablets in landscape; this is set before
        // initChildViews, which applies it.
        if (isCompoundDialog(mDialogModal)) {
            if (DeviceUtil.isTablet(getActivity())) {
                mMsgAlignment = isLandscape(getActivity()) ? View.TEXT_ALIGNMENT_VIEW_START : View.TEXT_ALIGNMENT_CENTER;
            } else {
                mMsgAlignment = View.TEXT_ALIGNMENT_CENTER;
            }
        }
        initChildViews(view);
        // Both branches show the same modal that mDialogModal was set to above.
        if (mDialogModalHashMap != null) {
            setViewContent(mDialogModalHashMap.get(mDialogState));
        } else {
            setViewContent(mDialogModal);
        }
        if (isCompoundDialog(mDialogModal)) {
            // The helper drives the compound image view with the map's modals and reports back
            // through onAnimationStarted and onAnimationEnded.
            mDialogHelper = new BbKitDialogHelper(mCompoundView.getImageView(), mDialogModalHashMap);
            mDialogHelper.setAnimationProgressListener(this);
        }
        if (mAutoStart) {
            // Runs last because start needs the helper and the bound views.
            start();
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss listener is called before the superclass handles the dismissal.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the map and the current state are saved; listeners and styles rely on the retained
        // instance.
        super.onSaveInstanceState(outState);
        outState.putSerializable(SAVED_MODAL_MAP, mDialogModalHashMap);
        outState.putSerializable(SAVED_DIALOG_STATE, mDialogState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then there is no
        // window to size.
        if (getDialog() == null) {
            return;
        }
        // The width is set after super.onStart, once the dialog is shown, using the compound or
        // plain width dimension.
        LayoutUtil.setWidth(getView(), isCompoundDialog(mDialogModal) ?
                                       getResources().getDimensionPixelOffset(R.dimen.bbkit_alertdialog_compound_width) :
                                       getResources().getDimensionPixelOffset(R.dimen.bbkit_alertdialog_width));
    }

    public void setAlertDialogListener(AlertDialogListenerAdapter alertDialogListenerAdapter) {
        // Gives the adapter a back-reference so its one-argument callbacks receive this dialog;
        // the adapter is not registered as cancel listener here, which Builder does separately.
        alertDialogListenerAdapter.alertDialog = this;
        this.mButtonCallbacks = alertDialogListenerAdapter;
    }

    /**
     * Shares the field with the adapter overload, so whichever is set last wins.
     */
    public void setAlertDialogListener(AlertDialogListener buttonCallbacks) {
        this.mButtonCallbacks = buttonCallbacks;
    }

    /**
     * Kept in its own field, so it works together with either older listener.
     */
    public void setAlertDialogListener(BbKitAlertDialogListener listener) {
        this.mBbKitAlertDialogListener = listener;
    }

    public void setAnimationProgressListener(BbKitDialogHelper.AnimationProgressListener animationProgressListener) {
        mAnimationProgressListener = animationProgressListener;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Stored for onCreateView and applied at once if the dialog already exists.
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        }
    }

    public void setCustomViewStateChangeListener(CustomViewStateChangeListener customViewStateChangeListener) {
        mCustomViewStateChangeListener = customViewStateChangeListener;
    }

    /**
     * This method is used for a ongoing dialog which need to change dialog state during the dialog working.
     * If call this method to create a dialog, {@link #start()} method will be useful.
     *
     * @param dialogModalHashMap a HashMap which contains all modal info
     */
    public void setDialogModalHashMap(HashMap<DialogState, DialogModal> dialogModalHashMap) {
        // Must be called before the view is created for a dialog from createCompoundDialog. start
        // reads the REPEAT entry and onAnimationStarted the SUCCESS and ERROR entries, so those
        // keys should be present.
        this.mDialogModalHashMap = dialogModalHashMap;
    }

    public void setDialogStartAnimation(@StyleRes int animationResId) {
        mDialogStartAnimation = animationResId;
    }

    @Deprecated
    public void setMsgAlignment(int alignment) {
        // Applied now and again on every rebind, but compound dialogs overwrite it in onCreateView
        // and onConfigurationChanged.
        mMsgAlignment = alignment;
        if (mMsg != null) {
            mMsg.setTextAlignment(mMsgAlignment);
        }
    }

    public void setTitleAlignment(int alignment) {
        // Stored so initChildViews can apply it to views inflated later, such as after an
        // orientation rebuild.
        mTitleAlignment = alignment;
        if (mTitle != null) {
            mTitle.setTextAlignment(mTitleAlignment);
        }
    }

    public void setTitleFontStyle(BbKitFontStyle fontStyle) {
        // A null style is stored but not applied, so the view keeps whatever style it already has.
        mTitleFontStyle = fontStyle;
        if (mTitle != null && mTitleFontStyle != null) {
            mTitle.setFontStyle(mTitleFontStyle);
        }
    }

    public void setPrimaryBtnFontStyle(BbKitFontStyle fontStyle) {
        // As with the title, a null style leaves the current button style in place.
        mPrimaryBtnFontStyle = fontStyle;
        if (mPrimaryButton != null && mPrimaryBtnFontStyle != null) {
            mPrimaryButton.setFontStyle(mPrimaryBtnFontStyle);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public void setViewContent(DialogModal dialogModal) {
        if (dialogModal != null) {
            // mDrawableRes wins and the array resource is used only when mDrawableRes is 0; for
            // example a modal with (0, arrayId) passes arrayId to the compound view. The custom
            // body is set up after the texts and buttons.
            int drawableRes = dialogModal.mDrawableRes == 0 ? dialogModal.mDrawableArrayRes : dialogModal.mDrawableRes;
            setViewContent(drawableRes, dialogModal.mTitle, dialogModal.mMessage, dialogModal.mAlertMessage,
                           dialogModal.mPrimaryButtonRes, dialogModal.mSecondaryButtonRes, dialogModal.mPrimary, dialogModal.mSecondary);
            initCustomLayout(dialogModal.mCustomLayout);
        }
    }

    /**
     * Text buttons take precedence over button resources; with neither, the button bar is hidden.
     */
    public void setViewContent(@DrawableRes int drawableRes, CharSequence title, CharSequence message, CharSequence alertMessage,
                               @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes,
                               CharSequence primary, CharSequence secondary) {
        // Without a drawable the compound view is hidden, leaving only text and buttons.
        if (mCompoundView != null) {
            if (drawableRes != 0) {
                mCompoundView.setVisibility(View.VISIBLE);
                mCompoundView.initChildViews(BbKitCompoundView.VideoViewType.NONE, drawableRes);
            } else {
                mCompoundView.setVisibility(View.GONE);
            }
        }
        // A null text hides its view; an empty string still shows an empty view.
        if (title != null) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }
        if (message != null) {
            mMsg.setText(message);
            mMsg.setVisibility(View.VISIBLE);
        } else {
            mMsg.setVisibility(View.GONE);
        }
        if (mAlert != null) {
            if (alertMessage != null) {
                mAlert.setText(alertMessage);
                mAlert.setVisibility(View.VISIBLE);
            } else {
                mAlert.setVisibility(View.GONE);
            }
        }
        // Text labels decide the buttons first; resources are used only when primary is null. A
        // secondary label without a primary is ignored, so Builder with only secondary("No") shows
        // no buttons at all.
        if (primary != null) {
            if (secondary != null) {
                mButtonLayout.setVisibility(View.VISIBLE);
                mSecondaryButtonVerticalSeparator.setVisibility(View.VISIBLE);
                mSecondaryButton.setVisibility(View.VISIBLE);
                mPrimaryButton.setVisibility(View.VISIBLE);
                // The saved params undo the full-width params a one-button call may have set
                // earlier.
                mPrimaryButton.setLayoutParams(mPrimaryButtonParams);
                mPrimaryButton.setTitleForState(primary, null);
                mSecondaryButton.setTitleForState(secondary, null);
            } else {
                mButtonLayout.setVisibility(View.VISIBLE);
                mSecondaryButtonVerticalSeparator.setVisibility(View.GONE);
                mSecondaryButton.setVisibility(View.GONE);
                mPrimaryButton.setVisibility(View.VISIBLE);
                mPrimaryButton.setTitleForState(primary, null);
                // With one button the primary fills the row.
                mPrimaryButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                             ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else if (primaryButtonRes != 0) {
            if (secondaryButtonRes != 0) {
                mButtonLayout.setVisibility(View.VISIBLE);
                mSecondaryButtonVerticalSeparator.setVisibility(View.VISIBLE);
                mSecondaryButton.setVisibility(View.VISIBLE);
                mPrimaryButton.setVisibility(View.VISIBLE);
                mPrimaryButton.setLayoutParams(mPrimaryButtonParams);
                mPrimaryButton.setTitleForState(primaryButtonRes, null);
                mSecondaryButton.setTitleForState(secondaryButtonRes, null);
            } else {
                mButtonLayout.setVisibility(View.VISIBLE);
                mSecondaryButtonVerticalSeparator.setVisibility(View.GONE);
                mSecondaryButton.setVisibility(View.GONE);
                mPrimaryButton.setVisibility(View.VISIBLE);
                mPrimaryButton.setTitleForState(primaryButtonRes, null);
                mPrimaryButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                             ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            // With neither a primary label nor a primary resource the whole button row is hidden.
            mButtonLayout.setVisibility(View.GONE);
        }
    }

    public void show(@NonNull Fragment targetFragment, @Nullable String tag) {
        // Shows only when the target fragment is added, its state is not saved and its activity is
        // present and not finishing; otherwise the tag is kept and the request deferred. An
        // already added dialog is left as it is.
        if (targetFragment.isAdded() && !targetFragment.isStateSaved() && targetFragment.getFragmentManager() != null
            && targetFragment.getActivity() != null && !targetFragment.getActivity().isFinishing()) {
            if (!isAdded()) {
                mPendingShowDialog = false;
                show(targetFragment.getFragmentManager(), tag);
            }
        } else {
            mDialogTag = tag;
            mPendingShowDialog = true;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Skips the add when this fragment is already added, so repeated show calls do not add it
        // twice.
        if (!isAdded()) {
            super.show(manager, tag);
        }
    }

    /**
     * Start will start a compound dialog by animation
     */
    public void start() {
        // Has no effect for non-compound dialogs. After the helper starts, the REPEAT modal
        // replaces the content and becomes mDialogModal, and the current state's text is
        // announced.
        if (isCompoundDialog(mDialogModal)) {
            mDialogHelper.start();
            setViewContent(mDialogModalHashMap.get(DialogState.REPEAT));
            mDialogModal = mDialogModalHashMap.get(DialogState.REPEAT);
            AccessibilityUtil.announceText(getView(), getCurrentAxMsg());
        }
    }

    /**
     * This method is to stop the animation. It will update corresponding alert dialog content by success state
     * and support different accessible information.
     * @param isSuccess is success for stop dialog
     */
    public void stop(boolean isSuccess) {
        // Only hands the final state to the helper; the content swap and listener calls happen
        // when the helper reports it through onAnimationStarted and onAnimationEnded.
        if (isCompoundDialog(mDialogModal)) {
            mDialogHelper.stop(isSuccess ? DialogState.SUCCESS : DialogState.ERROR);
        }
    }

    /**
     * Replaces the map entry in place; the screen changes only when that state is shown next.
     * Without a map it throws.
     */
    public void updateDialogModal(DialogState state, DialogModal modal) {
        if (mDialogModalHashMap != null) {
            mDialogModalHashMap.put(state, modal);
        } else {
            throw new IllegalArgumentException("Please set valid dialogModalHashMap first !!!");
        }
    }

    /**
     * Uses the title of the current state's map entry when there is one. Without an entry, SUCCESS
     * gives the success string and any other state the failure string.
     */
    private CharSequence getCurrentAxMsg() {
        if (mDialogModalHashMap != null && mDialogModalHashMap.get(mDialogState) != null) {
            return mDialogModalHashMap.get(mDialogState).mTitle;
        } else if (mDialogState == DialogState.SUCCESS) {
            return getString(R.string.bbkit_alert_dialog_success_ax);
        }
        return getString(R.string.bbkit_alert_dialog_failed_ax);
    }

    private void initChildViews(View view) {
        // Binds every view field to the freshly inflated layout and reapplies the stored alignment
        // and font styles, so setters called before the views existed still take effect.
        mCompoundView = view.findViewById(R.id.modal_compound_view);
        mTitle = view.findViewById(R.id.tv_alertdialog_title);
        if (mTitleAlignment != -1) {
            mTitle.setTextAlignment(mTitleAlignment);
        }
        if (mTitleFontStyle != null) {
            mTitle.setFontStyle(mTitleFontStyle);
        }
        mMsg = view.findViewById(R.id.tv_alertdialog_msg);
        // Lets a long message scroll inside its own view.
        mMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Disable click and long click on the message
        mMsg.setClickable(false);
        mMsg.setLongClickable(false);
        mAlert = view.findViewById(R.id.tv_alertdialog_alert);
        mButtonLayout = view.findViewById(R.id.ll_alertdialog_buttons);
        mCustomLayout = view.findViewById(R.id.fl_alertdialog_custom_body);
        mFooterSpace = view.findViewById(R.id.space_footer);
        mPrimaryButton = view.findViewById(R.id.btn_dialog_primary);
        // Captured before setViewContent can replace the primary button's params.
        mPrimaryButtonParams = mPrimaryButton.getLayoutParams();
        if (mPrimaryBtnFontStyle != null) {
            mPrimaryButton.setFontStyle(mPrimaryBtnFontStyle);
        }
        mSecondaryButton = view.findViewById(R.id.btn_dialog_secondary);
        mSecondaryButtonVerticalSeparator = view.findViewById(R.id.dialog_vertical_divider);
        mButtonHorizontalSeparator = view.findViewById(R.id.dialog_horizontal_divider);
        mPrimaryButton.setOnClickListener(this);
        mSecondaryButton.setOnClickListener(this);
        if (mCompoundView != null) {
            mCompoundView.setOnOrientationChangedListener(this);
        }
        // Applied after binding so the alignment chosen in onCreateView or onConfigurationChanged
        // reaches the new message view.
        mMsg.setTextAlignment(mMsgAlignment);
    }

    private void initCustomLayout(@LayoutRes int customTitleLayout) {
        // Layout 0 clears the body, hides it and shows the footer; a non-zero layout first reports
        // any previous child detached and removes it, then inflates into the body container.
        if (customTitleLayout == 0 && mCustomLayout != null) {
            mCustomLayout.removeAllViews();
            mCustomLayout.setVisibility(View.GONE);
            if (mFooterSpace != null) {
                mFooterSpace.setVisibility(View.VISIBLE);
            }
        } else if (mCustomLayout != null){
            if (mCustomLayout.getChildCount() > 0) {
                if (mCustomViewStateChangeListener != null) {
                    mCustomViewStateChangeListener.onViewDetached(mCustomLayout.getChildAt(0));
                }
                mCustomLayout.removeAllViews();
            }
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with mCustomLayout as root attaches the new layout to that container.
            View view = inflater.inflate(customTitleLayout, mCustomLayout);
            if (view != null) {
                if (mCustomViewStateChangeListener != null) {
                    mCustomViewStateChangeListener.onViewAttached(view);
                }
                mCustomLayout.setVisibility(View.VISIBLE);
                // The footer is hidden only when hideCustomViewPadding(true) was called.
                if (mFooterSpace != null && mhideCustomViewPadding) {
                    mFooterSpace.setVisibility(View.GONE);
                }
            } else {
                mCustomLayout.setVisibility(View.GONE);
                if (mFooterSpace != null) {
                    mFooterSpace.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private boolean isCompoundDialog(DialogModal dialogModal) {
        // True when the drawable or the drawable array resource is non-zero; for example (0, 0)
        // gives a plain dialog and (imageId, 0) a compound one.
        return dialogModal != null && dialogModal.mDrawableRes + dialogModal.mDrawableArrayRes != 0;
    }

    private boolean isLandscape(Context context) {
        // Reads the orientation from the context's current configuration.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Hears the button taps, a failed end (ERROR states) and the end of each state animation.
     */
    public interface BbKitAlertDialogListener {
        /**
         * Gets the state current at the tap and which button was tapped.
         */
        void onDialogButtonClick(DialogState dialogState, DialogResult result);

        void onDialogFailed(DialogState dialogState, int code);

        void onDialogAnimateStop();
    }

    /**
     * The older button listener, kept in mButtonCallbacks and called before the new-style
     * listener.
     */
    @Deprecated
    public interface AlertDialogListener {

        void onTapPrimaryButton();

        void onTapSecondaryButton();
    }

    /**
     * Turns the no-argument callbacks into ones that receive the dialog; the final overrides make
     * subclasses override the one-argument versions. alertDialog stays null until
     * setAlertDialogListener(adapter) sets it.
     */
    public abstract static class AlertDialogListenerAdapter implements AlertDialogListener, DialogInterface.OnCancelListener {
        public BbKitAlertDialog alertDialog;

        /**
         * Builder calls this from its progress listener at the end of every state's animation.
         */
        public void onAnimationCompletion(BbKitAlertDialog alertDialog) {
        }

        @Override
        public final void onCancel(DialogInterface dialog) {
            // Any cancel of the dialog reaches this, including outside taps when those are
            // allowed.
            onTapOutsideToDismiss(alertDialog);
        }

        public void onTapOutsideToDismiss(BbKitAlertDialog alertDialog) {
        }

        @Override
        public final void onTapPrimaryButton() {
            onTapPrimaryButton(alertDialog);
        }

        public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
        }

        @Override
        public final void onTapSecondaryButton() {
            onTapSecondaryButton(alertDialog);
        }

        public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
        }

    }

    public interface CustomViewStateChangeListener {

        /**
         * Callback method of custom view when it is attached.
         *
         * @param view a alertDialog custom view
         */
        void onViewAttached(View view);

        /**
         * Callback method of custom view when it is detached.
         */
        void onViewDetached(View view);

    }

    /**
     * To handle the alert dialog's text, image, title, primary button, secondary button, custom view.
     */
    public static class DialogModal implements Parcelable {
        /**
         * Resource ids of 0 and null texts mean unset: setViewContent hides the matching view, and
         * text button labels take precedence over button resources.
         */
        public int mDrawableRes, mDrawableArrayRes;
        public int mCustomLayout, mPrimaryButtonRes, mSecondaryButtonRes;
        public CharSequence mTitle, mMessage, mPrimary, mSecondary, mAlertMessage;

        /**
         * Rebuilds modals from a Parcel, used when the arguments Bundle is restored.
         */
        public static final Creator<DialogModal> CREATOR = new Creator<DialogModal>() {
            @Override
            public DialogModal createFromParcel(Parcel in) {
                return new DialogModal(in);
            }

            @Override
            public DialogModal[] newArray(int size) {
                return new DialogModal[size];
            }
        };

        /**
         * Builder's constructor: buttons are given as text, so the button resources stay 0.
         */
        public DialogModal(@DrawableRes int drawableRes, @ArrayRes int drawableArrayRes, @LayoutRes int customLayout,
                           CharSequence title, CharSequence message, CharSequence alertMessage, CharSequence primary,
                           CharSequence secondary) {
            mDrawableRes = drawableRes;
            mDrawableArrayRes = drawableArrayRes;
            this.mTitle = title;
            this.mMessage = message;
            this.mPrimary = primary;
            this.mSecondary = secondary;
            this.mAlertMessage = alertMessage;
            mCustomLayout = customLayout;
        }

        /**
         * Factory constructor: buttons are given as string resources, so the text labels stay null
         * and no custom layout is set.
         */
        public DialogModal(@DrawableRes int drawableRes, @ArrayRes int drawableArrayRes, String title, String message,
                          String alertMessage, @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
            mDrawableRes = drawableRes;
            mDrawableArrayRes = drawableArrayRes;
            mPrimaryButtonRes = primaryButtonRes;
            mSecondaryButtonRes = secondaryButtonRes;
            mTitle = title;
            mMessage = message;
            mAlertMessage = alertMessage;
        }

        public DialogModal(@DrawableRes int drawableRes, @ArrayRes int drawableArrayRes, @LayoutRes int customLayout, String title, String message,
                          String alertMessage, @StringRes int primaryButtonRes, @StringRes int secondaryButtonRes) {
            this(drawableRes, drawableArrayRes, title, message, alertMessage, primaryButtonRes, secondaryButtonRes);
            mCustomLayout = customLayout;
        }

        /**
         * Must read the five ints and five texts in exactly the order writeToParcel writes them.
         */
        public DialogModal(Parcel in) {
            mDrawableRes = in.readInt();
            mDrawableArrayRes = in.readInt();
            mCustomLayout = in.readInt();
            mPrimaryButtonRes = in.readInt();
            mSecondaryButtonRes = in.readInt();
            mTitle = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            mMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            mPrimary = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            mSecondary = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
            mAlertMessage = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        }

        /**
         * Every field is 0 or null, so showing it hides the image, texts, custom body and buttons.
         */
        public static DialogModal EMPTY() {
            return new DialogModal();
        }

        /**
         * Sets cancel as secondary and then okay as primary.
         */
        public void cancelOkayButton() {
            mSecondaryButtonRes = R.string.bbkit_alert_dialog_title_cancel;
            okayButton();
        }

        @ArrayRes
        public int getDrawableArrayRes() {
            return mDrawableArrayRes;
        }

        public void okayButton() {
            mPrimaryButtonRes = R.string.bbkit_alert_dialog_title_okay;
        }

        public void setCustomLayout(@LayoutRes int customLayout) {
            mCustomLayout = customLayout;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the one the Parcel constructor depends on.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mDrawableRes);
            dest.writeInt(mDrawableArrayRes);
            dest.writeInt(mCustomLayout);
            dest.writeInt(mPrimaryButtonRes);
            dest.writeInt(mSecondaryButtonRes);
            TextUtils.writeToParcel(mTitle, dest, flags);
            TextUtils.writeToParcel(mMessage, dest, flags);
            TextUtils.writeToParcel(mPrimary, dest, flags);
            TextUtils.writeToParcel(mSecondary, dest, flags);
            TextUtils.writeToParcel(mAlertMessage, dest, flags);
        }

        public DialogModal() {}

    }

    /**
     * Builder is used for create common alertDialog.
     */
    public static class Builder {
        /**
         * Holds the values that build() copies into a DialogModal; string-resource overloads
         * resolve their text right away with this context.
         */
        public final Context mContext;
        @DrawableRes
        public int imgRes;
        @ArrayRes
        public int imgArrayRes;
        public CharSequence title, message, alertMessage, primary, secondary;
        @LayoutRes
        public int customLayout;
        public boolean canceledOnTouchOutside;
        public AlertDialogListener alertDialogListener;
        public AlertDialogListenerAdapter alertDialogListenerAdapter;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder alertMessage(CharSequence alert) {
            this.alertMessage = alert;
            return this;
        }

        public Builder alertMessage(@StringRes int alertRes) {
            return alertMessage(mContext.getString(alertRes));
        }

        public BbKitAlertDialog build() {
            BbKitAlertDialog dialog = new BbKitAlertDialog();
            Bundle bundle = new Bundle();
            // The modal carries text labels, so its button resources are 0 and the texts decide
            // the buttons.
            DialogModal dialogModal = new DialogModal(imgRes, imgArrayRes, customLayout, title, message, alertMessage, primary, secondary);
            bundle.putParcelable(DIALOG_PARAMETER, dialogModal);
            dialog.setArguments(bundle);
            // An adapter takes precedence over a plain listener: it gets button taps, every cancel
            // and, through a progress listener, each animation end.
            if (alertDialogListenerAdapter != null) {
                dialog.setAlertDialogListener(alertDialogListenerAdapter);
                dialog.setOnCancelListener(alertDialogListenerAdapter);
                // Fires onAnimationCompletion for every ended state, success or error alike.
                dialog.setAnimationProgressListener(new BbKitDialogHelper.AnimationProgressListener() {
                    @Override
                    public void onAnimationEnded(DialogState dialogState) {
                        alertDialogListenerAdapter.onAnimationCompletion(dialog);
                    }

                    @Override
                    public void onAnimationStarted(DialogState dialogState) {

                    }
                });
            } else if (alertDialogListener != null) {
                // Wraps the plain listener so it can also serve as cancel listener; cancelling
                // then calls the adapter's empty onTapOutsideToDismiss.
                AlertDialogListenerAdapter alertDialogListenerAdapter = new AlertDialogListenerAdapter() {
                    @Override
                    public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
                        alertDialogListener.onTapPrimaryButton();
                    }

                    @Override
                    public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
                        alertDialogListener.onTapSecondaryButton();
                    }
                };
                dialog.setAlertDialogListener(alertDialogListenerAdapter);
                dialog.setOnCancelListener(alertDialogListenerAdapter);
            }
            // Always applied, so the field's default of false applies unless
            // canceledOnTouchOutside(true) was called.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        public Builder canceledOnTouchOutside(boolean canceled) {
            canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder customLayout(@LayoutRes int customLayout) {
            this.customLayout = customLayout;
            return this;
        }

        /**
         * If both an image and an image array are set, setViewContent uses the image.
         */
        public Builder image(@DrawableRes int imgRes) {
            this.imgRes = imgRes;
            return this;
        }

        public Builder imageArray(@ArrayRes int imgArrayRes) {
            this.imgArrayRes = imgArrayRes;
            return this;
        }

        public Builder listener(AlertDialogListenerAdapter listener) {
            this.alertDialogListenerAdapter = listener;
            return this;
        }

        public Builder listener(AlertDialogListener listener) {
            this.alertDialogListener = listener;
            return this;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder message(@StringRes int msgRes) {
            return message(mContext.getString(msgRes));
        }

        public Builder primary(CharSequence primary) {
            this.primary = primary;
            return this;
        }

        public Builder primary(@StringRes int primaryRes) {
            // The resource is resolved to text here, so the dialog receives a text label, not a
            // resource id.
            return primary(mContext.getString(primaryRes));
        }

        public Builder secondary(CharSequence secondary) {
            this.secondary = secondary;
            return this;
        }

        public Builder secondary(@StringRes int secondaryRes) {
            return secondary(mContext.getString(secondaryRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            return title(mContext.getString(titleRes));
        }

    }

}
