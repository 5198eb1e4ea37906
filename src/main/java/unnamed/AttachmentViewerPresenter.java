package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.AttachmentSettingsConfigModel;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the content attachment viewer. A load reads the content from the cache first
 * (step 0, shown as soon as it arrives) and then from the server (step 1); when the server step
 * ends the loading bar goes and the viewer picks its layout from the last content seen.
 */
public class AttachmentViewerPresenter extends BbPresenter<AttachmentViewerView, ContentAttachmentViewerDataProvider> {

    public Content currentContent;
    public int contentType;
    public boolean listOnly;

    public AttachmentViewerPresenter(AttachmentViewerView viewer, ContentAttachmentViewerDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public static Viewer accessViewForTitle(AttachmentViewerPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer accessViewForResponse(AttachmentViewerPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Reads one content item of type [type]: an organization's when the viewer shows one, else a
     * course's; [isFromCache] picks the cache over the server.
     */
    public static Content fetchData(int type, AttachmentViewerPresenter presenter, String courseId, String contentId,
                                    boolean isFromCache) throws CommonException {
        ContentAttachmentViewerDataProvider dataProvider = presenter.getDataProvider();
        return presenter.mViewer.isOrganization()
                ? dataProvider.contentOfOrganization(courseId, contentId, type, isFromCache)
                : dataProvider.content(courseId, contentId, type, isFromCache);
    }

    public static void onContentLoaded(AttachmentViewerPresenter presenter, Content content) {
        presenter.mViewer.onContentLoaded(content);
    }

    /**
     * Step 0 (the cache) goes on to the server; step 1 (the server) ends the load.
     */
    public static void finishLoading(AttachmentViewerPresenter presenter, String courseId, String contentId, int step) {
        if (step == 0) {
            presenter.subscribe(Observable.create(new LoadOnSubscribe(presenter, courseId, contentId, presenter.contentType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContentAttachmentSubscriber(1, presenter, courseId, contentId, false)));
            return;
        }
        presenter.mViewer.loadingFinished();
        Content content = presenter.currentContent;
        if (content == null) {
            presenter.mViewer.onContentLoadFailed(null);
            return;
        }
        boolean hasAttachments = CollectionUtil.isNotEmpty(content.getAttachments());
        AttachmentSettingsConfigModel config = content.getAttachmentSettingsConfigModel();
        presenter.mViewer.checkIsListOnly(hasAttachments, hasAttachments, config != null && config.getIsSettingsSupported());
        // the list shows only now: the content, which the loads gave to the description, goes to the list
        if (hasAttachments) {
            presenter.mViewer.onContentLoaded(content);
        }
    }

    public void loadContent(String courseId, String contentId, int contentType, boolean isListOnly) {
        this.contentType = contentType;
        this.listOnly = isListOnly;
        mViewer.showLoading();
        subscribe(Observable.create(new RemoteFetchSubscribe(this, courseId, contentId, contentType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContentAttachmentSubscriber(0, this, courseId, contentId, false)));
    }
}
