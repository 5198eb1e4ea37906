/*
 * Login fragment for non-Learn users that gets its help link from a CollabHelpUriHelper and shows
 * the help view once the helper reports a loaded link.
 */
package com.melnofen.android.bbstudentshared.collaborate.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabNonLearnUserLoginFragment;
import com.melnofen.android.bbstudentshared.collaborate.util.CollabHelpUriHelper;

/**
 * Student implementation of the login UI for non-Learn users.
 */
public class CollabNonLearnUserLoginFragmentStudent extends CollabNonLearnUserLoginFragment implements CollabHelpUriHelper.HelpUrlCallback
{
    private CollabHelpUriHelper mHelpUriHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Created after the base view exists, with this fragment as the callback; onDestroy
        // releases it.
        mHelpUriHelper = new CollabHelpUriHelper(this);
        return view;
    }

    @Override
    public void onDestroy()
    {
        mHelpUriHelper.safeDestroy();
        super.onDestroy();
    }

    @Override
    public boolean shouldCancelCallbacks()
    {
        // Helper callbacks are cancelled once the fragment is no longer added or has been
        // detached.
        return !isAdded() || isDetached();
    }

    @Override
    public void onHelpUriLoaded(String lastReason)
    {
        // The view is only revealed when it is hidden and a non-null reason arrives, so repeated
        // calls change nothing.
        if(mHelpView.getVisibility() != View.VISIBLE && lastReason != null)
        {
            mHelpView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected Uri getHelpUri()
    {
        return mHelpUriHelper.getHelpUri();
    }
}
