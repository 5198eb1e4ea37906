/*
 * Pager adapter over FragmentStatePagerAdapter that keeps a weak reference to each page fragment
 * by position, so callers can reach live pages without keeping them alive. The map is filled
 * whenever the superclass hands out a fragment in instantiateItem. It is rebuilt in restoreState
 * from the saved bundle, after a per-fragment restore hook. Subclasses provide the count, the
 * fragments through getItemImpl, and their own handling of new data in dataUpdated.
 */
package com.melnofen.android.base.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public abstract class ViewPagerBaseAdapter<T, F extends Fragment> extends FragmentStatePagerAdapter
{
    public final FragmentManager fragmentManager;
    public final SparseArray<WeakReference<F>> fragments = new SparseArray<>();

    public ViewPagerBaseAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public abstract void dataUpdated(@Nullable T t);

    public abstract int getCount();

    @Nullable
    public F getFragment(int position)
    {
        // Null comes back both for a position never instantiated and for a fragment already
        // collected.
        WeakReference<F> reference = this.fragments.get(position);
        if (reference == null)
        {
            return null;
        }
        else
        {
            return reference.get();
        }
    }

    @NonNull
    public SparseArray<WeakReference<F>> getFragments()
    {
        // The live map is returned, so changes made by callers affect getFragment.
        return this.fragments;
    }

    @Override
    @NonNull
    public F getItem(int position)
    {
        return getItemImpl(position);
    }

    public abstract F getItemImpl(int i);

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem, so recording here covers both cases.
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment)
        {
            updateFragmentsMapping(position, (F) item);
        }
        return item;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader)
    {
        super.restoreState(parcelable, classLoader);
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager != null && parcelable != null)
        {
            Bundle bundle = (Bundle) parcelable;
            for (String str : bundle.keySet())
            {
                // The superclass saves each fragment under f plus its position, so the key f3
                // parses to position 3; other keys are skipped.
                if (str.startsWith("f"))
                {
                    int parseInt = Integer.parseInt(str.substring(1));
                    Fragment fragment = fragmentManager.getFragment(bundle, str);
                    if (fragment != null)
                    {
                        restoreStateDelegate((F) fragment, parcelable, classLoader);
                        WeakReference<F> weakReference = new WeakReference<>((F) fragment);
                        this.fragments.put(parseInt, weakReference);
                    }
                }
            }
        }
    }

    public void restoreStateDelegate(F f, Parcelable parcelable, ClassLoader classLoader)
    {
    }

    public void updateFragmentsMapping(int position, @NonNull F fragment)
    {
        SparseArray<WeakReference<F>> sparseArray = this.fragments;
        if (sparseArray != null)
        {
            // A later fragment for the same position replaces the earlier reference.
            sparseArray.put(position, new WeakReference<>(fragment));
        }
    }
}
