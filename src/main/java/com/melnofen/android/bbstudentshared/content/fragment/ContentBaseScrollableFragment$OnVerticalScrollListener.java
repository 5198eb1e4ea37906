/*
 * Slides a fragment's header view with the content scroll, clamped between 0 (fully shown) and
 * minus the fragment's scroll range (fully hidden). Absolute scroll positions become deltas, and
 * each delta is applied according to the fragment's mHeaderState, which this listener moves among
 * ONSCREEN, OFFSCREEN and SETTLING as the header reaches a limit or sits between them.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import com.melnofen.android.bbstudentshared.content.view.IVerticalScrollListener;

public class ContentBaseScrollableFragment$OnVerticalScrollListener implements IVerticalScrollListener {
    // keep track of the previous scroll to determine how much the scroll position changed
    private int lastScrollY;
    final ContentBaseScrollableFragment fragment;

    protected ContentBaseScrollableFragment$OnVerticalScrollListener(ContentBaseScrollableFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onVerticalScrollChangedTo(int scrollY) {
        // lastScrollY starts at 0, so the first call treats the whole position as a change.
        this.onVerticalScrollChangedBy(scrollY - this.lastScrollY);
        this.lastScrollY = scrollY;
    }

    // Update the header translation
    @Override
    public void onVerticalScrollChangedBy(int change) {
        // A positive change scrolls down and pushes the header up. Example with range 150:
        // ONSCREEN at 0, change 40 gives -40 and SETTLING; change 120 then gives -160, clamped to
        // -150 and OFFSCREEN; change -200 then gives 50, clamped to 0 and ONSCREEN.
        int translationY = (int) this.fragment.mHeaderView.getTranslationY();
        switch (this.fragment.mHeaderState) {
            case ContentBaseScrollableFragment.STATE_ONSCREEN:
                // A fully shown header ignores scrolling up.
                if (change > 0) {
                    // Scroll down
                    if (translationY - change <= -ContentBaseScrollableFragment.getScrollRange(this.fragment)) {
                        translationY = -ContentBaseScrollableFragment.getScrollRange(this.fragment);
                        this.fragment.mHeaderState = ContentBaseScrollableFragment.STATE_OFFSCREEN;
                    } else {
                        translationY -= change;
                        this.fragment.mHeaderState = ContentBaseScrollableFragment.STATE_SETTLING;
                    }
                }
                break;
            case ContentBaseScrollableFragment.STATE_OFFSCREEN:
                // A hidden header reacts only to scrolling up.
                if (change < 0) {
                    // Scroll up
                    if (translationY - change >= 0) {
                        this.fragment.mHeaderState = ContentBaseScrollableFragment.STATE_ONSCREEN;
                        translationY = 0;
                    } else {
                        translationY -= change;
                        this.fragment.mHeaderState = ContentBaseScrollableFragment.STATE_SETTLING;
                    }
                }
                break;
            case ContentBaseScrollableFragment.STATE_SETTLING:
                if (change > 0 && translationY - change <= -ContentBaseScrollableFragment.getScrollRange(this.fragment)) {
                    translationY = -ContentBaseScrollableFragment.getScrollRange(this.fragment);
                    this.fragment.mHeaderState = ContentBaseScrollableFragment.STATE_OFFSCREEN;
                } else if (change < 0 && translationY - change >= 0) {
                    this.fragment.mHeaderState = ContentBaseScrollableFragment.STATE_ONSCREEN;
                    translationY = 0;
                } else {
                    translationY -= change;
                }
                break;
            default:
                break;
        }

        // A running header animation is cancelled first so it cannot overwrite the translation set
        // here.
        this.fragment.mHeaderView.animate().cancel();
        this.fragment.mHeaderView.setTranslationY((float) translationY);
    }

}
