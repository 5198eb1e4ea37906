/*
 * Curriculum row for a program elective. It inflates the shared course/elective layout into
 * itself, and each bind shows the elective's bold name, its formatted credits and the status icon
 * from the base class. The eligibility text and the line view are hidden for electives. The row is
 * its own click listener, so the base onClick forwards taps to the item listener.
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
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramElectiveData;

import java.util.ArrayList;
import java.util.List;

public class AptElectiveView extends AptCurriculumBaseView {

    private BbPriorityTextView courseTitleView;

    private TextView creditNumberView;
    private TextView eligibilityView;
    private View lineTextView;
    private ImageView iconView;

    public AptElectiveView(Context context) {
        super(context);
        // By this point super() has already inflated the layout and found the child views; taps
        // are routed by the inherited onClick.
        setOnClickListener(this);
    }

    @Override
    public void setViewImpl() {
        // getData infers AptProgramElectiveData from this assignment, so backing data of another
        // type throws ClassCastException here.
        final AptProgramElectiveData electiveData = this.getData();
        // An item that wraps no curriculum data hides the whole row instead of showing empty
        // fields.
        if (electiveData == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            List<BbPriorityTextView.TextData> titleTextDatas = new ArrayList<>();


            // A null name is drawn as an empty string, so the title view always receives exactly
            // one text entry.
            SpannableString spannableStr = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(electiveData.getName() == null ? "" : electiveData.getName(),
                    mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
            titleTextDatas.add(new BbPriorityTextView.TextData(spannableStr, 0, false));
            courseTitleView.setDataTextPriority(titleTextDatas);


            creditNumberView.setText(NumFormatUtil.formatNumber(electiveData.getCredits(), NumFormatUtil.NumType.CREDIT_DECIMAL));
            eligibilityView.setVisibility(GONE);
            lineTextView.setVisibility(GONE);
            // For an elective in a required or remaining group, this resolves to the elective
            // icon.
            iconView.setImageResource(getCurrentItemIcon());
        }
    }


    @Override
    public void inflateView() {
        // Inflating with this view as root attaches the layout's children to the row, which is why
        // the findViewById calls below can reach them.
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.apt_curriculum_course_elective_layout, this);

        courseTitleView = (BbPriorityTextView) findViewById(R.id.apt_curriculum_course_title);
        creditNumberView = (TextView) findViewById(R.id.apt_curriculum_credit_number);
        eligibilityView = (TextView) findViewById(R.id.apt_curriculum_eligibility);
        lineTextView = findViewById(R.id.apt_curriculum_line_text);
        iconView = (ImageView) findViewById(R.id.apt_curriculum_icon);
    }
}
