/*
 * The presenter drives these calls in order during a load: showLoading, then onContentLoaded for
 * the cached and then the server result, then loadingFinished. After that it calls
 * onContentLoadFailed(null) when nothing arrived, or checkIsListOnly followed by onContentLoaded
 * when attachments exist.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

/**
 * The content attachment viewer as its presenter sees it.
 */
public interface AttachmentViewerView extends Viewer {

    void updateTitle(String newTitle);

    boolean isInstructorRwd();

    /**
     * Decides whether the presenter reads organization content or course content.
     */
    boolean isOrganization();

    void showLoading();

    void loadingFinished();

    void dismissLoadingBar();

    /**
     * The presenter passes attachment presence as both of the first two arguments. contentSetting
     * is true only when a settings config exists and reports support.
     */
    void checkIsListOnly(boolean hasAttachments, boolean listLauncher, boolean contentSetting);

    void onContentLoaded(Content content);

    void onContentLoadFailed(Throwable error);

    void refreshRwdPage();

    void sendDocumentResponseToUltra(String data);

    void showError(BbKitErrorInfo bbKitErrorInfo);

    void showOfflineMsg(long lastUpdatedTime, OfflineMsgViewer.RetryAction retryAction);

    void startAttachmentViewer();

    void startContentSettings();
}
