/*
 * Shows a text submission block whose data is an HTML string. While editable it shows the plain
 * text in a TextView and tapping the block opens the text dialog; read-only it renders the styled
 * HTML in a WebView. onTextUpdated later swaps back to the plain-text view with new text.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;

public class AssessmentBlockTextView extends AssessmentBlockBaseView<String>
{
    public TextView textContent;
    public WebView webContent;
    public AssessmentBlockTextView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup) View.inflate(mContext, R.layout.bbassessment_submission_block_text, mAttachmentViewContainer);
    }

    @Override
    public void onClick(View v)
    {
        // mIsEditable is checked again because a listener set while editable stays on the block
        // after a later read-only bind; the trash icon falls through to the base class.
        if(v == this)
        {
            if(mIsEditable && mAssessmentSubmissionViewListeners != null)
            {
                CharSequence text = textContent.getText();
                // The text currently displayed, not the original HTML, seeds the dialog.
                mAssessmentSubmissionViewListeners.showTextDialog(getPosition(), text.toString(), true);
            }
        }
        else
        {
            super.onClick(v);
        }
    }

    public void onTextUpdated(CharSequence text)
    {
        // textContent and webContent are assigned only in setViewImpl, so this must be called
        // after a bind.
        textContent.setVisibility(View.VISIBLE);
        webContent.setVisibility(View.GONE);

        textContent.setText(text);
    }

    @Override
    public void setTrashIcon()
    {
        if(mTrashIcon == null)
        {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.submission_block_trash_icon);
        }
        mTrashIcon.setOnClickListener(this);
        if(mIsEditable)
        {
            mTrashIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            mTrashIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewImpl()
    {
        String data = getData();
        textContent = (TextView) mContentView.findViewById(R.id.submission_block_text_content);
        webContent = (WebView) mContentView.findViewById(R.id.submission_web_content);

        // Plain text is set in both modes so the TextView is ready if onTextUpdated later shows
        // it.
        textContent.setText(HtmlUtil.getPlainText(data));

        if(mIsEditable)
        {
            textContent.setVisibility(View.VISIBLE);
            webContent.setVisibility(View.GONE);

            setOnClickListener(this);
        }
        else
        {
            textContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);


            String schoolBaseUrl = CommonUtil.getSchoolBaseUrl();
            // The HTML gets the assessment CSS prepended, is beautified, stripped of hidden tags
            // and has its font CSS link rewritten before loading.
            String html = BbKitWebViewHelper.getBeautifiedHtml(AssessmentUiUtil.getCss() + data);
            html = JsoupUtil.removeHiddenTags(html);
            html = BbKitFontUtil.updateFontFileCssLink(html);

            setWebViewClient(webContent);

            if (!URLUtil.isHttpUrl(schoolBaseUrl) && !URLUtil.isHttpsUrl(schoolBaseUrl)) {
                schoolBaseUrl = "https://" + schoolBaseUrl;
            }
            webContent.loadDataWithBaseURL(schoolBaseUrl, html, "text/html", "UTF-8", "");

            setClickable(false);
        }
    }
}
