/*
 * Waits for the off-screen WebView built in ContentTextFragment.printDocument to finish loading
 * the text, then ends the loading state and hands that view to the system print manager.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

public final class TextPrintWebViewClient extends WebViewClient {

    public final ContentTextFragment fragment;

    public final WebView webView;

    public TextPrintWebViewClient(ContentTextFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String param) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, param);
        // The fragment may be detached by the time loading ends; then nothing is printed and the
        // loading state is not ended here.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.loadingFinished();

        final PrintManager printManager = (PrintManager) fragment.getActivity().getSystemService(Context.PRINT_SERVICE);
        final String jobName = BbAppKitApplication.getInstance().getAppName() + "_" + fragment.mDocumentLocalPath;

        // The adapter comes from the stored print WebView rather than the callback argument; the
        // job name is the app name, an underscore, and the local path.
        PrintDocumentAdapter printDocumentAdapter = this.webView.createPrintDocumentAdapter(jobName);
        printManager.print(jobName, printDocumentAdapter, new PrintAttributes.Builder().build());
    }
}
