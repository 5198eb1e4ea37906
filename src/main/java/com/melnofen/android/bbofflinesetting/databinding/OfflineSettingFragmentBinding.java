/*
 * Wraps the inflated offline-setting fragment layout and gives typed access to its scrolling root
 * and the OfflineSettingLayout nested inside it. Both inflate overloads end in bind, which looks
 * up the one required child by ID and fails at once, naming the resource, if it is absent. The
 * container field and the root field end up as the same ScrollView instance, because bind passes
 * the root view for both.
 */
package com.melnofen.android.bbofflinesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbofflinesetting.R;
import com.melnofen.android.bbofflinesetting.view.OfflineSettingLayout;

public final class OfflineSettingFragmentBinding implements ViewBinding {
    @NonNull
    public final OfflineSettingLayout offlineSettingContent;
    @NonNull
    public final ScrollView offlineSettingContentContainer;
    @NonNull
    public final ScrollView root;

    @NonNull
    public static OfflineSettingFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OfflineSettingFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes false so the call returns the inflated view itself rather than the parent, which
        // is what bind needs; attachment is done separately when z is true.
        View inflate = layoutInflater.inflate(R.layout.offline_setting_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.root;
    }

    public OfflineSettingFragmentBinding(@NonNull ScrollView rootView, @NonNull OfflineSettingLayout offlineSettingContent, @NonNull ScrollView offlineSettingContentContainer) {
        this.root = rootView;
        this.offlineSettingContent = offlineSettingContent;
        this.offlineSettingContentContainer = offlineSettingContentContainer;
    }

    @NonNull
    public static OfflineSettingFragmentBinding bind(@NonNull View rootView) {
        int i = R.id.offline_setting_content;
        // Searches the root's children and their descendants but not the root itself, so the
        // content view must sit inside the ScrollView.
        OfflineSettingLayout findChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        ScrollView scrollView = (ScrollView) rootView;
        return new OfflineSettingFragmentBinding(scrollView, findChildViewById, scrollView);
    }
}
