package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * Base of the overview rows: a start icon, a block of title and sub title, and an end icon.
 * The subclass names its layout and fills the views; views its layout lacks stay null.
 */
public abstract class CourseOverviewNormalItemView<T extends CourseOverviewBaseItemData> extends RelativeLayout implements CourseOverViewBaseItemView<T> {
    protected CourseOverviewViewer mViewer;
    /** A tint image view, or the avatar of an instructor row. */
    protected ImageView mStartIcon;
    protected BbKitTintImageView mEndIcon;
    protected LinearLayout mContentLl;
    protected BbKitTextView mTitle;
    protected BbKitTextView mSubTitle;

    public CourseOverviewNormalItemView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseOverviewNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseOverviewNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewNormalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Runs from the constructor, before the subclass's fields are initialized: inflates the
     * layout into this view and binds its views.
     */
    public void initViews(Context context) {
        inflate(context, getLayoutResId(), this);
        findViews();
    }

    public void findViews() {
        mStartIcon = (ImageView) findViewById(R.id.id_course_overview_item_start_icon);
        mEndIcon = (BbKitTintImageView) findViewById(R.id.id_course_overview_item_end_icon);
        mContentLl = (LinearLayout) findViewById(R.id.id_course_overview_item_content_ll);
        mTitle = (BbKitTextView) findViewById(R.id.id_course_overview_item_title);
        mSubTitle = (BbKitTextView) findViewById(R.id.id_course_overview_item_sub_title);
    }

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public abstract void fillData(T model);

    /**
     * Returns this view, so the adapter can build, set up and cast a row in one expression.
     */
    public CourseOverviewNormalItemView setViewer(CourseOverviewViewer viewer) {
        this.mViewer = viewer;
        return this;
    }

    /**
     * Shows or hides the row's parts as the item's show/hide marks say: start icon, end icon,
     * title and first sub title. Rows that manage these themselves override it.
     */
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData itemData) {
        int mark = itemData.getShowHideMark();
        showIfMarked(mStartIcon, mark, CourseOverviewBaseItemData.LEFT_ICON_MARK);
        showIfMarked(mEndIcon, mark, CourseOverviewBaseItemData.RIGHT_ICON_MARK);
        showIfMarked(mTitle, mark, CourseOverviewBaseItemData.TITLE_MARK);
        if ((mark & CourseOverviewBaseItemData.FIRST_SUB_TITLE_MARK) == 0 && mSubTitle != null) {
            mSubTitle.setVisibility(GONE);
        }
    }

    private static void showIfMarked(@Nullable View view, int mark, int bit) {
        if (view != null) {
            view.setVisibility((mark & bit) != 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Shows the info's text, read out as its ax string when it has one. A missing or empty text
     * hides the view.
     */
    public void setTextAndDes(@Nullable BbKitTextView textView, @Nullable ItemInfo info) {
        if (textView == null) {
            return;
        }
        if (info == null || TextUtils.isEmpty(info.getShowingString())) {
            textView.setVisibility(GONE);
            return;
        }
        textView.setText(info.getShowingString());
        textView.setContentDescription(TextUtils.isEmpty(info.getAxString()) ? info.getShowingString() : info.getAxString());
        textView.setVisibility(VISIBLE);
    }

    /**
     * Mirrors a direction icon, such as the end chevron, when the layout runs right to left.
     */
    public void handleRTL(@Nullable View icon) {
        if (icon != null) {
            icon.setScaleX(getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -1f : 1f);
        }
    }
}
