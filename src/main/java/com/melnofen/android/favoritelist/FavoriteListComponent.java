/*
 * Registers the favorites list page with the navigation kit: it names the fragment to host and the
 * toolbar layout to inflate, and asks to be opened modally by default.
 */
package com.melnofen.android.favoritelist;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

/**
 * Defines the Favorites list page component.
 */
public class FavoriteListComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "planner_favorite_list";

    @NonNull
    @Override
    protected Class<? extends ComponentFragment> getFragmentClass() {
        return FavoriteListFragment.class;
    }

    @Override
    protected int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }
}
