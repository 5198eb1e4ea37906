/*
 * Builds the header shown above a graded submission, made of three independent sections: a grade
 * row with a content-type icon, a title and a grade pill; the review comments rendered as HTML in
 * a WebView; and a grading-criteria row. The constructors call initView once, which inflates the
 * layout, finds the section containers and fills the fixed texts and icon of the criteria row.
 * updateView then fills or hides each section from a Submission and may be called again. The grade
 * pill view is found lazily after the list item has been filled, and is kept in a field for later
 * calls.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class AssessmentGradedHeaderView extends AssessmentBaseView {
    public WebView commentWebView;
    public View commentContainer, gradeContainer, criteriaContainer;
    public BbKitListItemView gradeListItemView;
    public LinearLayout secondaryGraphicalContainer;
    public BbKitGradePillView gradePillView;

    public AssessmentGradedHeaderView(Context context) {
        super(context);
        initView();
    }

    public AssessmentGradedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs from both constructors after super, so the layout is inflated into this view first; the
     * children are then looked up through their section containers.
     */
    public final void initView(){
        setBackgroundColor(AssessmentResUtil.getColor(com.melnofen.android.appkit.R.color.transparent));
        inflate(getContext(), R.layout.bbassessment_submission_graded_header, this);

        commentContainer = findViewById(R.id.grade_header_comment_container);
        gradeContainer = findViewById(R.id.grade_header_grade_container);
        criteriaContainer = findViewById(R.id.grade_header_criteria_container);

        gradeListItemView = gradeContainer.findViewById(R.id.grade_list_item_view);
        gradeListItemView.setGradePillAppearanceRes(R.style.BbSubmissionGradePillViewStyle);
        gradeListItemView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);

        commentWebView = commentContainer.findViewById(R.id.wv_grade_comment);
        setWebViewClient(commentWebView);

        // Looked up from the whole view rather than through gradeContainer, so it finds the first
        // view in the inflated tree with this id.
        secondaryGraphicalContainer = (LinearLayout)findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_container);

        // fill criteria
        ImageView icon = (ImageView) criteriaContainer.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.bbassessment_detail_section_criteria);

        TextView title = (TextView) criteriaContainer.findViewById(R.id.title);
        title.setText(R.string.bbassessment_submission_grading_criteria);

        TextView detail = (TextView) criteriaContainer.findViewById(R.id.detail);
        detail.setText(R.string.bbassessment_submission_tap_for_more_detail);
        // Pushes the criteria icon down by 5dp, converted to pixels for this device's density.
        AssessmentUiUtil.setTopMargin(icon, PixelUtil.getPXFromDIP(getContext(),5));
    }

    /**
     * Each section is either filled and made visible or set GONE, so calling this again with
     * another submission leaves no stale section showing; isEditable is only stored.
     */
    public void updateView(Submission submission, boolean isEditable) {
        this.mIsEditable = isEditable;

        if (submission.getSubmissionGrade() != null) {
            gradeContainer.setVisibility(View.VISIBLE);

            // The row is enabled but not interactive, and click handling on the row itself is
            // turned off below.
            BbKitListItemData listItemData = new BbKitListItemData();
            listItemData.setEnable(true);
            listItemData.setInteractive(false);

            IconGraphicalData iconGraphicalData = new IconGraphicalData();
            iconGraphicalData.setIconResId(BbKitIconUtil.contentIconWithType(submission.getContentType(),
                    submission.getAssessmentAttribute()).getDrawableId());
            iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
            listItemData.setPrimaryGraphicalData(iconGraphicalData);

            ContentInfoData primaryText = new ContentInfoData();
            listItemData.setPrimaryInfo(primaryText);
            primaryText.setDisplayString(AssessmentResUtil.getString(R.string.bbassessment_submission_grade_header_title));

            GradePillGraphicalData secondaryGraphicalData = new GradePillGraphicalData();
            secondaryGraphicalData.setGrade(submission.getSubmissionGrade());
            listItemData.setSecondaryGraphicalData(secondaryGraphicalData);

            gradeListItemView.fillData(listItemData, 3);
            gradeListItemView.setClickable(false);

            // The pill view only exists inside the list item's secondary container after fillData
            // has built it, so it is looked up here rather than in initView; if the view found is
            // not a BbKitGradePillView, the field stays null and the lookup is retried on the next
            // call.
            if (gradePillView == null) {
                View secondaryView = secondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);
                if (secondaryView instanceof BbKitGradePillView) {
                    gradePillView = (BbKitGradePillView) secondaryView;
                }
            }

            // The expansion listener is attached again on every call with the current data, so it
            // always refers to the latest grade.
            if (gradePillView != null) {
                gradePillView.setOnClickListenerForExpansionLogic(gradeListItemView, listItemData);
            }
        } else {
            gradeContainer.setVisibility(View.GONE);
        }

        // The comment section shows only when the review comments are non-empty according to
        // StringUtil.isEmpty.
        if (!StringUtil.isEmpty(submission.getReviewComments())) {
            TextView title = (TextView) findViewById(R.id.bbassessment_submission_header_title);
            title.setText(R.string.bbassessment_submission_grade_header_comment_title);
            commentContainer.setVisibility(View.VISIBLE);
            String css = AssessmentUiUtil.getCss();

            // The CSS is prefixed before beautifying, so the styles are part of the same document;
            // hidden tags are removed after that, and the font CSS links are rewritten last.
            String htmlText = JsoupUtil.removeHiddenTags(BbKitWebViewHelper.getBeautifiedHtml((css + submission.getReviewComments())));
            String baseUrl = CommonUtil.getSchoolBaseUrl();
            htmlText = BbKitFontUtil.updateFontFileCssLink(htmlText);
            // Using the school base URL lets relative links and resources in the comment HTML
            // resolve against it; the history URL is empty.
            commentWebView.loadDataWithBaseURL(baseUrl, htmlText, "text/html", "UTF-8", "");
        }else{
            commentContainer.setVisibility(GONE);
        }

        // The criteria row appears only when the submission has a non-empty grading criteria id; a
        // new click listener bound to this submission replaces the old one on each call.
        if (!StringUtil.isEmpty(submission.getGradeCriteriaId())) {
            criteriaContainer.setVisibility(VISIBLE);
            criteriaContainer.setOnClickListener(new CriteriaClickListener(this, submission));
        }else{
            criteriaContainer.setVisibility(View.GONE);
        }
    }
}
