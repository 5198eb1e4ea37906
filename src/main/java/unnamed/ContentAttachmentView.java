/*
 * Declares the view operations of a content-attachment screen: reporting a content load result,
 * setting the title, hiding the loading bar, showing a delayed offline message with a retry
 * action, and querying or refreshing instructor and organization state.
 */
package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;

public interface ContentAttachmentView extends AbstractViewer {
    void onContentLoadFailed(Throwable error);
    void onContentLoaded(Content content);
    void updateTitle(String title);
    void dismissLoadingBar();
    void sendDocumentResponseToUltra(String data);
    boolean isOrganization();
    void showOfflineMsg(final long delayMilliseconds, OfflineMsgViewer.RetryAction retryAction);
    void checkIsListOnly(final boolean isBaseCourse, boolean isCourseRoot, final boolean isMobileAccessibleForAll);
    boolean isInstructorRwd();
    void refreshRwdPage();
}
