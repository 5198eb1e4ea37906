/*
 * Routes the three callbacks of the debounced search watcher. Raw input changes go to the
 * fragment's local broadcast, debounced text is posted as a keyword event on the default EventBus,
 * and immediate changes update the clear button, the quoted search chip and the fragment's
 * SearchViewListener.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.view.View;

import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.SearchKeywordUpdateEvent;
import com.melnofen.mobile.android.bbkit.view.AdaptiveDebounceTextWatcher;

import org.greenrobot.eventbus.EventBus;

public final class SearchTextListener implements AdaptiveDebounceTextWatcher.AdaptiveDebounceTextWatcherListener {
    public final VerticalViewPagerIndicatorFragment fragment;

    public SearchTextListener(VerticalViewPagerIndicatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedText(String debouncedText) {
        EventBus.getDefault().post(new SearchKeywordUpdateEvent(debouncedText));
    }

    @Override
    public final void onInputChanged(String text) {
        fragment.sendMessage(text);
    }

    @Override
    public final void onImmediateTextChange(String text) {
        if (text != null) {
            // Nothing updates unless a SearchViewListener is set. With one set, typing math shows
            // the clear button and a chip reading math in quotes, and an empty string hides both.
            if (fragment.mSearchViewListener != null) {
                if (text.toString().length() > 0) {
                    fragment.mLlClear.setVisibility(View.VISIBLE);
                    fragment.mSearchFieldPersist.setText("\"" + text + "\"");
                    fragment.mSearchFieldPersist.setVisibility(View.VISIBLE);
                } else {
                    fragment.mLlClear.setVisibility(View.GONE);
                    fragment.mSearchFieldPersist.setVisibility(View.GONE);
                }
                fragment.mSearchViewListener.onTextChanged(text);
            }
        }
    }
}
