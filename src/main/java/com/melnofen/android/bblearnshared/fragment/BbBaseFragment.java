/*
 * Base fragment that turns user-visible hints, resume and pause into onFragmentVisible and
 * onFragmentInvisible calls, firing each only when its visibleState flag actually changes. The
 * flag is saved in the instance state and restored in onCreate. Resume and pause drive it only
 * when isOnTheTop() reports the fragment as the selected one. Back presses pop the child fragment
 * stack first.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public abstract class BbBaseFragment extends PermissionCheckFragment implements BbFragmentLifeCycle, CallbackCancelable, IBackKeyListener
{
    /**
     * Public and restored from saved state, so after recreation a fragment already marked visible
     * gets no second onFragmentVisible on resume.
     */
    public boolean visibleState = false;

    public boolean isFragmentVisible()
    {
        return visibleState;
    }

    public String getPerformanceTag(boolean isFromTabClick)
    {
        return null;
    }

    public abstract boolean isOnTheTop();

    @Override
    public void onFragmentVisible()
    {
    }

    @Override
    public void onFragmentInvisible()
    {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
        {
            if (!visibleState) {
                visibleState = true;
                onFragmentVisible();
            }
        }
        else if (visibleState)
        {
            visibleState = false;
            onFragmentInvisible();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean("bb_fragment_visible_statue", visibleState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null)
        {
            visibleState = savedInstanceState.getBoolean("bb_fragment_visible_statue");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isOnTheTop())
        {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (isOnTheTop())
        {
            setUserVisibleHint(false);
        }
    }

    /**
     * True once the fragment is not added or is detached, so pending callbacks can be dropped.
     */
    @Override
    public boolean shouldCancelCallbacks() {
        return !isAdded() || isDetached();
    }

    @Override
    public boolean onBackKey()
    {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // With an empty child back stack nothing is popped, and false lets the caller handle the
        // key.
        if (childFragmentManager.getBackStackEntryCount() > 0)
        {
            return childFragmentManager.popBackStackImmediate();
        }
        return false;
    }
}
