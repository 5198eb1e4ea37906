/*
 * Wraps a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root and the only child it looks up is a FrameLayout. inflate adds
 * the layout to the parent and then binds the parent, and bind fails fast when that frame is
 * absent.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;

public final class BbloginActivityWebViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final FrameLayout webviewHolder;

    public BbloginActivityWebViewBinding(@NonNull View rootView, @NonNull FrameLayout webviewHolder) {
        this.rootView = rootView;
        this.webviewHolder = webviewHolder;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BbloginActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is required because the layout is added directly into it and then used as the
        // root, so a null parent is rejected before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.bblogin_activity_web_view, parent);
        return bind(parent);
    }

    @NonNull
    public static BbloginActivityWebViewBinding bind(@NonNull View rootView) {
        int id = R.id.webview_holder;
        FrameLayout webviewHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (webviewHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new BbloginActivityWebViewBinding(rootView, webviewHolder);
    }
}
