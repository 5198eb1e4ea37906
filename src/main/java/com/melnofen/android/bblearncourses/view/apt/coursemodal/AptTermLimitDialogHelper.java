/*
 * Shows a modal that has only an OK button and a title, placed inside a caller-supplied parent
 * view group. The constructor inflates the dialog layout into that parent, takes the animated
 * dialog from its root view and sets up a common modal helper. That helper gets an empty first
 * button label, dark grey content text and an OK click listener bound to this helper. The OK
 * listener reads the caller's ButtonClickListener through the static accessor, so
 * setDialogButtonClickListener should be called before the user can press OK. onBackKey lets the
 * host close the dialog on back press.
 */
package com.melnofen.android.bblearncourses.view.apt.coursemodal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptCommonAnimatedDialogModalHelper;

import unnamed.AptTermLimitOkClickListener;

public class AptTermLimitDialogHelper {

    private ViewGroup parentLayout;
    private Context context;
    private AptBaseAnimatedDialog dialog;
    private AptTermLimitDialogHelper.ButtonClickListener buttonClickListener;

    // Lets the OK click listener reach the registered button listener.
    public static AptTermLimitDialogHelper.ButtonClickListener getButtonClickListener(AptTermLimitDialogHelper helper) {
        return helper.buttonClickListener;
    }

    public AptTermLimitDialogHelper(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
        this.context = parentLayout.getContext();
        // The layout is inflated straight into parentLayout, so the findViewById lookup below
        // searches the just-added views.
        LayoutInflater.from(context).inflate(R.layout.apt_terms_no_enough_dialog_layout, this.parentLayout);

        AptAnimatedDialogRoot dialogRoot = (AptAnimatedDialogRoot)this.parentLayout.findViewById(R.id.apt_terms_limit_dialog);
        dialog = dialogRoot.getAptAnimatedDialog();
        AptCommonAnimatedDialogModalHelper aptCommonAnimatedDialogModalHelper = new AptCommonAnimatedDialogModalHelper(context);
        // The empty first label together with the OK label leaves OK as the only labelled button.
        aptCommonAnimatedDialogModalHelper.setButtonText("", context.getString(R.string.ok));
        dialog.setCourseModalHelper(aptCommonAnimatedDialogModalHelper);
        aptCommonAnimatedDialogModalHelper.setContentTextColor(this.context.getResources().getColor(R.color.dark_grey));
        aptCommonAnimatedDialogModalHelper.setAptCommonAnimatedDialogButtonClickListener(new AptTermLimitOkClickListener(this));
    }

    public void showDialog(String title){
        // The title is the only text shown, and the content part is passed as an empty string.
        dialog.showWithText(title, "");
    }

    public void setDialogButtonClickListener(AptTermLimitDialogHelper.ButtonClickListener buttonClickListener){
        this.buttonClickListener = buttonClickListener;
    }

    public boolean onBackKey() {
        // The back press counts as handled only when the dialog is showing; otherwise false lets
        // the host apply its own back behaviour.
        if (dialog.isShow()) {
            dialog.closeModal();
            return true;
        }

        return false;
    }

    public interface ButtonClickListener{
            void onOkButtonClicked();
        }
}
