/*
 * Handles two user actions for an RWD fragment: retrying after an offline message, and choosing an
 * entry in the fragment's filter dialog. Retry reloads the web view only when the device is
 * online; otherwise it shows the offline message again, with a new handler as its retry action. A
 * menu choice either reloads the page, opens the offline content component for the current
 * document, or forwards the event to the web page. The dialog is dismissed afterwards in all three
 * cases.
 */
package com.melnofen.android.bbfileview;

import android.view.View;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.data.CallbackEventTypes;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.HashMap;

public final class RwdFragmentClickHandler implements OfflineMsgViewer.RetryAction, BbKitClickListener {
    public final FileViewRWDFragment mFragment;

    public RwdFragmentClickHandler(FileViewRWDFragment fileViewRWDFragment) {
        this.mFragment = fileViewRWDFragment;
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        if (DeviceUtil.isConnectedToInternet(this.mFragment.getContext())) {
            // The web view is made fully transparent before the forced reload.
            this.mFragment.getWebView().setAlpha(0.0f);
            WebViewInstrumentationCallbacks.loadUrlCalled(this.mFragment.getWebView());
            this.mFragment.getWebView().loadUrl("Javascript:window.location.reload( true )");
            // Clearing isPaused lets the deferred overlay-hiding task take its hide step again.
            this.mFragment.isPaused = false;
            this.mFragment.mInvisibleOverlay.setVisibility(View.GONE);
            return;
        }
        this.mFragment.showOfflineMsg(null, new RwdFragmentClickHandler(this.mFragment), this.mFragment.getOfflineRootView());
    }

    @Override // com.melnofen.mobile.android.bbkit.util.BbKitClickListener
    public final void onFilterClick(int ind) {
        String createId = this.mFragment.currentCallbackAction.getCorrelationId();
        // ind indexes the current callback action's menu items; an index out of range throws
        // before any action runs.
        CallbackEventTypes eventType = this.mFragment.currentCallbackAction.getMenuItems().get(ind).getEventType();
        switch (eventType) {
            case REFRESH:
                WebViewInstrumentationCallbacks.loadUrlCalled(this.mFragment.getWebView());
                this.mFragment.getWebView().loadUrl("Javascript:window.location.reload( true )");
                break;
            case OFFLINE_CONTENT:
                HashMap<String, String> params = new HashMap<>();
                params.put("course_id", this.mFragment.mCourseId);
                params.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
                params.put("content_id", this.mFragment.contentId);
                // The content id is sent both as content_id and as coursework_id.
                params.put("coursework_id", this.mFragment.contentId);
                params.put("coursework_name", this.mFragment.courseName);
                params.put("title", "Offline Content");
                // An empty organization flag is sent as false.
                params.put("is_organization", StringUtil.isEmpty(this.mFragment.mIsOrganization) ? "false" : this.mFragment.mIsOrganization);
                params.put("need_load_detail", String.valueOf(NeedLoadDetailState.fromValue(1)));
                params.put("is_parent_hidden", Boolean.toString(false));
                this.mFragment.startComponent(ComponentURI.createComponentUri("course_content", params));
                break;
            default:
                // All other events go to the page with the event's value and the action's
                // correlation id.
                this.mFragment.postRwdWebJsRequest(eventType.getValue(), createId);
                break;
        }
        // The dialog is dismissed for every event type, after the chosen action has been started.
        this.mFragment.filterDialog.dismiss();
    }
}
