/*
 * Non-cancelable, untitled dialog whose only way out is its button, whose click listener is a
 * DismissButtonClickListener built with this fragment.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;

import unnamed.DismissButtonClickListener;

public class CollabStatusAwayDialogFragment extends DialogFragment
{
    /**
     * Canonical class name, so the tag is unique among shown fragments.
     */
    public final static String TAG = CollabStatusAwayDialogFragment.class.getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches no longer close the dialog, leaving the button as the
        // exit.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.collab_status_away_dialog_fragment_layout, container);

        BbTextView button = (BbTextView) rootView.findViewById(R.id.collab_status_away_dialog_button);
        button.setOnClickListener(new DismissButtonClickListener(this));

        return rootView;
    }
}
