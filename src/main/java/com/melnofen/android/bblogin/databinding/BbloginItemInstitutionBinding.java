/*
 * Binds a layout whose root is a single BbKitTextView with no children to look up, so the binding
 * is just a typed handle on that view. inflate creates the view and passes it to bind, which
 * checks it for null and casts it.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginItemInstitutionBinding implements ViewBinding {
    @NonNull
    public final BbKitTextView rootView;

    @NonNull
    public static BbloginItemInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbloginItemInstitutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, a non-null parent only supplies layout params; addView below
        // attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.bblogin_item_institution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public BbKitTextView getRoot() {
        return this.rootView;
    }

    public BbloginItemInstitutionBinding(@NonNull BbKitTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static BbloginItemInstitutionBinding bind(@NonNull View rootView) {
        // A null root raises a NullPointerException naming rootView; a root of another type fails
        // on the cast instead.
        if (rootView != null) {
            return new BbloginItemInstitutionBinding((BbKitTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
