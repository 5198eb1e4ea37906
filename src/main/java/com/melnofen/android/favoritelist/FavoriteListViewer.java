/*
 * View contract the favorites presenter drives: it receives row data to show, opens the discover
 * page for a facet, and supplies a logger and the Context used to build rows.
 */
package com.melnofen.android.favoritelist;

import android.content.Context;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.favoritelist.viewdata.FavoriteItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

public interface FavoriteListViewer extends AbstractViewer {

    Logger getLogger(String component);

    void setFavorites(List<FavoriteItemData> array);

    void startDiscoverPage(String facetId, String facetType, String facetName);

    Context getActivity();
}
