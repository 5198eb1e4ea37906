package com.melnofen.android.appkit.navigation.fragment;

import android.content.Intent;
import android.view.View;

import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;

/**
 * What a {@link ComponentFragment} needs from its host activity: the host's toolbar and bars,
 * its result, and starting other components.
 */
public interface OnFragmentInteractionListener {

    BbMarqueeToolBar getToolbar();

    View getColorBar();

    View getShadowBar();

    View getOfflineMessageBarFl();

    void setResult(int resultCode, Intent data);

    void startComponent(String componentUri);

    void startComponentForResult(String componentUri, int requestCode);
}
