/*
 * Feeds a profile grid with one BbProfileTileView per tile bean, plus one trailing add-school
 * tile. The adapter keeps its own list, and setTileBeans replaces that list's contents before
 * asking the grid to redraw. getView reuses a recycled view when it is given one and sets the tile
 * type on every call, so a reused view is always retyped for its new position.
 */
package com.melnofen.android.bblearnprofile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melnofen.android.bblearnprofile.view.BbProfileTileView;
import com.melnofen.mobile.models.shared.profile.bean.TileBean;

import java.util.ArrayList;
import java.util.List;

public class ProfileDetailTilesGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<TileBean> tileBeans = new ArrayList<>();

    public ProfileDetailTilesGridViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The extra slot is the add-school tile. With three beans the count is four and position 3
        // is that tile, so an empty list still shows one tile.
        return tileBeans.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the trailing add-school position, which has no bean behind it.
        return position < tileBeans.size() ? tileBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new BbProfileTileView(context);
        }
        if (position >= tileBeans.size()) {
            ((BbProfileTileView) convertView).setTileViewType(BbProfileTileView.TileType.ADD_SCHOOL_TILE);
        } else {
            ((BbProfileTileView) convertView).setTileViewType(BbProfileTileView.TileType
                    .coverSdkTileTypeToCustomTileType(tileBeans.get(position).getType()));
            ((BbProfileTileView) convertView).setTileBean(tileBeans.get(position));
        }
        return convertView;
    }

    public List<TileBean> getTileBeans() {
        return tileBeans;
    }

    /**
     * The beans are copied into the held list, so getTileBeans keeps returning the same list
     * instance.
     */
    public void setTileBeans(ArrayList<TileBean> tileBeans) {
        this.tileBeans.clear();
        this.tileBeans.addAll(tileBeans);
        notifyDataSetChanged();
    }
}
