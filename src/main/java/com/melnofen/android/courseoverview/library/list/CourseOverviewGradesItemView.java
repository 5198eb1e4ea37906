/*
 * Binds a grade row: a grade pill, a title, one subtitle and an end icon. findViews resolves each
 * field itself without calling the base lookup. After binding, fillData posts a measurement that
 * wraps the subtitle to two lines when its text is wider than the space left beside the pill.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.List;

public class CourseOverviewGradesItemView extends CourseOverviewNormalItemView<GradesItemData> {
    protected BbKitGradePillView mGradePillView;

    public CourseOverviewGradesItemView(Context context) {
        super(context);
    }

    public CourseOverviewGradesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewGradesItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewGradesItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void findViews() {
        // These lookups assign the inherited fields directly, so the layout must contain every one
        // of these ids.
        mGradePillView = (BbKitGradePillView)findViewById(R.id.id_course_overview_grades_pill_view);
        mEndIcon = (BbKitTintImageView)findViewById(R.id.id_course_overview_item_end_icon);
        mContentLl = (LinearLayout) findViewById(R.id.id_course_overview_item_content_ll);
        mTitle = (BbKitTextView)findViewById(R.id.id_course_overview_item_title);
        mSubTitle = (BbKitTextView)findViewById(R.id.id_course_overview_item_sub_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_grades;
    }

    @Override
    public void fillData(GradesItemData model) {
        handleRTL(mEndIcon);
        mGradePillView.setGrade(model.getGrade(), 1);
        mGradePillView.setClickable(false);
        mGradePillView.setAppearance(R.style.course_overview_grades_style);
        setTextAndDes(mTitle, model.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = model.getSubTitleList(mViewer.getContext());
        // With an empty list the subtitle is left untouched.
        if (CollectionUtil.isNotEmpty(subTitles)) {
            setTextAndDes(mSubTitle, subTitles.get(0));
            // Posting defers the width check until views have been measured; before layout the
            // widths are 0.
            mSubTitle.post(new Runnable() {
                public void run() {
                    // Example: content 600, pill 120 and margin 16 give 600 − (120 + 3 × 16) =
                    // 432. Text 500 wide exceeds this, so the subtitle wraps to two lines at width
                    // 432. A maxWidth of 0 or less changes nothing.
                    int maxWidth = (CourseOverviewGradesItemView.this.mContentLl.getWidth() - (CourseOverviewGradesItemView.this.mGradePillView.getWidth()+ 3*CourseOverviewGradesItemView.this.getResources().getDimensionPixelSize(R.dimen.id_course_overview_item_view_margin_left_right)));
                    if(maxWidth > 0 && mSubTitle.getTextBounds().width() > maxWidth) {
                        mSubTitle.setSingleLine(false);
                        mSubTitle.setMaxLines(2);
                        mSubTitle.setWidth(maxWidth);
                    }
                }
            });
        }
        // Does nothing in this class.
        handleItemShowWhenFetchingData(model);
    }

    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData itemData) {
    }
}
