/*
 * Base fragment that wraps each subclass's content in a translate-animation layout and fetches
 * data on every resume unless told not to. onCreateView is final, so subclasses supply their view
 * through onCreateContentView, which is added as a child of the root layout. The other overrides
 * give empty defaults.
 */
package com.melnofen.android.bbplanner.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbstudentshared.view.BbFractionTranslateLayout;

public class FragmentWithLoading extends LayerFragmentWithLoading
{
    /**
     * Inflates the root without attaching it, because the framework attaches the returned view
     * itself; a null content view leaves the root empty.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mRootView = (BbFractionTranslateLayout) inflater.inflate(R.layout.fragment_translate_animation_layout, container, false);
        View contentView = onCreateContentView(inflater, mRootView, savedInstanceState);

        if (null != contentView)
        {
            mRootView.addView(contentView);
        }

        return mRootView;
    }

    /**
     * Hook for subclasses; the root layout is passed as container so layout params resolve against
     * it.
     */
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    @Override
    public void onContainerViewCreated(Bundle bundle)
    {
    }

    @Override
    public void populateHeaderView(View headerView)
    {
    }

    @Override
    public View getContentView()
    {
        return null;
    }

    /**
     * Clears the loading view's finished listener after the parent's teardown, so the view no
     * longer calls back into this fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (null != mLoadingView)
        {
            mLoadingView.setLoadingFinishedListener(null);
        }
    }

    @Override
    public boolean isWithoutCacheData()
    {
        return false;
    }

    protected BbFractionTranslateLayout mRootView;

    /**
     * True by default, so each onResume calls fetchData until disableFetchOnResume is called.
     */
    private boolean fetchOnResume = true;

    @Override
    public void onResume()
    {
        super.onResume();

        if (fetchOnResume)
        {
            fetchData();
        }
    }

    public void enableFetchOnResume()
    {
        fetchOnResume = true;
    }

    public void disableFetchOnResume()
    {
        fetchOnResume = false;
    }
}
