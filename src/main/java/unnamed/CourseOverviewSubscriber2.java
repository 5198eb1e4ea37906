/*
 * Handles one course overview load from an rx stream on behalf of the presenter. onNext stores the
 * feature list, column id and need-attention data on the presenter and sends title, favourite
 * icon, colour and items to the viewer. onCompleted then either starts a further fetch on a first
 * load, or on refresh fetches the grade summary and grading type when the stored data calls for
 * them. Errors are kept in presenter.lastError; outside refresh the further fetch still starts.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import java.util.ArrayList;

import rx.Subscriber;

public final class CourseOverviewSubscriber2 extends Subscriber {
    public final CourseOverviewFragmentPresenter presenter;
    public final boolean refresh;

    public CourseOverviewSubscriber2(CourseOverviewFragmentPresenter presenter2, boolean refresh1) {
        super();
        presenter = presenter2;
        refresh = refresh1;
    }

    @Override
    public final void onCompleted() {
        // Passes true when no accepted onNext set dataLoaded.
        if (!refresh) {
            CourseOverviewFragmentPresenter presenter1 = presenter;
            presenter1.startMinusFetch(!presenter1.dataLoaded);
        } else {
            // featureList is only set by an accepted onNext; a null one skips both refresh
            // fetches.
            if (presenter.featureList != null && presenter.featureList.isNeedAttentionGradeSummary()) {
                CourseOverviewFragmentPresenter presenter2 = presenter;
                presenter2.fetchGradeSummary(
                        ((CourseOverviewViewer) CourseOverviewFragmentPresenter.e(presenter2)).getCourseId(),
                        presenter.columnId,
                        presenter.gradeSummaryOption,
                        true);
            }
            // Grading type is fetched only when both feature list and data provider support
            // grading and the need-attention item exists with an UNKNOWN grading type.
            if (presenter.featureList != null && presenter.featureList.isSupportGrades() && presenter.getDataProvider().isSupportGrading() && presenter.needAttention != null &&
                    NeedAttention.GradingType.UNKNOWN.equals(presenter.needAttention.getGradingType())) {
                CourseOverviewFragmentPresenter presenter3 = presenter;
                presenter3.fetchGradingType(
                        ((CourseOverviewViewer) CourseOverviewFragmentPresenter.f(presenter3)).getCourseId(),
                        presenter.needAttention.getContentAttribute().getContentId(),
                        ((CourseOverviewViewer) CourseOverviewFragmentPresenter.k(presenter)).isOrganization(),
                        presenter.needAttention.getContentType().getValue(),
                        true
                );
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.lastError = throwable;
        // On refresh the error is only recorded.
        if (!refresh) {
            presenter.startMinusFetch();
        }
    }

    @Override
    public final void onNext(Object t) {
        Response response = (Response) t;
        // Responses not ok to render, or carrying no result, are ignored and leave the presenter
        // unchanged.
        if (response == null || !response.isOkToRender()) {
            return;
        }
        CourseOverview overview = (CourseOverview) response.getResult();
        if (overview == null) {
            return;
        }
        // These fields are what onCompleted reads on refresh.
        presenter.dataLoaded = true;
        presenter.featureList = overview.getFeatureList();
        presenter.columnId = overview.getColumnId();
        presenter.needAttention = overview.getNeedAttention();
        ArrayList allItems = CourseOverviewFragmentPresenter.b(presenter, overview);
        ((CourseOverviewViewer) CourseOverviewFragmentPresenter.o(presenter)).setTitle(overview.getCourseName());
        ((CourseOverviewViewer) CourseOverviewFragmentPresenter.p(presenter)).setCourseFavoriteStatusIcon(overview);
        CourseOverviewFragmentPresenter.a(presenter, overview.getCourseColor());
        ((CourseOverviewViewer) CourseOverviewFragmentPresenter.q(presenter)).loadAllItems(allItems);
    }
}
