/*
 * Binds the scrollable recycler view layout, whose root is itself the ObservableRecyclerView. No
 * child lookup takes place: bind rejects null, casts the root, and stores that single instance as
 * both rootView and orvRecyclerView. inflate creates the root detached, adds it to the parent only
 * when asked, and then binds it.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableRecyclerView;

public final class AppkitScrollableRecyclerViewBinding implements ViewBinding {

    public final ObservableRecyclerView rootView;

    /**
     * Refers to the same view as rootView, because the layout's root is the recycler view itself.
     */
    @NonNull
    public final ObservableRecyclerView orvRecyclerView;

    public AppkitScrollableRecyclerViewBinding(ObservableRecyclerView rootView,
    @NonNull ObservableRecyclerView orvRecyclerView) {
        this.rootView = rootView;

        this.orvRecyclerView = orvRecyclerView;

    }

    @Override
    @NonNull
    public ObservableRecyclerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AppkitScrollableRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppkitScrollableRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.appkit_scrollable_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppkitScrollableRecyclerViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException; the same object fills both fields.
        return new AppkitScrollableRecyclerViewBinding((ObservableRecyclerView) rootView,
            (ObservableRecyclerView) rootView);
    }
}
