/*
 * Tracks header and footer items for a RecyclerView adapter that also shows a number of basic
 * items between them. Adapter positions run headers first, from 0, then the basic items, then
 * footers, so footer ranges depend on the basic count. Ranges are recomputed from the two lists on
 * every call. Type-based lookups use each HeaderFooterInfo's view type to find the info that
 * builds the view holder.
 */
package com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterHelper {
    /**
     * Number of basic items between headers and footers. It must be updated through
     * updateRycBasicCount whenever the adapter's data size changes, or footer positions come from
     * a stale value.
     */
    private int rycBasicCount;
    private List<HeaderFooterInfo> headerInfos;
    private List<HeaderFooterInfo> footerInfos;

    public HeaderFooterHelper(int basicCount){
        this.rycBasicCount = basicCount;
        headerInfos = new ArrayList<>();
        footerInfos = new ArrayList<>();
    }

    public void updateRycBasicCount(int basicCount){
        this.rycBasicCount = basicCount;
    }

    /**
     * Items keep insertion order, so the first header added sits at position 0 and the first
     * footer right after the last basic item.
     */
    public void addRycHeaderFooterInfo(HeaderFooterInfo info, boolean add2Header){
        if(add2Header) {
            headerInfos.add(info);
        }else{
            footerInfos.add(info);
        }
    }

    // Returns the [start, end) adapter positions of the header or footer items.
    private int[] calculateRange(boolean isHeaderPosition){
        int[] range = new int[2];
        if(isHeaderPosition){
            range[0] = 0;
            range[1] = range[0] + (CollectionUtil.isEmpty(headerInfos) ? 0 : headerInfos.size());
        }else{
            // For example, 2 headers, 5 basic items and 3 footers give a header range [0, 2) and a
            // footer range [7, 10).
            range[0] = rycBasicCount + getRycHeaderItemCount();
            range[1] = range[0] + (CollectionUtil.isEmpty(footerInfos) ? 0 : footerInfos.size());
        }
        return range;
    }

    private int getRangeStart(boolean isHeaderPosition){
        return calculateRange(isHeaderPosition)[0];
    }

    private boolean isHeaderPosition(int position){
        int[] headerRange = calculateRange(true);
        return position >= headerRange[0] && position < headerRange[1];
    }

    private boolean isFooterPosition(int position){
        int[] footerRange = calculateRange(false);
        return position >= footerRange[0] && position < footerRange[1];
    }

    public int getRycHeaderItemCount(){
        return CollectionUtil.size(headerInfos);
    }

    public int getRycFooterItemCount(){
        return CollectionUtil.size(footerInfos);
    }

    public int getRycAllItemCount(){
        return getRycHeaderItemCount()+getRycFooterItemCount();
    }

    private HeaderFooterInfo getItemInfo(int position) {
        boolean isHeaderPosition = isHeaderPosition(position);
        // Any position outside the header range is treated as a footer, so callers must check
        // isRycHeaderFooterItem first. With the example above, position 8 gives index 8 - 7 = 1 in
        // footerInfos.
        int positionInHeaderFooterInfos = position - getRangeStart(isHeaderPosition);
        return isHeaderPosition ? headerInfos.get(positionInHeaderFooterInfos) : footerInfos.get(positionInHeaderFooterInfos);
    }

    /**
     * Searches headers before footers and returns the first info with the type value, or null.
     * Infos sharing a layout share a type, so the earliest one wins.
     */
    private HeaderFooterInfo findInfoByType(int type) {
        List<HeaderFooterInfo> currInfos = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(headerInfos)) {
            currInfos.addAll(headerInfos);
        }
        if(CollectionUtil.isNotEmpty(footerInfos)) {
            currInfos.addAll(footerInfos);
        }
        if(CollectionUtil.isNotEmpty(currInfos)){
            for(HeaderFooterInfo info : currInfos){
                if(info.getTypeValue() == type){
                    return info;
                }
            }
        }
        return null;
    }

    public boolean isRycHeaderFooterItem(int position) {
        return isHeaderPosition(position) || isFooterPosition(position);
    }

    public void updateRycItemViewHolder(HeaderFooterInfo.RycItemBaseViewHolder holder, int position) {
        HeaderFooterInfo info = getItemInfo(position);
        holder.update(info);
    }

    public int getRycItemTypeValue(int position) {
        HeaderFooterInfo info = getItemInfo(position);
        return info.getTypeValue();
    }

    public boolean isHeaderInfoType(int typeValue){
        boolean result = false;
        for(int i = 0; i < CollectionUtil.size(headerInfos); i ++){
            HeaderFooterInfo info = headerInfos.get(i);
            if(typeValue == info.getTypeValue()){
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isFooterInfoType(int typeValue){
        boolean result = false;
        for(int i = 0; i < CollectionUtil.size(footerInfos); i ++){
            HeaderFooterInfo info = footerInfos.get(i);
            if(typeValue == info.getTypeValue()){
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * viewType must be the type value of a registered header or footer; an unknown type leaves
     * info null here.
     */
    public RecyclerView.ViewHolder createRycViewHolder(ViewGroup parent, int viewType, Context context, HeaderFooterItemClickListener listener) {
        HeaderFooterInfo info = findInfoByType(viewType);
        return info.createRycViewHolder(parent, viewType, context, listener);
    }

    /**
     * Clears footers as well as headers; the basic count is left unchanged.
     */
    public void clearHeaders(){
        headerInfos.clear();
        footerInfos.clear();
    }

    public interface HeaderFooterItemClickListener<T extends HeaderFooterInfo>{
        void onHeaderFooterItemClick(T info);
    }
}
