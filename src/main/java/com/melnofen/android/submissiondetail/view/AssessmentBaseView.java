/*
 * Common base for vertical submission block views used as RecyclerView rows. Both constructors set
 * orientation, focusability, a white background and full-width wrap-content RecyclerView layout
 * params. The class holds the block's position, its attachments and the shared listener set. It
 * configures WebViews with common settings plus the client from createWebViewClient, which
 * subclasses can override, and maps a URL back to an attachment's file id.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionViewListeners;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

import java.util.List;

public abstract class AssessmentBaseView extends LinearLayout {

    /**
     * Declared as a raw List; the file id lookup skips null and non-Attachment entries.
     */
    public List attachments;
    protected int mPosition;
    protected AssessmentSubmissionViewListeners mAssessmentSubmissionViewListeners;

    protected boolean mIsExpanding;
    /**
     * Set by updateView in AssessmentBlockBaseView before the view is rebuilt.
     */
    protected boolean mIsEditable;

    public AssessmentBaseView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);
        setBackgroundColor(AssessmentResUtil.getColor(R.color.bbkit_white));
        // RecyclerView params make the block fill the row width and wrap its content height.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public AssessmentBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setFocusable(true);
        setBackgroundColor(AssessmentResUtil.getColor(R.color.bbkit_white));
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public BbKitWebViewClient createWebViewClient() {
        // Built with this view, so the client can reach the block that owns the WebView.
        return new FeedbackLinkWebViewClient(this);
    }

    /**
     * The common settings are applied first and then partly overridden below: zoom controls,
     * overview mode and wide viewport are turned off, and script may open windows.
     */
    public void setWebViewClient(WebView webView) {
        BbKitWebViewHelper.applyCommonWebSettings(webView);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setUseWideViewPort(false);
        // A plain WebChromeClient is set alongside the custom WebViewClient.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(createWebViewClient());
    }

    public void setTopMargin(boolean isAdd) {
        // Adding uses the module's block vertical margin; removing sets the top margin to 0.
        AssessmentUiUtil.setTopMargin(this, isAdd ? getResources().getDimensionPixelOffset(com.melnofen.android.submissiondetail.R.dimen.bbassessment_submission_block_margin_vertical) : 0);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<Attachment> getEmbeddedAttachments() {
        return attachments;
    }

    public String getFileIdFromAttachments(String url, List<Attachment> attachments) {
        String fileId = "";
        if (CollectionUtil.isNotEmpty(attachments)) {
            for (int j = 0; j < attachments.size(); j++) {
                Object attObj = attachments.get(j);
                if (attObj == null || !(attObj instanceof Attachment)) {
                    continue;
                }
                Attachment attachment = (Attachment) attObj;
                if (url.equalsIgnoreCase(attachment.getFileUrl())) {
                    fileId = attachment.getFileId();
                    break;
                }
            }
        }
        return fileId;
    }

    public void setAssessmentSubmissionViewListeners(AssessmentSubmissionViewListeners assessmentSubmissionViewListeners) {
        mAssessmentSubmissionViewListeners = assessmentSubmissionViewListeners;
    }
}
