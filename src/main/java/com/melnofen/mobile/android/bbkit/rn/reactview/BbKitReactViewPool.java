/*
 * Groups BbKitReactView instances by an integer view type, each group backed by its own Pool. The
 * pool for a type is created on its first obtain. obtain hands back a free view of that type or
 * builds one with the supplier. setUsed marks a view busy or free and detaches freed views from
 * their parent. clear unmounts every view before emptying the pools.
 */
package com.melnofen.mobile.android.bbkit.rn.reactview;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 维护一个rnView的池
 */
public class BbKitReactViewPool {

    /**
     * Keyed by the caller's view type; each type has its own Pool.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Pool<BbKitReactView>> mPools = new HashMap<>();
    /**
     * 将RnView分组进行复用
     *
     * @param viewType ： 该参数标记着ReactView的组名
     */
    public <T extends BbKitReactView> T obtain(int viewType, @NonNull Supplier<T> supplier) {
        //noinspection unchecked
        Pool pool = mPools.get(viewType);
        boolean contains = pool != null;
        if (!contains) {
            pool = new Pool<>();
            mPools.put(viewType, pool);
        }
        // Pool.obtain registers the view as free, so the caller must mark it used; two obtains
        // with no setUsed in between return the same view.
        return (T) pool.obtain(supplier);
    }

    /**
     * 标记对应类型的ReactView是否被使用
     *
     * @param viewType : 对应分组
     * @param view     ：对stage的view，应该去除掉parent,并且标记为可用
     */
    public void setUsed(int viewType, @Nullable BbKitReactView view, boolean used) {
        final Pool<BbKitReactView> pool = mPools.get(viewType);
        // Views unknown to the pool, and unknown types, are ignored.
        if (view != null && pool != null && pool.contains(view)) {
            //如果没有被使用
            if(!used){
                // A view that still has a parent cannot be added to another ViewGroup, so freed
                // views are detached first.
                ViewParent parent = view.getParent();
                if(parent != null && parent instanceof ViewGroup){
                    ((ViewGroup)parent).removeView(view);
                }
            }

            pool.setUsed(view, used);
        }
    }

    public void clear() {
        for (Pool<BbKitReactView> pool : mPools.values()) {
            Iterator<BbKitReactView> iter = pool.instances().iterator();
            while (iter.hasNext()) {
                // Each view's react application is unmounted before the pool forgets it.
                iter.next().unmountReactApplication();
            }
            // The emptied pools stay in the map and are reused by later obtains.
            pool.clear();
        }
    }

    public int size(int viewType) {
        final Pool<BbKitReactView> pool = mPools.get(viewType);
        // An unknown type reports 0 rather than creating a pool.
        return pool == null ? 0 : pool.size();
    }

}
