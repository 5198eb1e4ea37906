package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

/**
 * A term of the instructor grades pager with the loading state of its course list (one of
 * InstGradesViewPagerPresenter's LOADING_STATE values).
 */
public final class TermState {
    public final Term term;
    public int loadingState;

    public TermState(Term term, int loadingState) {
        this.term = term;
        this.loadingState = loadingState;
    }
}
