/*
 * Shows a list of Favorite entries in a RecyclerView, one BbKitListItemView per row, with an icon
 * chosen by favourite type and the favourite's name as semi-bold primary text. setFavorites copies
 * the given entries into the adapter's own list and redraws every row. Each view holder listens
 * for taps on its row and passes the tapped position to the OnFavoriteItemClickListener given at
 * construction.
 */
package com.melnofen.android.plannerbase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.plannerbase.R;
import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own list: it is created empty in the constructor and never replaced, so
     * getItemCount and onBindViewHolder can use it directly.
     */
    private List<Favorite> favorites;
    private OnFavoriteItemClickListener listener;
    private LayoutInflater inflater;

    public FavoriteListAdapter(Context context, OnFavoriteItemClickListener listener){
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        favorites = new ArrayList<>();
    }

    /**
     * Clears the list and then copies the entries in, so a null or empty argument leaves the list
     * empty; notifyDataSetChanged then rebinds every visible row.
     */
    public void setFavorites(List<Favorite> favoriteList){
        favorites.clear();
        if(CollectionUtil.isNotEmpty(favoriteList)){
            favorites.addAll(favoriteList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(favorites);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated, and onBindViewHolder casts itemView back to
        // BbKitListItemView, so this type must not change on its own.
        BbKitListItemView view = new BbKitListItemView(parent.getContext());
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new data object is built on each bind, so a recycled row never keeps the icon or name
        // from its previous position.
        BbKitListItemData listItemData = new BbKitListItemData();
        listItemData.setEnable(true);

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(getIconResId(favorites.get(position)));
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        listItemData.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(favorites.get(position).getName());
        listItemData.setPrimaryInfo(contentInfoData);

        ((BbKitListItemView)holder.itemView).fillData(listItemData);

        ((BbKitListItemView)holder.itemView).getPrimaryTextView().setFontStyle(BbKitFontStyle.SEMI_BOLD);
        ((BbKitListItemView)holder.itemView).getPrimaryTextView().setTextColor(holder.itemView.getResources().getColorStateList(R.color.bbplanner_base_text_color_dark_grey_white_selector));
    }

    /**
     * Maps each favourite type to its icon selector; an unmatched type is logged and gives 0, and
     * a null type makes the switch throw NullPointerException.
     */
    private int getIconResId(Favorite favorite){
        int iconResId;
        switch (favorite.getFavoriteType()){
            case CAREER:
                iconResId = R.drawable.bbplanner_base_favorite_career_icon_selector;
                break;
            case SKILL:
                iconResId = R.drawable.bbplanner_base_favorite_skill_icon_selector;
                break;
            case MAJOR:
                iconResId = R.drawable.bbplanner_base_favorite_major_icon_selector;
                break;
            case PROGRAM:
                iconResId = R.drawable.bbplanner_base_favorite_program_icon_default_diploma_selector;
                break;
            default:
                Logr.error(FavoriteListAdapter.class.getCanonicalName(), "Wrong DiscoverItemViewType: " + favorite.getFavoriteType());
                iconResId = 0;
                break;
        }
        return iconResId;
    }

    /**
     * The holder is its own click listener, and onClick reports getPosition(), the row's position
     * when it is tapped.
     */
    class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public FavoriteViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onClick(getPosition());
        }
    }

    public interface OnFavoriteItemClickListener{
        void onClick(int position);
    }

}
