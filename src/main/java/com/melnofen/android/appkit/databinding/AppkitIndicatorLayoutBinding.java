/*
 * Binds the indicator layout, which contributes two ViewStubs found under appkit_indicator_dot and
 * appkit_indicator_text and has no root view of its own. inflate adds the layout's views straight
 * into the given parent and then binds that parent. bind looks up both stubs in order and throws
 * naming the first missing ID.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;

public final class AppkitIndicatorLayoutBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, or whatever view was passed to bind, not a view
     * created from this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ViewStub appkitIndicatorDot;

    @NonNull
    public final ViewStub appkitIndicatorText;

    public AppkitIndicatorLayoutBinding(@NonNull View rootView,
            @NonNull ViewStub appkitIndicatorDot, @NonNull ViewStub appkitIndicatorText) {
        this.rootView = rootView;
        this.appkitIndicatorDot = appkitIndicatorDot;
        this.appkitIndicatorText = appkitIndicatorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppkitIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, which is why parent must
        // be non-null and why bind is given parent rather than a separate layout root.
        inflater.inflate(R.layout.appkit_indicator_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static AppkitIndicatorLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appkit_indicator_dot;
            ViewStub appkitIndicatorDot = ViewBindings.findChildViewById(rootView, id);
            if (appkitIndicatorDot == null) {
                break missingId;
            }

            id = R.id.appkit_indicator_text;
            ViewStub appkitIndicatorText = ViewBindings.findChildViewById(rootView, id);
            if (appkitIndicatorText == null) {
                break missingId;
            }

            // Unlike the other bindings no cast is needed, since any View can serve as the root
            // here.
            return new AppkitIndicatorLayoutBinding(rootView, appkitIndicatorDot, appkitIndicatorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
