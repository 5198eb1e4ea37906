/*
 * Declares what a journal detail screen must do: show the skeleton loading states, the journal's
 * description and its participants, the status title, bottom sheet and delete dialogs and content
 * settings, and show errors with a flag that marks a failed refresh.
 */
package unnamed;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;

import java.util.List;

/**
 * The view of a journal's detail screen, driven by JournalDetailPresenter.
 */
public interface JournalDetailView extends Viewer {
    void cancelBottomSheetDialog();

    void handleError(Throwable e, boolean isRefresh);

    void setJournalStatusTitle(String filterType);

    void showBottomSheetDialog(List<BottomSheetItem> itemList);

    void showContentSettings();

    void showDeleteDialog(String title, String message);

    void showJournalDescription(JournalDetailModel journalDetailModel);

    /**
     * Takes two separate flags, so the participant section's skeleton and its list's skeleton can
     * be shown or hidden independently.
     */
    void showParticipantSkeletonLoading(boolean isSkeletalLoading, boolean isSkeletalListLoading);

    void showParticipantsList(JournalParticipantListModel participantListModel);

    void showSkeletonLoading(boolean show);
}
