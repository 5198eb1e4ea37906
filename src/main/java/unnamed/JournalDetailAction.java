package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbgrades.data.GradesModel;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Result subscriber chosen by kind. Kind 0: the messages of one conversation, handed to the
 * message detail presenter; unless the load is silent, the skeleton shows while it runs and a
 * failure is shown to the user.
 * Kind 1: one page of the instructor grades terms (refresh is the cache-only flag, silent the
 * refresh-term flag, which shows the loading view). The terms go to the pager, and the page at the
 * current position is selected, which starts loading its course list.
 */
public final class JournalDetailAction extends Subscriber {
    public final BbPresenter presenter;
    public final boolean refresh;
    public final boolean silent;
    public final int kind;

    public JournalDetailAction(BbPresenter presenter, boolean refresh, boolean silent, int kind) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.silent = silent;
        this.kind = kind;
    }

    @Override
    public final void onStart() {
        if (kind == 1) {
            if (silent) {
                ((InstGradesViewPagerPresenter) presenter).mViewer.showLoading();
            }
            PerformanceLogUtil.perf("load_grade_base_start");
            return;
        }
        if (kind == 0 && !silent) {
            ((CourseMessageBaseDetailPresenter) presenter).getViewer().showSkeletonLoading(true);
        }
    }

    @Override
    public final void onNext(Object result) {
        if (kind == 1) {
            InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) presenter;
            GradesModel model = (GradesModel) result;
            List<Term> terms = model == null || model.getTerms() == null ? new ArrayList<Term>() : model.getTerms();
            gradesPresenter.termStates = InstGradesViewPagerPresenter.toTermStates(gradesPresenter, terms);
            int position = gradesPresenter.getPagePosition() < terms.size() ? gradesPresenter.getPagePosition() : 0;
            gradesPresenter.mViewer.updateTerms(terms, position, model == null ? null : model.getPagingModel());
            if (terms.isEmpty()) {
                gradesPresenter.mViewer.loadingFinished();
            } else {
                gradesPresenter.onPageSelected(position, terms.get(position).getTermId());
            }
            return;
        }
        if (kind == 0) {
            ((CourseMessageBaseDetailPresenter) presenter).onCourseMessageReceived((CourseMessageModel) result, refresh);
        }
    }

    @Override
    public final void onCompleted() {
        if (kind == 0 && !silent) {
            ((CourseMessageBaseDetailPresenter) presenter).getViewer().showSkeletonLoading(false);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (kind == 1) {
            Logr.error("InstGradesViewPagerPresenter", throwable);
            ((InstGradesViewPagerPresenter) presenter).handleError(throwable);
            return;
        }
        if (kind == 0) {
            CourseMessageBaseDetailPresenter detailPresenter = (CourseMessageBaseDetailPresenter) presenter;
            if (!silent) {
                detailPresenter.getViewer().showSkeletonLoading(false);
                detailPresenter.getViewer().showDetailErrorMessage(throwable);
            }
        }
    }
}
