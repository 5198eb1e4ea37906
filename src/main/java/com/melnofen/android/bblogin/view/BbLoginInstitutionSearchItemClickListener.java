/*
 * Handles a pick from the institution search drop-down. It calls the search view's ok() first,
 * then forwards the picked row position to the input listener when one is set.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;
import android.widget.AdapterView;

public final class BbLoginInstitutionSearchItemClickListener implements AdapterView.OnItemClickListener {
    public final BbLoginInstitutionSearchView searchView;

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        searchView.ok();
        if (searchView.inputEventListener != null) {
            searchView.inputEventListener.onSearchOptionItemClick(position);
        }
    }

    public BbLoginInstitutionSearchItemClickListener(BbLoginInstitutionSearchView searchView) {
        this.searchView = searchView;
    }
}
