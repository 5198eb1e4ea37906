/*
 * Shows a course work item's current grade above the list of its submissions, inside a
 * sibling-list page. onCreate reads the item, the course color and the grade-submission flag from
 * the fragment arguments. onViewCreated adds a current-grade header row and then attaches the
 * submissions adapter. A row tap or a comment tap builds an AssessmentsStartSubmissionParameter
 * and passes it to StartSubmissionHelper, except that a draft row tapped while grade submission is
 * off shows a pending dialog instead. getSiblingHeader builds a separate title header tinted with
 * the course color and sets mPlaceHolderView, whose side margins updateTitleTextWidth later
 * adjusts.
 */
package com.melnofen.android.bblearnassessments.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.adapter.AssessmentsGradesSubmissionsAdapter;
import com.melnofen.android.bblearnassessments.adapter.AssessmentsGradesSubmissionsAdapter.AssessmentsGradesCommentsClickedListener;
import com.melnofen.android.bblearnassessments.util.SiblingHeaderUtil;
import com.melnofen.android.bblearnassessments.util.StartSubmissionHelper;
import com.melnofen.android.bblearnshared.fragment.SiblingListFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bblearnshared.view.arrow.BbArrowView.BbArrowUIParameter;
import com.melnofen.android.bbstudentshared.util.BbGradePillUtil;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum.CourseOutlineType;
import com.melnofen.mobile.models.student.Constants.GradeStrategyType;
import com.melnofen.mobile.models.student.Constants.GradedItemState;
import com.melnofen.mobile.models.student.Constants.SubmissionStatus;
import com.melnofen.mobile.models.student.grade.bean.GradeBean;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

public class AssessmentsGradesSubmissionsFragment extends SiblingListFragment implements AssessmentsGradesCommentsClickedListener
{
    /**
     * Item whose grade and submissions are shown. It is set from the arguments in onCreate and
     * stays null if there are no arguments or they hold no item.
     */
    private CourseWorkBean courseWorkBean = null;
    private AssessmentsGradesSubmissionsAdapter adapter;
    private ViewGroup rootView;
    private String courseColor;
    /**
     * When false, tapping a draft row shows the pending dialog rather than opening the submission.
     * It is read from the arguments and can be changed later through the setter.
     */
    private boolean gradeSubmissionEnabled;

