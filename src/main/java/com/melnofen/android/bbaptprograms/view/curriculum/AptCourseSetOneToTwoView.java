/*
 * Renders an elective requirement as course sections, one per class in getAptClassDatas.
 * inflateView fixes the number of sections from its id list and caches their containers.
 * setViewImpl then shows the view only when the class list has exactly that many entries, and
 * binds class i into section i. bindSection styles the first section differently from the others,
 * setting the divider line, icon, category-line margin and title indent, so both sections can
 * share one child layout.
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
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil.NumType;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptProgramRequirementElectiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The APT One to Two course set view.
 */
public class AptCourseSetOneToTwoView extends AptCurriculumBaseView {
    /**
     * This stays 0 until inflateView sets it from the id array, and it is the required size of the
     * class list.
     */
    private int sectionCount;
    private ViewGroup[] sectionViews;

    public AptCourseSetOneToTwoView(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        AptProgramRequirementElectiveData data = (AptProgramRequirementElectiveData) getData();
        // For example, with two sections a list of two classes is shown, while a null requirement,
        // an empty list or a list of three hides the whole view and logs an error.
        if (data == null
                || CollectionUtil.isEmpty(data.getAptClassDatas())
                || data.getAptClassDatas().size() != sectionCount) {
            setVisibility(GONE);
            Logr.error("not matched course set section one to two");
            return;
        } else {
            setVisibility(VISIBLE);
        }

        List<AptClassData> classDatas = data.getAptClassDatas();

        // Sections and classes are paired by index; a class whose course is null hides only its
        // own section.
        for (int i = 0; i < sectionCount; i++) {
            AptCourseData aptCourseData = classDatas.get(i).getAptCourseData();
            // A class without a course hides its section.
            if (aptCourseData != null) {
                sectionViews[i].setVisibility(VISIBLE);
                bindSection(sectionViews[i], aptCourseData);
            } else {
                sectionViews[i].setVisibility(GONE);
            }
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.apt_curriculum_course_set_one_to_two_layout, this);
        // Adding or removing an id here changes sectionCount, and with it the exact number of
        // classes setViewImpl accepts.
        int[] sectionIds = {
                R.id.apt_curriculum_course_set_one_layout,
                R.id.apt_curriculum_course_set_two_layout
        };
        sectionCount = sectionIds.length;
        sectionViews = new ViewGroup[sectionCount];
        for (int i = 0; i < sectionCount; i++) {
            sectionViews[i] = (ViewGroup) findViewById(sectionIds[i]);
        }

    }

    /**
     * Fills one section container with a course. Because the first section is told apart from the
     * others by its identity in sectionViews, sectionView must be one of the cached containers.
     */
    private void bindSection(ViewGroup sectionView, AptCourseData data) {

        // find views
        BbPriorityTextView titleView = (BbPriorityTextView) sectionView.findViewById(R.id.apt_curriculum_course_title);
        TextView creditView = (TextView) sectionView.findViewById(R.id.apt_curriculum_credit_number);
        TextView eligibilityView = (TextView) sectionView.findViewById(R.id.apt_curriculum_eligibility);

        // The eligibility label is set or hidden on every call, so a reused section drops the
        // label when the next course is not eligible.
        if (data.isPreProgramEligible()) {
            eligibilityView.setText(mContext.getResources().getString(R.string.student_apt_curriculum_eligibility));
            eligibilityView.setVisibility(VISIBLE);
        } else {
            eligibilityView.setVisibility(GONE);
        }

        ImageView iconView = (ImageView) sectionView.findViewById(R.id.apt_curriculum_icon);
        View lineView = sectionView.findViewById(R.id.apt_curriculum_line_text);

        // This compares references, not content: only the container cached at index 0 counts as
        // the first section.
        boolean isSectionOne = sectionView == sectionViews[0];
        lineView.setVisibility(isSectionOne ? VISIBLE : GONE);

        View categoryLine = sectionView.findViewById(R.id.apt_curriculum_category_line);
        MarginLayoutParams categoryLineLP = (MarginLayoutParams) categoryLine.getLayoutParams();
        // Only the first section's category line gets sibling_section_margin as its right margin;
        // the other uses 0.
        categoryLineLP.rightMargin = isSectionOne ?
                getResources().getDimensionPixelSize(R.dimen.sibling_section_margin) : 0;

        // The icon image is set in every section but shown only in the first.
        iconView.setVisibility(isSectionOne ? VISIBLE : GONE);
        iconView.setImageResource(getCurrentItemIcon());

        View titleContainer = sectionView.findViewById(R.id.apt_curriculum_content_category);
        MarginLayoutParams contentCategoryLayoutParams = (MarginLayoutParams) titleContainer.getLayoutParams();
        // The second section's title is indented by the icon size plus the icon's right margin,
        // which reserves the room of its hidden icon.
        contentCategoryLayoutParams.leftMargin = isSectionOne? 0 : (getResources().getDimensionPixelSize(R.dimen.apt_curriculum_course_icon_size)
                + getResources().getDimensionPixelSize(R.dimen.apt_curriculum_course_icon_right_margin));

        // bind title
        List<BbPriorityTextView.TextData> textDatas = new ArrayList<>();

        String titleContent = data.getName() == null ? "" : data.getName();
        SpannableString name = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(titleContent, mContext, FontFamily.OPEN_SANS, FontStyle.BOLD);
        BbPriorityTextView.TextData nameData = new BbPriorityTextView.TextData(name, 0, false);
        // As in the single-course row, the name has priority 0 and the serial code
        // Integer.MAX_VALUE with its flag true.
        BbPriorityTextView.TextData courseSerialCode = new BbPriorityTextView.TextData(
                String.format(getResources().getString(R.string.student_apt_curriculum_course_number),
                        data.getSerialCode()), Integer.MAX_VALUE, true);
        textDatas.add(nameData);
        textDatas.add(courseSerialCode);
        titleView.setDataTextPriority(textDatas);

        // Credits use the CREDIT_DECIMAL format, the same as the other course rows.
        creditView.setText(NumFormatUtil.formatNumber(data.getCredit(), NumType.CREDIT_DECIMAL));

    }
}
