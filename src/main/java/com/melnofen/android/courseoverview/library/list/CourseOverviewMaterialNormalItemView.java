/*
 * Overview row for one course material. initViews adds the second sub title view to those the base
 * class finds, and getLayoutResId names the layout they come from. fillData sets the start icon
 * from the material type, the title, the first sub title and, under the model's show/hide mark,
 * the second, then ends with the shared fetching-state handling. Null and unlisted types share the
 * course content icon.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

/**
 * Course material row (content, announcements, messages, discussions, grades, collaborate,
 * details): an icon for the material type, its title, and up to two sub titles.
 */
public class CourseOverviewMaterialNormalItemView extends CourseOverviewNormalItemView<CourseMaterialItemData> {
    /**
     * Found in initViews. It may be null, so fillData checks it before use.
     */
    protected BbKitTextView mSecondSubTitle;

    public CourseOverviewMaterialNormalItemView(Context context) {
        super(context);
    }

    public CourseOverviewMaterialNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewMaterialNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewMaterialNormalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews(Context context) {
        // The base views are looked up first, and the second sub title is added after them.
        super.initViews(context);
        mSecondSubTitle = (BbKitTextView) findViewById(R.id.id_course_overview_item_second_sub_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_course_material_item;
    }

    /**
     * The first sub title is shown when there is one; the second only when its show/hide bit is
     * set and a second info exists.
     */
    @Override
    public void fillData(CourseMaterialItemData model) {
        handleRTL(mEndIcon);
        // The start icon is optional, so the type icon is set only when the view exists.
        if (mStartIcon != null) {
            mStartIcon.setImageResource(getStartIconResource(model.getItemDataType()));
        }
        setTextAndDes(mTitle, model.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = model.getSubTitleList(mViewer.getContext());
        setTextAndDes(mSubTitle, CollectionUtil.size(subTitles) > 0 ? subTitles.get(0) : null);
        if (mSecondSubTitle != null) {
            // Both conditions must hold. With SECOND_SUB_TITLE_MARK set in the mark and two sub
            // titles, the second is shown; with the bit clear, or only one sub title, it is hidden
            // with GONE.
            if ((model.getShowHideMark() & CourseMaterialItemData.SECOND_SUB_TITLE_MARK) > 0 && CollectionUtil.size(subTitles) >= 2) {
                setTextAndDes(mSecondSubTitle, subTitles.get(1));
            } else {
                mSecondSubTitle.setVisibility(GONE);
            }
        }
        handleItemShowWhenFetchingData(model);
    }

    @DrawableRes
    public int getStartIconResource(CourseMaterial.Type type) {
        // Null is handled before the switch because switching on a null enum throws
        // NullPointerException; it gets the content icon.
        if (type == null) {
            return R.drawable.course_overview_course_content_start_icon_selector;
        }
        switch (type) {
            case GRADES:
                return R.drawable.course_overview_course_grades_start_icon_selector;
            case ANNOUNCEMENTS:
                return R.drawable.course_overview_announcements_start_icon_selector;
            case MESSAGES:
                return R.drawable.course_overview_course_messages_selector;
            case ASSESSMENTS:
                return R.drawable.course_overview_course_assignment_start_icon_selector;
            case COURSE_COLLAB:
                return R.drawable.course_overview_collabrate;
            case DISCUSSIONS:
                return R.drawable.course_overview_discussion_start_icon_selector;
            case COURSE_DETAILS:
                return R.drawable.course_overview_course_detail_start_icon_selector;
            // COURSE_CONTENT and any type not listed above share the content icon.
            case COURSE_CONTENT:
            default:
                return R.drawable.course_overview_course_content_start_icon_selector;
        }
    }
}
