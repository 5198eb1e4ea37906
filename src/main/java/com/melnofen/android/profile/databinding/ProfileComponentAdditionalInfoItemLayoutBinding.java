/*
 * View binding for the layout profile_component_additional_info_item_layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass it to bind, which looks up
 * each required child by id in a fixed order. bind returns a binding that holds every view, or
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ProfileComponentAdditionalInfoItemLayoutBinding implements ViewBinding {
    /**
     * After bind, this field and profileComponentLlAdditionalInfoOptionsRoot hold the same view
     * object.
     */
    public final LinearLayout rootLayout;
    @NonNull
    public final BbKitTintImageView profileComponentIvAdditionalInfoOptions;
    @NonNull
    public final LinearLayout profileComponentLlAdditionalInfoOptionsRoot;
    @NonNull
    public final RelativeLayout profileComponentRlAdditionalInfoOptions;
    @NonNull
    public final BbKitTextView profileComponentTvAdditionalInfoHeader;
    @NonNull
    public final BbKitTextView profileComponentTvAdditionalInfoOptions;
    @NonNull
    public final View profileComponentVwAdditionalInfoOptions;
    @NonNull
    public final View profileComponentVwHeaderAdditionalInfoOptions;
    /**
     * The argument order matches the field order; bind passes the root view here twice.
     */
    public ProfileComponentAdditionalInfoItemLayoutBinding(LinearLayout rootLayout,
        BbKitTintImageView profileComponentIvAdditionalInfoOptions,
        LinearLayout profileComponentLlAdditionalInfoOptionsRoot,
        RelativeLayout profileComponentRlAdditionalInfoOptions,
        BbKitTextView profileComponentTvAdditionalInfoHeader,
        BbKitTextView profileComponentTvAdditionalInfoOptions,
        View profileComponentVwAdditionalInfoOptions,
        View profileComponentVwHeaderAdditionalInfoOptions) {
        this.rootLayout = rootLayout;
        this.profileComponentIvAdditionalInfoOptions = profileComponentIvAdditionalInfoOptions;
        this.profileComponentLlAdditionalInfoOptionsRoot = profileComponentLlAdditionalInfoOptionsRoot;
        this.profileComponentRlAdditionalInfoOptions = profileComponentRlAdditionalInfoOptions;
        this.profileComponentTvAdditionalInfoHeader = profileComponentTvAdditionalInfoHeader;
        this.profileComponentTvAdditionalInfoOptions = profileComponentTvAdditionalInfoOptions;
        this.profileComponentVwAdditionalInfoOptions = profileComponentVwAdditionalInfoOptions;
        this.profileComponentVwHeaderAdditionalInfoOptions = profileComponentVwHeaderAdditionalInfoOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With no parent, the inflater cannot resolve the layout_* attributes on the layout's root
     * against a parent.
     */
    @NonNull
    public static ProfileComponentAdditionalInfoItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileComponentAdditionalInfoItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false, so the inflated root comes back rather
        // than the parent, and is then added by hand when asked. Passing true requires a non-null
        // parent, or addView fails.
        View root = inflater.inflate(R.layout.profile_component_additional_info_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileComponentAdditionalInfoItemLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, and full success returns
        // from inside.
        missingId: {
            id = R.id.profile_component_iv_additional_info_options;
            // Lookup order decides which id is reported: if the image view is found but the header
            // text view is not, the header's id is reported.
            BbKitTintImageView profileComponentIvAdditionalInfoOptions = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentIvAdditionalInfoOptions == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // with ClassCastException instead of the missing-id error.
            LinearLayout profileComponentLlAdditionalInfoOptionsRoot = (LinearLayout) rootView;

            id = R.id.profile_component_rl_additional_info_options;
            RelativeLayout profileComponentRlAdditionalInfoOptions = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentRlAdditionalInfoOptions == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_additional_info_header;
            BbKitTextView profileComponentTvAdditionalInfoHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvAdditionalInfoHeader == null) {
                break missingId;
            }

            id = R.id.profile_component_tv_additional_info_options;
            BbKitTextView profileComponentTvAdditionalInfoOptions = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentTvAdditionalInfoOptions == null) {
                break missingId;
            }

            id = R.id.profile_component_vw_additional_info_options;
            View profileComponentVwAdditionalInfoOptions = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentVwAdditionalInfoOptions == null) {
                break missingId;
            }

            id = R.id.profile_component_vw_header_additional_info_options;
            View profileComponentVwHeaderAdditionalInfoOptions = ViewBindings.findChildViewById(rootView, id);
            if (profileComponentVwHeaderAdditionalInfoOptions == null) {
                break missingId;
            }

            return new ProfileComponentAdditionalInfoItemLayoutBinding((LinearLayout) rootView,
                    profileComponentIvAdditionalInfoOptions,
                    profileComponentLlAdditionalInfoOptionsRoot,
                    profileComponentRlAdditionalInfoOptions, profileComponentTvAdditionalInfoHeader,
                    profileComponentTvAdditionalInfoOptions,
                    profileComponentVwAdditionalInfoOptions,
                    profileComponentVwHeaderAdditionalInfoOptions);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
