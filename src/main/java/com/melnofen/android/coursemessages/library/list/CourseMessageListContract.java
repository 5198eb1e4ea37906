/*
 * Declares the two sides of the folder message list. MessageListViewer holds the screen's
 * callbacks: setup for the Ultra or original layout, folder details, pages of messages, delete and
 * create outcomes, and the folder name. MessageListPresenter holds the calls that start loading.
 */
package com.melnofen.android.coursemessages.library.list;

import androidx.annotation.Nullable;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;

import java.util.List;

/**
 * The messages of one folder: what the list screen shows and what its presenter loads.
 */
public class CourseMessageListContract {

    public interface MessageListViewer extends AbstractViewer {
        void initUltraUiComponents();

        void initOriginalUiComponents();

        void showCourseMessageListDetails(CourseMessageModel courseMessageModel, boolean isRemotePull);

        void showListError(Throwable error);

        void showReadOnlyOptions(Boolean isReadOnly);

        /**
         * pagingModel is nullable, so implementations must handle a list that comes with no paging
         * data.
         */
        void showMessageList(List<MessagesModel> messages, @Nullable PagingModel pagingModel, boolean performSelection);

        void onDeleteSuccessful(String messageId);

        /**
         * A failed delete hands back both the id and the message model, as onCreateMessageFailure
         * does for a failed create.
         */
        void showDeleteError(Throwable error, String messageId, MessagesModel messageModel);

        void onCreateMessageSuccess(MessagesModel messageModel);

        void onCreateMessageFailure(Throwable throwable, MessagesModel messageModel);

        void publishFolderName(String folderName);
    }

    public interface MessageListPresenter {
        void loadFolderMessages();

        void loadFolderMessages(boolean isRefresh);

        void getMessageList(CourseMessageModel readListModel, String courseId, boolean isRefresh);
    }
}
