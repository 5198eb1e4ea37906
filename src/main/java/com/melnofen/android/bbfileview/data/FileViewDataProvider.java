/*
 * Abstract contract for the file viewer's data layer, built on BaseDataProviderImpl. Subclasses
 * resolve FileModels for course content or organizations, fetch screen settings, Ally data and the
 * user's course role, and start or cancel file downloads. Most operations return their result
 * directly and report failure by throwing CommonException. downloadFile instead reports through a
 * FileDownloadCallback, and the role query returns an rx Single.
 */
package com.melnofen.android.bbfileview.data;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbkit.data.HostBean;

import java.util.ArrayList;

import rx.Single;

public abstract class FileViewDataProvider extends BaseDataProviderImpl {
    /**
     * Return {@link FileModel}
     *
     * @throws CommonException
     */
    public abstract FileModel getFileModel(final String courseId, final String contentId, ContentType contentType) throws CommonException;

    public abstract FileModel getFileModelOfOrganization(final String courseId, final String orgId, ContentType contentType) throws CommonException;

    public abstract FileModel refreshCrocdocUrl(String courseId, String croctoken, String fileId, boolean isDiscussionBoard) throws CommonException;

    public abstract String getContentType(String contentId);

    public abstract void overview(String courseId, int loadType, boolean shouldRefresh) throws CommonException;

    public abstract ArrayList<HostBean> getHostList();

    public abstract String getRootComponentName(final Integer componentId);

    public abstract SettingsModal getScreenConfiguration(String courseId, String contentId) throws CommonException;

    public abstract void folderContentRWD(String courseId, String contentId, boolean isTitle, ContentType contentType) throws CommonException;

    public abstract void downloadContentsRWD(String courseId, String cachePath, boolean forceCourse) throws CommonException;

    public abstract boolean updateCookiesFromRWD(String androiddownload) throws CommonException;

    public abstract String getRWDCallbackJson() throws CommonException;

    public abstract void logout();

    public abstract AllyData getAllyData(String allyCheckVersionUrl, String courseId, String localPath, String fileName, String documentExtension) throws CommonException;

    /**
     * Unlike getAllyData, takes only a URL and a course ID, yet returns the same AllyData holder.
     */
    public abstract AllyData isAllyAvailable(String url, String courseId) throws CommonException;

    public abstract void removeDownloadedFileFromAlly(String filePath);

    public abstract Single<RoleMembershipType> getUserRoleForCurrentCourse(String courseId, boolean refresh) throws CommonException;

    /**
     * Returns nothing, so the result reaches the caller only through the methods of
     * downloadCallback.
     */
    public abstract void downloadFile(String courseId, String id, String url, String ext, String refreshDownload, final FileDownloadCallback downloadCallback);

    public abstract void cancelDownload(String filePath);

    /**
     * Listener for downloadFile: onComplete receives the local path of the file, onProgress a
     * progress value as a double, and onError a FileViewException, which also carries a local path
     * and a cache time.
     */
    public interface FileDownloadCallback {

        void onComplete(String localPath);

        void onProgress(double progress);

        void onError(FileViewException exception);
    }
}
