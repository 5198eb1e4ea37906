/*
 * Drives a journal detail screen: fetches the journal and then its participants on the io
 * scheduler, delivers results to the view on the main thread, and builds the bottom-sheet menus
 * for actions and status filters. Load results carry a cache flag: a cached journal with no id
 * keeps the skeleton up, otherwise the description is shown and, when requested, a participant
 * load follows with that same flag. A filter choice stores the filter type, retitles the view and
 * reloads participants from the first page. Deletion runs off the main thread through the data
 * provider, while expand callbacks call it directly.
 */
package unnamed;

import android.content.Context;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.enums.JournalFilterType;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class JournalDetailPresenter extends BbPresenter {
    public final Context context;
    /**
     * Passed to deleteContent; set from the constructor's isLTIJournal argument.
     */
    public boolean includeParticipants;
    /**
     * Read to decide grading-related choices: the flag of the needs-grading filter entry and which
     * delete description is shown.
     */
    public JournalDetailModel journalDetailModel;
    public String courseId = null;
    public String journalId = null;
    /**
     * Id of the journal last shown; a participant load follows only when it is non-null.
     */
    public String currentJournalId = null;
    /**
     * Current participant filter as a JournalFilterType value, passed into each participant load.
     */
    public int filterType;
    /**
     * Paging state: offset goes back to 0 on every reload, with a page size of 30.
     */
    public int pageOffset;
    public int pageSize;
    public boolean isRefreshing;

    /**
     * Starts with all statuses, the first page and a page size of 30; includeParticipants is then
     * taken from isLTIJournal.
     */
    public JournalDetailPresenter(Context context, JournalParticipantsFragment view, CourseJournalDataProvider dataProvider, String courseId, String journalId, boolean isLTIJournal) {
        super(view, dataProvider);
        this.includeParticipants = false;
        new JournalParticipantListModel();
        new ArrayList<>();
        this.filterType = JournalFilterType.ALL_STATUSES.value();
        this.pageSize = 30;
        this.pageOffset = 0;
        this.isRefreshing = false;
        this.context = context;
        this.courseId = courseId;
        this.journalId = journalId;
        this.includeParticipants = isLTIJournal;
    }

    /**
     * The filter value is fixed when the request is created; the fetch runs on io and
     * PresenterSubscriber receives the result, with loadCache, on the main thread.
     */
    public final void loadParticipants(boolean loadCache) {
        final int requestedFilterType = filterType;
        Observable.create(new JournalParticipantsOnSubscribe(this, requestedFilterType, loadCache))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber(this, loadCache, 5));
    }

    /**
     * Only an empty list that came from cache shows the participant skeleton; an empty fresh list,
     * or any non-empty one, is shown as the list.
     */
    public static void onParticipantsLoaded(JournalDetailPresenter presenter, JournalParticipantListModel resultData, boolean isFromCache) {
        if (CollectionUtil.isEmpty(resultData.getParticipantModelList()) && isFromCache) {
            ((JournalDetailView) presenter.mViewer).showParticipantSkeletonLoading(false, true);
        } else {
            ((JournalDetailView) presenter.mViewer).showParticipantsList(resultData);
        }
    }

    /**
     * The action sheet always lists settings, delete and cancel, each with the flag true.
     */
    public final void showMenuBottomSheet() {
        ArrayList<BottomSheetItem> bottomsheetMenuItems = new ArrayList<>();
        bottomsheetMenuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_SETTINGS, true));
        bottomsheetMenuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_DELETE, true));
        bottomsheetMenuItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_CANCEL, true));
        ((JournalDetailView) mViewer).showBottomSheetDialog(bottomsheetMenuItems);
    }

    public final void showFilterBottomSheet() {
        ArrayList<BottomSheetItem> bottomsheetFilterItems = new ArrayList<>();
        bottomsheetFilterItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.ALL_RESPONSES, true));
        bottomsheetFilterItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.NO_RESPONSES, true));

        // The needs-grading entry is always added; its flag follows isGraded, while every other
        // entry passes true.
        if (journalDetailModel.isGraded()) {
            bottomsheetFilterItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.NEEDS_GRADING, true));
        } else {
            bottomsheetFilterItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.NEEDS_GRADING, false));
        }


        bottomsheetFilterItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.COMPLETE, true));
        bottomsheetFilterItems.add(new BottomSheetItem(BottomSheetItem.ItemTypeEnum.MENU_CANCEL, true));

        ((JournalDetailView) mViewer).showBottomSheetDialog(bottomsheetFilterItems);
    }

    /**
     * needParticipants goes both into the fetch and into the subscriber, which also gets
     * needsLoadingSkeleton.
     */
    public final void loadJournalDetail(boolean needParticipants, boolean needsLoadingSkeleton) {
        Observable.create(new JournalFetchOnSubscribe(this, needParticipants))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterResultSubscriber(this, needParticipants, needsLoadingSkeleton, 2));
    }

    public static void onJournalDetailLoaded(JournalDetailPresenter presenter, JournalDetailModel resultData, boolean isFromCache, boolean needLoadParticipants) {
        // A cached result without a journal id counts as not loaded yet; a fresh result with a
        // null id still hides the skeleton and shows the description, but loads no participants.
        if (resultData.getJournalId() == null && isFromCache) {
            ((JournalDetailView) presenter.mViewer).showSkeletonLoading(true);
        } else {
            ((JournalDetailView) presenter.mViewer).showSkeletonLoading(false);
            presenter.currentJournalId = resultData.getJournalId();
            ((JournalDetailView) presenter.mViewer).showJournalDescription(resultData);
            // isFromCache is passed on as loadCache, so the participant read matches how the
            // journal was obtained.
            if (presenter.currentJournalId != null && needLoadParticipants) {
                presenter.pageSize = presenter.pageSize;
                // Paging restarts at the first page for the newly shown journal.
                presenter.pageOffset = 0;
                presenter.loadParticipants(isFromCache);
            }
        }
    }

    /**
     * This and currentViewerOf both return the current view for callers outside the instance.
     */
    public static Viewer viewerOf(JournalDetailPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer currentViewerOf(JournalDetailPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Deletes the journal on the io scheduler; once deleted, the screen returns the deletion to
     * its caller and closes. A failure goes to the view's error handling.
     */
    public final void deleteJournal() {
        // The provider is fetched on the calling thread and captured by the lambda, which runs on
        // io.
        final CourseJournalDataProvider dataProvider = (CourseJournalDataProvider) getDataProvider();
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
                    try {
                        dataProvider.deleteContent(courseId, journalId, includeParticipants, false);
                        // On success a single true is emitted and the stream completes; a
                        // CommonException goes to onError instead.
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    } catch (CommonException e) {
                        subscriber.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> ((JournalParticipantsFragment) mViewer).closeCurrentPageAfterDeleted(),
                        throwable -> ((JournalDetailView) mViewer).handleError(throwable, false));
    }

    /**
     * Resets to the first page and shows the participant skeleton before reloading with loadCache
     * true.
     */
    public final void reloadParticipants() {
        this.pageSize = this.pageSize;
        this.pageOffset = 0;
        ((JournalDetailView) this.mViewer).showParticipantSkeletonLoading(false, true);
        this.loadParticipants(true);
    }

    public final void onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum itemTypeEnum) {
        // Dispatches on the ordinal of the clicked item type.
        switch (itemTypeEnum.ordinal()) {
            // Ordinals 0 to 3 are filter choices: each stores its filter type, sets the status
            // title and reloads participants. Ordinal 4 and any unlisted ordinal do nothing.
            case 0:
                filterType = JournalFilterType.ALL_STATUSES.value();
                ((JournalDetailView)this.mViewer).setJournalStatusTitle(this.context.getResources().getString(R.string.bbcourse_journal_all_statuses));
                reloadParticipants();
                break;
            case 1:
                filterType = JournalFilterType.NO_SUBMISSION.value();
                ((JournalDetailView)this.mViewer).setJournalStatusTitle(this.context.getResources().getString(R.string.bbcourse_journal_no_responses));
                reloadParticipants();
                break;
            case 2:
                filterType = JournalFilterType.NEEDS_GRADING.value();
                ((JournalDetailView)this.mViewer).setJournalStatusTitle(this.context.getResources().getString(R.string.bbcourse_journal_needs_grading));
                reloadParticipants();
                break;
            case 3:
                filterType = JournalFilterType.COMPLETE.value();
                ((JournalDetailView)this.mViewer).setJournalStatusTitle(this.context.getResources().getString(R.string.bbcourse_journal_complete));
                reloadParticipants();
                break;
            case 5:
                ((JournalDetailView)mViewer).showContentSettings();
                break;
            case 6:
                // The ungraded description is the default; it is replaced only when a model is
                // present and graded, so a null model keeps the ungraded text.
                String dialogTitle = context.getResources().getString(R.string.bbcourse_journal_delete);
                String dialogContent = context.getResources().getString(R.string.bbcourse_journal_delete_ungraded_description);
                if (journalDetailModel != null && journalDetailModel.isGraded()) {
                    dialogContent = context.getResources().getString(R.string.bbcourse_journal_delete_description);
                }
                ((JournalDetailView)mViewer).showDeleteDialog(dialogTitle, dialogContent);
                break;
            case 7:
                ((JournalDetailView)mViewer).cancelBottomSheetDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Forwards the expand state and row position with an empty string in the third id slot; a
     * CommonException is only logged, and the view is not told.
     */
    public final void onExpandCallback(boolean isExpand, int position) {
        try {
            ((CourseJournalDataProvider)this.getDataProvider()).onExpandCallback(this.courseId,
                    this.journalId, "", isExpand, position);
        } catch (CommonException e) {
            Logr.error("JournalParticipantPresenter", "Exception caught", e);
        }

    }
}
