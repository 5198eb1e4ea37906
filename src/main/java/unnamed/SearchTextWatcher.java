package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melnofen.android.bblearncourses.view.apt.BbStudentSearchView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The typing listener of the course search view: shows the clear icon while there is text, and
 * starts a search once the keyword is long enough and the typing has paused for the view's search
 * interval. A newer keystroke cancels the search still waiting.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final BbStudentSearchView view;

    public SearchTextWatcher(BbStudentSearchView view, Object unused) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String query = s.toString();
        view.clearIcon.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        if (view.searchTimer != null) {
            view.searchTimer.cancel();
            view.searchTimer = null;
        }
        if (query.length() < view.getMinSearchKeywordLength()) {
            view.setSearchPageWithKeywordNotEnough();
            return;
        }
        view.showLoading();
        view.searchTimer = new Timer();
        view.searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The listener and the view are used on the main thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view.actionListener == null) {
                            return;
                        }
                        // A null result is still pending; it comes later through updateSearchResult.
                        BbStudentSearchView.SearchResult result = view.actionListener.onStartSearching(query);
                        if (result != null) {
                            view.updateSearchResult(result);
                        }
                    }
                });
            }
        }, view.getMinSearchInterval());
    }
}
