/*
 * Holds the composite list item view and its secondary text line for one row, looked up once when
 * the holder is created, which also sets a bottom divider drawable.
 */
package com.melnofen.android.courseassessments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitCompositeListItemView;
import com.melnofen.mobile.android.bbkit.widget.BbKitListItemDividerViewHolder;

public class CourseAssessmentsCompositeListViewHolder extends BbKitListItemDividerViewHolder {
    @NonNull
    public final BbKitCompositeListItemView listItemView;
    @NonNull
    public final TextView secondaryText;

    public CourseAssessmentsCompositeListViewHolder(View itemView) {
        super(itemView);
        setBottomDividerRes(R.drawable.appkit_sticky_header_list_divider_line);
        listItemView = itemView.findViewById(R.id.composite_list_content_item);
        secondaryText = listItemView.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_secondary_text);
        // Unlimited lines and no ellipsis let the date and web-only text wrap in full instead of
        // being cut off.
        secondaryText.setMaxLines(Integer.MAX_VALUE);
        secondaryText.setEllipsize(null);
    }
}
