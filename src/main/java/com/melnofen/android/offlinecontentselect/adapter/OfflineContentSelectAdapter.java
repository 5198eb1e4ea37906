/*
 * Backs a selectable list of offline content rows and records which rows the user has changed from
 * their loaded state. Rows are loaded through updateOfflineContentSelectItemViewDatas, which also
 * fills a baseline list of original states. Each row view carries its position as a tag and routes
 * clicks to onClick. onClick updates that row's status, compares it with the baseline at the same
 * position, and adds or removes a SyncItem keyed by content id. The listener then receives the
 * adapter's own pending list whenever checkStateChanged is set.
 */
package com.melnofen.android.offlinecontentselect.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.android.offlinecontentselect.model.SelectStatus;
import com.melnofen.android.offlinecontentselect.model.SyncItem;
import com.melnofen.android.offlinecontentselect.util.OfflineContentItemDataUtil;
import com.melnofen.android.offlinecontentselect.view.OfflineContentSelectListItemView;
import com.melnofen.android.offlinecontentselect.viewdata.ItemViewType;
import com.melnofen.android.offlinecontentselect.viewdata.OfflineContentItemViewData;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import unnamed.EmptyViewHolder;

public class OfflineContentSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
  
  public final AnalyticsUtil analyticsUtil;
  
  /**
   * Gates listener calls; onClick and updateOfflineContentSelectItemViewDatas set it according to
   * how the pending list changed.
   */
  public boolean checkStateChanged;
  
  public final OnItemCheckedStateChangedListener checkedStateListener;
  
  public final ArrayList<OfflineContentItemViewData> itemViewDatas;
  
  /**
   * Baseline states indexed like itemViewDatas; onClick compares against the entry at the clicked
   * position, so both lists must hold the same rows in the same order.
   */
  public final ArrayList<OfflineContentItemViewData> originalItemViewDatas;
  
  /**
   * Pending changes keyed by content id; getSyncItems and the listener both receive this same list
   * object.
   */
  public final ArrayList<SyncItem> syncItems = new ArrayList<>();
  
  public OfflineContentSelectAdapter(OnItemCheckedStateChangedListener listener) {
    this.itemViewDatas = new ArrayList<>();
    this.originalItemViewDatas = new ArrayList<>();
    this.checkStateChanged = false;
    this.checkedStateListener = listener;
    this.analyticsUtil = AnalyticsUtil.INSTANCE;
  }
  
  @Override
  public int getItemCount() {
    return CollectionUtil.size(this.itemViewDatas);
  }
  
  @Override
  public int getItemViewType(int position) {
    // The ordinal doubles as the RecyclerView view type, and onCreateViewHolder accepts only the
    // three ordinals it checks.
    return this.itemViewDatas.get(position).getItemViewType().ordinal();
  }
  
  public ArrayList<SyncItem> getSyncItems() {
    return this.syncItems;
  }
  
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    OfflineContentSelectListItemView offlineContentSelectListItemView = (OfflineContentSelectListItemView)holder.itemView;
    OfflineContentItemViewData offlineContentItemViewData = this.itemViewDatas.get(position);
    // The position is stored as the tag because a single click handler serves every row and reads
    // it back in onClick to find that row's data.
    offlineContentSelectListItemView.setTag(Integer.valueOf(position));
    offlineContentSelectListItemView.fillData(offlineContentItemViewData);
    offlineContentSelectListItemView.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view) {
    int position = ((Integer)view.getTag()).intValue();
    // Ignores a tag that no longer points inside the current list.
    if (position < 0 || position >= CollectionUtil.size(this.itemViewDatas))
      return; 
    OfflineContentSelectListItemView<?> offlineContentSelectListItemView = (OfflineContentSelectListItemView<?>)view;
    OfflineContentItemViewData offlineContentItemViewData = this.itemViewDatas.get(position);
    SelectStatus selectStatus;
    switch (offlineContentItemViewData.getItemViewType()) {
      // Any status other than CHECKED becomes CHECKED, so a normal row alternates between two
      // states and a second click restores its baseline.
      case NORMAL_ITEM:
        offlineContentItemViewData.setSelectStatus(offlineContentItemViewData.getSelectStatus() == SelectStatus.CHECKED ? SelectStatus.NOT_CHECKED : SelectStatus.CHECKED);
        selectStatus = offlineContentItemViewData.getSelectStatus();
        if (selectStatus != null)
          offlineContentSelectListItemView.setCheckBoxState(selectStatus, true); 
        break;
      // Disabled rows keep their status. The click only redraws the box, tells the listener
      // whether the row is a folder, and logs an event with the reason "empty folder" for folders
      // or "unsupported item" otherwise.
      case DISABLED_ITEM: {
        selectStatus = offlineContentItemViewData.getSelectStatus();
        if (selectStatus != null)
          offlineContentSelectListItemView.setCheckBoxState(selectStatus, true); 
        if (this.checkedStateListener != null)
          this.checkedStateListener.onDisabledItemClicked(offlineContentItemViewData.getType() == ContentType.FOLDER); 
        String reason;
        if (offlineContentItemViewData.getType() == ContentType.FOLDER) {
          reason = "empty folder";
        } else {
          reason = "unsupported item";
        } 
        String eventName = this.analyticsUtil.fetchEventName(offlineContentItemViewData.getType());
        this.analyticsUtil.logAnalyticsEventForOfflineContentItem(eventName, offlineContentItemViewData.getContentId(), this.analyticsUtil.constructOfflineItemParamMap(new Pair<>(offlineContentItemViewData.getPrimaryInfo().getDisplayString(), reason), true));
        break;
      }
      // Cycle: PARTIAL_CHECKED goes to CHECKED, then CHECKED and NOT_CHECKED alternate. No click
      // returns the row to PARTIAL_CHECKED, so once it has changed it never matches a partial
      // baseline again.
      case PARTIAL_CHECKED_ITEM:
        if (offlineContentItemViewData.getSelectStatus() == SelectStatus.PARTIAL_CHECKED) {
          offlineContentItemViewData.setSelectStatus(SelectStatus.CHECKED);
          selectStatus = offlineContentItemViewData.getSelectStatus();
          if (selectStatus != null)
            offlineContentSelectListItemView.setCheckBoxState(selectStatus, true); 
        } else if (offlineContentItemViewData.getSelectStatus() == SelectStatus.CHECKED) {
          offlineContentItemViewData.setSelectStatus(SelectStatus.NOT_CHECKED);
          selectStatus = offlineContentItemViewData.getSelectStatus();
          if (selectStatus != null)
            offlineContentSelectListItemView.setCheckBoxState(selectStatus, true); 
        } else if (offlineContentItemViewData.getSelectStatus() == SelectStatus.NOT_CHECKED) {
          offlineContentItemViewData.setSelectStatus(SelectStatus.CHECKED);
          selectStatus = offlineContentItemViewData.getSelectStatus();
          if (selectStatus != null)
            offlineContentSelectListItemView.setCheckBoxState(selectStatus, true); 
        } 
        break;
      default:
        break;
    } 
    OfflineContentItemViewData originalItemViewData = this.originalItemViewDatas.get(position);
    OfflineContentItemViewData currentItemViewData = this.itemViewDatas.get(position);
    if (originalItemViewData.getSelectStatus() == currentItemViewData.getSelectStatus()) {
      // Back to the original state: drop the pending sync entry for this item
      Iterator<SyncItem> iterator = this.syncItems.iterator();
      while (true) {
        if (iterator.hasNext()) {
          SyncItem syncItem = iterator.next();
          if (!syncItem.getContentId().equals(currentItemViewData.getContentId()))
            continue;
          iterator.remove();
          // The flag is set only when this removal empties the list, so the listener learns that
          // nothing is pending. A removal that leaves entries behind clears it, and if no entry
          // matched, the flag keeps its earlier value.
          this.checkStateChanged = CollectionUtil.isEmpty(this.syncItems);
          break;
        } 
        break;
      } 
    } else {
      SyncItem syncItem = new SyncItem();
      syncItem.setSelectStatus(currentItemViewData.getSelectStatus());
      syncItem.setContentId(currentItemViewData.getContentId());
      syncItem.setType(currentItemViewData.getType());
      // A partial row can differ from its baseline on consecutive clicks (CHECKED, then
      // NOT_CHECKED), so its earlier entry is replaced rather than duplicated; the loop breaks
      // right after remove, so the iterator is not advanced again.
      if (originalItemViewData.getSelectStatus() == SelectStatus.PARTIAL_CHECKED && CollectionUtil.isNotEmpty(this.syncItems)) {
        Iterator<SyncItem> iterator = this.syncItems.iterator();
        while (iterator.hasNext()) {
          SyncItem existingItem = iterator.next();
          if (existingItem.getContentId().equals(originalItemViewData.getContentId())) {
            this.syncItems.remove(existingItem);
            break;
          } 
        } 
      } 
      this.syncItems.add(syncItem);
      // Brings any other entry with the same content id in line with the new status.
      this.syncItems.forEach(item -> {
        if (item.getContentId().equals(currentItemViewData.getContentId()))
          item.setSelectStatus(currentItemViewData.getSelectStatus()); 
      });
      // True only when this add leaves exactly one entry, e.g. the first change from an empty
      // list. Adding a second row's change leaves it false and skips the listener call, although
      // the listener already holds this same list.
      this.checkStateChanged = CollectionUtil.size(this.syncItems) == 1;
    } 
    if (this.checkedStateListener != null && this.checkStateChanged)
      this.checkedStateListener.onItemsCheckStateChanged(this.syncItems, CollectionUtil.isNotEmpty(this.syncItems)); 
  }
  
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // All three view types share one row view; this check only rejects ordinals outside those
    // types.
    if (ItemViewType.NORMAL_ITEM.ordinal() != viewType && ItemViewType.DISABLED_ITEM.ordinal() != viewType && ItemViewType.PARTIAL_CHECKED_ITEM.ordinal() != viewType)
      throw new RuntimeException("Unknown view type = " + viewType); 
    return new EmptyViewHolder(new OfflineContentSelectListItemView<>(parent.getContext()));
  }
  
  public void updateOfflineContentSelectItemViewDatas(List<OfflineContentItemViewData> list, boolean resetSelection, ArrayList<SyncItem> savedSyncItems) {
    // Restored entries count as a pending change so the listener is told at once; resetSelection
    // discards them instead.
    this.checkStateChanged = !resetSelection && CollectionUtil.isNotEmpty(savedSyncItems);
    this.syncItems.clear();
    if (!resetSelection) {
      boolean bool;
      if (CollectionUtil.isNotEmpty(savedSyncItems)) {
        bool = true;
      } else {
        bool = false;
      } 
      if (bool)
        this.syncItems.addAll(savedSyncItems); 
    } 
    // The listener is called before the row data below is replaced.
    if (this.checkedStateListener != null && this.checkStateChanged) {
      ArrayList<SyncItem> arrayList = this.syncItems;
      this.checkedStateListener.onItemsCheckStateChanged(arrayList, CollectionUtil.isNotEmpty(arrayList));
    } 
    this.itemViewDatas.clear();
    // With an empty or null list, itemViewDatas ends empty but originalItemViewDatas keeps its
    // previous contents.
    if (CollectionUtil.isNotEmpty(list)) {
      this.itemViewDatas.addAll(list);
      // The baseline is filled from the new rows before restoreItemViewDatasWithSyncItems applies
      // the saved changes to them.
      OfflineContentItemDataUtil.fillOriginalItemViewDatas(this.originalItemViewDatas, this.itemViewDatas);
      if (!resetSelection && CollectionUtil.isNotEmpty(savedSyncItems))
        OfflineContentItemDataUtil.restoreItemViewDatasWithSyncItems(this.itemViewDatas, this.syncItems); 
    } 
    notifyDataSetChanged();
  }
}
