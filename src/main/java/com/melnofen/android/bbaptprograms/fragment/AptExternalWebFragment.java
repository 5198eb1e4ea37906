/*
 * Layer fragment that reads a title and URL from its arguments in onCreate, builds a WebView as
 * its whole content in onCreateView, loads the URL once the view exists, shows the title in the
 * layer header, and destroys the WebView with its view.
 */
package com.melnofen.android.bbaptprograms.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.layer.LayerFragment;

/**
 * Layer that shows an outside page inside the app. Arguments: "extra_title" for the header,
 * "extra_url" for the page.
 */
public class AptExternalWebFragment extends LayerFragment {
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";

    private String title;
    private String url;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both stay null: the page is not loaded and the header title is set to
        // null.
        if (arguments != null) {
            title = arguments.getString(EXTRA_TITLE);
            url = arguments.getString(EXTRA_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);
        TextView titleView = (TextView) headerView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_title);
        // If the header has no title view, the title is skipped.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys the WebView with the view and clears the reference, since the fragment can
        // outlive its view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
