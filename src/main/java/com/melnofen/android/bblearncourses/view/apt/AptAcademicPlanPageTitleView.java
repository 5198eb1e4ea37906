/*
 * Renders a page title and an optional subtitle from a title-message data object, inside a layout
 * inflated into this view. inflateView looks up the title, subtitle and container views that
 * setViewImpl and onMeasure use, so it must run first. setViewImpl puts a changed title back at
 * the single-line font size, and onMeasure switches it to the multi-line size once the title
 * wraps, then measures again. Whether a subtitle is present decides between large and normal
 * vertical padding on the title container.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataTitleMessage;

public class AptAcademicPlanPageTitleView extends AptAcademicPlanBaseView {

    private TextView titleView;
    private TextView subtitleView;
    private ViewGroup titleContainer;

    public AptAcademicPlanPageTitleView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        final AptAcademicPlanDataTitleMessage data = (AptAcademicPlanDataTitleMessage)getData();
        // The font is reset only when the text differs from what is shown, so a new title starts
        // at the single-line size and onMeasure decides again whether it wraps. An unchanged title
        // keeps whatever size onMeasure picked before.
        if (!TextUtils.equals(titleView.getText(), data.getTitleMessage())) {
            // getTextSize returns pixels as a float and is compared with the integer pixel
            // dimension, so the call is skipped when the size already matches.
            if (titleView.getTextSize() != mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_font_size_singleline)) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_font_size_singleline));
            }
        }

        titleView.setText(data.getTitleMessage());
        subtitleView.setText(data.getSubTitleMessage());

        // TextUtils.isEmpty is true for null as well as "", so a missing subtitle is hidden and
        // the large top and bottom padding is used. Start and end padding are kept as they are.
        if (TextUtils.isEmpty(data.getSubTitleMessage())) {
            subtitleView.setVisibility(View.GONE);
            titleContainer.setPaddingRelative(titleContainer.getPaddingStart(), mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_large_padding_top),
                    titleContainer.getPaddingEnd(), mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_large_padding_bottom));
        }else {
            subtitleView.setVisibility(View.VISIBLE);
            titleContainer.setPaddingRelative(titleContainer.getPaddingStart(), mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_normal_padding_top),
                    titleContainer.getPaddingEnd(), mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_normal_padding_bottom));
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_academic_plan_page_title, this);

        titleView = (TextView)mContentView.findViewById(R.id.bb_plan_page_title);
        subtitleView = (TextView)mContentView.findViewById(R.id.bb_plan_page_subtitle);
        titleContainer = (ViewGroup)mContentView.findViewById(R.id.bb_plan_page_title_container);
    }

    @Override
    protected void setDefaultPaddingImpl() {
        // Clears any padding on this view itself, zero on all four sides.
        setPadding(0,0,0,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getLineCount reflects the layout built by super.onMeasure, so this check must follow it.
        // After the size changes, measure runs again so the measured size matches the smaller
        // text. On that second pass the size already equals the multi-line value, so the guard
        // stops a further measure.
        if (titleView.getLineCount() > 1) {
            if (titleView.getTextSize() != mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_font_size_multilines)) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.apt_academic_plan_page_title_font_size_multilines));
                measure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
