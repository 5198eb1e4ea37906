/*
 * Binds a layout whose root is itself a single BbKitTextView, so there are no children to look up
 * and bind only checks and casts the root. Inflation goes through bind in the same way as the
 * other bindings, and getRoot returns that text view.
 */
package com.melnofen.android.bbofflinesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbofflinesetting.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class OfflineSettingTextViewBinding implements ViewBinding {
    @NonNull
    public final BbKitTextView root;

    @NonNull
    public static OfflineSettingTextViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OfflineSettingTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.offline_setting_text_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public BbKitTextView getRoot() {
        return this.root;
    }

    public OfflineSettingTextViewBinding(@NonNull BbKitTextView rootView) {
        this.root = rootView;
    }

    @NonNull
    public static OfflineSettingTextViewBinding bind(@NonNull View rootView) {
        // Any non-null view passes this check, and the cast then requires it to be a
        // BbKitTextView; otherwise a ClassCastException is thrown rather than the
        // NullPointerException below.
        if (rootView != null) {
            return new OfflineSettingTextViewBinding((BbKitTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
