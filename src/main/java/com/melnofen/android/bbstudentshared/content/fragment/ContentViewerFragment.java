/*
 * Shows a course document's first attachment inside a layer, either by downloading or reusing a
 * local copy (NORMAL) or by rendering a local file or the remote URL directly (PREVIEW). A small
 * state machine drives the work: setState stores a ViewerState and dispatchState maps it to an
 * action, such as refreshing the bean, calling loadDocument, showing a status screen in the
 * support child fragment, or rendering through the document child fragment. Downloader, refresh
 * and renderer callbacks feed results back in by calling setState, usually posted to the root
 * view. Once the document has loaded and the support fragment's animation has ended, the support
 * fragment is removed so the rendered document is visible.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderFactory;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.content.util.DocumentUtil;
import com.melnofen.android.bbstudentshared.service.CourseOutlineObjectRefreshHelper;
import com.melnofen.android.bbstudentshared.util.DocumentType;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class ContentViewerFragment extends LayerFragment implements
        View.OnClickListener,
        ContentDownloader.ContentDownloaderListener,
        ContentBaseDocumentFragment$IContentDocumentLoaderLocal,
        ContentSupportFragment$IContentSupportCallbacks,
        CourseOutlineObjectRefreshHelper.OnRefreshListener {

    /**
     * Argument key for an Action name; onCreate parses it with Action.valueOf, so the string must
     * match a constant exactly or an IllegalArgumentException is thrown.
     */
    public static final String EXTRA_ACTION = "EXTRA_ACTION";

    /**
     * NORMAL shows SUCCESS and then renders a downloaded or local file; PREVIEW never starts a
     * download and may render straight from the attachment URL.
     */
    public static enum Action {
        NORMAL,
        PREVIEW
    }

    /**
     * Defines the states in this viewer.
     * PRE_HANDLE <-> Decide to load missing document or start
     * START <-> Initial state after creating this fragment
     * DOWNLOAD <-> Data succesfully parsed, display the icon and download section
     * ERROR_NO_CONNECTION <-> No internet connection present
     * ERROR_FILE_TOO_LARGE <-> Fired when Content Downloader decides file is too large
     * ERROR_DOWNLOAD <-> General download failure
     * FAILED_TO_OPEN <-> Fired when renderer library encounters an error and/or crashes
     * CONTENT_DISPLAY <-> The document size is displayed and content is visualized
     * CONTENT_NOT_SUPPORTED <-> The content provided is not supported
     * UNKNOWN <-> Unknown state, typically happens at the start of load procedure
     */
    private static enum ViewerState {
        /**
         * dispatchState has no case for UNKNOWN, so entering it (as a canceled download does)
         * leaves the current screen untouched.
         */
        PRE_HANDLE, START, DOWNLOAD, ERROR_NO_CONNECTION, ERROR_FILE_TOO_LARGE,
        ERROR_DOWNLOAD, FAILED_TO_OPEN, CONTENT_DISPLAY, CONTENT_NOT_SUPPORTED, UNKNOWN
    }

    private TextView titleView;
    private ContentDownloader downloader;
    private DocumentBean documentBean;
    /**
     * onCreateView turns UNKNOWN into PRE_HANDLE but keeps any other value, so a recreated view
     * resumes from the last state of this instance.
     */
    private ViewerState state = ViewerState.UNKNOWN;
    private Action action = Action.NORMAL;

    private ViewGroup rootView;

    private ContentSupportFragment supportFragment;
    private ContentBaseDocumentFragment documentFragment;

    /**
     * -1 means no progress reported yet; loadDocument replays any value of 0 or more to the
     * support fragment.
     */
    private float progress;
    /**
     * Set by a finished download or a local-path check; read by renderLocalDocument and
     * openWithExternalApp.
     */
    private String localFilePath;
    /**
     * Cached by getChildManager and written back into the Fragment in onAttach.
     */
    private FragmentManager fragmentManager;
    /**
     * documentLoaded and animationEnded are both needed before the support fragment is removed;
     * whichever callback sets its flag second does the removal.
     */
    private boolean documentLoaded = false;
    private boolean animationEnded = false;
    private CourseOutlineObjectRefreshHelper refreshHelper;

    /**
     * Re-runs dispatch for the current state right away without changing it.
     */
    public static void refresh(ContentViewerFragment viewerFragment) {
        viewerFragment.dispatchState();
    }

    /**
     * With post true, dispatch waits for a later pass of the main loop, after the current callback
     * returns; this needs rootView, so it only works once onCreateView has run. With post false,
     * dispatch runs now, which lets PRE_HANDLE chain through START to DOWNLOAD in one call.
     */
    private void setState(ViewerState state, boolean post) {
        this.state = state;
        if (post) {
            rootView.post(new StateRunnable());
        } else {
            dispatchState();
        }
    }

    /**
     * Allows committing fragment transactions after the activity state is saved.
     */
    @Override
    public boolean isCommitAllowStateLoss() {
        return true;
    }

    /***************************************************************
     * ContentDownloaderListener Event Handlers for ContentDownloader events
     ***************************************************************/
    @Override
    public void onFileNameResolved(ContentDownloader downloader, String fileName) {

    }

    /**
     * Posting keeps rendering out of the downloader's callback.
     */
    @Override
    public void onDownloadFinished(ContentDownloader downloader, String file) {
        localFilePath = file;
        setState(ViewerState.CONTENT_DISPLAY, true);
    }

    /**
     * The value is kept even without a support fragment so loadDocument can replay it; each call
     * also switches the support screen to DOWNLOADING.
     */
    @Override
    public void onProgressChanged(ContentDownloader downloader, float progress) {
        this.progress = progress;
        if (supportFragment != null) {
            supportFragment.showContent(ContentSupportFragment$DownloadSupportState
                    .DOWNLOADING);
            supportFragment.showProgress(progress);
        }
    }

    @Override
    public void onDownloadError(ContentDownloader downloader,
                                ContentDownloader.ContentDownloaderListener.ERROR_TYPE errorType) {
        // If an error occurred during download from internet, depending on the error type
        // different states are set.
        switch (errorType) {
            case FILE_TOO_LARGE:
                setState(ViewerState.ERROR_FILE_TOO_LARGE, true);
                break;
            case NO_CONNECTION:
                setState(ViewerState.ERROR_NO_CONNECTION, true);
                break;
            // UNKNOWN is not handled by dispatchState, so a canceled download shows no error.
            case CANCELED:
                setState(ViewerState.UNKNOWN, true);
                break;
            default:
                setState(ViewerState.ERROR_DOWNLOAD, true);
                break;
        }
    }

    /*
     * Show preloader again
     */

    @Override
    public void onClickDownloadAgain() {
        // The retry enables large files only on an existing downloader; if none exists,
        // loadDocument creates one with large files disallowed. Resetting progress and posting
        // DOWNLOAD re-enters loadDocument.
        if (downloader != null) {
            downloader.allowLargeFiles(true);   // Allow large files after this
        }
        progress = -1;
        setState(ViewerState.DOWNLOAD, true);
    }

    /***************************************************************
     * Supported fragment event listener for supported document type load.
     *
     * ContentSupportFragment Callbacks
     ***************************************************************/
    @Override
    public void onDocumentLoadedAnimationEnded() {
        // For a supported type the support fragment goes only if the document already loaded,
        // otherwise onDocumentLoaded removes it. For an unsupported type the file is handed to
        // another app and this viewer closes whether or not one was found.
        animationEnded = true;

        if (DocumentUtil.isDocumentSupported(documentBean)) {
            if (documentLoaded) {
                removeSupportFragment();
            }
        } else {
            // The document type is not supported by this fragment
            // We will try and open it with the external apps
            if (!openWithExternalApp()) {
                showNoAppToast();
            }
            finish();
        }
    }

    /***************************************************************
     * ContentBaseDocumentFragment Callbacks
     ***************************************************************/
    @Override
    public void onDocumentLoaded() {
        // Counterpart of the animation callback above; the render listener is detached after the
        // first load report.
        documentLoaded = true;
        if (animationEnded) {
            removeSupportFragment();
        }

        if (documentFragment != null) {
            documentFragment.removeRenderListener();
        }
    }

    /**
     * Nulling the field afterwards makes later showSupportState and progress updates no-ops.
     */
    private void removeSupportFragment() {
        /*
         * One extra check to make sure we don't use fragment that's not attached
         * to activity.
         */
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        FragmentTransaction transaction = getChildManager().beginTransaction();
        transaction.remove(supportFragment);
        transaction.commitAllowingStateLoss();
        supportFragment = null;
    }

    @Override
    public void onDocumentLoadFailed(String lastReason) {
        // Posted FAILED_TO_OPEN shows the OTHER_ERROR support screen.
        Logr.error("Failed to open document (" + lastReason + ")");
        setState(ViewerState.FAILED_TO_OPEN, true);
        if (documentFragment != null) {
            documentFragment.removeRenderListener();
        }
    }


    /***************************************************************
     * Fragment life cycle event handling
     ***************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the bean and action from the arguments; a missing bean or course is only logged,
        // so later code that dereferences them still runs.
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            documentBean = BundleUtil.getFromBundle(arguments, "extra_document_bean",
                    DocumentBean.class);

            if (documentBean == null) {
                Logr.error(getClass().getSimpleName(), "Document bean is null!");
            } else if (documentBean.getCourse() == null) {
                Logr.error(getClass().getSimpleName(), "Document bean doesn't have a course set!");
            }

            String action = arguments.getString(EXTRA_ACTION);
            if (StringUtil.isNotEmpty(action)) {
                this.action = Action.valueOf(action);
            }
        }

        if (documentBean == null) {
            Logr.error("Content viewer initialized with null data!!");
        }

        // Both child fragments are created here, before any view exists.
        setupFragments(true);
        progress = -1;
    }

    /**
     * Removes any children already present under the same tags, for example ones the manager
     * restored, and adds fresh ones in a single transaction. The renderer type comes from
     * DocumentType.getDocumentType(documentBean); if newInstance returns null, no document
     * fragment is added. Both children receive this fragment's own arguments bundle. With
     * addSupportFragment false, the current support fragment and the screen it shows stay as they
     * are.
     */
    private void setupFragments(boolean addSupportFragment) {
        FragmentManager childManager = getChildManager();
        FragmentTransaction transaction = childManager.beginTransaction();

        documentFragment = (ContentBaseDocumentFragment) childManager
                .findFragmentByTag("documentFragment");

        if (documentFragment != null) {
            transaction.remove(documentFragment);
        }

        documentFragment = ContentBaseDocumentFragment.newInstance(DocumentType
                .getDocumentType(documentBean));

        if (documentFragment != null) {
            documentFragment.setArguments(getArguments());
            transaction.add(com.melnofen.android.bbfileview.R.id.document_holder, documentFragment, "documentFragment");
        }

        if (addSupportFragment) {
            supportFragment = (ContentSupportFragment)
                    childManager.findFragmentByTag("fragmentSupport");

            if (supportFragment != null) {
                transaction.remove(supportFragment);
            }

            supportFragment = new ContentSupportFragment();
            supportFragment.setArguments(getArguments());
            transaction.add(R.id.support_holder, supportFragment, "fragmentSupport");
        }

        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is created without attaching it to the container; the caller adds it.
        rootView = (ViewGroup) inflater.inflate(R.layout.shared_content_viewer_fragment_layout,
                                                container, false);
        // The first dispatch is posted, and View.post queues it until the view is attached.
        state = state == ViewerState.UNKNOWN ? ViewerState.PRE_HANDLE : state;
        setState(state, true);

        // applyOrientation looks up views inside rootView, so it must follow the inflate.
        applyOrientation(getResources().getConfiguration().orientation);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLayerHeader.initialize();
    }

    /**
     * On a re-attach, the cached manager is written back into Fragment's private
     * mChildFragmentManager through reflection, so the child fragments added earlier stay
     * reachable. On the first attach the cache is null and this is skipped. Reflection failures
     * are only printed.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Restore the cached child fragment manager on re-attach
        if (fragmentManager != null) {
            try {
                Field childFragmentManager = Fragment.class.getDeclaredField
                        ("mChildFragmentManager");
                childFragmentManager.setAccessible(true);
                childFragmentManager.set(this, fragmentManager);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared and the download is canceled before super runs, so no callback
        // reaches a destroyed fragment through them.
        if (supportFragment != null) {
            supportFragment.setEventListener(null);
        }

        if (documentFragment != null) {
            documentFragment.removeRenderListener();
        }

        if (downloader != null) {
            downloader.cancelDownload(true);
        }

        super.onDestroy();
    }

    /***************************************************************
     * Activity life cycle event handling
     ***************************************************************/
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        applyOrientation(newConfig.orientation);
    }

    @Override
    public int getSupportedOrientationMode() {
        return 4;
    }

    /***************************************************************
     * Utility - Other methods
     ***************************************************************/

    private FragmentManager getChildManager() {
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Decides whether the required document is already present in storage
     * or needs to be downloaded from the attachment's URL, depending on the
     * viewer's action.
     */
    private void loadDocument() {
        switch (action) {
            case NORMAL:
                // A progress value of 0 or more means a download was already reported, so the bar
                // is restored before the download is resumed.
                if (progress >= 0) {
                    // Previous download must have been canceled by an
                    // orientation change, restart the UI with the progress value
                    // to a progress bar
                    onProgressChanged(null, progress);
                }

                AttachmentBean attachmentBean = getFirstAttachment();

                if (attachmentBean != null) {
                    // Check if the document is present in the document storage
                    if (StringUtil.isNotEmpty(attachmentBean.getDocUrl())) {
                        // The downloader is created once from the first attachment's URL and
                        // reused on later retries.
                        if (downloader == null) {
                            downloader = ContentDownloaderFactory.get(getActivity(),
                                    Uri.parse(attachmentBean.getDocUrl()));
                            downloader.allowLargeFiles(false);
                        }

                        if (!downloader.isTaskRunningForUrl(attachmentBean.getDocUrl())) {
                            // The file name is the attachment name plus its type, e.g. "notes" and
                            // "pdf" give "notes.pdf"; the course name is passed as the first
                            // argument. The early return leaves the result to the downloader
                            // callbacks.
                            String fileName = attachmentBean.getFileName() + "." +
                                    attachmentBean.getDocumentType();
                            downloader.getFile(documentBean.getCourse().getName(),
                                    attachmentBean.getDocUrl(), fileName, this);
                            return;
                        }
                    } else if (isFileFresh(-1, attachmentBean.getLocalPath())) {
                        localFilePath = attachmentBean.getLocalPath();
                        setState(ViewerState.CONTENT_DISPLAY, true);
                        return;
                    }
                }

                // Reached whenever neither branch above returned, for example when the attachment
                // list is empty.
                setState(ViewerState.ERROR_DOWNLOAD, true);
                return;
            case PREVIEW:
                // Preview needs the first attachment; without one the viewer goes straight to
                // FAILED_TO_OPEN.
                AttachmentBean newAttachment = getFirstAttachment();
                if (newAttachment == null) {
                    Logr.error("No attachment to preview !!!");
                    setState(ViewerState.FAILED_TO_OPEN, true);
                    return;
                }
                String localPath = newAttachment.getLocalPath();
                String docUrl = newAttachment.getDocUrl();

                // Check if the document is present in the document storage
                if (StringUtil.isEmpty(docUrl)) {
                    if (!isFileFresh(-1, localPath)) {
                        Logr.error("Both Url and LocalPath are invalid !!!");
                        setState(ViewerState.FAILED_TO_OPEN, true);
                        return;
                    }
                }

                if (StringUtil.isNotEmpty(docUrl)) {
                    // A local copy is reused only if it was modified at or after the attachment's
                    // modified date, e.g. a date of 1000 and a lastModified of 1500 pass; a date
                    // of 0 or Long.MAX_VALUE always fails the check.
                    if (isFileFresh(newAttachment.getModifiedDate(), localPath)) {
                        // We should check lastModified data to decide if we
                        // should use this local file or not.
                        localFilePath = localPath;
                    } else {
                        String fileName = newAttachment.getFileName() + "." +
                                newAttachment.getDocumentType();

                        if (downloader == null) {
                            downloader = ContentDownloaderFactory.get(getActivity(), Uri.parse(docUrl));
                            downloader.allowLargeFiles(false);
                        }

                        // No download is started; the downloader only reports an already-saved
                        // copy, and if the returned path is null, displayContent renders from the
                        // URL.
                        localFilePath = downloader.checkFileDownloaded(documentBean.getCourse()
                                .getName(), docUrl, fileName);
                    }
                } else if (isFileFresh(-1, localPath)) {
                    localFilePath = localPath;
                }
                // Every preview path that got this far ends in CONTENT_DISPLAY.
                setState(ViewerState.CONTENT_DISPLAY, true);
                return;
            default:
                break;
        }
    }

    /**
     * True only for a non-empty path whose file object exists and whose lastModified is at or
     * after referenceTime; reference times of 0 and Long.MAX_VALUE always give false. Example:
     * reference 2000 and lastModified 1999 give false.
     */
    private boolean isFileFresh(long referenceTime, String path) {
        if (!StringUtil.isEmpty(path)) {
            File localFile = FileUtil.getLocalFile(path);
            if (localFile != null
                    && referenceTime != 0
                    && referenceTime != Long.MAX_VALUE
                    && localFile.lastModified() >= referenceTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * The MIME type comes from the document type and the data from localFilePath, which must be
     * non-null because new File(null) throws a NullPointerException. The activity is started only
     * if IntentUtil accepts the intent.
     */
    private boolean openWithExternalApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(localFilePath)), DocumentUtil
                .getMimeType(DocumentUtil.getDocumentType(documentBean)));
        if (IntentUtil.checkIntentSafety(intent, getActivity())) {
            getActivity().startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    private void showNoAppToast() {
        Toast toast = Toast.makeText(getActivity(),
                getString(R.string.content_document_noapp_for_doc_message), Toast.LENGTH_LONG);
        // The toast's message view is looked up by the platform id so it can use the Open Sans
        // regular typeface.
        TextView textView = (TextView) toast.getView().findViewById(android.R.id.message);
        textView.setTypeface(BbFontTypeFaceUtil.getTypeFace(getActivity(),
                FontFamily.OPEN_SANS, FontStyle.REGULAR));
        toast.show();
    }

    /**
     * Ignored while the fragment is not added. PRE_HANDLE shows a spinner and either starts a bean
     * refresh or, synchronously, passes through START and DOWNLOAD to loadDocument. Error states
     * only select a support screen.
     */
    private void dispatchState() {
        if (!isAdded()) {
            Logr.error(ContentViewerFragment.class.getSimpleName(), "Fragment not added to " +
                    "activity");
            return;
        }

        switch (state) {
            case PRE_HANDLE:
                showSupportState(ContentSupportFragment$DownloadSupportState
                        .LOADING_INDETERMINATE);
                // A refresh needs a course id and a bean that reports missing detail; this
                // fragment is the refresh listener, and onRefreshFinished handles the result.
                if (documentBean != null
                        && documentBean.getCourse() != null
                        && !StringUtil.isEmpty(documentBean.getCourse().getId())
                        && documentBean.isNeedLoadDetail()) {
                    refreshHelper = new CourseOutlineObjectRefreshHelper(this);
                    refreshHelper.refreshCourseOutlineObjectRefreshed(documentBean.getCourse()
                            .getId(), documentBean);
                } else {
                    // No missing attachment, set state now.
                    setState(ViewerState.START, false);
                }
                break;
            case START:
                setState(ViewerState.DOWNLOAD, false);
                break;
            case CONTENT_NOT_SUPPORTED:
                showSupportState(ContentSupportFragment$DownloadSupportState.NOT_SUPPORTED);
                break;
            case DOWNLOAD:
                loadDocument();
                break;
            case ERROR_NO_CONNECTION:
                showSupportState(ContentSupportFragment$DownloadSupportState.NO_CONNECTION);
                break;
            case ERROR_FILE_TOO_LARGE:
                showSupportState(ContentSupportFragment$DownloadSupportState.FILE_TOO_LARGE);
                break;
            case ERROR_DOWNLOAD:
                showSupportState(ContentSupportFragment$DownloadSupportState.ERROR_DOWNLOAD);
                break;
            case FAILED_TO_OPEN:
                showSupportState(ContentSupportFragment$DownloadSupportState.OTHER_ERROR);
                break;
            case CONTENT_DISPLAY:
                displayContent();
                break;
        }
    }

    /**
     * NORMAL shows SUCCESS first and renders only supported types; unsupported ones are opened
     * externally when the support animation ends. PREVIEW renders first, then shows DOWNLOADING
     * and marks the animation as ended, so onDocumentLoaded removes the support fragment directly.
     */
    private void displayContent() {
        switch (action) {
            case NORMAL:
                // Update the state
                showSupportState(ContentSupportFragment$DownloadSupportState.SUCCESS);

                // The document is existing so this is a render request
                if (DocumentUtil.isDocumentSupported(documentBean)) {
                    renderLocalDocument();
                }
                break;
            case PREVIEW:
                if (localFilePath == null) {
                    renderRemoteDocument();
                } else {
                    renderLocalDocument();
                }

                // Update the state
                showSupportState(ContentSupportFragment$DownloadSupportState.DOWNLOADING);
                animationEnded = true;
                break;
            default:
                break;
        }
    }

    /**
     * Reads state when it runs, not when it was posted, so two quick posts both dispatch the
     * latest state.
     */
    private class StateRunnable implements Runnable {

        @Override
        public void run() {
            dispatchState();
        }
    }

    /**
     * Returns null for a null or empty list; only index 0 is ever used. The bean itself must be
     * non-null.
     */
    private AttachmentBean getFirstAttachment() {
        ArrayList<AttachmentBean> attachmentBeanList
                = documentBean.getAttachments();
        if (attachmentBeanList == null || attachmentBeanList.size() == 0) {
            return null;
        }
        return attachmentBeanList.get(0);
    }

    /**
     * A null result posts ERROR_DOWNLOAD. A result that is not a DocumentBean is ignored, but the
     * current state is still re-dispatched.
     */
    @Override
    public void onRefreshFinished(CourseOutlineObjectBean courseOutlineObjectBean) {
        if (courseOutlineObjectBean == null) {
            setState(ViewerState.ERROR_DOWNLOAD, true);
            return;
        }

        DocumentBean documentBean = null;
        if (courseOutlineObjectBean instanceof DocumentBean) {
            documentBean = (DocumentBean) courseOutlineObjectBean;
        }

        if (documentBean != null) {
            this.documentBean = documentBean;
            titleView.setText(getDocumentTitle());

            // Save into bundle to save state.
            BundleUtil.saveIntoBundle(getArguments(), "extra_document_bean", documentBean, DocumentBean.class);

            // Document bean changed, setup fragment again.
            setupFragments(false);
        }

        // Dispatch runs again with the updated bean in whatever state is current.
        setState(state, true);
    }

    @Override
    public boolean onRefreshFailed(int errCode, String errReason) {
        // No state change is made on failure here.
        return false;
    }

    /***************************************************************
     * Methods to setup layer header
     ***************************************************************/
    @Override
    public void populateHeaderView(View rootView) {
        super.populateHeaderView(rootView);
        titleView = (TextView) rootView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_title);
        // titleView is kept so onRefreshFinished can update the title later.
        titleView.setText(getDocumentTitle());

        // Only modal layers get the close icon, which routes to onClick.
        if (isModalLayer()) {
            BbTintImageView closeButton = (BbTintImageView) rootView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_icon_left);
            closeButton.setImageResource(com.melnofen.android.appkit.R.drawable.shared_icon_close);
            closeButton.setColorFilter(ColorUtil.getSelector(
                    getResources().getColor(com.melnofen.android.appkit.R.color.white),
                    getResources().getColor(com.melnofen.android.appkit.R.color.purple),
                    getResources().getColor(com.melnofen.android.appkit.R.color.white)));
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this);
        }
    }

    /**
     * The first attachment's non-empty title wins over the bean title, e.g. bean "Week 1" with
     * attachment "Slides" gives "Slides".
     */
    private String getDocumentTitle() {
        String title = documentBean.getTitle();
        if (CollectionUtil.isNotEmpty(documentBean.getAttachments())) {
            String bestName = documentBean.getAttachments().get(0).getTitle();
            if (!TextUtils.isEmpty(bestName)) {
                title = bestName;
            }
        }
        return title;
    }

    @Override
    public void onClick(View view) {
        // Only the header's left icon closes the viewer.
        if (view.getId() == com.melnofen.android.bblearnshared.R.id.layer_header_icon_left) {
            finish();
        }
    }

    /**
     * Does nothing once the support fragment has been removed; the listener is re-registered on
     * every call so retry and animation events reach this fragment.
     */
    private void showSupportState(ContentSupportFragment$DownloadSupportState state) {
        if (supportFragment != null) {
            supportFragment.showContent(state);
            supportFragment.setEventListener(this);
        }
    }

    private void renderLocalDocument() {
        // The final flag is true for NORMAL and false for PREVIEW.
        documentFragment.renderDocument(localFilePath, null, this, action != Action.PREVIEW);
    }

    private void renderRemoteDocument() {
        // A null path and the attachment URL make the renderer load remotely; an attachment must
        // exist.
        AttachmentBean attachmentBean = getFirstAttachment();
        documentFragment.renderDocument(null, attachmentBean.getDocUrl(), this);
    }

    /**
     * Applies orientation to the layout layer
     * @param orientation Device orientation (Configuration.ORIENTATION_*)
     */
    private void applyOrientation(int orientation) {
        // Portrait shows the header and pushes the content down by the header height; landscape
        // hides the header and removes the margin.
        ViewGroup headerLayout = (ViewGroup) rootView.findViewById(com.melnofen.android.bblearnshared.R.id.layer_header_layout);
        FrameLayout rendererLayout = (FrameLayout) rootView.findViewById(R.id.content_holder);

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait mode is selected
            headerLayout.setVisibility(View.VISIBLE);

            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rendererLayout
                    .getLayoutParams();
            params.topMargin = getResources()
                    .getDimensionPixelOffset(com.melnofen.android.bblearnshared.R.dimen.layer_header_height);
        } else {
            // Landscape mode is selected
            headerLayout.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rendererLayout
                    .getLayoutParams();
            params.topMargin = 0;
        }
    }

    @Override
    public void onLayerRemoved() {
        super.onLayerRemoved();

        // Layer was removed; free up everything!
        FragmentManager childManager = getChildManager();
        FragmentTransaction transaction = childManager.beginTransaction();

        documentFragment = (ContentBaseDocumentFragment) childManager
                .findFragmentByTag("documentFragment");

        if (documentFragment != null) {
            transaction.remove(documentFragment);
        }

        supportFragment = (ContentSupportFragment)
                childManager.findFragmentByTag("fragmentSupport");

        if (supportFragment != null) {
            transaction.remove(supportFragment);
        }

        transaction.commitAllowingStateLoss();
    }
}
