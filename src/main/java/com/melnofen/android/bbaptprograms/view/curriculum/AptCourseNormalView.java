/*
 * Binds one course record to a curriculum row. With no data the whole row is hidden. Otherwise it
 * builds a two-part title from the bold course name and the formatted serial code, then shows the
 * credits, the eligibility label (only for pre-program-eligible courses) and the icon from
 * getCurrentItemIcon. inflateView must run first, because it caches the child views that
 * setViewImpl fills.
 */
package com.melnofen.android.bbaptprograms.view.curriculum;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil.NumType;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The apt normal course view.
 */
public class AptCourseNormalView extends AptCurriculumBaseView {
    private BbPriorityTextView titleView;
    private TextView creditView;
    private TextView eligibilityView;
    private View lineView;
    private ImageView iconView;

    public AptCourseNormalView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        AptCourseData courseData = (AptCourseData) getData();
        // A null record hides the row and returns before any child view is touched; binding real
        // data later makes it visible again.
        if (courseData == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        List<BbPriorityTextView.TextData> data = new ArrayList<>();

        // A null name becomes an empty string, so the span utility always gets text.
        String titleContent = courseData.getName() == null ? "" : courseData.getName();
        SpannableString name = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(titleContent, mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
        BbPriorityTextView.TextData nameData = new BbPriorityTextView.TextData(name, 0, false);
        // The bold name gets priority 0 and the serial code gets Integer.MAX_VALUE with its flag
        // set to true; BbPriorityTextView uses these values to lay the two parts out in the title.
        BbPriorityTextView.TextData courseSerialCode = new BbPriorityTextView.TextData(
                String.format(mContext.getResources().getString(R.string.student_apt_curriculum_course_number),
                        courseData.getSerialCode()), Integer.MAX_VALUE, true);
        data.add(nameData);
        data.add(courseSerialCode);
        titleView.setDataTextPriority(data);

        // credit
        creditView.setText(NumFormatUtil.formatNumber(courseData.getCredit(), NumType.CREDIT_DECIMAL));
        // hidden line
        lineView.setVisibility(GONE);

        // The eligibility text is set again each time it is shown, and the label is hidden
        // otherwise, so a reused row never shows stale eligibility.
        if (courseData.isPreProgramEligible()) {
            eligibilityView.setText(mContext.getResources().getString(R.string.student_apt_curriculum_eligibility));
            eligibilityView.setVisibility(VISIBLE);
        } else {
            eligibilityView.setVisibility(GONE);
        }

        iconView.setImageResource(getCurrentItemIcon());
    }

    @Override
    public void inflateView() {
        // The layout is inflated with this view as its root, so the children are attached here and
        // findViewById on this view can reach them.
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.apt_curriculum_course_layout,
                this);
        titleView = (BbPriorityTextView) findViewById(R.id.apt_curriculum_course_title);
        creditView = (TextView) findViewById(R.id.apt_curriculum_credit_number);
        eligibilityView = (TextView) findViewById(R.id.apt_curriculum_eligibility);
        lineView = findViewById(R.id.apt_curriculum_line_text);
        iconView = (ImageView) findViewById(R.id.apt_curriculum_icon);
    }
}
