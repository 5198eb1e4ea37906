/*
 * Builds the view data for one favorites list row from a Favorite. createFavoriteItemData fills
 * the primary text with the favorite's name, picks a large icon by favorite type and formats a
 * "favorited" time stamp in display and accessibility forms. createFavoriteItemDataList applies it
 * to each favorite in order. The adapter reads the time stamp fields and the clickable flag when
 * binding.
 */
package com.melnofen.android.favoritelist.viewdata;

import android.content.Context;

import com.melnofen.android.favoritelist.R;
import com.melnofen.android.favoritelist.model.Favorite;
import com.melnofen.android.favoritelist.model.FavoriteTypeEnum;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FavoriteItemData extends BbKitListItemData {

    /**
     * Set from DeviceUtil.isTablet, so only tablets show the time stamp, though both strings are
     * still built.
     */
    private boolean showTimeStamp;
    private String timeStamp;
    /**
     * Accessibility form of the time stamp, used as the view's content description.
     */
    private String axTimeStamp;
    private boolean clickable = false;

    private Favorite favorite;

    public FavoriteItemData() {

    }

    public boolean isShowTimeStamp() {
        return showTimeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getAxTimeStamp() { return axTimeStamp; }

    public boolean isClickable() {
        return clickable;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    /**
     * A null or empty input gives an empty list, never null.
     */
    public static List<FavoriteItemData> createFavoriteItemDataList(List<Favorite> favorites, Context context) {
        List<FavoriteItemData> itemDatas = new ArrayList<>();
        if (!CollectionUtil.isEmpty(favorites)) {
            for (Favorite favorite : favorites) {
                itemDatas.add(createFavoriteItemData(favorite, context));
            }
        }

        return itemDatas;
    }

    public static FavoriteItemData createFavoriteItemData(Favorite favorite, Context context) {
        // Writes CAREER back into the passed Favorite itself, so the caller's object changes and
        // getIconResourceId below never gets a null type.
        if(favorite.getFavoriteType() == null){
            favorite.setFavoriteType(FavoriteTypeEnum.CAREER);  // default case
        }

        FavoriteItemData itemData = new FavoriteItemData();
        itemData.setEnable(true);
        itemData.setInteractive(false);

        itemData.favorite = favorite;

        itemData.showTimeStamp = DeviceUtil.isTablet(context);
        // new Date reads the timestamp as milliseconds since the epoch; DateFormatUtil formats it,
        // and the result fills the favorited-time string resource.
        itemData.timeStamp = context.getString(R.string.bbplanner_favorite_list_item_favorited_time, DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(favorite.getTimestamp()), context));
        itemData.axTimeStamp = context.getString(R.string.bbplanner_favorite_list_item_favorited_time, DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(favorite.getTimestamp()), context));

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(favorite.getName());
        contentInfoData.setAxString(favorite.getName());

        itemData.setPrimaryInfo(contentInfoData);

        IconGraphicalData iconData = new IconGraphicalData();
        iconData.setIconResId(getIconResourceId(favorite.getFavoriteType()));
        iconData.setSizeType(IconGraphicalData.SizeType.LARGE);
        itemData.setPrimaryGraphicalData(iconData);

        return itemData;
    }

    public static int getIconResourceId(FavoriteTypeEnum type) {
        // The career icon is the starting value, so any type not matched below falls back to it.
        int result = R.drawable.planner_favorite_list_discover_career_icon_selector;

        switch(type) {
            case CAREER:
                result = R.drawable.planner_favorite_list_discover_career_icon_selector;
                break;
            case SKILL:
                result = R.drawable.planner_favorite_list_discover_skill_icon_selector;
                break;
            case MAJOR:
                result = R.drawable.planner_favorite_list_discover_major_icon_selector;
                break;
            case PROGRAM:
                result = R.drawable.planner_favorite_list_discover_item_program_icon_default_diploma_selector;
                break;
        }

        return result;
    }
}
