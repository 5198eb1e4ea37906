/*
 * Shows a full-screen translucent first-time-use dialog kept in one static instance, built either
 * as a default screen or as a slider. show() creates the instance or reuses it, rebuilds the
 * content for the stored type, and calls Dialog.show() only when the dialog is not already
 * showing. onConfigurationChanged rebuilds the content of a showing dialog, and dismissIfShowing
 * closes it. The instructor flag and the type are static, so they apply to whichever instance
 * exists. Back presses reach the ClickHandler before the normal dialog handling.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.ftuslider.BbKitFtuSliderView;

import java.util.Locale;

/**
 * BbKitFtueDialog shows the first time user experience dialog
 * This has an optional backpress handling
 */

public class BbKitFtueDialog extends Dialog {
    /**
     * Once set, later show() calls reuse this instance, so it keeps the Context and ClickHandler
     * from the call that created it.
     */
    public static BbKitFtueDialog sFtueDialog;
    /**
     * Written only by the constructor. If the dialog was first built as DEFAULT, a later show(...,
     * SLIDER, ...) still builds the default layout while the instance exists.
     */
    public static FtuDialogType dialogType = FtuDialogType.DEFAULT;
    public final ClickHandler clickHandler;
    public static boolean isInstructor;
    /**
     * Rebuilding the slider layout, for example after a configuration change, reopens it at the
     * page this holds.
     */
    public int sliderPage = 0;

    public interface ClickHandler{
        void onContinueButtonPressed();

        void onBackPressed();
    }

    public enum FtuDialogType {
        DEFAULT, SLIDER
    }

    public BbKitFtueDialog(@NonNull Context context, FtuDialogType type ,ClickHandler clickHandler) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.clickHandler = clickHandler;
        BbKitFtueDialog.dialogType = type;
        setOnDismissListener(new FtueDialogDismissListener());
    }

    public static void dismissIfShowing() {
        if (sFtueDialog != null && sFtueDialog.isShowing()) {
            sFtueDialog.dismiss();
        }
    }

    /**
     * Inflates the content again so a showing dialog picks up resources for the new configuration;
     * it does nothing when no dialog is showing.
     */
    public static void onConfigurationChanged() {
        if (sFtueDialog != null && sFtueDialog.isShowing()) {
            if (dialogType == FtuDialogType.DEFAULT)
                sFtueDialog.showDefaultLayout();
            else
                sFtueDialog.showSliderLayout();
        }
    }

    public static void show(Context context, boolean fromInstructor, FtuDialogType type, ClickHandler clickHandler) {
        // Set before the content is built, because both layouts read it.
        isInstructor = fromInstructor;
        if (sFtueDialog == null) {
            sFtueDialog = new BbKitFtueDialog(context, type, clickHandler);
        }
        // Content is rebuilt on every call, even when the dialog is already showing, so a repeat
        // call restyles it without reopening it.
        if (dialogType == FtuDialogType.DEFAULT)
            sFtueDialog.showDefaultLayout();
        else
            sFtueDialog.showSliderLayout();
        if (!sFtueDialog.isShowing()) {
            sFtueDialog.show();
        }
    }

    public final void showDefaultLayout() {
        View view = getLayoutInflater().inflate(R.layout.bbkit_ftue_screen, null, false);
        TextView description = view.findViewById(R.id.user_guide_description);
        TextView user_guide_title = view.findViewById(R.id.user_guide_title);

        BbKitScrollView svFtuParentContainer = view.findViewById(R.id.sv_ftu_parent_container);
        BbKitButton buttonContinue = view.findViewById(R.id.btnContinue);

        // Each call inflates a fresh view, so when the flag is false the layout's own colors and
        // text apply.
        if (BbKitFtueDialog.isInstructor) {
            svFtuParentContainer.setBackgroundColor(getContext().getResources().getColor(R.color.bbkit_red_orange));
            description.setTextColor(getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color));
            user_guide_title.setTextColor(getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color));
            buttonContinue.setBorderColorForState(getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color), BbKitButton.ButtonState.Normal);
            buttonContinue.setTitleColorForState(getContext().getResources().getColor(R.color.bbkit_ftue_instructor_text_color), BbKitButton.ButtonState.Normal);
            description.setText(getContext().getString(R.string.bbkit_instructor_ftue_description_figma_new));
        }

        view.findViewById(R.id.btnContinue).setOnClickListener(new FtueDialogContinueClickListener(this));

        // On phones, position the label next to the drawer icon for Japanese, otherwise at the start of the action bar
        if (!DeviceUtil.isTablet(getContext())) {
            ConstraintSet set = new ConstraintSet();
            ConstraintLayout layout = view.findViewById(R.id.action_bar);
            set.clone(layout);

            // Only the language codes are compared, so any Japanese locale matches whatever its
            // country.
            if (Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage())) {
                set.connect(R.id.activity_stream_label, ConstraintSet.START, R.id.drawer_icon, ConstraintSet.END, 0);
            } else {
                set.connect(R.id.activity_stream_label, ConstraintSet.START, layout.getId(), ConstraintSet.START, 0);
            }
            // The edited constraint takes effect only once the set is applied back to the layout.
            set.applyTo(layout);
        }

        FtueDropShadow.addToRootView(view);
        setContentView(view);
    }

    public final void showSliderLayout() {
        View view = getLayoutInflater().inflate(R.layout.bbkit_base_ftu_slider_layout, null, false);
        BbKitFtuSliderView sliderView = view.findViewById(R.id.ftu_slider_view);
        sliderView.setIsInstructor(isInstructor);
        sliderView.setFtuSliderClickListener(new FtueDialogSliderListener(this));
        sliderView.showSlideView(sliderPage);

        setContentView(view);
    }

    @Override
    public void onBackPressed() {
        if (clickHandler != null) {
            clickHandler.onBackPressed();
        }
        // The handler runs first, then the default Dialog behavior cancels the dialog if it is
        // cancelable.
        super.onBackPressed();
    }

}
