/*
 * View binding for assist_view_layout: inflates or wraps a root FrameLayout and looks up its
 * WebView by id, failing at once if that view is absent.
 */
package com.melnofen.android.assist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assist.R;

public final class AssistViewLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WebView wvContentAssist;

    public AssistViewLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull WebView wvContentAssist) {
        this.rootView = rootView;
        this.wvContentAssist = wvContentAssist;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssistViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs;
        // adding it by hand afterwards still honours the flag, so parent must be non-null when the
        // flag is true.
        View root = inflater.inflate(R.layout.assist_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistViewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the error path, which reports the
        // missing view by its resource name.
        missingId:
        {
            id = R.id.wv_content_assist;
            WebView wvContentAssist = ViewBindings.findChildViewById(rootView, id);
            if (wvContentAssist == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout.
            return new AssistViewLayoutBinding((FrameLayout) rootView, wvContentAssist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
