package com.melnofen.android.assessmentdetail.fragment;

import com.melnofen.android.assessmentdetail.util.AssessmentWebViewUtil;

/**
 * Opens the content settings when the description web view is clicked and settings are shown.
 */
public final class ContentSettingsClickListener implements AssessmentWebViewUtil.WebViewOnClickListener {

    public final AssessmentDetailFragment fragment;

    public ContentSettingsClickListener(AssessmentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // Clicks on the description are ignored unless the init parameter enables the settings
        // option.
        if (fragment.getPresenter().mAssessmentInitParameter.isShowSettingsOption()) {
            fragment.startContentSettingsComponent();
        }
    }
}
