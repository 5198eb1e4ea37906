/*
 * Loads a discussion's participants off the main thread and turns them into a display list for the
 * viewer. loadParticipantModel runs the fetch on the io scheduler and delivers the result on the
 * main thread. updateParticipantList then either keeps skeleton loading on or passes a list built
 * by prepareDisplayModelList, along with the paging model. The others header reads strings through
 * the context stored by initLocalVariables, so that method has to run before results arrive.
 * mLimit and mOffset hold paging state that setLimitOffset overwrites.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant;

import android.content.Context;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantHeaderTypeModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ParticipantFetcher;
import unnamed.ParticipantListResultAction;
import unnamed.ParticipantListView;

public class ParticipantListPresenter extends BbPresenter<ParticipantListView, CourseDiscussionThreadDataProvider> {

  /**
   * Page size, starting at 50; the scroll listener reads it back when it asks for the next page.
   */
  public int mLimit = 50;

  public int mOffset = 0;

  public int mDefaultOffset = 0;

  public String courseId;
  public boolean isEditable;
  public Context context;

  public ParticipantListPresenter(ParticipantListView viewer,
      CourseDiscussionThreadDataProvider provider) {
    super(viewer, provider);
  }

  public void initLocalVariables(Context context, String courseId, boolean isEditable) {
    this.courseId = courseId;
    this.isEditable = isEditable;
    this.context = context;
  }

  /**
   * Loads the participant list in the background and passes the result to the viewer.
   */
  public void loadParticipantModel(String convoId, String groupId, String assignedGroupId, boolean isDraft) {
    subscribe(Observable.create(new ParticipantFetcher(this, groupId, convoId, assignedGroupId, isDraft))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ParticipantListResultAction(this, convoId, groupId, assignedGroupId, isDraft)));
  }

  /**
   * Skeleton loading stays on when there is no model, or when a load-more returns an empty page,
   * so nothing is appended. Otherwise the rows are shown and skeleton loading is turned off. On a
   * first load with an empty participant list, the viewer receives a null list.
   */
  public static void updateParticipantList(ParticipantListPresenter presenter, ParticipantListModel participantListModel,
      boolean mIsLoadMore) {
    if (participantListModel == null ||
        (mIsLoadMore && CollectionUtil.isEmpty(participantListModel.getParticipantModelList()))) {
        presenter.mViewer.showSkeletonLoading(true);
    } else {

      presenter.mViewer.showParticipantModelList(prepareDisplayModelList(presenter,
          participantListModel.getParticipantModelList(), participantListModel), participantListModel.getPagingModel(),
          mIsLoadMore);
      presenter.mViewer.showSkeletonLoading(false);
    }
  }

  /**
   * Only the first author is kept. For example, [A author, B, C author, D] becomes [AUTHOR header,
   * A, OTHERS header, B, D], and C is dropped. Returns null for an empty list.
   */
  private static List<Object> prepareDisplayModelList(ParticipantListPresenter presenter,
      List<ParticipantModel> list, ParticipantListModel participantListModel) {
    if (CollectionUtil.isEmpty(list)) {
      return null;
    }
    List<Object> returnList = new ArrayList<>();
    boolean hasAuthor = false;
    ParticipantModel firstModel = null;
    for (ParticipantModel model : list) {
      if (model.isAuthor()) {
        hasAuthor = true;
        firstModel = model;
        break;
      }
    }

    if (hasAuthor && firstModel.isAuthor()) {
      returnList.add(new ParticipantHeaderTypeModel(ParticipantHeaderTypeModel.ParticipantHeaderType.AUTHOR));
      returnList.add(firstModel);
    }

    boolean hasModel = false;
    for (ParticipantModel model: list) {
      if (!model.isAuthor()) {
        hasModel = true;
        firstModel = model;
        break;
      }
    }

    if (hasModel && !firstModel.isAuthor()) {
      returnList.add(new ParticipantHeaderTypeModel(
          ParticipantHeaderTypeModel.ParticipantHeaderType.OTHERS,
          "<b>" + participantListModel.getNumOfStudentsSubmitted() + "</b> " +
          presenter.context.getResources().getString(R.string.bbcourse_discussions_response_thread_of) + " <b>" + participantListModel.getNumOfStudentsToBeGraded() + "</b> " +
          presenter.context.getResources().getString(R.string.bbcourse_discussions_response_participating)));
    }

    // Every non-author follows the others header in its original order.
    for (ParticipantModel model: list) {
      if (!model.isAuthor()) {
        returnList.add(model);
      }
    }

    return returnList;
  }

  public void setLimitOffset(int limit, int offset) {
    mLimit = limit;
    mOffset = offset;
  }
}
