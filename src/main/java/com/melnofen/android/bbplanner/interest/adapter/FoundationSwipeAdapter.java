/*
 * Binds foundation options into the shared interest item layout for BaseSwipeAdapter. The
 * constructor seeds the item list, and inflateView creates a page. updateView fills the page's
 * text from a string resource, shows or hides its icon and sets its background through
 * InterestSectionViewHelper. The two getters return the image and text views that the base class
 * uses for its height check.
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
import com.melnofen.android.bbplanner.interest.data.FoundationOptionData;
import com.melnofen.android.bbplanner.interest.util.InterestSectionViewHelper;

import java.util.List;

public class FoundationSwipeAdapter extends BaseSwipeAdapter<FoundationOptionData> {
    public FoundationSwipeAdapter(List<? extends BaseOptionData> dataList) {
        // Unchecked cast: every element must be a FoundationOptionData, otherwise the mismatch
        // only shows up later when an item is read as one.
        mDataList.addAll((List<FoundationOptionData>) dataList);
    }

    @Override
    protected View inflateView(ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because instantiateItemImpl adds the page to the container itself.
        View itemView = mInflater.inflate(R.layout.bb_planner_interest_item, parent, false);
        itemView.addOnLayoutChangeListener(this);

        return itemView;
    }

    @Override
    protected void updateView(View itemView, FoundationOptionData foundationOptionData) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.planner_interest_item_image);
        BbTextView textView = (BbTextView) itemView.findViewById(R.id.planner_interest_item_text);

        textView.setText(InterestSectionViewHelper.getTextResId(foundationOptionData));

        int imageResId = InterestSectionViewHelper.getIconResId(foundationOptionData);
        // A hidden icon is set GONE, so it takes no space and the base class's overflow check
        // skips the page.
        if (InterestSectionViewHelper.isShowImage(foundationOptionData)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imageResId);
        } else {
            imageView.setVisibility(View.GONE);
        }

        itemView.setBackgroundColor(InterestSectionViewHelper.getBackgroundColor(itemView.getContext(), foundationOptionData));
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
