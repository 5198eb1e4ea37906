/*
 * Supplies the file viewer with data for the student app. It resolves course content and
 * submission attachments into FileModel objects, reads Ally, course work, host, cookie and RWD
 * callback data, and starts or cancels file downloads. The shared services are looked up once in
 * the constructor. Background download and logout work is subscribed with RxJava and kept in one
 * CompositeSubscription until dispose clears it. Several calls are passed on to other data
 * providers that DataProviderManager creates by name.
 */
package com.melnofen.android.bbstudent.fileview;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.FileViewException;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.StudentSharedUtil;
import com.melnofen.android.bbstudentshared.util.CourseOutlineObjectWebURLUtil;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.courseoverview.library.CourseOverviewDataProvider;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectDataProvider;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.HostBean;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.ally.AllyDataResponse;
import com.melnofen.mobile.shared.model.ally.AllyReportResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.CourseWorkResponse;
import com.melnofen.mobile.shared.model.outline.SubmissionAttachmentResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.service.BBAllyService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedSubmissionService;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.melnofen.mobile.student.service.BBUserCredentialsService;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.DispatchingConsumer;
import unnamed.UserRoleCallable;
import unnamed.BooleanIgnoreAction;
import unnamed.FileViewErrorAction;
import unnamed.FileDownloadOnSubscribe;
import unnamed.MultiModeCallback;

public class FileViewDataProviderImpl extends FileViewDataProvider {

    /**
     * Holds the download and logout subscriptions; clearing it in dispose unsubscribes them, and
     * it stays usable afterwards.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public final BBSharedCourseOutlineService courseOutlineService;
    public final BBUtilityService utilityService;
    public final BBAllyService allyService;
    public final BBSharedCourseWorkService courseWorkService;
    /**
     * Static, so it is shared by every instance; downloadFile sets it and cancelDownload nulls it.
     */
    public static FileDownloadCallback downloadCallback;

    public FileViewDataProviderImpl() {
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
        utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
        allyService = ServiceManager.getInstance().get(BBAllyService.class);
        // Unlike the other services, this one is built directly rather than looked up through
        // ServiceManager.
        courseWorkService = new BBSharedCourseWorkService();
    }

    /**
     * Returns the document type when it is set. Otherwise it returns the text after the last dot
     * of the file name, so "notes.v2.pdf" gives "pdf". The result is null when the name is
     * empty or has no dot, and "" when the bean is null.
     */
    public static String getAttachmentExtension(AttachmentBean attachmentBean) {
        if (attachmentBean == null) {
            return "";
        }

        String extension = null;
        String fileName = attachmentBean.getFileName();
        if (!StringUtil.isEmpty(fileName) && fileName.indexOf(".") > -1)  {
            // A name ending in a dot, such as "report.", gives the empty string, because
            // lastIndexOf + 1 equals the length.
            extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        }

        if (StringUtil.isEmpty(attachmentBean.getDocumentType())) {
            return extension;
        } else {
            return attachmentBean.getDocumentType();
        }
    }

    /**
     * Validates the ids, maps the ContentType to the SDK integer, and loads the outline object
     * with a refresh, falling back to the cache. A DocumentBean yields a model for its first
     * attachment, any other bean yields a model holding only its web URL, and no bean yields an
     * empty model.
     */
    public final FileModel loadFileModel(String courseId, String contentId, ContentType type, boolean isOrganization) throws CommonException {
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(contentId) || type == null) {
            Logr.error("FileViewDataProviderImpl", "Invalid course argument !!!");
            throw new CommonException("Invalid course argument !!!", CommonError.GENERAL);
        }

        int contentType = CourseSDKUtil.getSDKContentTypeValue(type);
        // A negative mapping is treated as an unsupported type and rejected before any service
        // call.
        if (contentType < 0) {
            throw new CommonException("Invalid course outline type !!!", CommonError.GENERAL);
        }

        // Fall back to the cached object when the refresh yields nothing
        CourseOutlineObjectResponse courseOutlineObjectResponse = courseOutlineService.refreshOutlineObjectById(courseId, isOrganization, contentId, contentType, true);
        if (courseOutlineObjectResponse == null) {
            courseOutlineObjectResponse = courseOutlineService.getOutlineObjectById(courseId, contentId, contentType);
        }

