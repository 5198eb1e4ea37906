package com.melnofen.android.appkit.navigation.fragment;

import androidx.annotation.Nullable;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingHelper;
import com.melnofen.mobile.android.bbkit.view.CollabLiveSessionsHelper;

/**
 * The viewer side of a {@link ComponentFragment}: its loading and live-session helpers.
 */
public interface ComponentFragmentViewer extends AbstractViewer {

    @Nullable
    BbKitLoadingHelper getBbKitLoadingHelper();

    @Nullable
    CollabLiveSessionsHelper getBbKitCollabLiveSessionsHelper();
}
