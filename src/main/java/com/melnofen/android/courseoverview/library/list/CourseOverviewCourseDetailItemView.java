/*
 * A course-detail row that extends the material row with an extra third subtitle line. initViews
 * runs the base setup and then points the second and third subtitle fields at this layout's views.
 * fillData lets the base bind first, then shows the third subtitle entry only when bit 0x20 of the
 * show/hide mark is set and the list has at least three items.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

public class CourseOverviewCourseDetailItemView extends CourseOverviewMaterialNormalItemView{
    protected BbKitTextView mThirdSubTitle;
    public CourseOverviewCourseDetailItemView(Context context) {
        super(context);
    }

    public CourseOverviewCourseDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewCourseDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CourseOverviewCourseDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void initViews(Context context) {
        super.initViews(context);
        // Reassigns the inherited second-subtitle field to this layout's view, after the base
        // setup has run.
        mSecondSubTitle = (BbKitTextView)findViewById(R.id.id_course_overview_item_second_sub_title);
        mThirdSubTitle = (BbKitTextView)findViewById(R.id.id_course_overview_item_third_sub_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragmnet_course_overview_course_detail;
    }

    @Override
    public void fillData(CourseMaterialItemData model) {
        super.fillData(model);
        List<ItemInfo> linkAdditionalInfos = model.getSubTitleList(mViewer.getContext());
        // Example: a mark of 0x21 gives 0x20 & 0x21 = 0x20, which is above zero, so index 2 is
        // shown if the list has three or more entries. A mark of 0x01 gives 0, so the line is
        // hidden.
        if ((model.getShowHideMark() & 0x20) > 0 &&
                CollectionUtil.size(linkAdditionalInfos) >= 3) {
            setTextAndDes(mThirdSubTitle, model.getSubTitleList(mViewer.getContext()).get(2));
        } else {
            mThirdSubTitle.setVisibility(View.GONE);
        }
    }
}
