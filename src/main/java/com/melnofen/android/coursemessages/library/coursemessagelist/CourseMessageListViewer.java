/*
 * Declares the callbacks the list presenter makes on its view, adding to the base detail viewer
 * the results of message creation, error handling, grouped and paged list results, and the
 * skeleton toggle.
 */
package com.melnofen.android.coursemessages.library.coursemessagelist;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailViewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageResponseModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.PagingModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.MessagesItem;

import java.util.List;

public interface CourseMessageListViewer extends CourseMessageBaseDetailViewer {

    void onCreateMessageFailure(Throwable throwable, MessagesModel messagesModel);

    void onCreateMessageSuccess(MessagesModel messagesModel);
    void onHandleError(Throwable throwable);
    /**
     * The landing fragment reads this flag as a forced refresh and keeps the skeleton visible only
     * when the response list is empty.
     */
    void showCourseMessages(List<CourseMessageResponseModel> messagesItemList, boolean revalidateData);
    void onShowCourseMessagesList(List<MessagesItem> messagesItemList, PagingModel pagingModel, boolean revalidateData);
    void onShowSkeletonLoading(boolean enable);

}
