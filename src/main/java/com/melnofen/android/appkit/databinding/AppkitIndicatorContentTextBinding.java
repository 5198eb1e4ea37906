/*
 * Binds the text indicator layout: a FrameLayout root holding one required BbKitTextView title.
 * Both inflate overloads hand the new tree to bind, which looks the title up by ID and throws with
 * the resource name when it is absent, so a returned binding has both fields set.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitIndicatorContentTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BbKitTextView appkitIndicatorContentTextTitle;

    public AppkitIndicatorContentTextBinding(@NonNull FrameLayout rootView,
            @NonNull BbKitTextView appkitIndicatorContentTextTitle) {
        this.rootView = rootView;
        this.appkitIndicatorContentTextTitle = appkitIndicatorContentTextTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppkitIndicatorContentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitIndicatorContentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the parent's layout params on the root and
        // makes the inflater return the root itself, not the parent.
        View root = inflater.inflate(R.layout.appkit_indicator_content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitIndicatorContentTextBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break means the lookup failed; id still holds the ID that
        // was being searched, which the error path below reports.
        missingId: {
            id = R.id.appkit_indicator_content_text_title;
            BbKitTextView appkitIndicatorContentTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (appkitIndicatorContentTextTitle == null) {
                break missingId;
            }

            return new AppkitIndicatorContentTextBinding((FrameLayout) rootView,
                    appkitIndicatorContentTextTitle);
        }
        // getResourceName gives the full name, for example
        // package:id/appkit_indicator_content_text_title, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
