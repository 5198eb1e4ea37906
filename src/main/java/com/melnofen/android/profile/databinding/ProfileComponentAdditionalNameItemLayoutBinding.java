/*
 * View binding for the layout profile_component_additional_name_item_layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand it to bind, which looks up the
 * four required children in order: check icon, inner relative layout, name text, bottom view. It
 * throws a NullPointerException naming the first id it cannot find, and otherwise returns a
 * binding that holds all of them.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class ProfileComponentAdditionalNameItemLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    @NonNull
    public final BbKitTintImageView profileComponentAdditionalItemIvCheck;
    @NonNull
    public final RelativeLayout profileComponentAdditionalItemRlRoot;
    @NonNull
    public final BbKitTextView profileComponentAdditionalItemTvName;
    @NonNull
    public final View profileComponentAdditionalItemVwBottom;
    /**
     * Unlike the field order, the bottom view comes first and the root second; bind must pass
     * arguments in this exact order.
     */
    public ProfileComponentAdditionalNameItemLayoutBinding(View profileComponentAdditionalItemVwBottom,
        LinearLayout rootLayout, RelativeLayout profileComponentAdditionalItemRlRoot,
        BbKitTextView profileComponentAdditionalItemTvName,
        BbKitTintImageView profileComponentAdditionalItemIvCheck) {
        this.rootLayout = rootLayout;
        this.profileComponentAdditionalItemIvCheck = profileComponentAdditionalItemIvCheck;
        this.profileComponentAdditionalItemRlRoot = profileComponentAdditionalItemRlRoot;
        this.profileComponentAdditionalItemTvName = profileComponentAdditionalItemTvName;
        this.profileComponentAdditionalItemVwBottom = profileComponentAdditionalItemVwBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With no parent, the layout_* attributes on the layout's root are not resolved against a
     * parent.
     */
    @NonNull
    public static ProfileComponentAdditionalNameItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileComponentAdditionalNameItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the inflated view is returned rather than the parent;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.profile_component_additional_name_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileComponentAdditionalNameItemLayoutBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // A failed lookup breaks to the throw after the block, and success returns from inside it.
        missingId: {
            id = R.id.profile_component_additional_item_iv_check;
            BbKitTintImageView profileComponentAdditionalItemIvCheck = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentAdditionalItemIvCheck == null) {
                break missingId;
            }

            id = R.id.profile_component_additional_item_rl_root;
            RelativeLayout profileComponentAdditionalItemRlRoot = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentAdditionalItemRlRoot == null) {
                break missingId;
            }

            id = R.id.profile_component_additional_item_tv_name;
            BbKitTextView profileComponentAdditionalItemTvName = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentAdditionalItemTvName == null) {
                break missingId;
            }

            id = R.id.profile_component_additional_item_vw_bottom;
            View profileComponentAdditionalItemVwBottom = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentAdditionalItemVwBottom == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of any other type fails with
            // ClassCastException instead of the missing-id error.
            return new ProfileComponentAdditionalNameItemLayoutBinding(profileComponentAdditionalItemVwBottom,
                    (LinearLayout) rootView, profileComponentAdditionalItemRlRoot,
                    profileComponentAdditionalItemTvName, profileComponentAdditionalItemIvCheck);
        }
        // The resource name of the first id not found becomes the message of the thrown exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
