/*
 * Shows a course content item in one of three ways: as an HTML description in a WebView, as a list
 * of attachments in a RecyclerView, or as a remote page loaded from rwdUrl when CommonUtil.isRwd
 * holds. Parameters arrive as strings in a bundle; initParams parses them and onSaveInstanceState
 * writes them back under the same keys, so onCreate reads them on a fresh start and
 * onViewStateRestored on a restore. onViewCreated must run first, because it binds the views and
 * configures the WebView and the adapter before loadAttachmentContent asks the presenter for
 * content. The presenter answers through checkIsListOnly, onContentLoaded and onContentLoadFailed,
 * which pick the pane to show and fill it. Pages in the WebView call back through the MobileApp
 * JavaScript interface and get replies through sendDocumentResponseToUltra, while opened files
 * come back as results under request code 2024.
 */
package com.melnofen.android.contentattachmentviewer.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.base.util.WebViewFileChooserUtil;
import com.melnofen.android.contentattachmentviewer.ContentAttachmentViewerComponent;
import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.contentattachmentviewer.adapter.AttachmentViewerAdapter;
import com.melnofen.android.contentattachmentviewer.data.ContentAttachmentViewerDataProvider;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.android.contentattachmentviewer.util.OverflowOptionsUtil;
import com.melnofen.android.contentattachmentviewer.view.AttachmentDividerItemDecoration;
import com.melnofen.android.contentattachmentviewer.view.FirstAttachmentDividerItemDecoration;
import com.melnofen.android.contentattachmentviewer.view.LastAttachmentDividerItemDecoration;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.exception.ErrorUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;
import com.melnofen.mobile.android.bbkit.view.BbKitWebChromeClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AttachmentClickListener;
import unnamed.AttachmentTitleOnSubscribe;
import unnamed.AttachmentViewerPresenter;
import unnamed.AttachmentViewerView;
import unnamed.AttachmentWebViewClient;
import unnamed.CallbackDispatcher2;
import unnamed.ContentAttachmentSubscriber2;
import unnamed.ErrorOnLoadingListener;
import unnamed.FragmentFinishCallback;
import unnamed.LoadDocumentCall;
import unnamed.MapUtil;
import unnamed.OfflineRetryCallback;
import unnamed.ToolbarInteractionListener2;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Instrumented
public class ContentAttachmentViewerFragment extends ComponentFragment<AttachmentViewerPresenter> implements AttachmentViewerView, OnAttachmentItemClickListener, OnLinkClickListener, OverflowOptionsUtil.OverflowOptionsHandler {
    public static final String CONTAINS_COLLAB_JOIN = "join";
    public static final String CONTAINS_COLLAB = "sms.collab";
    /**
     * View variables
     */
    public FrameLayout container;
    /**
     * Shown instead of the description pane when the screen is list-only or the content has
     * attachments; updateListLayoutParams sets its width.
     */
    public RecyclerView attachmentList;
    public AttachmentViewerAdapter attachmentAdapter;
    public WebView webView;
    public View descriptionContainer;
    /**
     * After onViewCreated this holds the BbKitWebChromeClientImpl instance; destroyWebView sets it
     * to null together with the WebView.
     */
    public BbKitWebChromeClient webChromeClient;
    public BbKitWebChromeClient.OnFullScreenChangeListenerAdapter fullScreenListener;
    /**
     * Created lazily, so read it through getLoadingBar rather than this field, which may still be
     * null.
     */
    public BbKitLoadingBar loadingBar;
    public BbKitErrorBar errorBar;
    /**
     * Parameters variables
     */
    public String title;
    public String courseId;
    public String contentId;
    public ContentType contentType;
    public boolean organization;
    public boolean listOnly;
    public String rwdUrl;
    public boolean rwdPage;

    /**
     * Set only for DOCUMENT content in onContentLoaded; onLinkClick searches it for a file id and
     * treats null or empty as no match.
     */
    public List<Attachment> attachments;

