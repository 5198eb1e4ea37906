/*
 * Holds a course calendar content row built around a CourseCalendarListItemView and restyles its
 * text after data is filled in. initialize finds the list item view. setListItemData then fills it
 * and reapplies font, top padding and colour state lists to the primary, secondary and optional
 * additional text views. setOnClickListener forwards clicks to the same view. Both of these
 * methods require initialize to have run first.
 */
package com.melnofen.android.bbcoursecalendar.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.view.widget.CourseCalendarListItemView;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class CourseCalendarItemViewHolder extends CourseCalendarBaseViewHolder {

    @ViewHolderLayoutRes
    public static int RES_LAYOUT = R.layout.bb_course_calendar_item_content;

    /**
     * Captured from the container view in the constructor and used to resolve dimensions and
     * colour state lists.
     */
    public final Context context;
    public CourseCalendarListItemView listItemView;
    public BbKitTextView primaryTextView;
    public BbKitTextView secondaryTextView;

    public CourseCalendarItemViewHolder(View containerView) {
        super(containerView);
        context = containerView.getContext();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void initialize() {
        listItemView = (CourseCalendarListItemView) itemView.findViewById(R.id.list_item);
    }

    public void setListItemData(BbKitListItemData data) {
        listItemView.fillData(data);
        // The text views are fetched again on every call, after fillData. The styling below runs
        // after filling, so its values are the last ones set on these views.
        primaryTextView = listItemView.getPrimaryTextView();
        secondaryTextView = listItemView.getSecondaryTextView();

        primaryTextView.setFontStyle(BbKitFontStyle.REGULAR);
        // Only the top padding is replaced, with the course_calendar_item_title_padding_top
        // dimension. Left, right and bottom keep their current values.
        primaryTextView.setPadding(
                primaryTextView.getPaddingLeft(),
                context.getResources().getDimensionPixelOffset(R.dimen.course_calendar_item_title_padding_top),
                primaryTextView.getPaddingRight(),
                primaryTextView.getPaddingBottom());
        secondaryTextView.setFontStyle(BbKitFontStyle.REGULAR);
        secondaryTextView.setTextColor(context.getResources().getColorStateList(R.color.item_selector_subtitle_text_color));

        // The additional-info view can be null, so it is recoloured only when it is present.
        TextView tvAdditionalInfo = listItemView.getAddtionalTextView();
        if (tvAdditionalInfo != null) {
            tvAdditionalInfo.setTextColor(context.getResources().getColorStateList(R.color.item_selector_additional_info_foreground_color));
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        listItemView.setOnClickListener(listener);
    }

}
