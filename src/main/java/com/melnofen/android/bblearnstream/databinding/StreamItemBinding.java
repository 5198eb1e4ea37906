/*
 * View binding for the stream_item layout, whose LinearLayout root is the only view bound. inflate
 * inflates without letting the inflater attach, adds the root to the parent when attachToParent is
 * true, and then passes it to bind. bind checks the root for null and casts it.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bblearnstream.R;

/**
 * A view binding for R.layout.stream_item.xml.
 */
public final class StreamItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    public StreamItemBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StreamItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreamItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.stream_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreamItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // The NonNull annotation does not stop a null at run time; this check turns one into a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout makes this cast throw ClassCastException.
        return new StreamItemBinding((LinearLayout) rootView);
    }
}
