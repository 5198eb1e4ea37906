package com.melnofen.android.bbstudentshared.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bbstudentshared.view.BbFractionTranslateLayout;

/**
 * A fragment whose view is a BbFractionTranslateLayout holding the content view that the subclass
 * creates in onCreateContentView, so that its enter and exit animators can move it by a fraction
 * of its size as well as by translationX/Y.
 */
public abstract class TranslateAnimationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BbFractionTranslateLayout translateLayout = new BbFractionTranslateLayout(inflater.getContext());
        View contentView = onCreateContentView(inflater, translateLayout, savedInstanceState);
        if (contentView != null) {
            translateLayout.addView(contentView);
        }
        return translateLayout;
    }

    /**
     * Creates the content view; the parent passed in is the translate layout it is added to.
     */
    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
