/*
 * Binds the scrollable list view layout, whose root is itself the ObservableListView. Because no
 * separate child is bound, bind gives the same view to both rootView and olvListView, so either
 * field reaches the list. inflate creates the root, adds it to the parent on request, then binds
 * it.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableListView;

public final class AppkitScrollableListViewBinding implements ViewBinding {

    public final ObservableListView rootView;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ObservableListView olvListView;

    public AppkitScrollableListViewBinding(ObservableListView rootView,
    @NonNull ObservableListView olvListView) {
        this.rootView = rootView;

        this.olvListView = olvListView;

    }

    @Override
    @NonNull
    public ObservableListView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitScrollableListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitScrollableListViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.appkit_scrollable_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitScrollableListViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both casts throw ClassCastException for any other root type, and the one instance fills
        // both fields.
        return new AppkitScrollableListViewBinding((ObservableListView) rootView,
            (ObservableListView) rootView);
    }
}
