package unnamed;

import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import rx.Observable;
import rx.Subscriber;

/**
 * Answers a page's LOAD_DOCUMENT message: loads the attachments of the document the message names
 * (its "contentId") and emits them once, followed by completion. Errors reach the subscriber.
 */
public final class LoadDocumentCall implements Observable.OnSubscribe {

    public final AttachmentViewerPresenter presenter;
    public final String data;

    public LoadDocumentCall(AttachmentViewerPresenter presenter, String data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final void call(Object arg) {
        Subscriber subscriber = (Subscriber) arg;
        try {
            JsonObject message = new JsonParser().parse(data).getAsJsonObject();
            JsonElement documentId = message.get("contentId");
            ContentAttachmentViewerDataProvider dataProvider = presenter.getDataProvider();
            subscriber.onNext(dataProvider.loadDocument(documentId == null ? null : documentId.getAsString()));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
