/*
 * Loads a single URL into the inherited WebView. On first creation the URL comes from the
 * "param_url" argument and cookies are set for it. After recreation the URL is read back from
 * saved state under the same key, which onSaveInstanceState writes, and cookies are not set again.
 * The load is reported to instrumentation callbacks just before loadUrl.
 */
package com.melnofen.android.appkit.navigation.tools.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

@Instrumented
public class SimpleWebComponentFragment extends WebComponentFragment {

    public String url;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("param_url", url);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(null == savedInstanceState) {
            url = requireArguments().getString("param_url");
            BbKitWebViewHelper.setCookiesForWebView(getActivity(), url);
        } else {
            url = savedInstanceState.getString("param_url");
        }

        WebView wv = getWebView();
        WebViewInstrumentationCallbacks.loadUrlCalled(wv);
        wv.loadUrl(url);
    }
}
