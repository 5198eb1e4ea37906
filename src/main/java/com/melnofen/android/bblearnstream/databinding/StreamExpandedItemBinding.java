/*
 * View binding for the stream_expanded_item layout. The root view is itself a BbTextView, and no
 * child views are bound. Both inflate overloads inflate without letting the inflater attach, add
 * the root to the parent only when asked, and then hand it to bind, which wraps the root.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

/**
 * A view binding for R.layout.stream_expanded_item.xml.
 */
public final class StreamExpandedItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final com.melnofen.android.bbkit.view.BbTextView rootView;

    public StreamExpandedItemBinding(@androidx.annotation.NonNull com.melnofen.android.bbkit.view.BbTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public com.melnofen.android.bbkit.view.BbTextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StreamExpandedItemBinding inflate(@androidx.annotation.NonNull
                                             LayoutInflater inflater) {
      // With no parent, the root's layout parameters are not resolved against any container, and
      // nothing is attached.
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreamExpandedItemBinding inflate(@androidx.annotation.NonNull
                                             LayoutInflater inflater, @androidx.annotation.Nullable
                                             ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout attributes are read against it, but attach is
        // false. If attachToParent is true while parent is null, the addView call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.stream_expanded_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreamExpandedItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The NonNull annotation is not checked at run time, so this explicit check gives a
        // NullPointerException whose message names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a BbTextView makes this cast throw ClassCastException.
        return new StreamExpandedItemBinding((BbTextView) rootView);
    }
}
