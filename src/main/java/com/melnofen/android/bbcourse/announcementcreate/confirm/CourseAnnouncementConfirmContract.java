/*
 * Defines the view and presenter pair for confirming an announcement: the viewer shows dialogs,
 * the editor, comments and a WebView and starts components by name with string parameters, while
 * the presenter prepares HTML, fills the page with values and turns delete, submit and edit
 * actions into viewer calls.
 */
package com.melnofen.android.bbcourse.announcementcreate.confirm;

import android.webkit.WebView;

import com.melnofen.android.base.mvp.Viewer;

import java.util.Map;

import org.jsoup.nodes.Element;

public interface CourseAnnouncementConfirmContract {

    interface ConfirmViewer extends Viewer {

        void doStartComponent(String comName, Map<String, String> params);

        void showDeleteDialog();

        void showConfirmDialog();

        void showEditAnnouncement(int position);

        void showComment();

        void reloadWebView();

        boolean isRtl();
    }

    interface ConfirmPresenter {
        String getOriginalContent(String content);

        void injectValuesToLoadHtml(WebView webView, String theme, String xsrfToken, String messageBody);

        void switchToEdit(int sendStatus);

        void confirmToDelete();

        void confirmToSubmit();

        String getFileExtension(String fileUrl);

        void getNSString(Element objectElement, String fileExtension);
    }
}
