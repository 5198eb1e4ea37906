/*
 * Binds one "needs attention" row: a title, a subtitle (with an alert suffix when grading is
 * UNSUPPORTED), an availability line with an icon, grade and post counts, a start icon and a
 * bottom divider. findViews must run before the other methods, because it resolves the child views
 * and records the starting title colour. fillData fills these views from a
 * CourseOverviewAttentionData and then adjusts margins and alignment using heights from the last
 * layout pass. setAlertSubTitle and drawableStateChanged share titleColor, which colours the alert
 * span. setEnabled greys out rows whose grading type is UNKNOWN.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.NumberFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;

import java.util.List;

public class CourseOverviewAttentionView extends CourseOverviewNormalItemView<CourseOverviewAttentionData> {
    public BbKitTextView gradeCountView;
    public BbKitTextView postCountView;
    public View bottomFullLine;
    public View bottomGapLine;
    public View additionalLayout;
    public BbKitTextView secondSubTitle;
    /**
     * Selector used to colour the alert span. titleColor caches the colour for the current
     * drawable state, so drawableStateChanged can skip work when that colour has not changed.
     */
    public ColorStateList titleColorStateList;
    public int titleColor;

    public CourseOverviewAttentionView(Context context) {
        super(context);
    }

    public CourseOverviewAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewAttentionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void findViews() {
        // The base lookup runs first, so mSubTitle and the other inherited views exist before they
        // are used below.
        super.findViews();
        titleColorStateList = getResources().getColorStateList(R.color.course_overview_item_title_text_color_selector);
        // Falls back to transparent if the selector has no entry for the state the view has at
        // lookup time.
        titleColor = titleColorStateList.getColorForState(getDrawableState(), Color.TRANSPARENT);
        gradeCountView = (BbKitTextView) findViewById(R.id.bb_course_overview_list_item_count_to_grade_tv);
        postCountView = (BbKitTextView) findViewById(R.id.bb_course_overview_list_item_count_to_post_tv);
        secondSubTitle = (BbKitTextView) findViewById(R.id.id_course_overview_item_second_sub_title);
        bottomGapLine = findViewById(R.id.id_course_overview_item_bottom_gap_line);
        bottomFullLine = findViewById(R.id.id_course_overview_item_bottom_full_line);
        additionalLayout = findViewById(R.id.course_overview_additional_layout);
        // Lifts the line limit so a phone subtitle can show the due text and the alert text on
        // separate lines.
        mSubTitle.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_need_attention_item;
    }

    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData itemData) {
    }

    @Override
    public void fillData(CourseOverviewAttentionData model) {
        setTextAndDes(mTitle, model.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> infos = model.getSubTitleList(mViewer.getContext());
        if (CollectionUtil.isNotEmpty(infos)) {
            // An UNSUPPORTED grading type swaps the normal subtitle for the styled alert text.
            // Only the first ItemInfo is shown.
            if (model.getNeedAttention().getGradingType() == NeedAttention.GradingType.UNSUPPORTED) {
                setAlertSubTitle(mSubTitle, infos.get(0).getShowingString(), infos.get(0).getAxString());
            } else {
                setTextAndDes(mSubTitle, infos.get(0));
            }
        } else if (model.getNeedAttention().getGradingType() == NeedAttention.GradingType.UNSUPPORTED) {
            // An empty string makes setAlertSubTitle show the alert text alone, with an empty
            // content description.
            setAlertSubTitle(mSubTitle, "", "");
        }
        AdditionalInfoUtil.AdditionalInfoWrap state = AdditionalInfoUtil.getAvailabilityInfo(model.getNeedAttention().getContentAttribute(), getResources(), model.isOrganization(), false);
        // Hides the availability line when there is no info or its string is empty.
        if (state == null || TextUtils.isEmpty(state.getAvailabilityStr())) {
            secondSubTitle.setVisibility(GONE);
        } else {
            secondSubTitle.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.course_overview_need_attention_state_sub_title_padding));
            secondSubTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(state.getGraphicalIconResId()), null, null, null);
            secondSubTitle.setText(state.getAvailabilityStr());
            secondSubTitle.setVisibility(VISIBLE);
        }
        // A count of -1 skips the update, so the view keeps whatever text and description it
        // already has.
        if (model.getGradeCount() != -1) {
            gradeCountView.setText(NumberFormatUtil.wholeStringFromNumber(model.getGradeCount()));
            // The spoken label is the lower-cased resource string followed directly by the
            // formatted count.
            gradeCountView.setContentDescription(mViewer.getContext().getResources().getString(R.string.bb_courseoverview_need_attention_to_grade).toLowerCase() + gradeCountView.getText());
        }
        if (model.getPostCount() != -1) {
            postCountView.setText(NumberFormatUtil.wholeStringFromNumber(model.getPostCount()));
            postCountView.setContentDescription(mViewer.getContext().getResources().getString(R.string.bb_courseoverview_need_attention_to_post).toLowerCase() + postCountView.getText());
        }
        mStartIcon.setImageDrawable(model.getLeftIconDrawable(getContext()));
        mStartIcon.setContentDescription(mViewer.getContext().getResources().getString(R.string.bb_courseoverview_needs_attention));

        // Does nothing in this class.
        handleItemShowWhenFetchingData(model);
        // The last row gets the full-width line and every other row gets the gap line; the other
        // line is always hidden.
        if (model.isLastItem()) {
            bottomFullLine.setVisibility(VISIBLE);
            bottomGapLine.setVisibility(GONE);
        } else {
            bottomGapLine.setVisibility(VISIBLE);
            bottomFullLine.setVisibility(GONE);
        }

        NeedAttention.GradingType type = null;
        if (model.getNeedAttention() != null) {
            type = model.getNeedAttention().getGradingType();
        }

        // A null type leaves the enabled state as it was; only UNKNOWN disables the row.
        if (type != null) {
            setEnabled(!type.equals(NeedAttention.GradingType.UNKNOWN));
        }

        // Heights come from the previous layout pass and are 0 before the first one, so neither
        // block changes anything on a first bind. Here a taller content block moves the additional
        // block down to the content's top margin, and the start icon is pinned to the content's
        // top.
        if(mContentLl.getHeight()>additionalLayout.getHeight()) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)additionalLayout.getLayoutParams();
            linearLayoutParams.topMargin = ((RelativeLayout.LayoutParams)mContentLl.getLayoutParams()).topMargin;

            if (DeviceUtil.isTablet(getContext())) {
                // On tablets the to-post block takes the same top margin as the additional block.
                linearLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.course_overview_additional_layout_to_post).getLayoutParams();
                linearLayoutParams.topMargin = ((LinearLayout.LayoutParams)additionalLayout.getLayoutParams()).topMargin;
            }

            ((RelativeLayout.LayoutParams)mStartIcon.getLayoutParams()).addRule(RelativeLayout.ALIGN_TOP,R.id.id_course_overview_item_content_ll);
            ((RelativeLayout.LayoutParams)mStartIcon.getLayoutParams()).topMargin = 0;
        }

        // When the icon or the additional block is taller than the content, both are centred
        // vertically. If both conditions hold, this block runs last, so its zero top margin wins.
        if(mStartIcon.getHeight()>mContentLl.getHeight() || additionalLayout.getHeight()>mContentLl.getHeight()) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)additionalLayout.getLayoutParams();
            linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            linearLayoutParams.topMargin = 0;

            if (DeviceUtil.isTablet(getContext())) {
                linearLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.course_overview_additional_layout_to_post).getLayoutParams();
                // Copies the margin that was just set to 0.
                linearLayoutParams.topMargin = ((LinearLayout.LayoutParams)additionalLayout.getLayoutParams()).topMargin;
                linearLayoutParams.gravity = Gravity.CENTER_VERTICAL;
            }
            ((RelativeLayout.LayoutParams)mStartIcon.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            ((RelativeLayout.LayoutParams)mStartIcon.getLayoutParams()).topMargin = 0;
        }
    }

    /**
     * Does nothing for a null view. Otherwise it combines the given text with the alert resource
     * string and styles only the alert part.
     */
    public final void setAlertSubTitle(@Nullable BbKitTextView subTitle, @NonNull String text, @NonNull final String ax) {
        if (subTitle == null) {
            return;
        }
        final String alertSubTitle = getResources().getString(R.string.bb_courseoverview_need_attention_alert_only_web_title);
        if (StringUtil.isEmpty(text)) {
            text = alertSubTitle;
        } else {
            // Tablets put both parts through a format string; phones join them with the system
            // line separator.
            if (DeviceUtil.isTablet(getContext()))
                text = getResources().getString(R.string.bb_courseoverview_needs_attention_due_and_only_web, text, alertSubTitle);
            else
                text = text + System.getProperty("line.separator") + alertSubTitle;
        }

        BbKitTextSpanHelper spanHelper = new BbKitTextSpanHelper(getContext(), text);
        // Applies semi-bold italic and the cached titleColor to the occurrence of the alert string
        // within the text.
        spanHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, titleColor, alertSubTitle);
        subTitle.setText(spanHelper.getSpannableString());
        // Screen readers get the given description rather than the combined visible text.
        subTitle.setContentDescription(ax);
        subTitle.setVisibility(VISIBLE);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // titleColorStateList is null until findViews runs, so calls that arrive earlier do
        // nothing.
        if (titleColorStateList != null && titleColorStateList.isStateful()) {
            int color = titleColorStateList.getColorForState(getDrawableState(), Color.TRANSPARENT);
            if (color == titleColor) {
                return;
            }
            String currentSubTitleText = mSubTitle.getText().toString();
            String alertSubTitle = getResources().getString(R.string.bb_courseoverview_need_attention_alert_only_web_title);
            // Rows without the alert text are skipped and titleColor is left as it is.
            if (!currentSubTitleText.contains(alertSubTitle)) {
                return;
            }
            titleColor = color;
            BbKitTextView subTitle = mSubTitle;
            // The span is rebuilt from the plain-text copy of the subtitle, so any earlier styling
            // is replaced.
            BbKitTextSpanHelper spanHelper = new BbKitTextSpanHelper(getContext(), currentSubTitleText);
            spanHelper.set(BbKitFontStyle.SEMI_BOLD_ITALIC, color, alertSubTitle);
            subTitle.setText(spanHelper.getSpannableString());
            subTitle.invalidate();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled rows keep the content block at 0.8 alpha and dim the counts and icon to 0.6.
        if (mContentLl != null) {
            mContentLl.setAlpha(enabled ? 1.0f : 0.8f);
        }

        if (enabled) {
            // The enabled path puts the state selectors back, undoing the fixed grey set by the
            // disabled path.
            mTitle.setTextColor(getContext().getResources().getColorStateList(R.color.course_overview_item_title_text_color_selector));
            postCountView.setTextColor(getContext().getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector));
            gradeCountView.setTextColor(getContext().getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector));

            postCountView.setAlpha(1.0f);
            gradeCountView.setAlpha(1.0f);
            mStartIcon.setAlpha(1.0f);
        } else {
            mTitle.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey));
            postCountView.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey));
            gradeCountView.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey));

            postCountView.setAlpha(0.6f);
            gradeCountView.setAlpha(0.6f);
            mStartIcon.setAlpha(0.6f);
        }
    }
}
