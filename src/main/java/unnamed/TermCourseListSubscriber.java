package unnamed;

import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerViewer;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

import rx.Subscriber;

/**
 * One chunk of a term's course list from the network load, handed to the grades pager on the main
 * thread. The first chunk replaces the cards shown from cache, later ones are appended; courses
 * reloaded for the hidden list update their cards in place. The last chunk finishes the term: its
 * page shows the list, or the empty page when the term has no course.
 */
public final class TermCourseListSubscriber extends Subscriber {
    public final InstGradesViewPagerPresenter presenter;
    public final List<CourseCard> cards;
    public final String termId;
    public final boolean finished;
    public final List<CourseCard> oldHiddenCards;

    public TermCourseListSubscriber(InstGradesViewPagerPresenter presenter, List<CourseCard> cards, String termId, boolean finished, List<CourseCard> oldHiddenCards) {
        this.presenter = presenter;
        this.cards = cards;
        this.termId = termId;
        this.finished = finished;
        this.oldHiddenCards = oldHiddenCards;
    }

    @Override
    public final void onNext(Object object) {
        InstGradesViewPagerViewer viewer = presenter.mViewer;
        boolean firstChunk = presenter.getTermLoadingState(termId) == InstGradesViewPagerPresenter.LOADING_STATE_NETWORK_START;
        InstGradesViewPagerPresenter.setTermLoadingState(presenter, termId, finished
                ? InstGradesViewPagerPresenter.LOADING_STATE_FINISHED
                : InstGradesViewPagerPresenter.LOADING_STATE_NETWORK_FIRST_RECEIVED);
        viewer.appendCourseCardToTerm(termId, cards, firstChunk, finished);
        if (CollectionUtil.isNotEmpty(oldHiddenCards)) {
            viewer.updateCourseCardOfTerm(termId, oldHiddenCards, finished);
        }
        // Only the page on screen changes the loading view.
        List<Term> terms = presenter.getTerms();
        int position = presenter.getPagePosition();
        if (finished && position < terms.size() && StringUtil.equals(termId, terms.get(position).getTermId())) {
            viewer.loadingFinished();
            if (CollectionUtil.isEmpty(terms.get(position).getCards())) {
                viewer.showEmptyPage(termId);
            }
        }
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Logr.error("InstGradesViewPagerPresenter", throwable);
        presenter.termErrors.put(termId, throwable);
    }
}
