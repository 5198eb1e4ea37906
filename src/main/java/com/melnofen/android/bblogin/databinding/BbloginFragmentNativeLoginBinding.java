/*
 * Finds and keeps every required child of a screen whose root is a RelativeLayout, so the screen's
 * code reaches its web view, images, text views, containers, a view stub and several custom login
 * views through final fields. inflate builds the tree and passes its root to bind. bind looks up
 * seventeen children by ID in a fixed order and builds the binding only when all of them are
 * present. A missing child ends the chain with a NullPointerException naming that child's
 * resource; the root is never looked up, only cast.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.view.BbLoginFtwLayout;
import com.melnofen.android.bblogin.view.BbLoginHelpCopyRightsLayout;
import com.melnofen.android.bblogin.view.BbLoginInstituteHeaderView;
import com.melnofen.android.bblogin.view.BbLoginInstitutionSearchView;
import com.melnofen.android.bblogin.view.BbLoginNativeLayout;
import com.melnofen.android.bblogin.view.BbLoginRecentSchoolsLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginFragmentNativeLoginBinding implements ViewBinding {
    @NonNull
    public final WebView bbloginAutoRenewWebview;
    @NonNull
    public final AppCompatImageView bbloginDebugSetting;
    @NonNull
    public final BbLoginFtwLayout bbloginFtwTransitive;
    @NonNull
    public final BbLoginHelpCopyRightsLayout bbloginHelpFeedback;
    @NonNull
    public final BbLoginInstitutionSearchView bbloginInstitution;
    @NonNull
    public final ImageView bbloginInstitutionClear;
    @NonNull
    public final BbLoginInstituteHeaderView bbloginInstitutionHeaderView;
    @NonNull
    public final RelativeLayout bbloginInstitutionSearchContainer;
    @NonNull
    public final BbKitTextView bbloginInstitutionSkipLoginTv;
    @NonNull
    public final AppCompatImageView bbloginLogo;
    @NonNull
    public final BbLoginNativeLayout bbloginNativeCredential;
    @NonNull
    public final FrameLayout bbloginNativeFtwContainer;
    @NonNull
    public final BbLoginRecentSchoolsLayout bbloginRecentSchoolsLayout;
    /**
     * A ViewStub removes itself from its parent when it is inflated, so after that this field
     * points to a detached stub, and calling bind again on the same root would fail on this
     * lookup.
     */
    @NonNull
    public final ViewStub bbloginSplashAnimStub;
    @NonNull
    public final RelativeLayout rlHeaderViewContainer;
    @NonNull
    public final RelativeLayout rlLogoContainer;
    /**
     * The root returned by getRoot; it is taken from the argument given to bind, not found by ID.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final BbKitTextView tvBbtagLine;

    @NonNull
    public static BbloginFragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree: with no parent there are no layout params from a container and
        // nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BbloginFragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, a non-null parent only supplies layout params; addView below
        // attaches on request so the inflated root, not the parent, reaches bind. attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.bblogin_fragment_native_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only stores the references and checks none of them, so any caller other than bind must
     * supply non-null views itself.
     */
    public BbloginFragmentNativeLoginBinding(@NonNull RelativeLayout rootView, @NonNull WebView bbloginAutoRenewWebview, @NonNull AppCompatImageView bbloginDebugSetting, @NonNull BbLoginFtwLayout bbloginFtwTransitive, @NonNull BbLoginHelpCopyRightsLayout bbloginHelpFeedback, @NonNull BbLoginInstitutionSearchView bbloginInstitution, @NonNull ImageView bbloginInstitutionClear, @NonNull BbLoginInstituteHeaderView bbloginInstitutionHeaderView, @NonNull RelativeLayout bbloginInstitutionSearchContainer, @NonNull BbKitTextView bbloginInstitutionSkipLoginTv, @NonNull AppCompatImageView bbloginLogo, @NonNull BbLoginNativeLayout bbloginNativeCredential, @NonNull FrameLayout bbloginNativeFtwContainer, @NonNull BbLoginRecentSchoolsLayout bbloginRecentSchoolsLayout, @NonNull ViewStub bbloginSplashAnimStub, @NonNull RelativeLayout rlHeaderViewContainer, @NonNull RelativeLayout rlLogoContainer, @NonNull BbKitTextView tvBbtagLine) {
        this.rootView = rootView;
        this.bbloginAutoRenewWebview = bbloginAutoRenewWebview;
        this.bbloginDebugSetting = bbloginDebugSetting;
        this.bbloginFtwTransitive = bbloginFtwTransitive;
        this.bbloginHelpFeedback = bbloginHelpFeedback;
        this.bbloginInstitution = bbloginInstitution;
        this.bbloginInstitutionClear = bbloginInstitutionClear;
        this.bbloginInstitutionHeaderView = bbloginInstitutionHeaderView;
        this.bbloginInstitutionSearchContainer = bbloginInstitutionSearchContainer;
        this.bbloginInstitutionSkipLoginTv = bbloginInstitutionSkipLoginTv;
        this.bbloginLogo = bbloginLogo;
        this.bbloginNativeCredential = bbloginNativeCredential;
        this.bbloginNativeFtwContainer = bbloginNativeFtwContainer;
        this.bbloginRecentSchoolsLayout = bbloginRecentSchoolsLayout;
        this.bbloginSplashAnimStub = bbloginSplashAnimStub;
        this.rlHeaderViewContainer = rlHeaderViewContainer;
        this.rlLogoContainer = rlLogoContainer;
        this.tvBbtagLine = tvBbtagLine;
    }

    @NonNull
    public static BbloginFragmentNativeLoginBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so the exception after the chain names the first
        // child not found. If the web view and debug image are present but bblogin_ftw_transitive
        // is missing, id is left at that value and the message ends with its resource name.
        int id = R.id.bblogin_auto_renew_webview;
        // findChildViewById searches the descendants of rootView but not rootView itself, so a
        // matching view nested at any depth satisfies the lookup. The cast assumes the view has
        // the declared type and throws ClassCastException otherwise.
        WebView bbloginAutoRenewWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (bbloginAutoRenewWebview != null) {
            id = R.id.bblogin_debug_setting;
            AppCompatImageView bbloginDebugSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bbloginDebugSetting != null) {
                id = R.id.bblogin_ftw_transitive;
                BbLoginFtwLayout bbloginFtwTransitive = (BbLoginFtwLayout) ViewBindings.findChildViewById(rootView, id);
                if (bbloginFtwTransitive != null) {
                    id = R.id.bblogin_help_feedback;
                    BbLoginHelpCopyRightsLayout bbloginHelpFeedback = (BbLoginHelpCopyRightsLayout) ViewBindings.findChildViewById(rootView, id);
                    if (bbloginHelpFeedback != null) {
                        id = R.id.bblogin_institution;
                        BbLoginInstitutionSearchView bbloginInstitution = (BbLoginInstitutionSearchView) ViewBindings.findChildViewById(rootView, id);
                        if (bbloginInstitution != null) {
                            id = R.id.bblogin_institution_clear;
                            ImageView bbloginInstitutionClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (bbloginInstitutionClear != null) {
                                id = R.id.bblogin_institution_header_view;
                                BbLoginInstituteHeaderView bbloginInstitutionHeaderView = (BbLoginInstituteHeaderView) ViewBindings.findChildViewById(rootView, id);
                                if (bbloginInstitutionHeaderView != null) {
                                    id = R.id.bblogin_institution_search_container;
                                    RelativeLayout bbloginInstitutionSearchContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bbloginInstitutionSearchContainer != null) {
                                        id = R.id.bblogin_institution_skip_login_tv;
                                        BbKitTextView bbloginInstitutionSkipLoginTv = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (bbloginInstitutionSkipLoginTv != null) {
                                            id = R.id.bblogin_logo;
                                            AppCompatImageView bbloginLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (bbloginLogo != null) {
                                                id = R.id.bblogin_native_credential;
                                                BbLoginNativeLayout bbloginNativeCredential = (BbLoginNativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (bbloginNativeCredential != null) {
                                                    id = R.id.bblogin_native_ftw_container;
                                                    FrameLayout bbloginNativeFtwContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (bbloginNativeFtwContainer != null) {
                                                        id = R.id.bblogin_recent_schools_layout;
                                                        BbLoginRecentSchoolsLayout bbloginRecentSchoolsLayout = (BbLoginRecentSchoolsLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (bbloginRecentSchoolsLayout != null) {
                                                            // This lookup succeeds only while the stub is still
                                                            // in the tree, that is, before it has been inflated.
                                                            id = R.id.bblogin_splash_anim_stub;
                                                            ViewStub bbloginSplashAnimStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                            if (bbloginSplashAnimStub != null) {
                                                                id = R.id.rl_header_view_container;
                                                                RelativeLayout rlHeaderViewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (rlHeaderViewContainer != null) {
                                                                    id = R.id.rl_logo_container;
                                                                    RelativeLayout rlLogoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlLogoContainer != null) {
                                                                        id = R.id.tv_bbtag_line;
                                                                        BbKitTextView tvBbtagLine = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvBbtagLine != null) {
                                                                            // The root is cast rather than looked up, so a root
                                                                            // that is not a RelativeLayout throws
                                                                            // ClassCastException here even after every child was
                                                                            // found. The same root object becomes the binding's
                                                                            // rootView.
                                                                            return new BbloginFragmentNativeLoginBinding((RelativeLayout) rootView, bbloginAutoRenewWebview, bbloginDebugSetting, bbloginFtwTransitive, bbloginHelpFeedback, bbloginInstitution, bbloginInstitutionClear, bbloginInstitutionHeaderView, bbloginInstitutionSearchContainer, bbloginInstitutionSkipLoginTv, bbloginLogo, bbloginNativeCredential, bbloginNativeFtwContainer, bbloginRecentSchoolsLayout, bbloginSplashAnimStub, rlHeaderViewContainer, rlLogoContainer, tvBbtagLine);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that child's ID, which
        // getResourceName turns into a readable package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
