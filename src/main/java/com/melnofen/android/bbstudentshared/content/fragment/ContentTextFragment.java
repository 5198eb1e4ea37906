/*
 * Shows a local text file in a TextView inside a scroll view. onRenderDocument reads the file on a
 * new background thread, then posts the text to the UI thread and reports success. printDocument
 * loads the text that is currently shown into an off-screen WebView. Once that page finishes
 * loading, it prints the page through PrintManager.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.content.view.BbObservableScrollView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ContentTextFragment extends ContentBaseScrollableFragment {

    private BbObservableScrollView scrollView;

    private TextView textView;

    /**
     * Kept from onCreateView so that onViewCreated can look up the text view.
     */
    private ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.shared_content_text_layout, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = (BbObservableScrollView) view.findViewById(com.melnofen.android.bbfileview.R.id.content_text_scroll_container);
        scrollView.setScrollListener(new ContentBaseScrollableFragment$OnVerticalScrollListener(this));
        scrollView.setOnTouchListener(new ContentBaseScrollableFragment$ScrollSettlingTouchListener(this));
        textView = (TextView) rootView.findViewById(com.melnofen.android.bbfileview.R.id.content_text_data);

        // The third flag is true only from KitKat on, the same level named by printDocument's
        // TargetApi.
        initDocumentHeader(true, false, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT));
    }

    @Override
    protected void onRenderDocument() {
        //Can only get stuff after layout
        scrollView.setPadding(scrollView.getPaddingLeft(), (int) (mHeaderView.getHeight() + 0.5f), scrollView.getPaddingRight(), scrollView.getPaddingBottom());
        // Made visible before any text arrives; the text itself is set later from the posted
        // runnable.
        textView.setVisibility(View.VISIBLE);

        // Each call starts its own thread so file reading stays off the UI thread; views are
        // touched only through post.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final File localDocument = new File(mDocumentLocalPath);
                // Stays null if opening fails, so the finally block closes only a reader that was
                // actually opened.
                BufferedReader br = null;
                try {
                    // FileReader decodes with the platform default charset, which is UTF-8 on
                    // Android.
                    br = new BufferedReader(new FileReader(localDocument));
                    String line;
                    final StringBuilder builder = new StringBuilder();

                    // readLine strips line terminators, so a line break is appended after each line.
                    while ((line = br.readLine()) != null) {
                        // Input "a\r\nb" becomes "a\nb\n"; a trailing newline is always added,
                        // even if the file has none.
                        builder.append(line).append('\n');
                    }

                    //We need to do this on UI thread
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(builder.toString());

                            if (mLoadingCallbackHandler != null) {
                                mLoadingCallbackHandler.onDocumentLoaded();
                            }
                        }
                    });
                } catch (IOException e) {
                    // Failure is reported on the background thread, while success is reported on
                    // the UI thread.
                    if (mLoadingCallbackHandler != null) {
                        mLoadingCallbackHandler.onDocumentLoadFailed(e != null ? e.getMessage() : "getDocumentError");
                    }
                } finally {
                    // A close error is ignored because the contents have already been read or the
                    // failure already reported.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
        thread.start();
    }

    @Override
    protected void displayDocumentOutline() {
        //No outline required for text files
    }

    /**
     * Prints the text by loading it into a WebView.
     */
    @Deprecated
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void printDocument() {
        Context context = getActivity();
        // A new WebView is created for each print and never attached to the layout; it exists only
        // to produce a print adapter.
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing waits for onPageFinished because the print adapter needs the loaded
                // content.
                PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);

                String jobName = BbLearnApplication.getInstance().getAppName() +
                        mContentData.getTitle();

                PrintDocumentAdapter printAdapter;
                // Lollipop added the overload that takes a job name; older versions use the
                // no-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    printAdapter = view.createPrintDocumentAdapter(jobName);
                } else {
                    printAdapter = view.createPrintDocumentAdapter();
                }
                printManager.print(jobName, printAdapter, null);
            }
        });

        // Despite the variable name, the text is loaded with a text/plain MIME type, not as HTML.
        String htmlDocument = textView.getText().toString();
        String mimeType = "text/plain";
        String encoding = "UTF-8";

        // loadData treats the data as URL-encoded, so Uri.encode escapes special characters; "100%
        // done" becomes "100%25%20done".
        webView.loadData(Uri.encode(htmlDocument), mimeType, encoding);
    }

}