    /**
     * When true, the next non-RWD reloadContent shows the loading bar and hides the WebView before
     * reloading; reloadContent clears it whenever a WebView exists.
     */
    public boolean reloadPending = false;
    public boolean isReloadQueued = false;
    public boolean isErrorQueued = false;
    public WebViewFileChooserUtil fileChooser;
    /**
     * Registered in onCreate because activity-result launchers must be registered during
     * initialization, before the fragment starts; the chrome client passes it to each file
     * chooser.
     */
    public ActivityResultLauncher fileChooserLauncher;
    /**
     * The latest WebView permission request, kept so the grant and deny callbacks can answer it
     * after the runtime permission dialog.
     */
    public PermissionRequest permissionRequest;

    @Override
    public AttachmentViewerPresenter createPresenter() {
        // The cast throws ClassCastException if the component supplies any other data provider
        // type.
        ContentAttachmentViewerDataProvider attachmentViewerDataProvider = (ContentAttachmentViewerDataProvider) getDataProvider();
        return new AttachmentViewerPresenter(this, attachmentViewerDataProvider);
    }

    /**
     * Static accessor that lets the inner MobileApp class reach the protected presenter.
     */
    public static RxPresenter presenterOf(ContentAttachmentViewerFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void updateTitle(String newTitle) {
        title = newTitle;
        // An empty or null title falls back to the default screen title string.
        setTitle(!TextUtils.isEmpty(title) ? title : getString(R.string.bbcontent_attachment_viewer_title));
    }

    @Override
    public String getScreenTag() {
        return "course_content_attachment_viewer";
    }

    /**
     * Acts only when the list sits in a FrameLayout. In portrait the list fills the parent; in
     * landscape its width becomes the pixel value DeviceUtil.getScreenHeight returns. Called from
     * onViewCreated and again after each configuration change.
     */
    public final void updateListLayoutParams() {
        ViewGroup.LayoutParams attachmentListParams = attachmentList.getLayoutParams();
        if (attachmentListParams instanceof FrameLayout.LayoutParams) {
            Context ctx = attachmentList.getContext();
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) attachmentListParams;
            if (DeviceUtil.isPortrait(ctx)) {
                frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                frameParams.width = DeviceUtil.getScreenHeight(ctx);
                frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            attachmentList.setLayoutParams(frameParams);
        }
    }

    /**
     * Every value is stored as a string, flags included. A missing content_type becomes DOCUMENT
     * and missing flags become false. A null bundle leaves all fields unchanged, and a non-numeric
     * content_type makes Integer.parseInt throw NumberFormatException.
     */
    public final void initParams(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("course_id");
            contentId = bundle.getString("content_id");
            // Example: with no content_type key the default is
            // String.valueOf(DOCUMENT.getValue()), which parses back to DOCUMENT.
            contentType = ContentType.fromValue(Integer.parseInt(bundle.getString("content_type",
                    String.valueOf(ContentType.DOCUMENT.getValue()))));
            title = bundle.getString("title");
            organization = Boolean.parseBoolean(bundle.getString("is_organization", "false"));
            listOnly = Boolean.parseBoolean(bundle.getString("is_list_only", "false"));
            rwdUrl = bundle.getString("rwd_url");
            rwdPage = Boolean.parseBoolean(bundle.getString("is_rwd_page", "false"));
        }
    }

