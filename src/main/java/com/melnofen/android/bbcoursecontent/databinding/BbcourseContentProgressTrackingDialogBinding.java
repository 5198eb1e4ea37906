/*
 * Binds the progress-tracking dialog layout, whose root is a RelativeLayout, to typed fields for
 * its texts, info icon, divider, containers, offline bar and switch. inflate builds the view tree
 * and always passes it to bind. bind resolves eleven children by ID in a fixed order and throws a
 * NullPointerException naming the first one not found. The root is stored twice, as root and as
 * rlyContainer, so both fields refer to the same view. No other state is kept.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * A view binding class for the layout file bbcourse_content_progress_tracking_dialog.xml.
 */
public final class BbcourseContentProgressTrackingDialogBinding implements ViewBinding {
    /**
     * Top-level RelativeLayout of the dialog layout, which bind also stores in rlyContainer.
     */
    public final RelativeLayout root;

    @NonNull
    public final BbKitTextView bktvDes1;

    @NonNull
    public final BbKitTextView bktvDes2;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frmSwitchView;

    @NonNull
    public final BbKitTintImageView ivInfo;

    @NonNull
    public final LinearLayout lnrPrimaryDescription;

    @NonNull
    public final LinearLayout lnrProgressContent;

    @NonNull
    public final LinearLayout lnrSecondaryDescription;

    @NonNull
    public final FrameLayout offlineBar;

    /**
     * Unlike the other view fields, this one is not found by ID; bind sets it to the root view
     * itself.
     */
    @NonNull
    public final RelativeLayout rlyContainer;

    @NonNull
    public final FrameLayout switchDisplayContainer;

    @NonNull
    public final BbKitSwitch switchDisplayCourseContent;

    /**
     * Takes references as given. When built by bind, rlyContainer is the same object as root, but
     * the constructor itself does not check this.
     */
    public BbcourseContentProgressTrackingDialogBinding(@NonNull RelativeLayout root,
            @NonNull BbKitTextView bktvDes1, @NonNull BbKitTextView bktvDes2,
            @NonNull View divider, @NonNull FrameLayout frmSwitchView,
            @NonNull BbKitTintImageView ivInfo, @NonNull LinearLayout lnrPrimaryDescription,
            @NonNull LinearLayout lnrProgressContent,
            @NonNull LinearLayout lnrSecondaryDescription, @NonNull FrameLayout offlineBar,
            @NonNull RelativeLayout rlyContainer, @NonNull FrameLayout switchDisplayContainer,
            @NonNull BbKitSwitch switchDisplayCourseContent) {
        this.root = root;
        this.bktvDes1 = bktvDes1;
        this.bktvDes2 = bktvDes2;
        this.divider = divider;
        this.frmSwitchView = frmSwitchView;
        this.ivInfo = ivInfo;
        this.lnrPrimaryDescription = lnrPrimaryDescription;
        this.lnrProgressContent = lnrProgressContent;
        this.lnrSecondaryDescription = lnrSecondaryDescription;
        this.offlineBar = offlineBar;
        this.rlyContainer = rlyContainer;
        this.switchDisplayContainer = switchDisplayContainer;
        this.switchDisplayCourseContent = switchDisplayCourseContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BbcourseContentProgressTrackingDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container layout parameters and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbcourseContentProgressTrackingDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned View is always the layout
        // root. The following addView requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bbcourse_content_progress_tracking_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BbcourseContentProgressTrackingDialogBinding bind(@NonNull View rootView) {
        // After a break out of the block, id still holds the ID whose lookup returned null; the
        // code below uses it for the message.
        int id;
        missingId: {
            id = R.id.bktv_des1;
            // Each lookup narrows its result to the local variable's type. A view with this ID but
            // of another class throws ClassCastException instead of taking the missing-ID path.
            BbKitTextView bktvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (bktvDes1 == null) {
                break missingId;
            }

            id = R.id.bktv_des2;
            BbKitTextView bktvDes2 = ViewBindings.findChildViewById(rootView, id);
            if (bktvDes2 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.frm_switch_view;
            FrameLayout frmSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (frmSwitchView == null) {
                break missingId;
            }

            id = R.id.iv_info;
            BbKitTintImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.lnrPrimaryDescription;
            LinearLayout lnrPrimaryDescription = ViewBindings.findChildViewById(rootView, id);
            if (lnrPrimaryDescription == null) {
                break missingId;
            }

            id = R.id.lnr_progress_content;
            LinearLayout lnrProgressContent = ViewBindings.findChildViewById(rootView, id);
            if (lnrProgressContent == null) {
                break missingId;
            }

            id = R.id.lnrSecondaryDescription;
            LinearLayout lnrSecondaryDescription = ViewBindings.findChildViewById(rootView, id);
            if (lnrSecondaryDescription == null) {
                break missingId;
            }

            id = R.id.offline_bar;
            FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
            if (offlineBar == null) {
                break missingId;
            }

            // The root is cast here, before the last two lookups. So a root that is not a
            // RelativeLayout throws ClassCastException even if switch_display_container or
            // switch_display_course_content would also be missing.
            RelativeLayout rlyContainer = (RelativeLayout) rootView;

            id = R.id.switch_display_container;
            FrameLayout switchDisplayContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchDisplayContainer == null) {
                break missingId;
            }

            id = R.id.switch_display_course_content;
            BbKitSwitch switchDisplayCourseContent = ViewBindings.findChildViewById(rootView, id);
            if (switchDisplayCourseContent == null) {
                break missingId;
            }

            // rootView is cast again for the root argument, yielding the same object already held
            // in rlyContainer.
            return new BbcourseContentProgressTrackingDialogBinding((RelativeLayout) rootView,
                    bktvDes1, bktvDes2, divider, frmSwitchView, ivInfo, lnrPrimaryDescription,
                    lnrProgressContent, lnrSecondaryDescription, offlineBar, rlyContainer,
                    switchDisplayContainer, switchDisplayCourseContent);
        }
        // Maps the failing integer ID to its full resource name; for example, a missing offline
        // bar yields a message ending with the name for offline_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
