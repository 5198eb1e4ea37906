/*
 * Mirrors page positions in right-to-left layouts before asking the subclass for a page. With five
 * pages, position 0 maps to item 4. Both overloads do this.
 */
package com.melnofen.android.BbKit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.melnofen.android.BbFoundation.util.BbRtlUtil;

public abstract class BbPagerAdapter extends PagerAdapter {

    @Deprecated
    @Override
    public Object instantiateItem(View container, int position) {
        return getItem((ViewGroup) container, BbRtlUtil.isRtl(container) ? getCount() - position - 1 : position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return getItem(container, BbRtlUtil.isRtl(container) ? getCount() - position - 1 : position);
    }

    public abstract Object getItem(ViewGroup container, int position);
}