        // Runs before the bean is read, so an error response surfaces here instead of as a missing
        // bean.
        CourseContentDataUtil.checkException(courseOutlineObjectResponse);

        if (courseOutlineObjectResponse.getCourseOutlineObjectBean() instanceof DocumentBean) {
            ArrayList<AttachmentBean> attachments = ((DocumentBean) courseOutlineObjectResponse.getCourseOutlineObjectBean()).getAttachments();
            AttachmentBean attachment = null;
            if (!CollectionUtil.isEmpty(attachments)) {
                // Only the first attachment is used; any others in the list are ignored.
                attachment = attachments.get(0);
            } else {
                Logr.error("FileViewDataProviderImpl", "Attachment is empty");
                // checkException may throw an error derived from the response; if it does not, the
                // generic "Attachment is empty" exception is thrown instead.
                CommonExceptionUtil.checkException(courseOutlineObjectResponse);
                throw new CommonException("Attachment is empty", CommonError.GENERAL);
            }

            HashMap<FileModel.MetaType, String> meta = new HashMap<>();
            // When documentType is empty, getAttachmentExtension falls back to the name's
            // extension, so "lab.docx" gives "docx", and a name without a dot gives null.
            String fileType = StringUtil.isEmpty(attachment.getDocumentType()) ? getAttachmentExtension(attachment) : attachment.getDocumentType();
            meta.put(FileModel.MetaType.fileType, fileType);
            meta.put(FileModel.MetaType.fileName, attachment.getFileName());
            meta.put(FileModel.MetaType.fileTitle, attachment.getTitle());
            meta.put(FileModel.MetaType.fileId, attachment.getXythosId());
            // The model carries both the local path and the remote doc URL together with the cache
            // update time of the response.
            return new FileModel(courseId, contentId, attachment.getLocalPath(), attachment.getDocUrl(), courseOutlineObjectResponse.GetCacheUpdateTime(), meta);
        } else if (courseOutlineObjectResponse.getCourseOutlineObjectBean() != null) {
            String url = CourseOutlineObjectWebURLUtil.targetWebURL(courseOutlineObjectResponse.getCourseOutlineObjectBean());

            if (StringUtil.isEmpty(url)) {
                // If checkException does not throw, the model below is still returned with the
                // empty url.
                CommonExceptionUtil.checkException(courseOutlineObjectResponse);
            }
            return new FileModel(null, url, 0, null);
        } else {
            return new FileModel(null, null, 0, null);
        }
    }

    @Override
    public void cancelDownload(String downloadId) {
        // The service is told to cancel first, then the shared callback is dropped so later
        // progress is not delivered to it.
        utilityService.cancelDownload(downloadId, null, null);
        downloadCallback = null;
    }

    public void dispose() {
        subscriptions.clear();
    }

    /**
     * Wraps the one content id as a single checked DOCUMENT SyncItem and hands it to the offline
     * content select provider. The cast throws ClassCastException if the provider registered under
     * that name is not an OfflineContentSelectDataProvider.
     */
    @Override
    public void downloadContentsRWD(String courseId, String contentId, boolean override) throws CommonException {
        ArrayList<SyncItem> items = new ArrayList<>();
        SyncItem fileItem = new SyncItem();
        fileItem.setSelectStatus(SelectStatus.CHECKED);
        fileItem.setContentId(contentId);
        fileItem.setType(ContentType.DOCUMENT);
        items.add(fileItem);

        ((OfflineContentSelectDataProvider) DataProviderManager.getInstance()
                .createDataProvider("offline_content_select")).syncDownloadItems(courseId, override, items);
    }

    /**
     * A non-empty url without an http or https scheme completes immediately, so a null or empty
     * url still goes on to a download. The callback is stored in the static field before the user
     * id is checked, so it stays set even when the error path is taken. The filename argument is
     * not forwarded to the download.
     */
    @Override
    public void downloadFile(String userId, String title, String url, String filename, String type,
                             final FileDownloadCallback callback) {
        // A non-empty url that is not http(s) is already a local file
        if (!StringUtil.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            callback.onComplete(url);
            return;
        }

        downloadCallback = callback;

        // Whitespace-only ids such as " " are rejected through the trim check even when isEmpty
        // accepts them.
        if (StringUtil.isEmpty(userId) || userId.trim().length() == 0) {
            callback.onError(new FileViewException(new CommonException(CommonError.GENERAL), null, 0));
            return;
        }

        // The download body runs on the io scheduler once subscribed; its Boolean result goes to
        // BooleanIgnoreAction and any error to FileViewErrorAction.
        Observable<Boolean> downloadObservable = Observable.create(new FileDownloadOnSubscribe(this, userId, title, url, type));
        Subscription subscription = downloadObservable.subscribeOn(Schedulers.io())
                .subscribe(new BooleanIgnoreAction(),
                        new FileViewErrorAction());

        // Kept so that dispose can unsubscribe an unfinished download.
        subscriptions.add(subscription);
    }

    @Override
    public void folderContentRWD(String courseId, String contentId, boolean isDocumentContent, ContentType type) throws CommonException {
        CourseContentDataProvider courseContentDataProvider = (CourseContentDataProvider) DataProviderManager.getInstance()
                .createDataProvider("course_content");
        // Ordinary content goes to getContentItems and document content to
        // getOrganizationContentItems, with the sixth argument false or true to match; both pass
        // the same trailing 30 and 0.
        if(!isDocumentContent){
            courseContentDataProvider.getContentItems(courseId, contentId, type, NeedLoadDetailState.YES, false, false, 30, 0);
        } else {
            courseContentDataProvider.getOrganizationContentItems(courseId, contentId, type, NeedLoadDetailState.YES, false, true, 30, 0);
        }
    }

    @Override
    public AllyData getAllyData(String courseId, String contentId, String clientId, String userId, String locale) throws CommonException {
        // The error check runs before any field is read, and the response's data, error message
        // and cache-validity flag are then copied into a new AllyData.
        AllyDataResponse response = allyService.loadAllyData(courseId, contentId, clientId, userId, locale);
        CommonExceptionUtil.checkException(response);
        AllyData data = new AllyData();
        data.setResponseData(response.GetData());
        data.setErrorMessage(response.GetErrorMessage());
        data.setIsCacheValid(response.GetIsCacheValid());
        return data;
    }

    @Override
    public String getContentType(String fileName) {
        return utilityService.getContentType(fileName);
    }

    @Override
    public FileModel getFileModel(String courseId, String contentId, ContentType type) throws CommonException {
        // This method and getFileModelOfOrganization differ only in the isOrganization flag passed
        // to loadFileModel.
        return loadFileModel(courseId, contentId, type, false);
    }

    @Override
    public FileModel getFileModelOfOrganization(String courseId, String contentId, ContentType type) throws CommonException {
        return loadFileModel(courseId, contentId, type, true);
    }

    @Override
    public ArrayList<HostBean> getHostList() {
        ArrayList<HostBean> hostList = new ArrayList<>();

        // Each guard returns an empty list, never null; getHostList is called again for each check
        // and once more for the iteration.
        if (utilityService != null && utilityService.getHostList() != null && utilityService.getHostList().getResults() != null) {
            // Each result is passed to a DispatchingConsumer constructed with 4 and the output
            // list.
            utilityService.getHostList().getResults().forEach(new DispatchingConsumer(4, hostList));
        }
        return hostList;
    }

    @Override
    public String getRWDCallbackJson() throws CommonException {
        // Any exception, including a NullPointerException should cacheRwdCallbacks return null, is
        // rethrown as a general CommonException carrying its message.
        try {
            String rwdCallbackJson = utilityService.cacheRwdCallbacks().GetRwdCallback();
            return rwdCallbackJson;
        } catch (Exception e) {
            throw new CommonException(e.getMessage(), CommonError.GENERAL);
        }
    }

    @Override
    public String getRootComponentName(Integer sdkContentTYpe) {
        return StudentSharedUtil.INSTANCE.getLandingPageComponent(sdkContentTYpe);
    }

    @Override
    public SettingsModal getScreenConfiguration(String courseId, String courseWorkId) throws CommonException {
        // Refreshes from the server first and falls back to the cached course work when the
        // refreshed bean is null; the error check runs only after that fallback.
        CourseWorkResponse response = courseWorkService.refreshCourseWorkById(courseId, false, courseWorkId,
                SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value(), true);

        if (response.getCourseWorkBean() == null) {
            response = courseWorkService.getCourseWorkById(courseId, courseWorkId, SharedConst.CourseWorkLoadField.COURSE_WORK_DETAIL.value());
        }

        CommonExceptionUtil.checkException(response);

        SettingsModal data = new SettingsModal();
        data.setTitle(response.getCourseWorkBean().getTitle());
        data.setIsSettingsSupported(response.getCourseWorkBean().getIsSettingsSupportedForContent());
        return data;
    }

    @Override
    public Single<RoleMembershipType> getUserRoleForCurrentCourse(String courseId, boolean useCache) throws CommonException {
        // Nothing runs until the Single is subscribed; the callable then runs on the io scheduler.
        return Single.fromCallable(new UserRoleCallable(courseId, useCache)).subscribeOn(Schedulers.io());
    }

    @Override
    public AllyData isAllyAvailable(String courseId, String contentId) throws CommonException {
        // After the error check, the support flag, client id and base URL from the Ally bean are
        // copied into a new AllyData.
        AllyReportResponse response = allyService.refreshAllyReportForFile(courseId, contentId);
        CommonExceptionUtil.checkException(response);

        AllyData data = new AllyData();
        data.setIsAllyAvailable(response.getAllyBean().isSupport());
        data.setClientId(response.getAllyBean().getClientId());
        data.setAllyBaseUrl(response.getAllyBean().getAllybaseUrl());
        return data;
    }

    @Override
    public void logout() {
        // Emits one empty string delivered on the main thread to MultiModeCallback(5), with errors
        // going to MultiModeCallback(6). Because observeOn posts the delivery, it is not
        // guaranteed to run before AuthUtil.logout below.
        Subscription subscription = Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new MultiModeCallback(5),
                        new MultiModeCallback(6));
        this.subscriptions.add(subscription);

        try {
            // Failures are logged and swallowed, so logout always returns normally.
            AuthUtil.logout();
        } catch (Exception e) {
            Logr.error("Exception", "Clear cookies failed.", e);
        }
    }

    @Override
    public void overview(String courseId, int offset, boolean isRefresh) throws CommonException {
        CourseOverviewDataProvider courseOverviewDataProvider = (CourseOverviewDataProvider) DataProviderManager.getInstance()
                .createDataProvider("course_overview");
        // Delegates to the course overview provider, always passing false as the last argument.
        courseOverviewDataProvider.overview(courseId, offset, isRefresh, false);
    }

    @Override
    public FileModel refreshCrocdocUrl(String courseId, String submissionId, String attachmentId, boolean isRefresh)
            throws CommonException {
        // All three ids are required; any empty one fails before a service is created.
        if (StringUtil.isEmpty(courseId) || StringUtil.isEmpty(submissionId) || StringUtil.isEmpty(attachmentId)) {
            Logr.error("FileViewDataProviderImpl", "Invalid course argument !!!");
            throw new CommonException(CommonError.GENERAL);
        }
        // A new submission service is built on each call instead of being shared.
        BBSharedSubmissionService bbSharedSubmissionService = new BBSharedSubmissionService();
        SubmissionAttachmentResponse submissionAttachmentResponse =
                bbSharedSubmissionService.refreshSubmissionAttachment(courseId, isRefresh, submissionId, attachmentId);
        CourseContentDataUtil.checkException(submissionAttachmentResponse);

        AttachmentBean attachmentBean = submissionAttachmentResponse.getAttachmentBean();
        if (attachmentBean == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        HashMap<FileModel.MetaType, String> meta = new HashMap<>();
        meta.put(FileModel.MetaType.fileTitle, attachmentBean.getTitle());
        // The returned model holds only the viewer URL and the title metadata, with a time of 0.
        return new FileModel(null, attachmentBean.getCrocdocViewUrl(), 0, meta);
    }

    @Override
    public void removeDownloadedFileFromAlly(String localPath) {
        utilityService.removeFile(localPath);
    }

    @Override
    public boolean updateCookiesFromRWD(String rwdCookies) throws CommonException {
        try {
            BBUserCredentialsService service = ServiceManager.getInstance().get(BBUserCredentialsService.class);
            // The result of the save is returned; GetCookies is then called on a fresh lookup and
            // its result is discarded. Any exception is rethrown as a general CommonException.
            boolean cookiesUpdated = service.SaveCookiesForFTW(rwdCookies);
            ServiceManager.getInstance().get(BBUserCredentialsService.class).GetCookies();
            return cookiesUpdated;
        } catch (Exception e) {
            throw new CommonException(e.getMessage(), CommonError.GENERAL);
        }
    }
}
