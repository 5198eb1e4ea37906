/*
 * The view is built in code from a progress bar, a message and a retry button. The state and the
 * progress are kept in fields, so calls made before the view exists are shown when onViewCreated
 * runs applyState. showContent records a state, and applyState turns it into which views are
 * visible and what they say. The retry button forwards to onClickDownloadAgain, and SUCCESS ends
 * with a fade and then onDocumentLoadedAnimationEnded.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The state view shown over a document while it is fetched: a progress bar while it loads or
 * downloads, a message with a retry button when it fails, and on success a short fade after
 * which the host hears that the load animation has ended.
 */
public class ContentSupportFragment extends Fragment {

    /** Milliseconds of the fade that closes a successful load. */
    private static final int SUCCESS_FADE_DURATION = 300;

    /**
     * The listener may be null, and both places that call it check for that.
     */
    private ContentSupportFragment$IContentSupportCallbacks eventListener;
    /**
     * The state stays NONE until showContent is called, and NONE shows nothing.
     */
    private ContentSupportFragment$DownloadSupportState state = ContentSupportFragment$DownloadSupportState.NONE;
    /**
     * A negative value means there is no known fraction yet, so DOWNLOADING shows an indeterminate
     * bar.
     */
    private float progress = -1;

    private ProgressBar progressBar;
    private TextView messageView;
    private Button actionButton;

    public void setEventListener(ContentSupportFragment$IContentSupportCallbacks eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels: at density 3.0 the padding is 72 px.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        // The horizontal style is needed for a determinate bar, and a maximum of 100 matches the
        // percent that showProgress computes.
        progressBar = new ProgressBar(inflater.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(inflater.getContext());
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        actionButton = new Button(inflater.getContext());
        // There is one button for all the error states, and it always means retry.
        actionButton.setText(com.melnofen.mobile.android.bbkit.R.string.bbkit_message_retry);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onClickDownloadAgain();
                }
            }
        });
        root.addView(actionButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A state set before the view existed is shown now.
        applyState();
    }

    /**
     * Shows the view of the given state. SUCCESS fades the view out and then reports
     * onDocumentLoadedAnimationEnded to the listener set at that time.
     */
    public void showContent(ContentSupportFragment$DownloadSupportState state) {
        // A null state becomes NONE, because a switch on a null enum would throw in applyState.
        this.state = state == null ? ContentSupportFragment$DownloadSupportState.NONE : state;
        applyState();
    }

    /**
     * Download progress as a fraction from 0 to 1.
     */
    public void showProgress(float progress) {
        this.progress = progress;
        // Before the view exists, the value is only stored. Negative values leave the bar as it
        // is. For example, 0.42 is shown as 42.
        if (progressBar != null && progress >= 0) {
            progressBar.setIndeterminate(false);
            progressBar.setProgress(Math.round(progress * 100));
        }
    }

    private void applyState() {
        View root = getView();
        // Without a view there is nothing to update yet, and onViewCreated calls this again.
        if (root == null) {
            return;
        }
        // An unfinished fade is cancelled and full opacity is restored, so the next state is not
        // faded out along with it.
        root.animate().cancel();
        root.setAlpha(1f);
        switch (state) {
            case LOADING_INDETERMINATE:
                showViews(true, 0, false);
                progressBar.setIndeterminate(true);
                break;
            case DOWNLOADING:
                showViews(true, 0, false);
                // The bar is indeterminate while progress is below 0; otherwise showProgress sets
                // the stored fraction.
                progressBar.setIndeterminate(progress < 0);
                showProgress(progress);
                break;
            case NOT_SUPPORTED:
                showViews(false, com.melnofen.mobile.android.bbkit.R.string.bbkit_file_not_supported, false);
                break;
            case NO_CONNECTION:
                showViews(false, com.melnofen.mobile.android.bbkit.R.string.bbkit_common_error_not_connected_to_internet, true);
                break;
            // A file that is too large shows the same download-failed message and retry button as
            // a failed download.
            case FILE_TOO_LARGE:
            case ERROR_DOWNLOAD:
                showViews(false, com.melnofen.mobile.android.bbkit.R.string.bbkit_download_failed, true);
                break;
            case OTHER_ERROR:
                showViews(false, com.melnofen.android.bbstudentshared.R.string.content_document_noapp_for_doc_message, true);
                break;
            case SUCCESS:
                showViews(true, 0, false);
                progressBar.setIndeterminate(false);
                // The bar is filled to 100 before the fade, so the fade shows a completed load.
                progressBar.setProgress(100);
                root.animate().alpha(0f).setDuration(SUCCESS_FADE_DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the fade ends, so it is the one set at that
                        // time, which may be none.
                        if (eventListener != null) {
                            eventListener.onDocumentLoadedAnimationEnded();
                        }
                    }
                });
                break;
            // NONE, and any state not listed above, hides all three views.
            default:
                showViews(false, 0, false);
                break;
        }
    }

    private void showViews(boolean showProgress, int messageRes, boolean showButton) {
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        // A message id of 0 means there is no message, and the text view is hidden.
        if (messageRes != 0) {
            messageView.setText(messageRes);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        actionButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }
}
