package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant.ParticipantListPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantListModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Result of one participant page of a discussion. A page fetched past the first offset is a
 * load-more page; the presenter decides what the viewer shows. A failed load hides the skeleton.
 */
public final class ParticipantListResultAction extends Subscriber<ParticipantListModel> {
    public final ParticipantListPresenter presenter;
    public final String convoId;
    public final String groupId;
    public final String assignedGroupId;
    public final boolean isDraft;

    public ParticipantListResultAction(ParticipantListPresenter presenter, String convoId, String groupId, String assignedGroupId, boolean isDraft) {
        this.presenter = presenter;
        this.convoId = convoId;
        this.groupId = groupId;
        this.assignedGroupId = assignedGroupId;
        this.isDraft = isDraft;
    }

    @Override
    public final void onNext(ParticipantListModel participantListModel) {
        boolean isLoadMore = presenter.mOffset > presenter.mDefaultOffset;
        ParticipantListPresenter.updateParticipantList(presenter, participantListModel, isLoadMore);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        Logr.error("ParticipantListPresenter", "Exception caught", e);
        if (presenter.getViewer() != null) {
            presenter.getViewer().showSkeletonLoading(false);
        }
    }
}
