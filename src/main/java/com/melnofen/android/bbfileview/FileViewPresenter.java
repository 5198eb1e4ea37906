/*
 * Drives the file viewer as a state machine held in state. processState acts on the current state,
 * and gotoNextState either runs it at once or asks the viewer to post it. A screen starts at
 * PRE_HANDLE and fetches the file model when only ids were given, then moves to START. From START
 * it either sets up a document and goes to DOWNLOAD or hands the remote path to the web view.
 * Download and model-fetch results come back through subscriber and callback objects that receive
 * this presenter, and the static accessors give them its viewer.
 */
package com.melnofen.android.bbfileview;

import android.net.Uri;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.util.ContentSettingUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AllyAvailabilityOnSubscribe;
import unnamed.FileModelOnSubscribe;
import unnamed.IndexedSubscriber;

public class FileViewPresenter extends BbPresenter<FileViewFragmentViewer, FileViewDataProvider>
{
    /**
     * Steps of processState; only PRE_HANDLE, START, DOWNLOAD, CONTENT_DISPLAY and ERROR_DOWNLOAD
     * have a case there, and the others do nothing in it.
     */
    public enum State
    {
        UNKNOWN,
        PRE_HANDLE,
        START,
        CONTENT_DISPLAY,
        DOWNLOAD,
        ERROR_FILE_TOO_LARGE,
        ERROR_DOWNLOAD,
        ERROR_NO_CONNECTION,
        FAILED_TO_OPEN,
    }

    public enum Action
    {
        NORMAL,
        PREVIEW,
    }

    /**
     * UNKNOWN only until init, which keeps any other state so a second init resumes from it.
     */
    public State state = State.UNKNOWN;

    /**
     * Null for an id-built presenter until fetchFileModel delivers it; START and DOWNLOAD read it.
     */
    public FileModel fileModel;

    public String courseId;
    
    public String contentId;
    
    public ContentType contentType;

    /**
     * Created in init if absent; the fragment uses it to fetch content settings.
     */
    public ContentSettingUtil contentSettingUtil;

    /**
     * Final and NORMAL, so CONTENT_DISPLAY renders with the preview flag true.
     */
    public final Action action = Action.NORMAL;
    
    /**
     * Local path rendered in CONTENT_DISPLAY.
     */
    public String documentPath;
    
    /**
     * Set by the fragment when the settings screen returns a submit result.
     */
    public boolean settingsUpdated;

    /**
     * Id-built presenter: the file model is fetched later, in PRE_HANDLE.
     */
    public FileViewPresenter(FileViewFragmentViewer viewer, FileViewDataProvider dataProvider, String courseId, String contentId, RoleMembershipType rtype, ContentType type)
    {
        super(viewer,dataProvider);
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = type;
    }

    public FileViewPresenter(FileViewFragmentViewer viewer, FileViewDataProvider dataProvider, FileModel fileModel, RoleMembershipType rtype)
    {
        super(viewer,dataProvider);
        this.fileModel = fileModel;
    }

    // Accessors that give the subscribers and callbacks outside this class the viewer
    public static FileViewFragmentViewer getViewerForTitle(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForLoadOfflineCheck(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForLoadOfflineMsg(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForSpecialError(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForLoadErrorMsg(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForLoading(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForDownloadOfflineCheck(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForDownloadOfflineMsg(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForDownloadFailure(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public static FileViewFragmentViewer getViewerForDownloadErrorMsg(FileViewPresenter presenter) {
        return presenter.mViewer;
    }

    public void cancelDownload()
    {
        // Nothing is cancelled without a model or remote path; downloads are cancelled by their
        // remote path.
        if (fileModel == null || StringUtil.isEmpty(fileModel.getRemotePath()))
        {
            return;
        }
        getDataProvider().cancelDownload(fileModel.getRemotePath());
    }

    public void checkIfAllyAvailable(String courseId, String fileId)
    {
        // Loading is shown before the check; the work runs on io and the result comes back on the
        // main thread to an IndexedSubscriber.
        mViewer.showLoading();
        subscribe(Observable.create(new AllyAvailabilityOnSubscribe(this, courseId, fileId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new IndexedSubscriber(this, 2)));
    }

    public void gotoNextState(State index, boolean isPost)
    {
        // The state is stored before processing, so a posted run sees the new state.
        state = index;
        if(isPost)
            mViewer.postNextState();
        else
            processState();
    }

    public void init()
    {
        // A fresh presenter goes from UNKNOWN to PRE_HANDLE, while one already at DOWNLOAD stays
        // there. The first step is posted, not run inside init.
        state = state != State.UNKNOWN ? state:State.PRE_HANDLE;
        gotoNextState(state, true);
        if (contentSettingUtil == null)
        {
            contentSettingUtil = new ContentSettingUtil();
        }
    }

    public void proceedNextStateForHtml()
    {
        // Called once the HTML check finds a non-HTML file; runs the download immediately.
        gotoNextState(State.DOWNLOAD, false);
    }
    
    public void processState()
    {
        switch (state)
        {
            case PRE_HANDLE:
                if (fileModel == null)
                {
                    fetchFileModel();
                }
                else
                {
                    gotoNextState(State.START, false);
                }
                break;
            
            case START:
                // Presenters built from a file model have no contentType and are treated as
                // documents; other types skip the download.
                if (contentType == null || contentType.getValue() == ContentType.DOCUMENT.getValue())
                {
                    mViewer.initDocument(fileModel);
                    gotoNextState(State.DOWNLOAD, false);
                }
                else
                {
                    // Non-document content stops loading and opens the remote path as web content
                    // when a model exists.
                    mViewer.loadingFinished();
                    if (fileModel != null)
                        mViewer.setWebContent(fileModel.getRemotePath());
                }
                break;
            
            case DOWNLOAD:
                if (!mViewer.isLoading())
                    mViewer.showLoading();
                // Needs fileModel set; the DownloadCallbackAdapter gets this presenter so it can
                // report the outcome.
                getDataProvider().downloadFile(fileModel.getCourseId(),
                                            fileModel.getContentId(),
                                            fileModel.getRemotePath(),
                                            fileModel.getLocalPath(),
                                            fileModel.getFileName(),
                                            new DownloadCallbackAdapter(this));
                break;
            
            case CONTENT_DISPLAY:
                mViewer.loadingFinished();
                
                switch (action)
                {
                    case NORMAL:
                        if (documentPath != null && documentPath.startsWith("file:///"))
                        {
                            Uri uri = Uri.parse(documentPath);
                            documentPath = uri.getPath();
                        }
                        mViewer.renderDocument(documentPath, fileModel, action != Action.PREVIEW);
                        break;
                }
                break;
            
            case ERROR_DOWNLOAD:
                mViewer.showDownloadError();
                break;
        }
    }

    public final void fetchFileModel()
    {
        // If either id is empty nothing is subscribed and the state stays PRE_HANDLE; otherwise
        // the result arrives on the main thread at a PresenterSubscriber.
        if (!StringUtil.isEmpty(contentId) && !StringUtil.isEmpty(courseId))
        {
            subscribe(Observable.create(new FileModelOnSubscribe(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PresenterSubscriber(this)));
        }
    }
}
