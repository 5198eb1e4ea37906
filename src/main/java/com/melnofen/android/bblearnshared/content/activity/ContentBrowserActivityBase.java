/*
 * Hosts a ContentLinkFragment full screen. The launching intent's extras become the fragment's
 * arguments, and the activity registers itself as the fragment's WebViewListener. Its page
 * callbacks do nothing, and it declines forced loading of SSL pages. setUrl finds the fragment by
 * its container id and hands it a normalized URL. A back press returns RESULT_OK only when the
 * intent carries a request-code extra.
 */
package com.melnofen.android.bblearnshared.content.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.view.WebViewListener;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment;

/**
 * Activity that encapsulates a webview dialog for displaying links.
 */

public class ContentBrowserActivityBase extends CancelableActivity implements WebViewListener {

    private static final int fragmentContainerId = R.id.content_browser_fragment_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_content_browser_activity_layout);

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second one in the same
        // container.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();

            ContentLinkFragment contentFragment = new ContentLinkFragment();
            contentFragment.setWebViewListener(this);
            contentFragment.setArguments(extras);

            getFragmentManager().beginTransaction()
                    .add(fragmentContainerId, contentFragment)
                    .commit();
        }
    }

    public void setUrl(String url) {
        ContentLinkFragment fragment = (ContentLinkFragment) getFragmentManager()
                .findFragmentById(fragmentContainerId);

        if (fragment == null) {
            Logr.error("Attempt to set url on a nonexistent ContentLinkFragment");
        } else {
            if (url == null || url.length() < 1) {
                Logr.warn("Attempt to set url to be empty!");
            } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            fragment.setUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        if (intent.hasExtra("extra_activity_request_code")) {
            // Only set a result if this activity was started for result
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public boolean isForceLoadSslPage() {
        // The fragment's isForceLoadSslPage delegates here, so pages hosted by this activity are
        // never force-loaded.
        return false;
    }
}
