/*
 * Creates the fragment around a caller's bundle and gives the web component base its layout, title
 * and chrome client. Once the view exists, it picks up the progress bar, sets cookies for the
 * "view_url" address and loads that address in the base's web view. Arguments must have been set,
 * as newInstance does, because requireArguments throws otherwise.
 */
package com.melnofen.android.bbmultiattachment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import unnamed.MultiAttachWebChromeClient;

/**
 * Shows one attachment of the multi-attachment viewer in a web view: the page at the "view_url"
 * argument, with a progress bar that follows the page load.
 */
public class MultiAttachWebFragment extends WebComponentFragment {

    /**
     * Assigned in onViewCreated, so it is null until the view exists.
     */
    public ProgressBar progressBar;

    public static MultiAttachWebFragment newInstance(Bundle bundle) {
        MultiAttachWebFragment fragment = new MultiAttachWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.multi_attachment_file_view_component_webview;
    }

    @Override
    public CharSequence getTitle() {
        return requireArguments().getString("title");
    }

    @Override
    public BbKitWebChromeClientImpl createWebChromeClient() {
        return new MultiAttachWebChromeClient(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.fragment_web_progress);
        String url = requireArguments().getString("view_url");
        // Cookies go in before loadUrl so that the first request already carries them.
        BbKitWebViewHelper.setCookiesForWebView(getActivity(), url);
        WebView wv = getWebView();
        // The New Relic agent is told of the load just before it starts.
        WebViewInstrumentationCallbacks.loadUrlCalled(wv);
        wv.loadUrl(url);
    }
}
