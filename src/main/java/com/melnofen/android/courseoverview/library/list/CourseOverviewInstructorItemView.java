/*
 * Instructor row built on the normal overview item view. It names its own layout, and fillData
 * passes the end icon to handleRTL and sets the title, which depends on the viewer's organization
 * flag. It then sets the first sub title and the enabled state, and ends with the shared
 * fetching-state handling.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Instructor row: name and role. A closed (not available) instructor's row is disabled.
 */
public class CourseOverviewInstructorItemView extends CourseOverviewNormalItemView<InstructorItemData> {

    public CourseOverviewInstructorItemView(Context context) {
        super(context);
    }

    public CourseOverviewInstructorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewInstructorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewInstructorItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_instructor_item;
    }

    @Override
    public void fillData(InstructorItemData model) {
        handleRTL(mEndIcon);
        setTextAndDes(mTitle, model.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = model.getSubTitleList(mViewer.getContext());
        // Only the first sub title is used; an empty list passes null to setTextAndDes.
        setTextAndDes(mSubTitle, CollectionUtil.size(subTitles) > 0 ? subTitles.get(0) : null);
        // The enabled state follows the model's availability.
        setEnabled(model.isAvailable());
        handleItemShowWhenFetchingData(model);
    }
}
