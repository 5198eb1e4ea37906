/*
 * Binds the views of the touch_id_fragment layout: inflate builds the layout and passes its root
 * to bind, which looks up the four required children by id and keeps them, with the root, in final
 * fields. A missing child stops binding with a NullPointerException that names its resource.
 */
package com.melnofen.android.bbtouchid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbtouchid.R;
import com.melnofen.android.bbtouchid.view.TouchIDLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class TouchIdFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    @NonNull
    public final TouchIDLayout pushNotificationSettingLayout;
    @NonNull
    public final BbKitTextView touchIdBtnGoToSettings;
    @NonNull
    public final BbKitTextView touchIdFailureStatus;
    @NonNull
    public final LinearLayout touchIdGoToSettingContainer;

    public TouchIdFragmentBinding(@NonNull LinearLayout rootView, @NonNull TouchIDLayout touchIDLayout, @NonNull BbKitTextView touchIdBtnGoToSettings, @NonNull BbKitTextView touchIdFailureStatus, @NonNull LinearLayout goToSettingContainer) {
        this.rootView = rootView;
        this.pushNotificationSettingLayout = touchIDLayout;
        this.touchIdBtnGoToSettings = touchIdBtnGoToSettings;
        this.touchIdFailureStatus = touchIdFailureStatus;
        this.touchIdGoToSettingContainer = goToSettingContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TouchIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchIdFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the inflated root rather than the
        // parent. When attaching is wanted, the root is added by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.touch_id_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchIdFragmentBinding bind(@NonNull View rootView) {
        // Children are looked up in a fixed order and the first missing one ends binding, so the
        // exception names only that view even if later ones are also absent.
        TouchIDLayout touchIdLayout = (TouchIDLayout) ViewBindings.findChildViewById(rootView, R.id.push_notification_setting_layout);
        if (touchIdLayout != null) {
            BbKitTextView touch_id_btn_go_to_settings = (BbKitTextView) ViewBindings.findChildViewById(rootView, R.id.touch_id_btn_go_to_settings);
            if (touch_id_btn_go_to_settings != null) {
                BbKitTextView touch_id_failure_status = (BbKitTextView) ViewBindings.findChildViewById(rootView, R.id.touch_id_failure_status);
                if (touch_id_failure_status != null) {
                    LinearLayout touch_id_go_to_setting_container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.touch_id_go_to_setting_container);
                    if (touch_id_go_to_setting_container != null) {
                        // The root is cast to LinearLayout, so a root of another type fails here
                        // with a ClassCastException.
                        return new TouchIdFragmentBinding((LinearLayout) rootView, touchIdLayout, touch_id_btn_go_to_settings, touch_id_failure_status, touch_id_go_to_setting_container);
                    }
                    // getResourceName gives the package-qualified name of the id, so the message
                    // points to the layout entry that is missing.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_id_go_to_setting_container)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_id_failure_status)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.touch_id_btn_go_to_settings)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.push_notification_setting_layout)));
    }
}
