/*
 * Keeps a stack of detail fragments, newest last, held through weak references so the stack does
 * not keep them alive. pushItem and popItem tell the fragment that becomes covered or uncovered
 * through pushToBack and popToTop. clearItems drops every entry without notifying any fragment.
 */
package com.melnofen.android.bbplanner.discover.business;

import android.support.annotation.NonNull;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbplanner.discover.DiscoverItemFragment;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class DiscoverItemFragmentManager {

    private List<WeakReference<DiscoverItemFragment>> fragments = new LinkedList<>();

    public void pushItem(@NonNull DiscoverItemFragment detailFragment){
        // The old top is read before the add, so after pushing C onto [A, B] it is B that gets
        // pushToBack.
        DiscoverItemFragment topFragment = getTopFragment();
        fragments.add(new WeakReference<>(detailFragment));

        if(topFragment != null)
            topFragment.pushToBack();
    }

    public void clearItems()
    {
        if(CollectionUtil.isNotEmpty(fragments))
        {
            fragments.clear();
        }
    }

    public DiscoverItemFragment popItem(){
        DiscoverItemFragment item ;
        if(fragments.size() <= 0){
            item = null;
        }
        else {
            item = getTopFragment();
            // The last entry is removed even if its fragment was collected, in which case null is
            // returned; with [A, B, C] this returns C and then calls popToTop on B.
            fragments.remove(fragments.size() - 1);

            DiscoverItemFragment topItem = getTopFragment();
            if(topItem != null)
                topItem.popToTop();
        }

        return item;
    }

    private DiscoverItemFragment getTopFragment()
    {
        DiscoverItemFragment fragment;
        int fragmentCount = fragments.size();
        if(fragmentCount == 0)
        {
            fragment = null;
        }
        else{
            WeakReference<DiscoverItemFragment> fragmentRef = fragments.get(fragmentCount - 1);
            // A collected fragment reads as null here, so callers skip the notification for it.
            fragment = fragmentRef == null ? null : fragmentRef.get();
        }

        return fragment;
    }
}
