/*
 * Supplies swipe-selector pages from a list of option items, leaving inflation, binding and view
 * lookup to subclasses. instantiateItemImpl builds a page through getViewImpl, which binds it,
 * tags it with its item and makes the adapter its layout listener; destroyItem undoes both. The
 * tag lets getViewIndex find a page's position by item id after dataUpdated replaces the list, and
 * onLayoutChange posts a LayoutFixRunnable when a page's visible image and text outgrow it.
 */
package com.melnofen.android.bbplanner.interest.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbstudentshared.adapter.BbSwipeSelectorBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutFixRunnable;

public abstract class BaseSwipeAdapter<T extends BaseOptionData> extends BbSwipeSelectorBaseAdapter implements View.OnLayoutChangeListener {
    /**
     * Key for the page's item tag; View.setTag(int, Object) rejects keys whose top byte is below
     * 2, and this value's top byte is 9.
     */
    private static int itemTagKey = 159868226;
    protected List<T> mDataList = new ArrayList<>();

    public BaseSwipeAdapter() {
    }

    public final View getViewImpl(int pos, ViewGroup parent) {
        View itemView = inflateView(parent);

        T t = getItem(pos);
        updateView(itemView, t);
        itemView.setTag(itemTagKey, t);
        itemView.addOnLayoutChangeListener(this);
        return itemView;
    }

    @Override
    public int getViewIndex(Object object) {
        // Matching is by id rather than by object, so a page bound before dataUpdated still finds
        // the position of an item with the same id; -1 means the item is no longer in the list.
        T tag = (T) ((View) object).getTag(itemTagKey);
        for (int i = 0; i < mDataList.size(); i++) {
            if (StringUtil.equals(mDataList.get(i).getId(), tag.getId())) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getCountImpl() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItemImpl(ViewGroup container, int position) {
        View itemView = getViewImpl(position, container);
        container.addView(itemView);

        return itemView;
    }

    protected abstract void updateView(View itemView, T t);

    protected abstract View inflateView(ViewGroup parent);

    protected abstract ImageView getImageView(View parent);

    protected abstract TextView getTextView(View parent);

    public void dataUpdated(List<T> list) {
        // The list is refilled in place rather than replaced, so later changes to the caller's
        // list do not reach the adapter.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int pos) {
        if (CollectionUtil.isEmpty(mDataList)) {
            return null;
        }

        return mDataList.get(pos);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((View) object).removeOnLayoutChangeListener(this);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ImageView imageView = getImageView(v);
        TextView textView = getTextView(v);

        final int imageHeight = imageView.getHeight();
        // The text Layout can be taller than the TextView when the text does not fit, so the
        // larger of the two is used.
        final int textViewHeight = Math.max(textView.getHeight(), textView.getLayout().getHeight());

        // Image and text do not fit in the item: adjust the image once
        if (imageHeight + textViewHeight > bottom - top && imageView.getVisibility() == View.VISIBLE) {
            imageView.post(new LayoutFixRunnable(this, imageView));
            // Example: a 400 px page with a 300 px image and 150 px of text gives 450 > 400, so
            // the fix is posted to run after this layout pass, and the listener is dropped so the
            // fix is not queued again for this page.
            v.removeOnLayoutChangeListener(this);
        }
    }
}
