/*
 * Binds a layout that is inflated directly into a caller-supplied parent, so the parent becomes
 * the root and three children are found inside it: a plain anchor view, a text view and a button.
 * inflate attaches the layout and then binds the parent, and bind stops at the first missing
 * child.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginLayoutFtwBinding implements ViewBinding {
    @NonNull
    public final View bbloginFtwInstitutionWarningAnchor;
    @NonNull
    public final BbKitTextView bbloginFtwSkipLoginTv;
    @NonNull
    public final BbKitButton bbloginFtwWebLoginBtn;
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent, not a view from
     * the layout.
     */
    @NonNull
    public final View rootView;

    public BbloginLayoutFtwBinding(@NonNull View rootView, @NonNull View bbloginFtwInstitutionWarningAnchor, @NonNull BbKitTextView bbloginFtwSkipLoginTv, @NonNull BbKitButton bbloginFtwWebLoginBtn) {
        this.rootView = rootView;
        this.bbloginFtwInstitutionWarningAnchor = bbloginFtwInstitutionWarningAnchor;
        this.bbloginFtwSkipLoginTv = bbloginFtwSkipLoginTv;
        this.bbloginFtwWebLoginBtn = bbloginFtwWebLoginBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbloginLayoutFtwBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the exception names the missing child. If the anchor and
        // text view are found but the button is not, the message names bblogin_ftw_web_login_btn.
        int id = R.id.bblogin_ftw_institution_warning_anchor;
        // Kept as a plain View with no cast, so a view of any type under this ID is accepted.
        View bbloginFtwInstitutionWarningAnchor = ViewBindings.findChildViewById(rootView, id);
        if (bbloginFtwInstitutionWarningAnchor != null) {
            id = R.id.bblogin_ftw_skip_login_tv;
            BbKitTextView bbloginFtwSkipLoginTv = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
            if (bbloginFtwSkipLoginTv != null) {
                id = R.id.bblogin_ftw_web_login_btn;
                BbKitButton bbloginFtwWebLoginBtn = (BbKitButton) ViewBindings.findChildViewById(rootView, id);
                if (bbloginFtwWebLoginBtn != null) {
                    return new BbloginLayoutFtwBinding(rootView, bbloginFtwInstitutionWarningAnchor, bbloginFtwSkipLoginTv, bbloginFtwWebLoginBtn);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static BbloginLayoutFtwBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is added straight into parent and parent is bound as the root, so a null
        // parent is rejected before anything is inflated.
        if (parent != null) {
            inflater.inflate(R.layout.bblogin_layout_ftw, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
