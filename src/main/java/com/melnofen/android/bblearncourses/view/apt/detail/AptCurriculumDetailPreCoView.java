/*
 * Shows one pre- or co-requisite section: an icon and a confirmation line show whether the
 * requirement is satisfied, and a description shows the section content. The base class calls
 * inflateView once, during construction, and setViewImpl on each data update.
 */
package com.melnofen.android.bblearncourses.view.apt.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataPreCo;

public class AptCurriculumDetailPreCoView<T extends DetailSectionDataPreCo>
        extends AptCurriculumDetailBaseView<T> {
    private static final String TAG = AptCurriculumDetailPreCoView.class.getSimpleName();
    protected ImageView mCheckIcon;
    protected BbTextView mConfirmation;
    protected BbTextView mDescription;

    public AptCurriculumDetailPreCoView(Context context) {
        super(context);
    }

    public AptCurriculumDetailPreCoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewImpl() {
        T data = getData();
        // This is reached only through a direct call without data; the view is hidden rather than
        // left showing old values.
        if (data == null) {
            setVisibility(View.GONE);
            Logr.error(TAG, "Data is null!");
            return;
        }
        setVisibility(View.VISIBLE);
        // Both branches set both the icon and the text, so a view reused for new data never keeps
        // the previous state.
        if (data.isSatisfied()) {
            this.mCheckIcon.setImageResource(R.drawable.apt_course_plan_icons_course_details_requisites_checked);
            this.mConfirmation.setText(getResources().getString(R.string.student_apt_course_detail_pre_co_requisites_satisfied));
        } else {
            this.mCheckIcon.setImageResource(R.drawable.apt_red_alert_icon);
            this.mConfirmation.setText(getResources().getString(R.string.student_apt_course_detail_pre_co_requisites_not_satisfied));
        }
        this.mDescription.setText(data.getContent());
    }

    @Override
    public void inflateView() {
        // The three lookups need the ids check_icon, pre_co_confirmation and description in this
        // layout, and setViewImpl uses all three.
        this.mContentView = ((ViewGroup) inflate(this.mContext, R.layout.apt_curriculum_detail_co_pre_view, this));
        this.mCheckIcon = ((ImageView) this.mContentView.findViewById(R.id.check_icon));
        this.mConfirmation = ((BbTextView) this.mContentView.findViewById(R.id.pre_co_confirmation));
        this.mDescription = ((BbTextView) this.mContentView.findViewById(R.id.description));
    }
}
