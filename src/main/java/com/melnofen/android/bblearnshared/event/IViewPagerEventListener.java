/*
 * Callbacks that a pager host receives from its sibling fragments about header scrolling, titles
 * and the left and right arrows.
 */
package com.melnofen.android.bblearnshared.event;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.bblearnshared.view.arrow.BbArrowView;

public interface IViewPagerEventListener {

    /**
     * Bit flags combined with |, so ARROW_LEFT | ARROW_RIGHT = 3 asks for both arrows.
     */
    int ARROW_LEFT = 1;
    int ARROW_RIGHT = 1 << 1;
    /**
     * Sentinel transitionOffset meaning no pager transition position is given, as
     * SiblingFragment.onScrolled passes it.
     */
    int ARROW_INVALID_TRANSLATION_POSITION = Integer.MIN_VALUE;

    void onLayerHeaderScrolled(Fragment fragment, float progress, BbHeaderAnimationHelper.HeaderTranslateDirection direction, String fragmentTitle);

    boolean isChildSelected(Fragment child);

    void updateHeaderTitle(String title, String sectionType);

    void updateArrowPosition(Fragment invoker, float transitionOffset, float headerOffset, int positionFlags);

    void updateArrowUIParameter(BbArrowView.BbArrowUIParameter parameter);

    void enableArrowContainer(boolean enable);
}
