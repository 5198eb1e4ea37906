/*
 * Autocomplete adapter for institution search that takes its options from the search view's input
 * listener. Each query also sets the search view's drop-down threshold, and every row view it
 * returns gets the same touch listener.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.List;

public final class BbLoginInstitutionSearchAdapter extends BbKitAutoCompleteAdapter {
    /**
     * One listener instance is shared by every row, since it only needs this adapter.
     */
    public final BbLoginInstitutionSearchTouchListener touchListener = new BbLoginInstitutionSearchTouchListener(this);
    public final BbLoginInstitutionSearchView searchView;

    /**
     * The threshold is the small font size in pixels times the result count; for example, 3
     * results at 14 px give 42. With no listener, this returns an empty list and the threshold is
     * 0.
     */
    public final List performQuery(CharSequence constraint) {
        List<BaseAutoCompleteOption> options = new ArrayList<>();
        if (searchView.inputEventListener != null) {
            options = searchView.inputEventListener.performQuery(constraint);
            searchView.dropDownThreshold = searchView.smallFontSizePx * options.size();
        } else {
            searchView.dropDownThreshold = 0;
        }
        return options;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds or reuses the row; the touch listener is set again on each bind
        // because recycled views come back here.
        convertView = super.getView(position, convertView, parent);

        if (convertView != null) {
            convertView.setOnTouchListener(touchListener);
        }
        return convertView;

    }

    public BbLoginInstitutionSearchAdapter(BbLoginInstitutionSearchView searchView, Context context, int resource) {
        super(context, resource);
        this.searchView = searchView;
    }
}
