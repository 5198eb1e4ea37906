package com.melnofen.mobile.android.bbkit.view;

/**
 * The controls shown with a kit web view that hear of its page loads: a progress bar, shown while
 * a page loads and filled as it loads.
 */
public interface BbKitWebViewController {

    void setProgress(int progress);

    void showProgressBar();

    void hideProgressBar();
}
