/*
 * Contract for a screen layer: tag, enter and slide-down-out animations, orientation mode,
 * container id, added/removed and resume/pause callbacks, header setup, and base, modal and
 * animation flags, with getFragment returning the fragment that backs it.
 */
package com.melnofen.android.bblearnshared.layer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Collection;

public interface Layer {

    String getLayerTag();

    Collection<Animator> getEnterAnimation(View targetView);

    // Support different orientation mode?
    int getSupportedOrientationMode();

    LayerFragment getFragment();

    boolean shouldAnimateEnabled();

    boolean isTopBounceAnimationEnabled();

    View getContainerView();

    void setContainerId(int id);

    int getContainerId();

    void onLayerAdded();

    void onLayerRemoved();

    void populateHeaderView(View headerView);

    void onLayerResume();

    void onLayerPause();

    boolean isBaseLayer();

    boolean isModalLayer();

    ObjectAnimator getSlideLayerDownOutAnimation();
}
