/*
 * Holds typed references to the views of a screen whose root is a LinearLayout. Either inflate
 * overload builds the view tree and hands its root to bind, which finds each required child by ID
 * once and stores it in a final field, so callers read fields instead of searching the tree. bind
 * stops at the first missing child and reports its resource name, and a root of another type fails
 * on the cast.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

public final class BbloginFragmentFtwLoginBinding implements ViewBinding {
    @NonNull
    public final BbKitTextView accessAccount;
    @NonNull
    public final BbMarqueeToolBar bbToolbar;
    @NonNull
    public final WebView fragmentWebComponentContentWv;
    @NonNull
    public final WebViewControllerLayout fragmentWebViewControllerLayout;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final BbKitTextView removeAccess;
    @NonNull
    public final RelativeLayout rootWeb;
    /**
     * Same object as mainLayout, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static BbloginFragmentFtwLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree: with no parent there are no layout params from a container and
        // nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbloginFragmentFtwLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets a non-null parent supply layout params,
        // and attaching separately below means the inflated root is returned rather than the
        // parent. If attachToParent is true, the parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.bblogin_fragment_ftw_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public BbloginFragmentFtwLoginBinding(@NonNull LinearLayout rootView, @NonNull BbKitTextView accessAccount, @NonNull BbMarqueeToolBar bbToolbar, @NonNull WebView fragmentWebComponentContentWv, @NonNull WebViewControllerLayout fragmentWebViewControllerLayout, @NonNull LinearLayout llPassword, @NonNull LinearLayout mainLayout, @NonNull BbKitTextView removeAccess, @NonNull RelativeLayout rootWeb) {
        this.rootView = rootView;
        this.accessAccount = accessAccount;
        this.bbToolbar = bbToolbar;
        this.fragmentWebComponentContentWv = fragmentWebComponentContentWv;
        this.fragmentWebViewControllerLayout = fragmentWebViewControllerLayout;
        this.llPassword = llPassword;
        this.mainLayout = mainLayout;
        this.removeAccess = removeAccess;
        this.rootWeb = rootWeb;
    }

    @NonNull
    public static BbloginFragmentFtwLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null the exception below
        // names exactly that view. Lookups run in a fixed order and the first missing one ends the
        // chain: if access_account is found but the toolbar is not, the message names bb_toolbar.
        int id = R.id.access_account;
        BbKitTextView accessAccount = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
        if (accessAccount != null) {
            // This ID comes from the R class of another package, so the inflated tree must contain
            // a view under that package's ID.
            id = com.melnofen.android.appkit.R.id.bb_toolbar;
            BbMarqueeToolBar bbToolbar = (BbMarqueeToolBar) ViewBindings.findChildViewById(rootView, id);
            if (bbToolbar != null) {
                id = R.id.fragment_web_component_content_wv;
                WebView fragmentWebComponentContentWv = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (fragmentWebComponentContentWv != null) {
                    id = R.id.fragment_web_view_controller_layout;
                    WebViewControllerLayout fragmentWebViewControllerLayout = (WebViewControllerLayout) ViewBindings.findChildViewById(rootView, id);
                    if (fragmentWebViewControllerLayout != null) {
                        id = R.id.ll_password;
                        LinearLayout llPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llPassword != null) {
                            // The root itself serves as mainLayout, so no lookup is made and id is
                            // not changed; a root that is not a LinearLayout throws
                            // ClassCastException here rather than the missing-view error.
                            LinearLayout mainLayout = (LinearLayout) rootView;
                            id = R.id.remove_access;
                            BbKitTextView removeAccess = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
                            if (removeAccess != null) {
                                id = R.id.root_web;
                                RelativeLayout rootWeb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rootWeb != null) {
                                    return new BbloginFragmentFtwLoginBinding(mainLayout, accessAccount, bbToolbar, fragmentWebComponentContentWv, fragmentWebViewControllerLayout, llPassword, mainLayout, removeAccess, rootWeb);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that view's ID, which
        // getResourceName turns into a readable package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
