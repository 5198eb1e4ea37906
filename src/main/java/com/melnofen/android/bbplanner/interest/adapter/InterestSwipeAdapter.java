/*
 * Binds interest options into the shared interest item layout for BaseSwipeAdapter, using the same
 * view ids as the foundation adapter. The label comes from getTextName instead of a string
 * resource, and inflateView leaves listener registration to getViewImpl.
 */
package com.melnofen.android.bbplanner.interest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.interest.data.InterestOptionData;
import com.melnofen.android.bbplanner.interest.util.InterestSectionViewHelper;

import java.util.List;

public class InterestSwipeAdapter extends BaseSwipeAdapter<InterestOptionData> {


    public InterestSwipeAdapter(List<? extends BaseOptionData> dataList) {
        // The list's elements must be InterestOptionData; the cast is unchecked, so nothing is
        // verified at this point.
        mDataList.addAll((List<InterestOptionData>) dataList);
    }

    @Override
    protected void updateView(View itemView, InterestOptionData interestOptionData) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.planner_interest_item_image);
        BbTextView textView = (BbTextView) itemView.findViewById(R.id.planner_interest_item_text);

        textView.setText(InterestSectionViewHelper.getTextName(interestOptionData));

        // The icon id is looked up even when the image ends up hidden; GONE keeps the base class
        // from resizing an invisible image.
        int imageResId = InterestSectionViewHelper.getIconResId(interestOptionData);
        if (InterestSectionViewHelper.isShowImage(interestOptionData)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        itemView.setBackgroundColor(InterestSectionViewHelper.getBackgroundColor(itemView.getContext(), interestOptionData));
    }

    @Override
    protected View inflateView(ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached to the parent here; instantiateItemImpl adds the page to the container
        // itself.
        return mInflater.inflate(R.layout.bb_planner_interest_item, parent, false);
    }

    @Override
    protected ImageView getImageView(View parent) {
        return (ImageView) parent.findViewById(R.id.planner_interest_item_image);
    }

    @Override
    protected TextView getTextView(View parent) {
        return (TextView) parent.findViewById(R.id.planner_interest_item_text);

    }
}
