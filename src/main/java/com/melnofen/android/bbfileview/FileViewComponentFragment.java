/*
 * Hosts a file viewer screen as a component fragment: it reads its setup from string entries in
 * its arguments bundle, builds a FileViewPresenter and carries out the presenter's view calls. The
 * presenter drives the flow. This fragment adds a child document fragment under the tag
 * "documentFragment" and hands it the downloaded path to render. It then may check Ally
 * availability and stores the result before the child is told to render. Overflow options, content
 * settings and alternative formats are launched from here. The arguments bundle acts as shared
 * state, since several methods write keys into it before passing it on.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.content.ContentBaseDocumentFragment;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.ContentCollectionUtil;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.android.bbfileview.util.OverflowOptionsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;

import java.util.HashMap;

import rx.Observable;
import rx.schedulers.Schedulers;

import unnamed.AllyDownloadOnSubscribe;
import unnamed.DispatchRunnable;
import unnamed.FileViewErrorCallback;
import unnamed.FileViewSettingsCallback;
import unnamed.FileViewToolbarListener;
import unnamed.ShowOfflineMessageTask;
import unnamed.SubscriberDispatcher;

public class FileViewComponentFragment extends ComponentFragment implements FileViewFragmentViewer, ContentBaseDocumentFragment.IContentDocumentLoaderLocal, OverflowOptionsUtil.OverflowOptionsHandler
{
    public static final String EXTRA_ACTION = "EXTRA_ACTION";

    /**
     * Parsed from the "course_role_membership" argument in onViewCreated; passed to the presenter
     * and read when deciding on Ally checks and instructor-only settings.
     */
    public RoleMembershipType roleMembershipType;

    /**
     * Root inflated in onCreateView; getOfflineRootView and postNextState need it to be non-null.
     */
    protected View mRoot;

    /**
     * Current child document fragment, replaced in initDocument, which first looks it up by the
     * tag "documentFragment".
     */
    public ContentBaseDocumentFragment documentFragment;

    /**
     * File type taken from the model metadata in initDocument; startContentSettings maps it to a
     * DocumentType again.
     */
    public String fileType;

    public DocumentType documentType;

    /**
     * Ally result stored by setAllyDetails, null when no check ran; passed on when the overflow
     * options are built.
     */
    public AllyData allyData;

    @Override
    public void setTitle(String title)
    {
        getToolbar().setTitle(title);
    }

    @Override
    public FileViewPresenter createPresenter()
    {
        // A file model in the arguments takes precedence; otherwise the presenter gets ids and
        // fetches the model itself. "content_type" must hold a decimal integer, because
        // Integer.parseInt throws on null or other text; for example "3" gives
        // ContentType.fromValue(3).
        Bundle bundle = requireArguments();
        if (bundle.containsKey("file_model"))
        {
            FileModel fileModel = BundleUtil.getFromBundle(bundle, "file_model", FileModel.class);
            return new FileViewPresenter(this, (FileViewDataProvider) getDataProvider(), fileModel, roleMembershipType);
        }
        else
        {
            String courseId = bundle.getString("course_id");
            String contentId = bundle.getString("content_id");
            String contentTypeValue = bundle.getString("content_type");
            ContentType contentType = ContentType.fromValue(Integer.parseInt(contentTypeValue));
            return new FileViewPresenter(this, (FileViewDataProvider) getDataProvider(), courseId, contentId, roleMembershipType, contentType);
        }
    }

    public void setTitle(String fileName, String title)
    {
        // When "download_ally" parses as true the raw title is shown. Otherwise the file name is
        // shown after DocumentUtil.getDecodedFileName, or the title if the name is empty. A
        // missing value counts as false.
        String downloadAlly = requireArguments().getString("download_ally");
        boolean downloadAllyBoolean = StringUtil.parseBoolean(downloadAlly, false);
        if (!downloadAllyBoolean)
        {
            // Without a file name, the title is shown instead.
            if (StringUtil.isEmpty(fileName))
            {
                fileName = title;
            }
            setTitle(DocumentUtil.getDecodedFileName(fileName));
        }
        else
        {
            setTitle(title);
        }
    }

    public static FileViewComponentFragment newInstance (FileModel fileModel, Bundle initialData)
    {
        FileViewComponentFragment fragment = new FileViewComponentFragment();
        Bundle arguments = new Bundle();
        // initialData is copied first, so the file model written next replaces any "file_model"
        // entry it held.
        arguments.putAll(initialData);
        BundleUtil.saveIntoBundle(arguments, "file_model", fileModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static FileViewComponentFragment newInstance (Bundle args)
    {
        FileViewComponentFragment fragment = new FileViewComponentFragment();
        // Bundle.clone makes a shallow copy, so later puts into the caller's bundle don't reach
        // this fragment's arguments.
        fragment.setArguments((Bundle)args.clone());
        return fragment;
    }

    @Override
    public void displayNoAppForDocumentMessage ()
    {
        documentFragment.displayNoAppForDocumentMessage();
    }

    @Override
    public void exitView()
    {
        finish();
    }

    public ContentBaseDocumentFragment getContentDocumentFragment(DocumentType type, FileModel fileModel)
    {
        // Writes the model into this fragment's own arguments and gives that bundle to the child,
        // so the child sees every argument key plus "file_model".
        ContentBaseDocumentFragment f = ContentBaseDocumentFragment.newInstance(type);
        Bundle args = getArguments();
        BundleUtil.saveIntoBundle(args, "file_model", fileModel);
        f.setArguments(args);
        return f;
    }

    public View getOfflineRootView()
    {
        return mRoot.findViewById(R.id.file_view_offline_bar_fl);
    }

    @Override
    public String getScreenTag()
    {
        return "content_viewer";
    }

    @Override
    public BbToolbar getToolbar()
    {
        // The toolbar supplied by the base class is preferred.
        if (super.getToolbar() == null)
        {
            if (getView() != null)
            {
                // Fall back to the toolbar inside this fragment's own view.
                return (BbToolbar)getView().findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
            }
            // Null when there is no base toolbar and no view yet, so callers such as setTitle need
            // the view to exist.
            return null;
        }
        return super.getToolbar();
    }

    @Override
    public boolean handleSpecialError(CommonException e)
    {
        // When the handler takes the error, the loading indicator is cleared here; otherwise false
        // is returned and loading is left as is.
        boolean result = SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new FileViewErrorCallback(this));
        if (result)
            loadingFinished();
        return result;
    }

    @Override
    public void initDocument(FileModel model)
    {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // An existing child with the tag is removed in the same transaction that adds its
        // replacement, so only one document fragment sits in the holder.
        documentFragment = (ContentBaseDocumentFragment)fm.findFragmentByTag("documentFragment");
        if (null != documentFragment)
        {
            transaction.remove(documentFragment);
        }
        if (null != model.getMetadata())
        {
            fileType = model.getMetadata().get(FileModel.MetaType.fileType);
            // Unsupported documents stay OTHER whatever their extension; supported ones map the
            // fileType extension to a DocumentType.
            documentType = DocumentType.OTHER;
            if (DocumentUtil.isDocumentSupported(model))
            {
                documentType = DocumentType.getFromExtension(fileType);
            }
            documentFragment = getContentDocumentFragment(documentType, model);
            if (null != documentFragment)
            {
                transaction.add(R.id.document_holder, documentFragment, "documentFragment");
                // commitAllowingStateLoss lets the commit run even after the host saved its state,
                // at the risk of this change being lost on restore.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public void initToolBar()
    {
        // Called from onViewCreated before the title is set, so the toolbar already has its modal
        // nav icon and listener.
        getToolbar().setNavIconStyle(Component.Mode.MODAL);
        getToolbar().addToolbarInteractionListener(new FileViewToolbarListener(this));
    }

    @Override
    public boolean isLoading()
    {
        BbKitLoadingHelper loadingHelper = getBbKitLoadingHelper();
        // A missing loading helper counts as not loading.
        return null != loadingHelper && loadingHelper.isLoading();
    }

    @Override
    public boolean isOrganization()
    {
        if (getArguments() != null)
        {
            // Boolean.parseBoolean accepts only "true", ignoring case; a missing key defaults to
            // "false".
            return Boolean.parseBoolean(getArguments().getString("is_organization", "false"));
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The submit result is forwarded to the activity's result. The delete result is forwarded
        // and also closes the activity.
        if (requestCode == FileViewComponent.ContentSettings.REQUEST_CODE_SETTINGS)
        {
            if (resultCode == FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT)
            {
                ((FileViewPresenter) getPresenter()).settingsUpdated = true;
                if (((FileViewPresenter) getPresenter()).settingsUpdated)
                {
                    getActivity().setResult(FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_SUBMIT);
                }
            }
            else if (resultCode == FileViewComponent.ContentSettings.RESULT_CODE_SETTINGS_DELETE)
            {
                getActivity().setResult(resultCode);
                getActivity().finish();
            }
        }
    }

    @Override
    public boolean onBackEvent()
    {
        // When "download_ally" is true, leaving the screen starts an Ally download on the io
        // scheduler, registered with the presenter's subscriptions. The back event still goes to
        // the base class either way.
        String downloadAlly = requireArguments().getString("download_ally");
        boolean downloadAllyBoolean = StringUtil.parseBoolean(downloadAlly, false);
        if (downloadAllyBoolean) {
            FileViewPresenter presenter = (FileViewPresenter) mPresenter;
            presenter.subscribe(Observable.create(new AllyDownloadOnSubscribe(presenter))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new SubscriberDispatcher(14, presenter)));
        }
        return super.onBackEvent();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false, so the returned view is attached to the container by the
        // framework.
        mRoot = inflater.inflate(R.layout.file_view_component_layout, container, false);
        return mRoot;
    }

    @Override
    public void onDestroy ()
    {
        // Stops render callbacks from the child and cancels any running download before the base
        // class tears down.
        if (documentFragment != null)
        {
            documentFragment.removeRenderListener();
        }
        if (mPresenter != null)
        {
            ((FileViewPresenter) mPresenter).cancelDownload();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        // Clears the loading indicator so it doesn't outlive the fragment's attachment.
        loadingFinished();
        super.onDetach();
    }

    @Override
    public void onDocumentLoadFailed (String reason)
    {
        Logr.error("Failed to open document (" + reason + ")");
        if(documentFragment!=null)
            documentFragment.removeRenderListener();
        // getString needs an attached context, so the error is shown only while the fragment is
        // attached and visible; the failure is logged either way.
        if (getActivity() != null && !isDetached() && isVisible())
        {
            showError(getString(R.string.bbfileview_noapp_for_doc_title));
        }
    }

    @Override
    public void onDocumentLoaded ()
    {
        // The render listener is needed only until the first load outcome.
        if(documentFragment!=null)
            documentFragment.removeRenderListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        // The toolbar is set up first because setTitle writes to it.
        initToolBar();
        Bundle bundle = requireArguments();

        String fileName = bundle.getString("file_name");
        String title = bundle.getString("title");
        setTitle(fileName, title);

        // The role is read before presenter init runs, because renderDocument and
        // updateOverflowOptions read it. RoleMembershipType.valueOf throws if the string is not an
        // exact constant name.
        if (bundle.containsKey("course_role_membership"))
        {
            roleMembershipType = RoleMembershipType.valueOf(bundle.getString("course_role_membership"));
        }
        ((FileViewPresenter) getPresenter()).init();
    }

    @Override
    public void postNextState()
    {
        // Posting to the root view's queue defers the next presenter state to a later pass of the
        // main thread instead of running it inside the current call.
        mRoot.post(new DispatchRunnable(24, this));
    }

    @Override
    public void renderDocument(String localPath, FileModel model, boolean preview)
    {
        // The child starts rendering first; the Ally branches below decide when it receives
        // onRenderDocument.
        documentFragment.renderDocument(localPath, model.getRemotePath(), this, preview);
        Bundle bundle = requireArguments();
        String downloadAlly = bundle.getString("download_ally");
        boolean downloadAllyBoolean = StringUtil.parseBoolean(downloadAlly, false);
        String courseId = bundle.getString("course_id");
        String allyFileId = bundle.getString("ally_file_id");
        String isBBPage = bundle.getString("is_bbpage");
        String fromStream = bundle.getString("from_stream");

        // Ally is checked for non-instructors when Ally download is off, course and Ally file ids
        // are present and "is_bbpage" isn't true. Otherwise a stream opening uses the model's file
        // id: with "ally_file_id" empty, "from_stream" "true" and file id "f9", "f9" is stored as
        // "ally_file_id" and checked. In every other case no check runs and the child renders with
        // no Ally data.
        if (!downloadAllyBoolean && !StringUtil.isEmpty(courseId) && !StringUtil.isEmpty(allyFileId)
                && !CommonUtil.isInstructorRole(roleMembershipType) && !StringUtil.parseBoolean(isBBPage))
        {
            ((FileViewPresenter) mPresenter).checkIfAllyAvailable(courseId, allyFileId);
        }
        else if (StringUtil.parseBoolean(fromStream) && !StringUtil.isEmpty(model.getFileId()))
        {
            bundle.putString("ally_file_id", model.getFileId());
            ((FileViewPresenter) mPresenter).checkIfAllyAvailable(bundle.getString("course_id"), model.getFileId());
        }
        else
        {
            setAllyDetails(null);
        }
    }

    @Override
    public void setAllyDetails(AllyData data)
    {
        // Kept for updateOverflowOptions; the child is then told to render.
        this.allyData = data;
        documentFragment.onRenderDocument();
    }

    @Override
    public void setWebContent(String webContentUrl)
    {
        Bundle args = requireArguments();
        // An empty URL leaves any earlier "view_url" in place. The whole arguments bundle goes to
        // the host activity, which must be a FileViewComponentActivity.
        if (!StringUtil.isEmpty(webContentUrl))
        {
            args.putString("view_url", webContentUrl);
        }
        if (getActivity() != null)
        {
            ((FileViewComponentActivity)getActivity()).toWebView(args);
        }
    }

    @Override
    public void showDownloadError()
    {
        showError(getString(R.string.bbfileview_download_failure));
    }

    @Override
    public void showOfflineMsg(long lastSyncTime, OfflineMsgViewer.RetryAction action)
    {
        // runOnUiThread runs the task at once when already on the main thread and posts it there
        // from any other thread; requireActivity throws when detached.
        requireActivity().runOnUiThread(new ShowOfflineMessageTask(
                this,
                lastSyncTime,
                action
        ));
    }

    @Override
    public void startAlternativeFormats(AllyData allyData, String allyFileId)
    {
        // Opens another "file_view" component with "load_ally" true plus the Ally client id, base
        // URL and file id. It needs "file_model" in the arguments for the file name.
        FileModel fileModel = BundleUtil.getFromBundle(
                getArguments(),
                "file_model",
                FileModel.class);
        HashMap<String, String> params = new HashMap<>();

        params.put("ally_client_id", allyData.getClientId());
        params.put("ally_base_url", allyData.getAllyBaseUrl());
        params.put("ally_file_id", allyFileId);
        params.put("load_ally", Boolean.TRUE.toString());

        params.put("course_id", getArguments().getString("course_id"));
        params.put("content_id", getArguments().getString("content_id"));
        params.put("file_name", fileModel.getFileName());

        startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", params), 101);
    }

    @Override
    public void startContentSettings()
    {
        FileViewPresenter presenter = (FileViewPresenter) getPresenter();

        String isOrganization = getArguments().getString("is_organization");
        // Uses the request code that onActivityResult matches. The media flag is true when
        // fileType maps to AUDIO, PHOTO or VIDEO, so an extension mapping to VIDEO gives true.
        startComponentForResult(
                FileViewComponent.ContentSettings.componentUri(
                        presenter.fileModel.getCourseId(),
                        presenter.fileModel.getContentId(),
                        DocumentType.getFromExtension(fileType) == DocumentType.AUDIO
                                || DocumentType.getFromExtension(fileType) == DocumentType.PHOTO
                                || DocumentType.getFromExtension(fileType) == DocumentType.VIDEO,
                        isOrganization),
                FileViewComponent.ContentSettings.REQUEST_CODE_SETTINGS);
    }

    public void updateOverflowOptions (boolean printEnabled, Intent printIntent, PrintableInterface printable, String printUrl)
    {
        // Settings support is opt-in: an absent key or any value other than "true" leaves it
        // false.
        boolean canHandleSetting = false;
        if (requireArguments().containsKey("EXTRA_SETTINGS_SUPPORT"))
        {
            canHandleSetting = Boolean.parseBoolean(requireArguments().getString("EXTRA_SETTINGS_SUPPORT"));
        }
        // Instructors with settings support and both ids get the content settings fetched first,
        // with a callback that carries the print arguments, the Ally file id and the Ally data.
        // Everyone else gets the menu built at once without settings.
        if (CommonUtil.isInstructorRole(roleMembershipType) && canHandleSetting
                && requireArguments().containsKey("course_id")
                && requireArguments().containsKey("content_id"))
        {
            FileViewPresenter presenter = (FileViewPresenter) getPresenter();
            presenter.subscribe(presenter.contentSettingUtil.getContentSettings(
                    presenter.fileModel.getCourseId(),
                    presenter.fileModel.getContentId(),
                    presenter.getDataProvider(),
                    new FileViewSettingsCallback(
                            presenter,
                            printEnabled,
                            printIntent,
                            printable,
                            printUrl,
                            requireArguments().getString("ally_file_id"),
                            allyData)));
        }
        else
        {
            OverflowOptionsUtil.updateOverflowOptions(
                    getAppCompatActivity(),
                    printEnabled,
                    printIntent,
                    printable,
                    printUrl,
                    this,
                    requireArguments().getString("ally_file_id"),
                    allyData);
        }
    }

    @Override
    public void updateOverflowOptionsWithSettings(boolean printEnabled, Intent printIntent,
                                                  PrintableInterface printable, String printUrl,
                                                  String fileId, AllyData allyData, SettingsModal setting)
    {
        // The settings entry is offered only when a setting came back and reports support; a null
        // setting counts as unsupported.
        OverflowOptionsUtil.updateOverflowOptions(getAppCompatActivity(),
                printEnabled,
                printIntent,
                printable,
                printUrl,
                this,
                fileId,
                allyData,
                setting != null && setting.isSettingsSupported());
    }

    @Override
    public void validateHtmlContents()
    {
        Bundle args = requireArguments();
        // The host activity must be a FileViewComponentActivity for both the HTML check and the
        // hand-off. Before the hand-off "file_model" is removed from the arguments. Non-HTML files
        // go straight on to the download state.
        if (args.containsKey("file_extension") && ContentCollectionUtil.isHtmlFile(args.getString("file_extension"), (FileViewComponentActivity)getActivity()))
        {
            // HTML files are opened in the web view.
            args.remove(("file_model"));
            ((FileViewComponentActivity)getActivity()).toWebView(args);
        }
        else
        {
            ((FileViewPresenter) mPresenter).proceedNextStateForHtml();
        }
    }
}
