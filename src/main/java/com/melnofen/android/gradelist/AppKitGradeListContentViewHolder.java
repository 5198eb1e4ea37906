/*
 * Holds the views of one grade row. The constructor finds the list item view and the secondary
 * graphical container in the inflated layout, and sets the row's divider drawable and grade pill
 * style. gradableType and gradePillView start empty and are filled by
 * AppKitGradeListContentItem.bind, the pill view lazily on the first bind that finds one.
 */
package com.melnofen.android.gradelist;

import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.widget.BbKitListItemDividerViewHolder;

/**
 * This is a view holder for AppKitGradeListContentItem
 * See  {@link AppKitGradeListContentItem} .
 * <p>
 */
public class AppKitGradeListContentViewHolder extends BbKitListItemDividerViewHolder {


    public final BbKitListItemView listItemView;
    public final LinearLayout secondaryContainer;
    /**
     * Written on every bind: taken from the GradableContent, or cleared to null for course-grade
     * rows, so no value carries over from an earlier item.
     */
    public GradableContent.GradableType gradableType;
    public BbKitGradePillView gradePillView;

    public AppKitGradeListContentViewHolder(View view) {
        super(view);
        setBottomDividerRes(R.drawable.appkit_sticky_header_list_divider_line);
        listItemView = (BbKitListItemView) view.findViewById(R.id.grades_list_item_content);
        listItemView.setGradePillAppearanceRes(R.style.BbCourseGradesListItemGradePillStyle);
        secondaryContainer =
                (LinearLayout) view.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_container);
    }
}
