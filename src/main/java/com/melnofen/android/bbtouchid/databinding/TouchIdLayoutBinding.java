/*
 * Binds the touch_id_layout layout, whose root must be a LinearLayout containing a BbKitSwitch
 * with the id enable_touch_id. inflate creates the layout, and bind looks up the switch once and
 * keeps it with the root.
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
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

public final class TouchIdLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    @NonNull
    public final BbKitSwitch enableTouchId;

    public TouchIdLayoutBinding(@NonNull LinearLayout rootView, @NonNull BbKitSwitch enableTouchId) {
        this.rootView = rootView;
        this.enableTouchId = enableTouchId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TouchIdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TouchIdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that bind receives it and not the parent.
        // attachToParent then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.touch_id_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TouchIdLayoutBinding bind(@NonNull View rootView) {
        BbKitSwitch enableTouchId = (BbKitSwitch) ViewBindings.findChildViewById(rootView, R.id.enable_touch_id);
        if (enableTouchId != null) {
            return new TouchIdLayoutBinding((LinearLayout) rootView, enableTouchId);
        }
        // Without the switch, binding stops with a NullPointerException that names the missing
        // id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.enable_touch_id)));
    }
}
