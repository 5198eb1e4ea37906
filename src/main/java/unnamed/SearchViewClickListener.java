/*
 * Click handler whose action is fixed at construction. Action 0 hides the search view, action 1
 * clears its text, and any other value shows the view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SearchView searchView = this.searchView;
        switch (action) {
            case 0: {
                int i = SearchView.I;
                searchView.hide();
                return;
            }
            case 1: {
                int i = SearchView.I;
                searchView.clearText();
                // Focus and the keyboard follow the clear only when the view is set to show the
                // keyboard automatically; otherwise the text is just cleared.
                if (searchView.autoShowKeyboard) {
                    searchView.requestFocusAndShowKeyboard();
                    return;
                }
                return;
            }
            default: {
                int i = SearchView.I;
                searchView.show();
                return;
            }
        }
    }
}