    @Override
    public boolean isInstructorRwd() {
        return CommonUtil.isInstructorRwd(courseId, rwdUrl);
    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    public final BbKitLoadingBar getLoadingBar() {
        if (loadingBar == null) {
            loadingBar = new BbKitLoadingBar();
        }
        return loadingBar;
    }

    /**
     * In RWD mode the page itself is always loaded through refreshRwdPage, and the presenter also
     * loads content only for instructors when rwdPage is false. In every other mode the presenter
     * load is the only source of content.
     */
    public final void loadAttachmentContent(boolean isListOnly) {
        setTitle(TextUtils.isEmpty(title) ? getString(R.string.bbcontent_attachment_viewer_title) : title);
        if (CommonUtil.isRwd(courseId, rwdUrl)) {
            descriptionContainer.setPadding(0, 0, 0, 0);
            webView.getSettings().setSupportZoom(false);
            // Registered under the simple class name, so page scripts call
            // MobileApp.sendMessageToMobile. An added interface only becomes visible to pages
            // loaded afterwards, which is why this comes before refreshRwdPage.
            webView.addJavascriptInterface(new MobileApp(), MobileApp.class.getSimpleName());
            if (CommonUtil.isInstructor() && !rwdPage) {
                mPresenter.loadContent(courseId, contentId, contentType.getValue(), isListOnly);
            }
            refreshRwdPage();
        } else {
            mPresenter.loadContent(courseId, contentId, contentType.getValue(), isListOnly);
        }
    }

    /**
     * Does nothing to the page once destroyWebView has run. RWD screens reload the whole remote
     * page, others call WebView.reload. Any full-screen custom view is closed in every case.
     */
    public final void reloadContent() {
        if (webView != null) {
            if (CommonUtil.isRwd(courseId, rwdUrl)) {
                refreshRwdPage();
            } else {
                if (reloadPending) {
                    showLoading();
                    webView.setAlpha(0f);
                }
                webView.reload();
            }
            reloadPending = false;
        }
        if (webChromeClient != null) {
            webChromeClient.onHideCustomView();
        }
    }

    @Override
    public void loadingFinished() {
        // In instructor RWD mode the bar is left up here; RwdPageShownRunnable dismisses it once
        // the page reports that it opened.
        if (isAdded() && !isInstructorRwd()) {
            getLoadingBar().dismiss(true, null);
        }
    }

    @Override
    public void checkIsListOnly(boolean hasAttachments, boolean listLauncher, boolean contentSetting) {
        if (isInstructorRwd()) {
            attachmentList.setVisibility(View.GONE);
            updateToolbarActions(false, contentSetting);
        } else if (listOnly || hasAttachments) {
            // The instrumentation callback is reported before each loadUrl call, here and in
            // refreshRwdPage.
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            // Loading about:blank clears any description page still running in the hidden WebView.
            webView.loadUrl("about:blank");
            descriptionContainer.setVisibility(View.GONE);
            attachmentList.setVisibility(View.VISIBLE);
            updateToolbarActions(false, !listOnly && contentSetting);
        } else {
            descriptionContainer.setVisibility(View.VISIBLE);
            attachmentList.setVisibility(View.GONE);
            updateToolbarActions(listLauncher, contentSetting);
        }
    }

    /**
     * Returns early when there is no toolbar. With both actions requested they go into the
     * overflow menu. With only one, it becomes the single toolbar action, and
     * AttachmentClickListener receives 0 for the list or 1 for settings. With neither, the action
     * view is hidden.
     */
    public final void updateToolbarActions(boolean showAttachmentList, boolean showSettings) {
        if (getToolbar() == null) {
            return;
        }

        if (showAttachmentList && showSettings) {
            OverflowOptionsUtil.updateOverflowOptions(getAppCompatActivity(), this);
        } else if (showAttachmentList) {
            getToolbar().setActionResource(R.drawable.attachment_icon_selector, R.string.bbcontent_attachment_viewer_attachment_list_ax);
            getToolbar().getActionView().setOnClickListener(new AttachmentClickListener(this, 0));
        } else if (showSettings) {
            getToolbar().setActionResource(com.melnofen.android.appkit.R.drawable.appkit_ic_settings, R.string.bbcontent_attachment_viewer_attachment_list_ax);
            getToolbar().getActionView().setOnClickListener(new AttachmentClickListener(this, 1));
        } else {
            getToolbar().hideActionView();
        }
    }

    public BbKitWebChromeClientImpl createWebChromeClient() {
        return new BbKitWebChromeClientImpl();
    }

    /**
     * Expects the WebView to still have a parent, since it is removed from that parent first.
     * Afterwards webView is null, so reloadContent and sendDocumentResponseToUltra skip their
     * WebView work. Detaching the full-screen listener releases its link to this fragment.
     */
    public void destroyWebView() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
            webChromeClient = null;
            if (fullScreenListener != null) {
                fullScreenListener.detachHost();
                fullScreenListener = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a FilePara for every attachment and then opens only the one at position, which must
     * be a valid index. Each FilePara is flagged as having a URL exactly when its docUrl is
     * non-empty. The result returns to onComponentResult under request code 2024.
     */
    @Override
    public void onAttachmentItemClick(List<Attachment> attachments, int position) {
        List<FileViewUtil.FilePara> filePaths = new ArrayList<>();
        for (Attachment attachment : attachments) {
            FileViewUtil.FilePara filePara = new FileViewUtil.FilePara(
                    courseId, contentId, attachment.getFilename(),
                    attachment.getDocUrl(), attachment.getFileExtension(),
                    ContentType.DOCUMENT.getValue(), attachment.getTitle(), organization,
                    !StringUtil.isEmpty(attachment.getDocUrl()), attachment.getFileId(), attachment.isItem());
            filePaths.add(filePara);
        }

        FileViewUtil.FilePara para = filePaths.get(position);

        startComponentForResult(
                ContentAttachmentViewerComponent.FileViewer.componentUri(
                        para.getCourseId(), para.getContentId(), para.getUrl(), para.getFileName(),
                        para.getTitle(), para.getFileExtension(), organization, filePaths.get(position).isItem(),
                        para.getFileId()), 2024);
    }

    @Override
    public void onComponentResult(int code, int resultCode, Intent intent) {
        // Only results for request code 2024, the code used by both file viewer launches and
        // startContentSettings, are handled. Each one is forwarded to this screen's caller through
        // setResult before the two special result codes are checked.
        if (code == 2024) {
            setResult(resultCode, intent);
            if (resultCode == 61443) {
                finish();
            } else if (resultCode == 61444) {
                AttachmentViewerPresenter attachmentPresenter = mPresenter;
                // The title is fetched on the io scheduler and delivered on the main thread; the
                // presenter's subscribe call holds the subscription.
                attachmentPresenter.subscribe(Observable.create(new AttachmentTitleOnSubscribe(attachmentPresenter, courseId, contentId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ContentAttachmentSubscriber2(attachmentPresenter, 1)));
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The landscape width depends on orientation, so it is recomputed after rotation.
        updateListLayoutParams();
    }

    /**
     * Ignored once the fragment is detached. CommonException errors first go to
     * SpecialErrorHandler, which may take over and finish this fragment through
     * FragmentFinishCallback. Any other error is converted to a BbKitErrorInfo, with
     * non-CommonException errors becoming GENERAL_ERROR.
     */
    @Override
    public void onContentLoadFailed(@Nullable Throwable error) {
        if (!isAdded()) {
            return;
        }
        if (error != null && error instanceof CommonException) {
            if (SpecialErrorHandler.handleSpecialError(getFragmentManager(), (CommonException) error,
                    new FragmentFinishCallback(this))) {
                return;
            }
        }
        BbKitErrorInfo errorCode = (error instanceof CommonException)
                ? ErrorUtil.convert(((CommonException) error).getError())
                : BbKitErrorInfo.GENERAL_ERROR;
        if (getLoadingBar().isShown()) { // still loading
            // While the bar is still showing, the error bar is shown only after the dismiss
            // finishes, through the listener, so the two bars never overlap.
            getLoadingBar().dismiss(false, new ErrorOnLoadingListener(this, errorCode));
        } else {
            showError(errorCode);
        }
    }

    @Override
    public void onContentLoaded(@Nullable Content content) {
        // Skipped when the fragment is detached, the views are not bound yet, or the screen is
        // instructor RWD, whose page comes from rwdUrl instead.
        if (isAdded()
                && descriptionContainer != null
                && attachmentList != null
                && !isInstructorRwd()
        ) {
            if (descriptionContainer.getVisibility() == View.VISIBLE && content != null) {
                if (contentType != ContentType.DOCUMENT) {
                    String description = content.getContentDescription();
                    String baseUrl = CommonUtil.getSchoolBaseUrl();

                    // These rules are prepended so images, iframes and divs never grow wider than
                    // the WebView.
                    String styling = "<style>img{height:auto; max-width:100%;}</style>";
                    styling += "<style>iframe{max-width:100%;}</style>";
                    styling += "<style>div{max-width:100%;}</style>";

                    // The description is resolved against the school base URL, so relative links
                    // and images load from there.
                    description = JsoupUtil.removeHiddenTags(styling + description);

                    webView.loadDataWithBaseURL(
                            baseUrl, description, "text/html", StandardCharsets.UTF_8.name(), "");
                } else {
                    // Stored so onLinkClick can match a tapped URL to an attachment's file id.
                    attachments = content.getAttachments();
                    String baseUrl = content.getBaseUrl();
                    String description = content.getContentDescription();
                    if (!TextUtils.isEmpty(description)) {
                        if (!TextUtils.isEmpty(baseUrl)) {
                            BbKitWebViewHelper.setCookiesForWebView(webView.getContext(), baseUrl);
                        }
                        // The title is placed inside a single-quoted script string
                        String escapedTitle = title == null ? null
                                : title.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c");
                        // The title is escaped with backslashes doubled first, so the escapes
                        // added afterwards are not doubled again. Example: It's <b> becomes It\'s
                        // \x3cb>, so the title cannot close the script string or start a tag. In
                        // the next step, only the exact text sandbox=" is rewritten; for example,
                        // sandbox="allow-scripts" becomes sandbox="allow-top-navigation
                        // allow-scripts".
                        String script = MapUtil.l(MapUtil.n(description, "<script> document.title = '"), escapedTitle, "';</script>");

                        // let sandboxed frames navigate the top page
                        description = script.contains("sandbox") ? script.replace("sandbox=\"", "sandbox=\"allow-top-navigation ") : script;
                        // Hidden tags are removed before the font CSS link is updated, and cookies
                        // for baseUrl were set above so the page's requests carry the session.
                        description = BbKitFontUtil.updateFontFileCssLink(JsoupUtil.removeHiddenTags(description));
                        webView.loadDataWithBaseURL(baseUrl, description, "text/html", "utf-8", null);
                        webView.requestFocus();
                    }
                }
            } else {
                // Reached when the list pane is showing or content is null, so the adapter may
                // receive null.
                attachmentAdapter.setContent(content);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the parameters come from the saved state in onViewStateRestored instead,
        // which keeps the saved values over the original arguments.
        if (savedInstanceState == null) {
            initParams(getArguments());
        }
        fileChooserLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (ActivityResultCallback) new CallbackDispatcher2(16, this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbcontent_attachment_viewer_fragment, container, false);
    }

    /**
     * Clears the identifying parameters; listOnly and contentType keep their values.
     */
    @Override
    public void onDestroy() {
        title = null;
        courseId = null;
        contentId = null;
        organization = false;
        rwdUrl = null;
        rwdPage = false;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down while the view hierarchy still exists, because destroyWebView
        // removes it from its parent.
        destroyWebView();
        super.onDestroyView();
    }

    /**
     * url must be non-null. A blank link title falls back to the screen title. The file id comes
     * from the last attachment whose docUrl equals url ignoring case, because the loop does not
     * stop at the first match; with no match it stays empty. The link opens as an item with no
     * file extension.
     */
    @Override
    public void onLinkClick(String url, String title) {
        String fileTitle = TextUtils.isEmpty(title) ? this.title : title;
        String fileId = "";
        if (CollectionUtil.isNotEmpty(attachments)) {
            for (int i = 0; i < attachments.size(); i++) {
                if (url.equalsIgnoreCase(attachments.get(i).getDocUrl())) {
                    fileId = attachments.get(i).getFileId();
                }
            }
        }

        startComponentForResult(
                ContentAttachmentViewerComponent.FileViewer.componentUri(
                        courseId, contentId, url, fileTitle,
                        fileTitle, "", organization, true, fileId)
                , 2024);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
        if (permissionRequest != null) {
            // Answers the stored WebView request; it stays stored and is replaced by the next
            // request.
            permissionRequest.deny();
        }
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        if (permissionRequest != null) {
            // Grants every resource the page originally asked for, not just the ones mapped to
            // permissions.
            permissionRequest.grant(permissionRequest.getResources());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-RWD-page screens reload on each resume; rwdPage screens are reloaded once in
        // onViewCreated instead.
        if (!rwdPage) {
            reloadContent();
        }
    }

    /**
     * Uses the same keys and string forms that initParams reads. contentType must be set, which
     * initParams does whenever it reads a non-null bundle.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("course_id", courseId);
        outState.putString("content_id", contentId);
        outState.putString("is_organization", String.valueOf(organization));
        outState.putString("is_list_only", String.valueOf(listOnly));
        outState.putString("rwd_url", rwdUrl);
        outState.putString("content_type", String.valueOf(contentType.getValue()));
        outState.putString("is_rwd_page", String.valueOf(rwdPage));
    }

    /**
     * Order matters: the views are bound, the WebView is configured and the adapter attached
     * before any content is loaded. The initial checkIsListOnly call shows the description pane
     * unless the screen is list-only or instructor RWD.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.bbcontent_attachment_viewer_container);
        attachmentList = view.findViewById(R.id.bbcontent_attachment_viewer_recycler_view);
        webView = view.findViewById(R.id.bbcontent_attachment_viewer_item_desc);
        descriptionContainer = view.findViewById(R.id.bbcontent_attachment_viewer_item_desc_container);
        checkIsListOnly(false, false, false);

        fullScreenListener = new BbKitWebChromeClient.OnFullScreenChangeListenerAdapter(this);
        webChromeClient = new BbKitWebChromeClient();
        webChromeClient.attachWebView(webView);
        webChromeClient.setOnFullScreenChangeListener(fullScreenListener);
        WebSettings settings = webView.getSettings();
        // Pages loaded from file URLs get no access to other file or web origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(webChromeClient);
        AttachmentWebViewClient webViewClient = new AttachmentWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        // The chrome client set last is the BbKitWebChromeClientImpl, which adds permission and
        // file chooser handling; it shares the same full-screen listener.
        webChromeClient = createWebChromeClient();
        webChromeClient.attachWebView(webView);
        webChromeClient.setOnFullScreenChangeListener(fullScreenListener);
        webView.setWebChromeClient(webChromeClient);
        BbKitWebViewHelper.applyCommonWebSettings(webView);

        // These settings come after applyCommonWebSettings so they override its values for zoom,
        // viewport and layout.
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // enable window.open()
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        getToolbar().addToolbarInteractionListener(new ToolbarInteractionListener2(this));

        Context listContext = attachmentList.getContext();
        Resources resources = getResources();
        attachmentList.setLayoutManager(new LinearLayoutManager(listContext));
        int animH = resources.getDimensionPixelSize(R.dimen.bbcontent_attachment_viewer_attachment_divider_height);
        int portColor = 0xFFCDCDCD;
        int landColor = 0xFFFFFFFF;
        // Three decorations draw the top divider, the dividers between items and the bottom
        // divider, all the same height from the dimension resource.
        attachmentList.addItemDecoration(new FirstAttachmentDividerItemDecoration(animH, portColor));
        attachmentList.addItemDecoration(new AttachmentDividerItemDecoration(listContext, animH, landColor, portColor));
        attachmentList.addItemDecoration(new LastAttachmentDividerItemDecoration(animH, portColor));
        // An empty placeholder gives the adapter non-null content until the presenter delivers
        // real content.
        Content content = new Content(null, null, new ArrayList<Attachment>(), 0L);
        attachmentAdapter = new AttachmentViewerAdapter(content);
        attachmentAdapter.setOnAttachmentItemClickListener(this);
        attachmentList.setAdapter(attachmentAdapter);
        updateListLayoutParams();

        // Restored screens load from onViewStateRestored, which runs after this method.
        if (savedInstanceState == null) {
            loadAttachmentContent(listOnly);
        }

        // rwdPage screens skip the reload in onResume, so they reload here once the view exists.
        if (rwdPage) {
            reloadContent();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            initParams(savedInstanceState);
            // Loads with isListOnly false, not the restored listOnly flag.
            loadAttachmentContent(false);
        }
    }

    @Override
    public void refreshRwdPage() {
        // The WebView stays invisible until the page reports that it opened; RwdPageShownRunnable
        // then restores full alpha. Cookies for rwdUrl are set before loadUrl so the first request
        // carries them.
        webView.setAlpha(0f);
        if (isConnectedToInternet()) {
            BbKitWebViewHelper.setCookiesForWebView(webView.getContext(), rwdUrl);
            WebView theWebView = webView;
            String url = rwdUrl;
            WebViewInstrumentationCallbacks.loadUrlCalled(theWebView);
            theWebView.loadUrl(url);
            showLoading();
        } else {
            // When offline the WebView is made visible again, the bar is removed, and the offline
            // message offers a retry through OfflineRetryCallback.
            webView.setAlpha(1.0f);
            dismissLoadingBar();
            showOfflineMsg(new OfflineRetryCallback(this));
        }
    }

    /**
     * Does nothing without a WebView or with empty data. Backslashes are escaped before single
     * quotes so the data fits inside a single-quoted script string: a'b\c is sent as a\'b\\c.
     */
    @Override
    public void sendDocumentResponseToUltra(String data) {
        if (webView == null || StringUtil.isEmpty(data)) {
            return;
        }
        String escapedData = data.replace("\\", "\\\\").replace("'", "\\'");
        webView.evaluateJavascript("window.onMobileApiMessage('" + escapedData + "');", null);
    }

    /**
     * A null error is ignored. Only one error bar shows at a time, because the previous one is
     * dismissed first; the message is read through the application instance.
     */
    @Override
    public void showError(BbKitErrorInfo bbKitErrorInfo) {
        if (bbKitErrorInfo == null) {
            return;
        }
        if (errorBar != null) {
            errorBar.dismiss();
        }
        errorBar = new BbKitErrorBar(bbKitErrorInfo.style(),
                BbBaseApplication.getInstance().getString(bbKitErrorInfo.msgResId()));
        errorBar.showFromBottom(container);
    }

    @Override
    public void showLoading() {
        if (!isAdded()) {
            return;
        }
        // Skipped when detached; the bar is shown over the container view.
        getLoadingBar().showInTargetView(container);
    }

    @Override
    public void dismissLoadingBar() {
        if (!isAdded()) {
            return;
        }
        if (getLoadingBar().isShown()) {
            getLoadingBar().dismiss();
        }
    }

    /**
     * A positive timestamp produces a last-updated message with relative time, such as one from an
     * hour ago. Zero or a negative value passes a null message to the three-argument overload.
     */
    @Override
    public void showOfflineMsg(long lastUpdatedTime, final OfflineMsgViewer.RetryAction retryAction) {
        showOfflineMsg(lastUpdatedTime > 0
                ? getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_offline_mode_last_updated,
                        DateFormatUtil.pastDateTimeRelativeStringFromDate(
                                new Date(lastUpdatedTime), getActivity()))
                                : null,
                        retryAction, null);
    }

    @Override
    public void startAttachmentViewer() {
        // Opens another instance of this screen in list-only mode. Without content_type or
        // is_rwd_page in the path, initParams there defaults to DOCUMENT and false.
        ComponentURI.PathSegment.Builder builder = ComponentURI.PathSegment
                .obtain("content_attachment_viewer")
                .parameter("course_id", courseId)
                .parameter("content_id", contentId)
                .parameter("title", title)
                .parameter("is_organization", String.valueOf(organization))
                .parameter("is_list_only", String.valueOf(true))
                .parameter("rwd_url", rwdUrl);
        startComponent(ComponentURI.obtain().append(builder).build());
    }

    @Override
    public void startContentSettings() {
        // Uses request code 2024, so the settings result goes through onComponentResult like the
        // file viewer results.
        startComponentForResult(ContentAttachmentViewerComponent.ContentSettings.componentUri(courseId, contentId, String.valueOf(isOrganization())), 2024);
    }

    /**
     * A page's request for audio or video capture goes to the fragment's checkPermission as the
     * microphone and camera permissions; the request is granted once they are held, or denied.
     * Each file chooser request gets a new helper and uses the launcher registered in onCreate.
     * requireContext throws if the fragment is detached.
     */
    public class BbKitWebChromeClientImpl extends BbKitWebChromeClient {
        /**
         * Each audio capture resource needs RECORD_AUDIO and each video capture resource needs
         * CAMERA; other resources add nothing. For example, a video-only request checks just
         * CAMERA. The request is stored before the check so the permission callbacks can answer it
         * later.
         */
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            List<String> permissions = new ArrayList<>();
            for (String resource : request.getResources()) {
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    permissions.add(Manifest.permission.RECORD_AUDIO);
                } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    permissions.add(Manifest.permission.CAMERA);
                }
            }
            permissionRequest = request;
            if (ContentAttachmentViewerFragment.this.checkPermission(permissions.toArray(new String[0]))) {
                request.grant(request.getResources());
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            fileChooser = new WebViewFileChooserUtil();
            return fileChooser.onShowFileChooser(fileChooserLauncher, requireContext(), filePathCallback, fileChooserParams);
        }
    }

    public class MobileApp {
        @JavascriptInterface
        public void sendMessageToMobile(String data) {
            // data must be a JSON object with a string type field. Every type other than
            // LOAD_DOCUMENT also needs a string status field, or the get call returns null and the
            // read throws.
            JsonObject jsonObj = new JsonParser().parse(data).getAsJsonObject();
            String type = jsonObj.get("type").getAsString();
            ContentAttachmentViewerFragment fragment = ContentAttachmentViewerFragment.this;

            if (type.equals("LOAD_DOCUMENT")) {
                AttachmentViewerPresenter attachmentPresenter = (AttachmentViewerPresenter) ContentAttachmentViewerFragment.presenterOf(fragment);
                // The document is loaded on the io scheduler, and the presenter receives the
                // result on the main thread.
                attachmentPresenter.subscribe(Observable.create(new LoadDocumentCall(attachmentPresenter, data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ContentAttachmentSubscriber2(attachmentPresenter, 0)));
            } else {
                String status = jsonObj.get("status").getAsString();
                // The page is actually loaded successfully.
                if ((type.equals("DOCUMENT_OPENED") || type.equals("COLLAB_MANAGE_SESSION_OPENED") || type.equals("COLLAB_RECORDING_OPENED"))
                        && status.equals("Success")) {
                    // requireActivity throws if the fragment is no longer attached when the
                    // message arrives.
                    fragment.requireActivity().runOnUiThread(new RwdPageShownRunnable(fragment));
                }
            }
        }
    }
}
