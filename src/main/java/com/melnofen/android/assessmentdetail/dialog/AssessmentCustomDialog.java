/*
 * Wraps the kit alert dialog so assessment screens can set a title, body and two buttons, and show
 * it through a host fragment's fragment manager. A Builder creates the dialog and stores the host
 * fragment, tag and view-created callback through reset. build then packs the texts into a
 * DialogModal argument, and can make the dialog its own listener so either button just dismisses
 * it. Once the view exists, the callback receives the dialog, and the setters that touch
 * mPrimaryButton, mSecondaryButton, mTitle and mMsg can be used from there. show needs reset to
 * have supplied a fragment first.
 */
package com.melnofen.android.assessmentdetail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Assessment custom dialog
 *
 */

public class AssessmentCustomDialog extends BbKitAlertDialog implements BbKitAlertDialog.AlertDialogListener {

    /**
     * Host fragment and tag are read by show; reset or the Builder sets them.
     */
    public Fragment                          fragment;
    public String                            tag;
    public OnViewCreatedListener             viewCreatedListener;

    /**
     * The negative button is the kit's primary button. An AlertDialogListener handles taps on both
     * buttons, so the listener given here is not limited to this one.
     */
    public void setNegativeButton(String title, AlertDialogListener listener) {
        mPrimaryButton.setTitleForState(title, null);
        setAlertDialogListener(listener);
    }

    /**
     * The positive button is the kit's secondary button.
     */
    public void setPositiveButton(String title, AlertDialogListener listener) {
        mSecondaryButton.setTitleForState(title, null);
        setAlertDialogListener(listener);
    }

    public void setNegativeButton(String title) {
        mPrimaryButton.setTitleForState(title, null);
    }

    public void setPositiveButton(String title) {
        mSecondaryButton.setTitleForState(title, null);
    }

    public View getNegativeButton() {
        return mPrimaryButton;
    }

    public View getPositiveButton() {
        return mSecondaryButton;
    }

    public boolean isShowing() {
        return getDialog().isShowing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback runs only after the base view is built, so it can change the button titles
        // and texts that the base view holds.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (viewCreatedListener != null) {
            viewCreatedListener.onViewCreated(this);
        }

        return view;
    }

    /**
     * Only reached when the dialog is its own listener, which happens when the builder's
     * defaultListener is true; either tap just dismisses.
     */
    @Override
    public void onTapPrimaryButton() {
        dismiss();
    }

    @Override
    public void onTapSecondaryButton() {
        dismiss();
    }

    /**
     * Reset the host fragment, the tag and the view created listener
     *
     * @param fragment            fragment whose fragment manager shows the dialog
     * @param tag                 tag used when showing the dialog
     * @param viewCreatedListener notified once the dialog view is created
     */
    public void reset(Fragment fragment, String tag, OnViewCreatedListener viewCreatedListener) {
        this.fragment = fragment;
        this.tag = tag;
        this.viewCreatedListener = viewCreatedListener;
    }

    public void setBodyText(String text) {
        mMsg.setText(text);
    }

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public void setTitleVisible(boolean visible) {
        mTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Skipped while the fragment is already added, so repeated calls do not add a second copy;
     * fragment must be non-null by now.
     */
    public void show() {
        if (!isAdded()) {
            show(fragment.getFragmentManager(), tag);
        }
    }

    public interface OnViewCreatedListener {
        void onViewCreated(AssessmentCustomDialog assessmentCustomDialog);
    }

    /**
     * Dialog builder
     *
     */
    public static class Builder {
        /**
         * The custom dialog that need to be built
         */
        public final AssessmentCustomDialog    dialog;

        public String        title;

        public String        message;

        /**
         * String resource ids for the button titles; these stay 0 when never set.
         */
        public int primaryButtonTitle;

        public int secondaryButtonTitle;

        /**
         * When true, build registers the dialog as its own listener.
         */
        public boolean                  defaultListener = false;

        /**
         * Layout resource id handed to setCustomLayout; it stays 0 when never set.
         */
        public int                      customLayoutId;

        /**
         * Constructor
         *
         * @param fragment fragment whose fragment manager shows the dialog
         * @param tag      tag used when showing the dialog
         * @param callback notified once the dialog view is created
         */
        public Builder(Fragment fragment, String tag, OnViewCreatedListener callback) {
            dialog = new AssessmentCustomDialog();
            dialog.reset(fragment, tag, callback);
        }

        /**
         * Every call returns the same dialog instance made in the constructor, with new arguments.
         */
        public AssessmentCustomDialog build() {
            // The texts and button ids go into the fragment arguments under DIALOG_PARAMETER
            // instead of onto views, because no view exists yet when build runs.
            BbKitAlertDialog.DialogModal modal = new DialogModal(0,
                    0,title, message, null, primaryButtonTitle, secondaryButtonTitle);

            modal.setCustomLayout(customLayoutId);
            Bundle bundle =  new Bundle();
            bundle.putParcelable("DIALOG_PARAMETER", modal);

            dialog.setArguments(bundle);

            if (defaultListener) {
                dialog.setAlertDialogListener(dialog);
            }
            return dialog;
        }

        public Builder setCustomLayoutId(@LayoutRes int id) {
            this.customLayoutId = id;
            return this;
        }

        public Builder setDefaultListener(boolean defaultListener) {
            this.defaultListener = defaultListener;
            return this;
        }

        public Builder setMsg(String msg) {
            this.message = msg;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPrimaryButton(@StringRes int title) {
            this.primaryButtonTitle = title;
            return this;
        }

        public Builder setSecondaryButton(@StringRes int title) {
            this.secondaryButtonTitle = title;
            return this;
        }
    }
}
