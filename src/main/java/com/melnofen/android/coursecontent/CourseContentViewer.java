/*
 * Defines what the course content logic can ask of its view. This includes showing lists, titles,
 * descriptions and empty states, driving dialogs and loading indicators, and managing the offline
 * menu. It also covers opening web URLs and collab live sessions and starting other components.
 * The view hands back only a few answers: isInstructor, isViewAvailable and handleSpecialError.
 */
package com.melnofen.android.coursecontent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbkit.data.PagingModel;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.List;
import java.util.Map;

public interface CourseContentViewer extends AbstractViewer {

    void finishWithResult(String organizationId, String itemId, String contentType);

    /**
     * This method and showNoItemsFound both take the provider's EmptyState, so the view can tell
     * its two empty cases apart.
     */
    void showEmpty(CourseContentDataProvider.EmptyState emptyState);

    void updateTitle(String title);

    void updateDescription(CourseContent courseContent);

    void removeNewContentIndicators(boolean isOrganization);

    void initView(String courseId, boolean isUltraCourse, boolean isOrganization);

    void showError(Throwable e);

    void disableOffline();

    void enableOffline(boolean isDownloadable, boolean isDownloading);

    void showProgressDialog(boolean isCanCancel);

    void finishLoadingProgressDialog(boolean isLoading);

    void hideOfflineMenu();

    /**
     * The tablet fragment treats the second flag as whether offline is enabled. When it is false,
     * the fragment sets a need_refresh activity result.
     */
    void updateOfflineMenu(List<CourseContentPresenter.MenuItem> menuItemList, boolean needRefresh);

    boolean handleSpecialError(CommonException e);

    void showDeleteError(ContentItem contentItem);

    void showDeleteSuccess();

    void showSettingsOption();

    void updateProgressTrackerState();

    void stopLoadingDialog(boolean success, BbKitAlertDialog.DialogState alertDialogState);

    void loadJoinNow(String sessionWebUrl);

    /**
     * The header view is supplied by the caller, and the collabLiveJoin argument is passed through
     * with the sessions to the view.
     */
    void showCollabLive(View header, CourseCollabLiveSessions sessions, OfflineMsgViewer.CollabLiveJoin collabLiveJoin);

    void onFailureProgressStateChanged();

    void openWebUrl(String url);

    void showSkeletonLoading();

    void showCourseCompletedDialog();

    void showConditionalAvailabilityDialog(ConditionalAvailabilitySettings conditionalAvailabilitySettings);

    void showClearDialog();

    void dismissClearDialog();

    void showUnsupportedDialog(@NonNull String title, @NonNull String message);

    void courseLinkItemDetailLoaded(ContentItem contentItem);

    void hideLoading();

    void updateProgressTracking();

    boolean isInstructor();

    void updateListView(List<ContentItem> listItems, PagingModel pagingModel, boolean isShowLoadMoreLoading);

    /**
     * Lets callers check that the view is still present before pushing results into it.
     */
    boolean isViewAvailable();

    void showWarningMessage(@StringRes int resid);

    void showNoItemsFound(CourseContentDataProvider.EmptyState emptyState);

    void doStartComponent(String componentName);

    /**
     * Takes string arguments in env plus an isClearTask flag. The tablet fragment uses this
     * overload to open COMPONENT_CONTENT_SELECT with the course, content, organization,
     * load-detail and content-type keys.
     */
    void doStartComponent(String componentName, Map<String, String> env, boolean isClearTask);
}
