/*
 * Rx subscriber that drives the viewer through one content load for the presenter. onStart shows
 * loading, and onNext stores the received Content on the presenter and applies it. onCompleted
 * ends loading, and onError picks between an offline message and a failure callback. The
 * presenter's content field is shared state: onNext writes it and onError reads it for the
 * last-updated time.
 */
package unnamed;

import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Subscriber;

/**
 * Subscriber for loading the content and passing it to the viewer.
 */

public final class ContentLoadSubscriber extends Subscriber<Content> {
    public final Presenter presenter;
    public final String contentId;
    public final String contentType;
    public final int attachmentIndex;

    public ContentLoadSubscriber(Presenter presenter, String contentId, String contentType, int attachmentIndex) {
        this.presenter = presenter;
        this.contentId = contentId;
        this.contentType = contentType;
        this.attachmentIndex = attachmentIndex;
    }

    @Override
    public void onStart() {
        ((Viewer) presenter.getViewer()).showLoading();
    }

    @Override
    public void onCompleted() {
        ((Viewer) presenter.getViewer()).loadingFinished();
    }

    @Override
    public void onError(Throwable e) {
        // For offline errors, the loading bar is dismissed and the offline message gets the
        // last-updated time of the previously stored content, or 0 when there is none, plus a
        // retry callback bound to this subscriber. All other errors go to onContentLoadFailed.
        if (((Viewer) presenter.getViewer()).isOfflineModeError(e)) {
            ((Viewer) presenter.getViewer()).dismissLoadingBar();
            ((Viewer) presenter.getViewer()).showOfflineMsg(
                    presenter.content == null ? 0L : presenter.content.getLastUpdated(),
                    new OfflineRetryCallback2(this));
        } else {
            ((Viewer) presenter.getViewer()).onContentLoadFailed(e);
        }
    }

    @Override
    public void onNext(Content content) {
        // Stored before the null check, so a null emission clears earlier content, and a later
        // offline message then reports 0.
        presenter.content = content;
        if (content != null) {
            Presenter.applyContent(presenter, content);
            // The title changes only when the content's title is non-empty; otherwise the viewer
            // keeps its current title.
            if (!StringUtil.isEmpty(content.getTitle())) {
                ((Viewer) presenter.getViewer()).updateTitle(content.getTitle());
            }
        }
    }
}
