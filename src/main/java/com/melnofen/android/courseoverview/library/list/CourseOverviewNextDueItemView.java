/*
 * Binds a NextDueItemData to the inflated next-due row layout. fillData mirrors the end icon for
 * right-to-left layouts and lets the model build its showing style. It then fills the start icon,
 * the title, and the first sub title with its color and font. Last, it applies the model's
 * show/hide marks through CourseOverviewNormalItemView. setViewer must be called before fillData,
 * since the viewer's context feeds every model call.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Next due row: a calendar icon, the next due item or count, and when it is due. Over-due items
 * get the alert icon and a red sub title.
 */
public class CourseOverviewNextDueItemView extends CourseOverviewNormalItemView<NextDueItemData> {

    public CourseOverviewNextDueItemView(Context context) {
        super(context);
    }

    public CourseOverviewNextDueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewNextDueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewNextDueItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_next_due_item;
    }

    @Override
    public void fillData(NextDueItemData model) {
        handleRTL(mEndIcon);
        // Runs ahead of every other model getter here, so what it builds from the context is in
        // place when they are read.
        model.generateShowingStyle(mViewer.getContext());
        // A resource of 0 leaves the icon the layout gave it.
        if (mStartIcon != null && model.getStartIconResource() != 0) {
            mStartIcon.setImageResource(model.getStartIconResource());
        }
        setTextAndDes(mTitle, model.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = model.getSubTitleList(mViewer.getContext());
        // Only the first sub title is shown; an empty list passes null, which hides the sub title.
        setTextAndDes(mSubTitle, CollectionUtil.size(subTitles) > 0 ? subTitles.get(0) : null);
        // Layouts without a sub title view leave mSubTitle null; a null selector or font style
        // keeps the layout's own.
        if (mSubTitle != null) {
            if (model.getSubTitleSelector() != null) {
                mSubTitle.setTextColor(model.getSubTitleSelector());
            }
            if (model.getSubTitleFontStyle() != null) {
                mSubTitle.setFontStyle(model.getSubTitleFontStyle());
            }
        }
        // Runs last, so the marks decide the final visibility of the icons and the title, even
        // over what setTextAndDes chose; it can hide the sub title but never shows it again.
        handleItemShowWhenFetchingData(model);
    }
}
