/*
 * View binding for the stream_header layout: a LinearLayout root with one required BbTextView
 * title. inflate inflates without letting the inflater attach, adds the root to the parent when
 * attachToParent is true, and passes the root to bind. bind looks up the title among the root's
 * descendants and throws if it is absent, so any binding it returns holds a non-null title.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

/**
 * A view binding for R.layout.stream_header.xml.
 */
public final class StreamHeaderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.melnofen.android.bbkit.view.BbTextView streamListHeaderTitle;

    public StreamHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                @androidx.annotation.NonNull BbTextView streamListHeaderTitle) {
        this.rootView = rootView;
        this.streamListHeaderTitle = streamListHeaderTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StreamHeaderBinding inflate(@androidx.annotation.NonNull
                                                    LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StreamHeaderBinding inflate(@androidx.annotation.NonNull
                                                    LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.stream_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StreamHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Leaving this labelled block with break skips the return, so the code after it runs only
        // when a lookup has failed. id still holds the identifier that failed.
        missingId: {
            id = R.id.stream_list_header_title;
            BbTextView streamListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (streamListHeaderTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new StreamHeaderBinding((LinearLayout) rootView, streamListHeaderTitle);
        }
        // The numeric id is turned into its resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
