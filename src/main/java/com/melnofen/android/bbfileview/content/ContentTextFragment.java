/*
 * Shows a local file as plain text and can print it. onRenderDocument clears the text view and
 * starts a FileLoadOnSubscribe read on the io scheduler; its subscription is held in
 * mSubscriptions and cancelled when the view is destroyed. Printing copies the displayed text into
 * an off-screen WebView, and TextPrintWebViewClient sends that view to the print manager once the
 * page has loaded. onViewCreated must run before onRenderDocument, because dataView is looked up
 * there.
 */
package com.melnofen.android.bbfileview.content;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.view.BbObservableScrollView;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ContentTextFragment extends ContentBaseDocumentFragment {
    public ViewGroup rootView;
    public TextView dataView;
    /**
     * Holds every pending file read so onDestroyView can cancel them together; clear()
     * unsubscribes them but leaves the composite usable for later renders.
     */
    public final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public boolean isPrintable() {
        return true;
    }

    @Override
    public void displayDocumentOutline() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.file_view_content_text_layout, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        mSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();

        // The view is shown and emptied before the read starts, so text from an earlier render
        // does not stay on screen while the new file loads.
        dataView.setVisibility(View.VISIBLE);
        //make empty string before new data will be loaded
        dataView.setText("");
        // It will call onDocumentLoaded() method and make loading indicator as dismissed
        final Subscription subscription = Observable.create(new FileLoadOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .subscribe();
        mSubscriptions.add(subscription);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BbObservableScrollView mScrollContainer = view.findViewById(R.id.content_text_scroll_container);
        // dataView is found through rootView, the same view inflated in onCreateView.
        dataView = rootView.findViewById(R.id.content_text_data);
    }

    @Override
    @Deprecated
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void printDocument() {
        showLoading();

        final WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new TextPrintWebViewClient(this, webView));
        // The text is URI-encoded because loadData reads its data as a URL-encoded string, so a
        // '#' or '%' in the file would otherwise cut off or garble the page.
        webView.loadData(Uri.encode(dataView.getText().toString()), "text/plain", "UTF-8");
    }
}
