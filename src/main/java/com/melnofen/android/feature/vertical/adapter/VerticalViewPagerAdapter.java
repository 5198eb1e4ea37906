/*
 * Pager adapter whose pages are fragments that scroll inside a shared vertical parent. Each
 * fragment that getItem creates is given the parent component and the last height stored by
 * updateCurrentVerticalScrollableParentHeight. Fragments restored from saved state are attached to
 * the parent again but get no height. An optional DataSetObserver is told about a change before
 * the superclass notifies its own observers.
 */
package com.melnofen.android.feature.vertical.adapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.feature.carousel.CarouselViewPagerBaseAdapter;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class VerticalViewPagerAdapter<T, F extends Fragment & VerticalScrollableChildComponent>
        extends CarouselViewPagerBaseAdapter<T, F> {

    public final VerticalScrollableParentComponent scrollableParentComponent;
    public int parentHeight;
    public DataSetObserver dataSetObserver;

    public VerticalViewPagerAdapter(FragmentManager fragmentManager, VerticalScrollableParentComponent scrollableParentComponent) {
        super(fragmentManager);
        this.scrollableParentComponent = scrollableParentComponent;
    }

    @NonNull
    @Override
    public final F getItem(int position) {
        // The superclass creates the fragment and this override only wires it. Because the method
        // is final, every subclass keeps that wiring.
        F fragment = super.getItem(position);
        VerticalScrollableChildComponent verticalScrollableChildComponent = fragment;
        verticalScrollableChildComponent.attachScrollableParentComponent(scrollableParentComponent);
        // The height passed is the one current at creation. Later height updates are not pushed to
        // fragments that already exist.
        verticalScrollableChildComponent.attachScrollableParentComponentHeight(parentHeight);
        return fragment;
    }

    public VerticalScrollableChildComponent getVerticalScrollableChildComponent(int index) {
        return (VerticalScrollableChildComponent) super.getFragment(index);
    }


    public List<VerticalScrollableChildComponent> getVerticalScrollableChildComponents() {
        List<VerticalScrollableChildComponent> verticalScrollableChildComponents = new ArrayList<>();
        // The superclass holds fragments through weak references. Entries whose fragment is gone
        // are skipped, so the list holds only live fragments, in ascending key order.
        SparseArray<WeakReference<F>> fragmentSparseArray = super.getFragments();
        int size = fragmentSparseArray.size();
        for (int i = 0; i < size; i++) {
            WeakReference<F> fragmentWeakReference = fragmentSparseArray.valueAt(i);
            F fragment = fragmentWeakReference != null ? fragmentWeakReference.get() : null;
            if (fragment != null) {
                verticalScrollableChildComponents.add(fragment);
            }
        }
        return verticalScrollableChildComponents;
    }

    @Override
    public void notifyDataSetChanged() {
        synchronized (this) {
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public void restoreStateDelegate(F fragment, Parcelable state, ClassLoader loader) {
        // Restored fragments do not pass through getItem, so the parent component is attached here
        // instead, but the parent height is not.
        super.restoreStateDelegate(fragment, state, loader);
        ((VerticalScrollableChildComponent) fragment).attachScrollableParentComponent(scrollableParentComponent);
    }

    public void setDataSetObserver(DataSetObserver observer) {
        dataSetObserver = observer;
    }

    public void updateCurrentVerticalScrollableParentHeight(int height) {
        // The height is only stored, so it applies just to fragments that getItem creates after
        // this call.
        this.parentHeight = height;
    }

}
