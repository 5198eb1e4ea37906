/*
 * Picks the menu resources to inflate from the list of menu items a presenter reports, combining a
 * settings menu with one offline action menu.
 */
package com.melnofen.android.coursecontent.util;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineMenuUtil {
    /**
     * Returns one or two menu resources. The settings menu comes first when instructor settings is
     * present. Then comes exactly one of eight offline menus, one for each combination of
     * retry-all, remove-downloaded and download-all being present. For example, retry and
     * download-all without remove selects the download-all, retry, no-delete menu. items must be
     * non-null.
     */
    public static List<Integer> getMenuRestId(List<CourseContentPresenter.MenuItem> items) {
        List<Integer> menuRestId = new ArrayList<>();
        if (items.contains(CourseContentPresenter.InstMenuItem.INST_SETTINGS)) {
            menuRestId.add(R.menu.settings_menu);
        }
        boolean isRetryVisible = items.contains(CourseContentPresenter.OfflineMenuItem.RETRY_ALL);
        boolean isDeleteVisible = items.contains(CourseContentPresenter.OfflineMenuItem.REMOVE_DOWNLOADED_ITEMS);
        boolean isDownloadVisible = items.contains(CourseContentPresenter.OfflineMenuItem.DOWNLOAD_ALL);
        if (isRetryVisible) {
            if (isDeleteVisible) {
                if (isDownloadVisible) {
                    menuRestId.add(R.menu.offline_action_download_all_and_retry_and_delete_menu);
                } else {
                    menuRestId.add(R.menu.offline_action_no_downloaded_all_and_retry_and_delete_menu);
                }
            } else {
                if (isDownloadVisible) {
                    menuRestId.add(R.menu.offline_action_download_all_and_retry_and_no_delete_menu);
                } else {
                    menuRestId.add(R.menu.offline_action_no_downloaded_all_and_retry_and_no_delete_menu);
                }
            }
        } else {
            if (isDeleteVisible) {
                if (isDownloadVisible) {
                    menuRestId.add(R.menu.offline_action_download_all_and_no_retry_and_delete_menu);
                } else {
                    menuRestId.add(R.menu.offline_action_no_downloaded_all_and_no_retry_and_delete);
                }
            } else {
                if (isDownloadVisible) {
                    menuRestId.add(R.menu.offline_action_download_all_and_no_retry_no_delete_menu);
                } else {
                    menuRestId.add(R.menu.offline_action_no_downloaded_all_and_no_retry_and_no_delete_menu);
                }
            }
        }
        return menuRestId;
    }
}
