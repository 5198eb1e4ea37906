/*
 * Shows a student's response blocks in order on each bind. Every WEB block with text gets its own
 * web view loaded with that HTML, and every TEXT block with text gets an inflated text layout
 * showing it as parsed HTML. Blocks of any other type, and blocks with null text, are skipped.
 * setData first clears all children so a recycled row starts empty.
 */
package com.melnofen.android.bbassessmentgrading.library.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.TextView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlockType;

import rx.subjects.PublishSubject;

/**
 * The student's text response: its text blocks one after another, or, for a submission whose text
 * is web content (a non-mixed submission), that content in a web view that scrolls within the
 * grading pager. The response subject is the one the adapter hands to response rows.
 */
public class AssessmentGradingContentResponseView extends AssessmentGradingContentItemViewBase {
    /**
     * Given by the constructor and kept as is; nothing in this class emits on it.
     */
    public final PublishSubject<String> responseSubject;

    public AssessmentGradingContentResponseView(Context context, PublishSubject<String> responseSubject) {
        super(context);
        this.responseSubject = responseSubject;
        LayoutInflater.from(context).inflate(R.layout.assessment_grading_content_response_view_layout, this, true);
    }

    @Override
    public void setData(AssessmentGradingAssignmentSection section) {
        super.setData(section);
        // This clears every child, including the views the constructor inflated, before the blocks
        // are added again.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A null response list leaves the row with no children.
        if (section.getResponseList() == null) {
            return;
        }
        // For blocks [TEXT "a", IMAGE, WEB "<p>b</p>"] the row ends with two children: a text
        // layout showing "a" and a web view showing b.
        for (SubmissionBlock block : section.getResponseList()) {
            if (block.getType() == SubmissionBlockType.WEB && block.getText() != null) {
                WebView web = new AssessmentGradingResponseWebViewInViewPager(getContext());
                addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // The school base URL lets relative links and images in the HTML resolve against
                // it. The data is read as UTF-8 text/html, with no history URL.
                web.loadDataWithBaseURL(CommonUtil.getSchoolBaseUrl(), block.getText(), "text/html", "UTF-8", null);
                // Skips the TEXT check below, so a WEB block adds exactly one view.
                continue;
            }
            if (block.getType() != SubmissionBlockType.TEXT || block.getText() == null) {
                continue;
            }
            inflater.inflate(R.layout.assessment_grading_content_response_view_text_layout, this, true);
            // inflate with attachToRoot returns this view and not the new layout, so the new
            // layout is taken as the last child.
            TextView text = (TextView) getChildAt(getChildCount() - 1).findViewById(R.id.assessment_grading_content_response_view_text);
            if (text != null) {
                text.setText(Html.fromHtml(block.getText(), Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }
}
