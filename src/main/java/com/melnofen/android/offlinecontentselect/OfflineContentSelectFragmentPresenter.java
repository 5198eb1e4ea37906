/*
 * Holds the screen's list of selectable items and drives the viewer. onViewPrepared either starts
 * a background load or replays items saved by saveStates through onOfflineContentItemsLoaded. That
 * method sets the items field, which updateFilterList later filters. Loading and syncing run on
 * the io scheduler and deliver on the main thread to OfflineSyncSubscriber. syncDownloadItems
 * opens the viewer's progress dialog before its work is subscribed.
 */
package com.melnofen.android.offlinecontentselect;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.offlinecontentselect.model.OfflineContentSelectItem;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.util.OfflineContentItemDataUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.OfflineContentSelectSubscription;
import unnamed.OfflineSyncSubscriber;
import unnamed.SyncItemsSubscription;

public class OfflineContentSelectFragmentPresenter extends BbPresenter<OfflineContentSelectViewer, OfflineContentSelectDataProvider> {
    private final String TAG = "OfflineContentSelectFragmentPresenter";

    private final String SAVED_KEY_OFFLINE_CONTENT_SELECT_ITEMS = "saved_key_offline_content_select_items";

    public final String courseId;
    public final String contentId;
    public final String title;
    public final ContentType contentType;
    public final NeedLoadDetailState needLoadDetailState;
    public final boolean organization;
    public boolean allItemsChecked;
    public List<OfflineContentSelectItem> items;

    public OfflineContentSelectFragmentPresenter(OfflineContentSelectViewer viewer, OfflineContentSelectDataProvider dataProvider, String courseId, String contentId, String title, ContentType contentType, NeedLoadDetailState needLoadDetailState, boolean organization) {
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.contentId = contentId;
        this.title = title;
        this.contentType = contentType;
        this.needLoadDetailState = needLoadDetailState;
        this.organization = organization;
    }

    /**
     * Builds the list off the main thread and observes on the main thread, so the subscriber can
     * touch views.
     */
    public void getOfflineContentItems(String courseId, String contentId, ContentType contentType, NeedLoadDetailState needLoadDetailState, boolean isOrganization) {
        subscribe(Observable.create(new OfflineContentSelectSubscription(this, courseId, contentId, contentType, needLoadDetailState, isOrganization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OfflineSyncSubscriber(this, 0)));
    }

    public boolean isOrganization() {
        return organization;
    }

    /**
     * Null states means a fresh start and triggers a load. Otherwise the saved items are shown
     * again without loading, with allItemsChecked reset to false; a null saved list is loaded.
     */
    public void onViewPrepared(HashMap<String, Object> presenterStates) {
        mViewer.showTitle(title);
        if (presenterStates == null) {
            getOfflineContentItems(courseId, contentId, contentType, needLoadDetailState, organization);
        } else {
            items = (List<OfflineContentSelectItem>)presenterStates.get(SAVED_KEY_OFFLINE_CONTENT_SELECT_ITEMS);
            if (items == null) {
                getOfflineContentItems(courseId, contentId, contentType, needLoadDetailState, organization);
            } else {
                onOfflineContentItemsLoaded(items, false);
            }
        }
    }

    /**
     * The items field is assigned before the null check, so a null list also clears it while
     * leaving the view as it was. An empty list shows the data provider's empty state, and a
     * failure reading it goes to reportError.
     */
    public void onOfflineContentItemsLoaded(List<OfflineContentSelectItem> items, boolean allItemsChecked) {
        this.items = items;
        if (this.items == null) {
            return;
        }

        if (CollectionUtil.isEmpty(this.items)) {
            try {
                mViewer.showEmptyView(getDataProvider().getEmptyState());
            } catch (CommonException e) {
                reportError(e);
            } catch (Exception e) {
                reportError(e);
            }
            return;
        }

        // The flag is kept so later filter results are shown with the same all-checked state.
        this.allItemsChecked = allItemsChecked;
        mViewer.updateOfflineContentSelectItemViewDatas(OfflineContentItemDataUtil.convertToOfflineContentItemViewDatas(mViewer.getActivity(), this.items), this.allItemsChecked);
    }

    /**
     * The progress dialog goes up before the sync is subscribed, so it is visible as soon as the
     * work begins.
     */
    public void syncDownloadItems(List<SyncItem> syncItems) {
        mViewer.showDeleteProgressDialog();
        subscribe(Observable.create(new SyncItemsSubscription(this, syncItems))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OfflineSyncSubscriber(this, 1)));
    }

    /**
     * Filters the full items list, so it expects a loaded list. Matching is a case-insensitive
     * substring test on the title: "Quiz" matches "Weekly quiz 2", items with empty titles never
     * match, and an empty keyword restores every item.
     */
    public void updateFilterList(String keyWord) {
        List<OfflineContentSelectItem> resultList = new ArrayList<>();
        if (keyWord == null || keyWord.equals("")) {
            //empty search.. reset search result list
            resultList.addAll(this.items);
        } else {
            for (OfflineContentSelectItem item : items) {
                String title = item.getAttribute().getTitle();
                if (!StringUtil.isEmpty(title) && title.toLowerCase().contains(keyWord.toLowerCase())) {
                    resultList.add(item);
                }
            }
        }

        // No match shows the no-results view and keeps the list hidden until a later keyword
        // matches.
        if (CollectionUtil.isEmpty(resultList)) {
            //show empty view - No Results Found
            try {
                mViewer.showNoItemFound(getDataProvider().getEmptyState());
            } catch (Exception e) {
                reportError(e);
            }
        } else {
            mViewer.updateOfflineContentSelectItemViewDatas(OfflineContentItemDataUtil.convertToOfflineContentItemViewDatas(mViewer.getActivity(), resultList), allItemsChecked);
        }
    }

    /**
     * Only the items are stored; allItemsChecked is not, which is why onViewPrepared replays saved
     * items with false.
     */
    public HashMap saveStates() {
        HashMap<String, Object> states = new HashMap<>();
        states.put(SAVED_KEY_OFFLINE_CONTENT_SELECT_ITEMS, items);
        return states;
    }

    /**
     * Only a CommonException's message reaches the viewer; any other error shows an empty
     * description after being logged.
     */
    public final void reportError(Throwable e) {
        Logr.error(TAG, e);

        String description = "";
        if (e != null && e instanceof CommonException) {
            description = e.getMessage();
        }

        mViewer.showError(description);
    }
}
