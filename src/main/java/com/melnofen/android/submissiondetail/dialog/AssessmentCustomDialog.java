/*
 * Wraps the kit alert dialog so that a fragment can configure an assessment dialog, show it and
 * refresh it in place. The Builder stores the parent fragment, tag and refresh listener on the
 * dialog through reset. It then packs the title, message, button string resources and custom
 * layout into a parcelable argument under "DIALOG_PARAMETER". The refresh listener receives the
 * dialog each time its view is created, and also when show is called while the dialog is already
 * added. show reads the parent fragment's manager, so reset must have run before it.
 */
package com.melnofen.android.submissiondetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public class AssessmentCustomDialog extends BbKitAlertDialog {

    public Fragment parentFragment;
    public String tag;
    public RefreshViewListener refreshListener;

    /**
     * Sets the secondary button's title and passes the listener to setAlertDialogListener, the
     * same call the positive overload makes.
     */
    public void setNegativeButton(String title, AlertDialogListener listener) {
        mSecondaryButton.setTitleForState(title, null);
        setAlertDialogListener(listener);
    }

    public void setPositiveButton(String title, AlertDialogListener listener) {
        mPrimaryButton.setTitleForState(title, null);
        setAlertDialogListener(listener);
    }

    /**
     * These title-only overloads leave the dialog listener untouched.
     */
    public void setNegativeButton(String resStr) {
        mSecondaryButton.setTitleForState(resStr, null);
    }

    public void setPositiveButton(String resStr) {
        mPrimaryButton.setTitleForState(resStr, null);
    }

    public View getNegativeButton() {
        return mSecondaryButton;
    }

    public View getPositiveButton() {
        return mPrimaryButton;
    }

    public boolean isShowing(){
        // Returns false before the fragment has created its Dialog or after it is gone; the null
        // check avoids calling isShowing on a missing dialog.
        return getDialog()!= null && getDialog().isShowing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Press effects are turned off on both buttons after the base view exists, and then the
        // listener fills in the new views.
        mSecondaryButton.setEffectEnabled(false);
        mPrimaryButton.setEffectEnabled(false);
        if (refreshListener != null) {
            refreshListener.refreshView(this);
        }
        return view;
    }

    /**
     * Stores what show needs: the fragment whose manager hosts the dialog, the tag it is added
     * under, and the listener. A null listener only skips refreshing.
     */
    public void reset(Fragment parentFrag, String tag, RefreshViewListener listener) {
        this.parentFragment = parentFrag;
        this.tag = tag;
        this.refreshListener = listener;
    }

    public void setBodyText(String text) {
        mMsg.setText(text);
    }

    public void setBodyTextCenteredWithTopPadding(String text) {
        mMsg.setText(text);
        // The top padding becomes the 16dp dimension in pixels, the other three sides keep their
        // current values, and the message is then centered.
        int padding = mMsg.getContext().getResources().getDimensionPixelSize(
                R.dimen.bbkit_16dp);
        mMsg.setPadding(mMsg.getPaddingLeft(), padding, mMsg.getPaddingRight(),
                mMsg.getPaddingBottom());
        super.setMsgAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleVisible(boolean visible) {
        mTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A hidden title gives the message a top margin equal to the message-bottom-margin
        // dimension; a visible title sets that margin to 0.
        AssessmentUiUtil.setTopMargin(mMsg, !visible ? AssessmentResUtil.getResources().getDimensionPixelOffset(
                R.dimen.bbkit_alertdialog_msg_margin_bottom) : 0);

    }

    public void show() {
        // Already added: only refresh its content
        if (isAdded()) {
            if (refreshListener != null) {
                refreshListener.refreshView(this);
            }
            return;
        }
        // requireFragmentManager throws if the parent fragment is not attached.
        show(parentFragment.requireFragmentManager(), tag);
    }

    public static class Builder {
        /**
         * The dialog is created along with the Builder, so build returns this same instance each
         * time, and each call replaces its arguments.
         */
        public final AssessmentCustomDialog dialog = new AssessmentCustomDialog();

        public String message;
        public String title;
        @StringRes
        public int positiveButtonResId;
        @StringRes
        public int negativeButtonResId;
        @LayoutRes
        public int customLayoutId;

        public Builder(Fragment parentFragment, String tag, RefreshViewListener listener) {
            dialog.reset(parentFragment, tag, listener);
        }

        public AssessmentCustomDialog build() {
            // Any setter that was never called leaves its value null or 0, and it is passed on as
            // is.
            DialogModal dialogModal = new DialogModal(0, 0, title, message, null, positiveButtonResId,
                    negativeButtonResId);
            dialogModal.setCustomLayout(customLayoutId);
            Bundle arguments = new Bundle();
            arguments.putParcelable("DIALOG_PARAMETER", dialogModal);
            dialog.setArguments(arguments);
            return dialog;
        }

        public Builder setCustomLayoutId(@LayoutRes int layoutId) {
            customLayoutId = layoutId;
            return this;
        }

        public Builder setMsg(String msg) {
            message = msg;
            return this;
        }

        public Builder setNegativeButton(@StringRes int negativeBtnResId) {
            negativeButtonResId = negativeBtnResId;
            return this;
        }

        public Builder setPositiveButton(@StringRes int positiveBtnResId) {
            positiveButtonResId = positiveBtnResId;
            return this;
        }

        public Builder setTitle(String titleStr) {
            title = titleStr;
            return this;
        }

    }

    /**
     * Called with the dialog from onCreateView, and from show when the dialog is already added;
     * callers apply content here.
     */
    public interface RefreshViewListener {
        void refreshView(AssessmentCustomDialog dialog);
    }
}