    /**
     * Icon-and-title group inside the sibling header. It stays null until getSiblingHeader runs
     * with a list present, so updateTitleTextWidth does nothing before then.
     */
    protected ViewGroup mPlaceHolderView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            courseWorkBean = BundleUtil.getFromBundle(bundle, "extra_item_data", CourseWorkBean.class);
            courseColor = bundle.getString("extra_course_color");
            gradeSubmissionEnabled = bundle.getBoolean("extra_grade_submission_enabled");
        }
        else
            Logr.error("No test assignment object sent");

        if (courseWorkBean == null)
            Logr.error("Content viewer initialized with null data!");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState)
    {
        // With a null parent, the root layout's own layout_* attributes are not applied when
        // inflating.
        rootView = (ViewGroup) inflater.inflate(R.layout.assessments_grades_submissions_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The header is added before the adapter is set, because older ListView versions reject
        // addHeaderView after setAdapter.
        addCurrentGradeHeader();
        adapter = new AssessmentsGradesSubmissionsAdapter(getActivity(), courseWorkBean);
        adapter.setAssessmentsGradesCommentsClickedListener(this);
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView listView, View itemView, int position, long id)
    {
        // Positions count header rows first. For example, with one grade header and three
        // submissions, positions 1 to 3 map to adapter items 0 to 2, while position 0 (the header)
        // and any position past the items return early.
        int headerViewsCount = mListView.getHeaderViewsCount();
        if (position < headerViewsCount || position >= headerViewsCount + adapter.getCount())
            return;

        SubmissionBean item = adapter.getItem(position - headerViewsCount);

        //  A draft submission can't be opened while grade submission is disabled; show a
        //  "submission pending" dialog instead.
        if (item.getSubmissionStatus() == SubmissionStatus.DRAFT.value() && !gradeSubmissionEnabled)
        {
            BbCustomDialog dialog = new BbCustomDialog(getActivity());
            dialog.setCancelable(false);
            dialog.setTitle(getString(R.string.assessments_submission_dialog_title_submission_pending));
            dialog.setBodyText(getString(R.string.assessments_submission_dialog_msg_submission_pending));
            dialog.setPositiveButton(getResources().getString(R.string.ok));
            dialog.show();
        }
        else
        {
            AssessmentsStartSubmissionParameter.Builder builder = AssessmentsStartSubmissionParameter.newBuilder();
            builder.mContext = getActivity();
            builder.mCourseWorkBean = courseWorkBean;
            builder.mSubmissionBean = item;
            // The submission number comes from the row id plus one, not from the header-adjusted
            // position, so it depends on the ids the adapter reports.
            builder.mSubmissionNum = (int) id + 1;
            AssessmentsStartSubmissionParameter assessmentsStartSubmissionParameter = builder.build();

            StartSubmissionHelper startSubmissionHelper = new StartSubmissionHelper(getActivity());
            startSubmissionHelper.startSubmission(assessmentsStartSubmissionParameter);
        }
    }

    /**
     * Adjust margin between course item icon and the section title
     */
    @Override
    public void updateTitleTextWidth(boolean isTabletLandscape)
    {
        // Nothing is adjusted until getSiblingHeader has found the placeholder.
        if (mPlaceHolderView != null)
        {
            int textMagin;
            if (isTabletLandscape)
                textMagin = getActivity().getResources().getDimensionPixelSize(R.dimen.sibling_header_text_view_large_margin);
            else
                textMagin = getActivity().getResources().getDimensionPixelSize(R.dimen.sibling_header_text_view_tiny_margin);

            // Margins are only rewritten when the params support margins and at least one side
            // differs, so requestLayout runs only on a real change.
            if (mPlaceHolderView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams &&
                    (((ViewGroup.MarginLayoutParams) mPlaceHolderView.getLayoutParams()).leftMargin != textMagin ||
                            ((ViewGroup.MarginLayoutParams) mPlaceHolderView.getLayoutParams()).rightMargin != textMagin))
            {
                ((ViewGroup.MarginLayoutParams) mPlaceHolderView.getLayoutParams()).leftMargin = textMagin;
                ((ViewGroup.MarginLayoutParams) mPlaceHolderView.getLayoutParams()).rightMargin = textMagin;

                mPlaceHolderView.requestLayout();
            }
        }
    }

    @Override
    public ViewGroup getSiblingHeader()
    {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Passing the list as parent with attachToRoot false gives the header list layout params
        // without adding it to the list.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.assessments_page_title_view, mListView, false);

        // When the list is absent, the placeholder, icon and background are left unset, but the
        // icon-hiding check below still runs.
        if (mListView != null && header != null)
        {
            mPlaceHolderView = (ViewGroup) header.findViewById(R.id.assessments_head_icon_title);
            setTitleIcon(header);
            setHeaderBackground(header);
        }

        View titleIcon = header.findViewById(R.id.assessments_page_title_icon);
        TextView header_text = (TextView) header.findViewById(R.id.header_text);
        String headerText = header_text.getText().toString();
        // SiblingHeaderUtil decides from the header text whether the icon should be hidden.
        if (SiblingHeaderUtil.needHideAssessmentIcon(getActivity(), header_text, headerText))
        {
            titleIcon.setVisibility(View.GONE);
        }
        return header;
    }

    private void addCurrentGradeHeader()
    {
        // Without a list view no current-grade row is shown at all.
        if (mListView != null)
        {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View header = inflater.inflate(R.layout.assessments_grades_submissions_current_grade, mListView, false);
            populateCurrentGrade((ViewGroup) header);
            // Null data and isSelectable false make the header row non-clickable, which works
            // together with the bounds check in onListItemClick.
            mListView.addHeaderView(header, null, false);
        }
    }

    private void setTitleIcon(ViewGroup header)
    {
        // Assignments get the assignment icon. Tests and any other type get the test icon, and the
        // other types are also logged.
        if(courseWorkBean.getCourseOutLineType() == CourseOutlineType.ASSIGNMENT.value())
        {
            ImageView imageView = (ImageView) header.findViewById(R.id.assessments_page_title_icon);
            imageView.setImageResource(R.drawable.assessments_assignment_icon);
        }
        else if(courseWorkBean.getCourseOutLineType() == CourseOutlineType.TEST.value())
        {
            ImageView imageView = (ImageView) header.findViewById(R.id.assessments_page_title_icon);
            imageView.setImageResource(R.drawable.assessments_tests_and_quiz_icon);
        }
        else {
            ImageView imageView = (ImageView) header.findViewById(R.id.assessments_page_title_icon);
            imageView.setImageResource(R.drawable.assessments_tests_and_quiz_icon);
            Logr.debug("error tests & assignment type " + courseWorkBean.getCourseOutLineType());
        }
    }

    private void setHeaderBackground(ViewGroup header)
    {
        // The course color string is parsed, with white passed as the default color.
        int color = UiUtil.parseColor(courseColor, getResources().getColor(R.color.white));
        header.setBackgroundColor(color);
    }

    private void populateCurrentGrade(ViewGroup currentGradeContainer)
    {
        TextView currentGradeTitle = (TextView) currentGradeContainer.findViewById(R.id.assessments_current_grade_title);
        BbGradePillView currentGradePill = (BbGradePillView) currentGradeContainer.findViewById(R.id.assessments_current_grade);
        TextView currentGradeText = (TextView) currentGradeContainer.findViewById(R.id.assessments_current_grade_strategy_copy);
        GradeBean gradeBean = courseWorkBean.getGrade();

        // A missed item shows a missed title and a description chosen by item type, with unknown
        // types using the test text. Any other state shows the current-grade title plus the
        // grading-strategy line.
        if(courseWorkBean.getLocalObjectState() == GradedItemState.MISSED.value()) {
            currentGradeTitle.setText(getResources().getString(R.string.assessments_grades_submissions_missed_submission));
            if(courseWorkBean.getCourseOutLineType() == CourseOutlineType.ASSIGNMENT.value())
                currentGradeText.setText(String.format(getResources().getString(R.string.assessments_grades_submissions_missed_assignment_description)));
            else if(courseWorkBean.getCourseOutLineType() == CourseOutlineType.TEST.value())
                currentGradeText.setText(String.format(getResources().getString(R.string.assessments_grades_submissions_missed_test_description)));
            else
            {
                currentGradeText.setText(String.format(getResources().getString(R.string.assessments_grades_submissions_missed_test_description)));
                Logr.debug("error tests & assignment type " + courseWorkBean.getCourseOutLineType());
            }
            currentGradeText.setVisibility(View.VISIBLE);
        }
        else {
            String gradeStrategy = getGradeStrategyText();
            currentGradeTitle.setText(getResources().getString(R.string.assessments_grades_submissions_current_grade));
            // An empty strategy string, which covers no item, no grade or an unlisted strategy,
            // hides the strategy line.
            if(TextUtils.isEmpty(gradeStrategy))
                currentGradeText.setVisibility(View.GONE);
            else {
                currentGradeText.setText(gradeStrategy);
                currentGradeText.setVisibility(View.VISIBLE);
            }
        }

        // The large grade pill is filled from the item's grade in both branches.
        currentGradePill.setGradePillSize(BbGradePillView.GradePillSize.LARGE);
        currentGradePill.setGradePillData(BbGradePillUtil.getGradePillData(gradeBean));
    }

    private String getGradeStrategyText()
    {
        String gradeStrategy = "";
        // An empty string is returned when there is no item or no grade, and populateCurrentGrade
        // turns that into a hidden strategy line.
        if (courseWorkBean == null || courseWorkBean.getGrade() == null)
            return gradeStrategy;

        int gradeStrategyValue = courseWorkBean.getGradeStrategy();
        // The stored integer is mapped to a strategy enum; only the five listed strategies produce
        // text.
        GradeStrategyType gradeStrategyType = GradeStrategyType.getTypeFromValue(gradeStrategyValue);
        switch (gradeStrategyType)
        {
            case LAST:
                gradeStrategy = getResources().getString(R.string.assessments_grades_submissions_strategy_last);
                break;
            case FIRST:
                gradeStrategy = getResources().getString(R.string.assessments_grades_submissions_strategy_first);
                break;
            case LOWEST:
                gradeStrategy = getResources().getString(R.string.assessments_grades_submissions_strategy_lowest);
                break;
            case HIGHEST:
                gradeStrategy = getResources().getString(R.string.assessments_grades_submissions_strategy_highest);
                break;
            case AVERAGE:
                gradeStrategy = getResources().getString(R.string.assessments_grades_submissions_strategy_average);
                break;
            // Any other strategy constant leaves the result empty.
            default:
                break;
        }
        return gradeStrategy;
    }

    @Override
    public BbArrowUIParameter getArrowUIParameter()
    {
        // The parent's arrow parameters are the starting point, then the colors, ratio and padding
        // are overridden with the same values AssessmentsOverviewFragment uses.
        BbArrowUIParameter uiParameter = super.getArrowUIParameter();
        uiParameter.setStateColors(ColorUtil.getSelector(getResources().getColor(R.color.dark_grey),
                getResources().getColor(R.color.magenta), getResources().getColor(R.color.dark_grey)));
        uiParameter.setRatio(4.67f);
        uiParameter.setPadding(getResources().getDimensionPixelSize(R.dimen.assessments_page_arrow_left_padding));
        return uiParameter;
    }

    @Override
    public boolean onCommentClicked(int position, boolean commentExpanded, SubmissionBean submissionBean) {
        // This follows the same path as a row tap, but also passes whether the comment is expanded
        // and numbers the submission as position plus one. It skips the draft check and always
        // returns true.
        AssessmentsStartSubmissionParameter.Builder builder = AssessmentsStartSubmissionParameter.newBuilder();
        builder.mContext = getActivity();
        builder.mCourseWorkBean = courseWorkBean;
        builder.mSubmissionBean = submissionBean;
        builder.mIsCommentExpanded = commentExpanded;
        builder.mSubmissionNum = position + 1;
        AssessmentsStartSubmissionParameter assessmentsStartSubmissionParameter = builder.build();

        StartSubmissionHelper startSubmissionHelper = new StartSubmissionHelper(getActivity());
        startSubmissionHelper.startSubmission(assessmentsStartSubmissionParameter);

        return true;
    }


    public boolean isGradeSubmissionEnabled() {
        return gradeSubmissionEnabled;
    }

    /**
     * Changing the flag affects only taps made afterwards; views already built are not refreshed.
     */
    public void setGradeSubmissionEnabled(boolean _enabled) {
        gradeSubmissionEnabled = _enabled;
    }

}
