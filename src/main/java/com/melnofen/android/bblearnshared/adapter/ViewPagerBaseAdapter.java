/*
 * FragmentStatePagerAdapter base that maps pager positions to subclass fragments through
 * getItemImpl, mirroring the order when RtlUtil.isRtl() is true. It gives each SiblingFragment the
 * event listener and a flag saying whether more than one page exists. Every fragment from
 * instantiateItem or restoreState is kept as a weak reference under its position. Callers can look
 * fragments up through getFragment or getFragments without keeping them alive.
 */
package com.melnofen.android.bblearnshared.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.android.bblearnshared.fragment.SiblingFragment;
import com.melnofen.android.bblearnshared.util.RtlUtil;

import java.lang.ref.WeakReference;

/**
 * Base adapter that provides fragment event listener and fragment mappings.
 *
 */
public abstract class ViewPagerBaseAdapter<T> extends FragmentStatePagerAdapter {
    /**
     * setIViewPagerEventListener only updates this field; fragments already handed the old
     * listener keep it.
     */
    protected IViewPagerEventListener mIViewPagerEventListener;
    /**
     * Entries are only overwritten, never removed, so a stale position can hold a cleared
     * reference.
     */
    public final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    protected FragmentManager mFragmentManager;

    public ViewPagerBaseAdapter(FragmentManager fm, IViewPagerEventListener listener) {
        super(fm);
        this.mFragmentManager = fm;
        this.mIViewPagerEventListener = listener;
    }

    abstract public Fragment getItemImpl(int position);

    abstract public void dataUpdated(T items);

    @Override
    abstract public int getCount();

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // In RTL the index is mirrored: with 5 pages, position 0 asks getItemImpl for 4 and
        // position 4 for 0.
        Fragment fragment = RtlUtil.isRtl() ?
                this.getItemImpl(this.getCount() - position - 1) : this.getItemImpl(position);
        if (fragment instanceof SiblingFragment) {
            ((SiblingFragment)fragment).setIViewPagerEventListener(mIViewPagerEventListener);
            boolean hasMultiplePages = getCount() > 1;
            // requireArguments throws IllegalStateException when no arguments were set, so
            // getItemImpl must return a SiblingFragment that has an arguments bundle.
            fragment.requireArguments().putBoolean("extra_title_with_large_margin", hasMultiplePages);
        }
        return fragment;
    }

    /**
     * This method retrieves the specified fragment if a reference exists.
     *
     * @param position fragment in the list of fragments
     */
    public Fragment getFragment(int position) {
        WeakReference<Fragment> fRef = fragmentRefs.get(position);
        // Returns null both when no fragment was recorded and when the referenced fragment has
        // been garbage collected.
        return (fRef == null)
                ? null
                : fRef.get();
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public SparseArray<WeakReference<Fragment>> getFragments() {
        return fragmentRefs;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass returns an existing fragment for this position or creates one through
        // getItem.
        final Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) {
            updateFragmentsMapping(position, (Fragment) item);
        }
        return item;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);

        Bundle bundle = (Bundle) state;

        // Restore the fragment references
        if (mFragmentManager != null && state != null) {
            for (String key : ((Bundle) state).keySet()) {
                // FragmentStatePagerAdapter saves fragments under "f" plus the position, so "f3"
                // restores the reference for position 3.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment fragment = mFragmentManager.getFragment(bundle, key);

                    if (fragment != null) {
                        if ( fragment instanceof SiblingFragment ) {
                            ((SiblingFragment)fragment).setIViewPagerEventListener(mIViewPagerEventListener);
                        }

                        // The hook runs before the reference is stored, so a subclass sees each
                        // restored fragment exactly once here.
                        restoreStateDelegate(fragment, state, loader);
                        fragmentRefs.put(index, new WeakReference<>(fragment));
                    }
                }
            }
        }
    }

    /**
     * Default is a no-op; subclasses override it to add their own restore steps for each restored
     * fragment.
     */
    public void restoreStateDelegate(Fragment fragment, Parcelable state, ClassLoader loader) {
        // Do nothing to give child classes a chance to have custom restore behaviors
    }

    public void setIViewPagerEventListener(IViewPagerEventListener listener) {
        this.mIViewPagerEventListener = listener;
    }

    /**
     * Stores the reference to the particular fragment that is created for quick access.
     *
     * @param position the fragment's position in the list
     * @param f the fragment object that is shown at the current position
     */
    public void updateFragmentsMapping(int position, Fragment f) {
        if (this.fragmentRefs != null) {
            // A later fragment at the same position replaces the earlier reference.
            this.fragmentRefs.put(position, new WeakReference<>(f));
        }
    }
}
