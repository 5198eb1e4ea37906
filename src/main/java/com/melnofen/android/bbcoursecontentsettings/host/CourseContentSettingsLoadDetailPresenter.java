/*
 * Loads a content item's settings detail in the background for the host viewer. Two entry points,
 * loadDetailFromCache and loadDetail, dispatch on ContentItemType to one of six load methods. They
 * differ in the final flag they pass (true versus false) and in which values reach the discussion
 * loader. Each load method builds an Observable from an on-subscribe object that receives this
 * presenter, runs it on Schedulers.io(), observes on the main thread and delivers to a
 * SettingsLoadSubscriber for this presenter. The static viewerFor* helpers return this presenter's
 * mViewer to outside code.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ContentDetailOnSubscribe;
import unnamed.ContentSettingsDetailLoader;
import unnamed.ContentSettingsDetailOnSubscribe;
import unnamed.FolderDetailOnSubscribe;
import unnamed.JournalDetailOnSubscribe;
import unnamed.LearningModuleDetailOnSubscribe;

public abstract class CourseContentSettingsLoadDetailPresenter extends
    BbPresenter<CourseContentSettingsHostContract.HostViewer, CourseContentSettingsDataProvider> implements
    CourseContentSettingsHostContract.HostPresenter {

  /**
   * Construct the presenter with the viewer and data provider.
   *
   * @param viewer       view that are displayed
   * @param dataProvider provide data to the presenter
   */
  public CourseContentSettingsLoadDetailPresenter(
      final CourseContentSettingsHostContract.HostViewer viewer,
      final CourseContentSettingsDataProvider dataProvider) {
    super(viewer, dataProvider);
  }

  /**
   * Loads the detail data of the content item from the provider, allowing cached data.
   *
   * @param courseId         Course Id.
   * @param courseWorkId     CourseWork Id.
   * @param isOrganization   is the content item present in an organization.
   * @param loadDetailState  ordinal of the detail state to load.
   * @param contentType      Content Type.
   * @param mAssignedGroupId groupId.
   */
  public void loadDetailFromCache(final String courseId, final String courseWorkId,
      final boolean isOrganization, final String loadDetailState,
      ContentItemType contentType, final String mAssignedGroupId) {
    // Any type not matched below, ITEM_TYPE_DEFAULT included, falls through to the document
    // loader.
    if (contentType == ContentItemType.ATTACHMENT_DOCUMENT) {
      loadAttachmentDetail(courseId, courseWorkId, isOrganization, true);
    } else if (contentType == ContentItemType.JOURNAL) {
      loadJournalDetail(courseId, courseWorkId, isOrganization, true);
    } else if (contentType == ContentItemType.ULTRA_DISCUSSION_THREAD) {
      // This path receives no media flag, discussion content id or thread id. So isOrganization
      // fills the media-format slot, both ids are null, and the group id goes in the genericId
      // slot.
      loadDiscussionDetail(courseId, courseWorkId,
          isOrganization, isOrganization, null, null, mAssignedGroupId, true);
    } else if (contentType == ContentItemType.LEARNING_MODULE) {
      // Learning modules and folders take the state as an int, converted from the string passed
      // in.
      loadLearningModuleDetail(courseId, courseWorkId,
          isOrganization, toLoadDetailStateOrdinal(loadDetailState), true);
    } else if (contentType == ContentItemType.FOLDER) {
      loadFolderDetail(courseId, courseWorkId,
          isOrganization, toLoadDetailStateOrdinal(loadDetailState), true);
    } else {
      loadDocumentDetail(courseId, courseWorkId,
          isOrganization, true);
    }
  }

  /**
   * Turns the string form of a NeedLoadDetailState ordinal back into an int. When
   * StringUtil.isEmpty reports the string empty, the result is UNKNOWN's ordinal. Otherwise the
   * number is parsed and looked up, so "2" returns 2. A non-numeric string throws
   * NumberFormatException, and an out-of-range number throws ArrayIndexOutOfBoundsException.
   */
  public static int toLoadDetailStateOrdinal(final String loadDetailState) {
    NeedLoadDetailState state = null;
    if (!StringUtil.isEmpty(loadDetailState)) {
      state = NeedLoadDetailState.values()[Integer.parseInt(loadDetailState)];
    }
    // state stays null only when the string was judged empty, so this branch supplies the default
    // for empty input.
    if (state == null) {
      return NeedLoadDetailState.UNKNOWN.ordinal();
    }
    return state.ordinal();
  }

  /**
   * All seven viewerFor* helpers return the same mViewer; only their names differ.
   */
  public static Viewer viewerForDocument(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  public static Viewer viewerForFolder(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  public static Viewer viewerForLearningModule(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  public static Viewer viewerForDiscussion(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  public static Viewer viewerForCache(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  public static Viewer viewerForDetail(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  public static Viewer viewerForLoad(CourseContentSettingsLoadDetailPresenter presenter) {
    return presenter.mViewer;
  }

  /**
   * For attachment documents. isCachedRequest is true from loadDetailFromCache and false from
   * loadDetail, and the same holds for the last flag of every load method below.
   */
  public final void loadAttachmentDetail(final String courseId,
      final String courseworkId, final boolean isOrganization, final boolean isCachedRequest) {
    // The work runs on an I/O thread, and the subscriber is called back on the main thread.
    final Subscription contentSettingsDetailSubscriber =
        Observable.create(new ContentSettingsDetailOnSubscribe(
            this, courseId, courseworkId, isOrganization, isCachedRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsLoadSubscriber(this));
    subscribe(contentSettingsDetailSubscriber);
  }

  public final void loadJournalDetail(final String courseId, final String courseThreadId,
      final boolean isOrg, final boolean isJournalIncluded) {
    final Subscription journalSubscriber =
        Observable.create(new JournalDetailOnSubscribe(this, courseId, courseThreadId,
            isOrg, isJournalIncluded))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsLoadSubscriber(this));
    subscribe(journalSubscriber);
  }

  public final void loadLearningModuleDetail(final String courseId, final String courseworkId,
      final boolean isOrganization, final int loadDetailState,
      final boolean isLearningModuleIncluded) {
    final Subscription learningModuleSubscriber =
        Observable.create(new LearningModuleDetailOnSubscribe(this, courseId, courseworkId,
            isOrganization, loadDetailState, isLearningModuleIncluded))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsLoadSubscriber(this));
    subscribe(learningModuleSubscriber);
  }

  public final void loadDiscussionDetail(final String courseId, final String courseworkId,
      final boolean isOrganization, final boolean isMediaFormat, final String discussionContentId,
      final String threadId, final String genericId, final boolean isDiscussionIncluded) {
    final Subscription discussionDetailSubscriber =
        Observable.create(new ContentDetailOnSubscribe(this, courseId, courseworkId,
            isOrganization, isMediaFormat, discussionContentId, threadId, genericId,
            isDiscussionIncluded))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsLoadSubscriber(this));
    subscribe(discussionDetailSubscriber);
  }


  public final void loadFolderDetail(final String courseId, final String courseworkId,
      final boolean isOrganization, final int loadDetailState,
      final boolean isFolderIncluded) {
    final Subscription folderSubscriber =
        Observable.create(new FolderDetailOnSubscribe(this, courseId, courseworkId,
            isOrganization, loadDetailState, isFolderIncluded))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsLoadSubscriber(this));
    subscribe(folderSubscriber);
  }

  /**
   * Loads documents, and is also the fallback for unmatched item types in both dispatchers.
   */
  public final void loadDocumentDetail(final String courseId, final String courseworkId,
      final boolean isOrganization, final boolean isDocumentIncluded) {

    final Subscription documentDetailSubscriber =
        Observable.create(new ContentSettingsDetailLoader(this, courseId, courseworkId,
            isOrganization, isDocumentIncluded))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsLoadSubscriber(this));
    subscribe(documentDetailSubscriber);
  }

  /**
   * Uses the same dispatch as loadDetailFromCache, but with the final flag false. Here the
   * discussion loader receives the caller's own media flag, discussion content id, thread id and
   * genericId.
   */
  public void loadDetail(String courseId, String courseworkId, boolean isOrganization, ContentItemType contentType,
      boolean isMediaFormat, String discussionContentId, String threadId, String genericId, String loadDetailState) {
    if (contentType == ContentItemType.ATTACHMENT_DOCUMENT) {
      loadAttachmentDetail(courseId, courseworkId, isOrganization, false);
    } else if (contentType == ContentItemType.JOURNAL) {
      loadJournalDetail(courseId, courseworkId, isOrganization, false);
    } else if (contentType == ContentItemType.ULTRA_DISCUSSION_THREAD) {
      loadDiscussionDetail(courseId, courseworkId,
          isOrganization, isMediaFormat, discussionContentId, threadId, genericId, false);
    } else if (contentType == ContentItemType.LEARNING_MODULE) {
      loadLearningModuleDetail(courseId, courseworkId,
          isOrganization, toLoadDetailStateOrdinal(loadDetailState), false);
    } else if (contentType == ContentItemType.FOLDER) {
      loadFolderDetail(courseId, courseworkId,
          isOrganization, toLoadDetailStateOrdinal(loadDetailState), false);
    } else {
      loadDocumentDetail(courseId, courseworkId,
          isOrganization, false);
    }
  }

}
