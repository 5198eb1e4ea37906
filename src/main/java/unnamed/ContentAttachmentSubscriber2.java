/*
 * Receives string results for an attachment viewer presenter and passes them to its view in one of
 * two ways, chosen by cmd. Errors are logged the same way for every cmd, and completion does
 * nothing.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

public final class ContentAttachmentSubscriber2 extends Subscriber {
	public final int cmd;
	public final AttachmentViewerPresenter presenter;

    public ContentAttachmentSubscriber2(AttachmentViewerPresenter presenter, int cmd) {
    	super();
    	this.cmd = cmd;
        this.presenter = presenter;
    }

    private final void clearSubscription() {
    }

    private final void clearState() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {

        switch(cmd) {

        default:
            Logr.error("ContentAttachmentViewerPresenter", "Exception caught", throwable);
        break;
        case 0:
            Logr.error("ContentAttachmentViewerPresenter", "Exception caught", throwable);
        break;
        }

    }

    @Override
    public final void onNext(Object obj) {
    	String url = null;
        switch(cmd) {

        // Any cmd other than 0 treats the value as a title and updates it only when the value is
        // not null.
        default:
      		url = (String)obj;
            if(url != null)
                ((AttachmentViewerView)AttachmentViewerPresenter.accessViewForTitle(presenter)).updateTitle(url);

        break;
      	// Mode 0 forwards the string to the view as a document response, null included.
      	case 0:
           url =  (String)obj;

        	AttachmentViewerView view = ((AttachmentViewerView)AttachmentViewerPresenter.accessViewForResponse(presenter));

            view.sendDocumentResponseToUltra(url);

        break;

        }
    }

}
