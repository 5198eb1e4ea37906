/*
 * Shows one course of an elective requirement, the one returned by getCurrentCourseData, as a
 * clickable row. It fills the same fields as a single course (a bold name with serial code,
 * credits, and eligibility only for pre-program-eligible courses) and also shows an elective
 * label. The divider line is always hidden. inflateView caches the child views that setViewImpl
 * fills, so it must run first.
 */
package com.melnofen.android.bbaptprograms.view.curriculum;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil.NumType;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramRequirementElectiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The Apt ManyToMany course set view.
 */
public class AptCourseSetManyToManyView extends AptCurriculumBaseView {

    private BbPriorityTextView titleView;
    private TextView creditView;
    private TextView eligibilityView;
    private TextView electiveView;
    private View lineView;
    private ImageView iconView;

    public AptCourseSetManyToManyView(Context context) {
        super(context);
        // The view is registered as its own click listener, so a tap anywhere on the row goes to
        // its inherited onClick.
        setOnClickListener(this);
    }

    @Override
    public void setViewImpl() {
        AptProgramRequirementElectiveData data = (AptProgramRequirementElectiveData) getData();
        // A missing requirement or a missing current course hides the row and logs an error, and
        // no child is bound in either case.
        if (data == null || data.getCurrentCourseData() == null) {
            setVisibility(GONE);
            Logr.error("aptClassDatas is null");
            return;
        } else {
            setVisibility(VISIBLE);
        }

        // Only the current course is rendered; any other courses in the elective are not shown by
        // this row.
        AptCourseData currentCourseData = data.getCurrentCourseData();

        List<BbPriorityTextView.TextData> textDatas = new ArrayList<>();
        String titleContent = currentCourseData.getName() == null ? "" : currentCourseData.getName();
        SpannableString name = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(titleContent, mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
        BbPriorityTextView.TextData nameData = new BbPriorityTextView.TextData(name, 0, false);
        // The name keeps priority 0 and the serial code Integer.MAX_VALUE with its flag true,
        // matching the single-course row so both titles render alike.
        BbPriorityTextView.TextData courseSerialCode = new BbPriorityTextView.TextData(
                String.format(getResources().getString(R.string.student_apt_curriculum_course_number),
                        currentCourseData.getSerialCode()), Integer.MAX_VALUE, true);
        textDatas.add(nameData);
        textDatas.add(courseSerialCode);
        titleView.setDataTextPriority(textDatas);


        // credit
        creditView.setText(NumFormatUtil.formatNumber(currentCourseData.getCredit(), NumType.CREDIT_DECIMAL));
        // The eligibility label is set or hidden on every bind, so a reused row drops the label
        // when the next course is not eligible.
        if (currentCourseData.isPreProgramEligible()) {
            eligibilityView.setText(mContext.getResources().getString(R.string.student_apt_curriculum_eligibility));
            eligibilityView.setVisibility(VISIBLE);
        } else {
            eligibilityView.setVisibility(GONE);
        }

        // The elective label is made visible on every bind with the same fixed string, whatever
        // the course.
        electiveView.setVisibility(VISIBLE);
        electiveView.setText(R.string.student_apt_programs_curriculum_cell_label_another);
        // hidden line
        lineView.setVisibility(GONE);

        iconView.setImageResource(getCurrentItemIcon());
    }

    @Override
    public void inflateView() {
        // The layout is inflated with this view as its root, so findViewById here reaches the
        // course set's children.
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.apt_curriculum_course_set_many_to_many_layout,
                this);
        titleView = (BbPriorityTextView) findViewById(R.id.apt_curriculum_course_title);
        creditView = (TextView) findViewById(R.id.apt_curriculum_credit_number);
        eligibilityView = (TextView) findViewById(R.id.apt_curriculum_eligibility);
        electiveView = (TextView) findViewById(R.id.apt_curriculum_elective_text);
        lineView = findViewById(R.id.apt_curriculum_line_text);
        iconView = (ImageView) findViewById(R.id.apt_curriculum_icon);
    }
}
