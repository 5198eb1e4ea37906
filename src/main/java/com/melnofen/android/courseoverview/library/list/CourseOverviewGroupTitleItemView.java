/*
 * A section header row. It inflates its layout into itself and finds the title and shadow-divider
 * views in every constructor. setViewer must be called before fillData, which reads the context
 * and organization flag from the viewer. fillData shows or hides the shadow divider and sets the
 * title text and its spoken description from the model.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseOverviewGroupTitleItemView extends LinearLayout implements CourseOverViewBaseItemView<GroupTitleItemData>{

    public CourseOverviewViewer viewer;
    public BbKitTextView titleView;
    /**
     * May be null if the inflated layout lacks the divider id, which fillData checks for.
     */
    public View shadowDivider;

    public CourseOverviewGroupTitleItemView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseOverviewGroupTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseOverviewGroupTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewGroupTitleItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context){
        // Attaches the inflated views directly to this LinearLayout rather than returning a
        // separate root.
        inflate(context, R.layout.bb_fragment_course_overview_group_title_item, this);
        titleView = (BbKitTextView)findViewById(R.id.id_course_overview_group_title);
        shadowDivider = findViewById(R.id.id_course_overview_group_title_shadow_divider);
    }

    @Override
    public void fillData(GroupTitleItemData model) {
        if (shadowDivider != null){
            shadowDivider.setVisibility(model.isShowDividerShadow() ? VISIBLE : GONE);
        }
        // A null viewer here would throw, so setViewer has to be called first.
        ItemInfo title = model.getTitle(viewer.getContext(),viewer.isOrganization());
        titleView.setText(title.getShowingString());
        titleView.setContentDescription(title.getAxString());
    }


    /**
     * Returns this, so the call can be chained onto construction.
     */
    public CourseOverviewGroupTitleItemView setViewer(CourseOverviewViewer viewer) {
        this.viewer = viewer;
        return this;
    }
}
