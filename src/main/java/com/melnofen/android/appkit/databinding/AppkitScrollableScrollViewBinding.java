/*
 * Binds the scrollable scroll view layout, whose root is an ObservableScrollView containing a
 * placeholder view and a ViewStub for content inflated later. bind casts the root first, then
 * finds the placeholder and the stub by id. If either is absent, bind throws with that view's
 * resource name. The root fills both rootView and osvScrollView.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableScrollView;

public final class AppkitScrollableScrollViewBinding implements ViewBinding {

    public final ObservableScrollView rootView;

    @NonNull
    public final ObservableScrollView osvScrollView;

    @NonNull
    public final View placeHolder;

    /**
     * Points at the stub as found at bind time. Once a ViewStub is inflated it removes itself from
     * the hierarchy, but this final field keeps referring to the stub object.
     */
    @NonNull
    public final ViewStub vsScrollContent;

    public AppkitScrollableScrollViewBinding(ObservableScrollView rootView,
    @NonNull ObservableScrollView osvScrollView,
    @NonNull View placeHolder,
    @NonNull ViewStub vsScrollContent) {
        this.rootView = rootView;

        this.osvScrollView = osvScrollView;

        this.placeHolder = placeHolder;

        this.vsScrollContent = vsScrollContent;

    }

    @Override
    @NonNull
    public ObservableScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitScrollableScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitScrollableScrollViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, addView is called on parent, so
        // parent must be non-null.
        View root = inflater.inflate(R.layout.appkit_scrollable_scroll_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitScrollableScrollViewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of the wrong type throws
            // ClassCastException rather than the missing-view error.
            ObservableScrollView osvScrollView = (ObservableScrollView) rootView;

            // A break here leaves id at place_holder, and the stub is looked up only after the
            // placeholder has been found.
            id = R.id.place_holder;
            View placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.vs_scroll_content;
            ViewStub vsScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (vsScrollContent == null) {
                break missingId;
            }

            // osvScrollView was already cast above, so it and rootView are the same object.
            return new AppkitScrollableScrollViewBinding((ObservableScrollView) rootView,
                osvScrollView, placeHolder, vsScrollContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
