/*
 * Shows an assessment's detail information in a scrolling sibling page. onCreate reads the item,
 * course color, course title and section name from the arguments. onCreateView inflates the page
 * with the section name and a fixed icon in its header. onViewCreated has AssessmentsDetailsHelper
 * fill the details section and keeps the countdown timer it returns so onDestroy can cancel it.
 * getSiblingHeader reuses the header already inside the inflated page, so it needs onCreateView to
 * have run first.
 */
package com.melnofen.android.bblearnassessments.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsDetailsHelper;
import com.melnofen.android.bblearnassessments.util.SiblingHeaderUtil;
import com.melnofen.android.bblearnshared.fragment.SiblingScrollFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.arrow.BbArrowView.BbArrowUIParameter;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;

public class AssessmentsOverviewFragment extends SiblingScrollFragment {
    /**
     * This is the activity captured in onCreate, later used by the details helper and the header
     * icon check.
     */
    private Context context;
    private ViewGroup rootView;
    /**
     * This stays null if the arguments are missing or hold no item, and it is passed to the helper
     * as it is.
     */
    private CourseWorkBean courseWorkBean = null;
    private CountDownTimer countDownTimer;
    private String courseColor;
    private String courseTitle;
    private String sectionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseWorkBean = BundleUtil.getFromBundle(bundle, "extra_item_data", CourseWorkBean.class);
            courseColor = bundle.getString("extra_course_color");
            courseTitle = bundle.getString("extra_course_title");
            sectionName = bundle.getString("extra_section_name");
        } else {
            Logr.error("No test assignment object sent");
        }

        context = getActivity();
        if (courseWorkBean == null)
            Logr.error("Content viewer initialized with null data!");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework adds the
        // returned view to its container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.assessments_details_information_fragment_layout, parentView, false);

        TextView headerText = (TextView) rootView.findViewById(R.id.header_text);
        headerText.setText(sectionName);

        ImageView imageView = (ImageView) rootView.findViewById(R.id.assessments_page_title_icon);
        imageView.setImageResource(R.drawable.assessments_document_alert_icon);

        return rootView;
    }

    @Override
    public BbKitScrollView initScrollViewDelegate(View rootView) {
        // The page's scroll container is handed to the parent class as its scroll delegate.
        return (BbKitScrollView) rootView.findViewById(R.id.details_information_scroll_container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup testAssignmentCourseWorkDetail = (ViewGroup) rootView.findViewById(R.id.assessments_details_section);
        AssessmentsDetailsHelper assessmentsDetailsHelper = new AssessmentsDetailsHelper(context, testAssignmentCourseWorkDetail, true);
        assessmentsDetailsHelper.fillData(courseWorkBean, courseTitle);
        // The reference is kept so onDestroy can cancel the timer. It may be null if the helper
        // made none. A timer left from an earlier view is cancelled first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The helper may return null here, which onDestroy tolerates.
        countDownTimer = assessmentsDetailsHelper.getCountDownTimer();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so it stops ticking once the fragment is gone. The field is then
        // cleared so a later call does not cancel it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public ViewGroup getSiblingHeader() {
        // No new header is inflated; the one already in rootView is tinted and returned, so
        // rootView must exist.
        ViewGroup header = (ViewGroup) rootView.findViewById(R.id.assessments_head_view);
        int color = UiUtil.parseColor(courseColor, getResources().getColor(R.color.white));
        View titleIcon = rootView.findViewById(R.id.assessments_page_title_icon);
        TextView header_text = (TextView) rootView.findViewById(R.id.header_text);
        String headerText = header_text.getText().toString();
        // The icon is hidden when SiblingHeaderUtil says the header text needs the room.
        if (SiblingHeaderUtil.needHideAssessmentIcon(context, header_text, headerText)) {
            titleIcon.setVisibility(View.GONE);
        }
        header.setBackgroundColor(color);
        return header;
    }

    @Override
    public BbArrowUIParameter getArrowUIParameter() {
        BbArrowUIParameter uiParameter = super.getArrowUIParameter();
        uiParameter.setStateColors(ColorUtil.getSelector(getResources().getColor(R.color.dark_grey),
                getResources().getColor(R.color.magenta), getResources().getColor(R.color.dark_grey)));
        uiParameter.setRatio(4.67f);
        uiParameter.setPadding(getResources().getDimensionPixelSize(R.dimen.assessments_page_arrow_left_padding));
        return uiParameter;
    }
}
