/*
 * Receives the results of the course overview loads and passes them to a shared presenter; kind
 * picks which stream a subscriber serves. Kind 0 forwards CourseCollabLiveSessions. Kind 1 turns
 * the overview response into the item list and starts lazy loading. Kind 2 shows the finished
 * state only when no load error was recorded, and finishes loading when its stream completes.
 * Other kinds put a grade summary into the need-attention item. The kinds share state through
 * presenter fields, so a loadError recorded by kind 1 or by the default kind is what kind 2 later
 * checks.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;

import rx.Subscriber;

public final class CourseOverviewSubscriber extends Subscriber
{
    public final int kind;

    public final CourseOverviewFragmentPresenter presenter;

    public CourseOverviewSubscriber(CourseOverviewFragmentPresenter presenter, int kind)
    {
        super();

        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void onStart()
    {
        // Kind 0 skips Subscriber's onStart, and every other kind runs it.
        switch (this.kind)
        {
            case 0: {
                break;
            }

            default:
                super.onStart();
                break;
        }
    }

    @Override
    public final void onError(Throwable error)
    {
        // Kinds 0 and 2 ignore errors. Kind 1 records the error and hands it to
        // finishLoading. Other kinds log and record it but show nothing.
        switch (this.kind)
        {
            case 0: {
                break;
            }

            case 1: {
                presenter.loadError = error;
                CourseOverviewFragmentPresenter.finishLoading(presenter);
                break;
            }

            case 2: {
                return;
            }

            default:
                Logr.error(error.toString());
                presenter.loadError = error;
                return;
        }
    }

    @Override
    public final void onNext(Object o)
    {

        switch (this.kind)
        {
            case 0: {
                CourseCollabLiveSessions sessions = (CourseCollabLiveSessions) o;
                this.presenter.onLoadCourseCollabSessionList(sessions);
                return;
            }

            case 1: {
                Response response = (Response) o;
                // loaded is set before the null checks, so even a null response or result marks
                // the load as done.
                presenter.loaded = true;
                if (response != null) {
                    CourseOverview result = (CourseOverview) response.getResult();
                    if (result != null) {
                        // A response that is not OK to render ends loading at once, and no items
                        // are shown.
                        if (response.isOkToRender()) {
                            presenter.featureList = result.getFeatureList();
                            // The grade info and instructors held by the presenter are put onto
                            // the result before the item list is built from it.
                            result.setGradeInfo(presenter.gradeInfo);
                            result.setInstructors(presenter.instructors);
                            ArrayList items = CourseOverviewFragmentPresenter.buildItemDataList(presenter, result);
                            presenter.mViewer.loadAllItems(items);
                            presenter.startLazyLoading();
                        } else {
                            CourseOverviewFragmentPresenter.finishLoading(presenter);
                        }
                    }
                }
                return;
            }

            case 2: {
                if (presenter.loadError == null) {
                    presenter.mViewer.loadingFinished();
                }
                PerformanceLogUtil.perf("loading_end");
                return;
            }

            default: {
                // The summary goes onto needAttention only when that exists, but
                // addNeedAttentionItem is called in either case, with null when it is absent.
                GradeSummary result = (GradeSummary) ((Response) o).getResult();
                NeedAttention needAttention = presenter.needAttention;
                if (needAttention != null) {
                    needAttention.setGradeSummary(result);
                }
                presenter.addNeedAttentionItem(presenter.needAttention);
                PerformanceLogUtil.perf("need_attention_loading_end");
                return;
            }
        }
    }

    @Override
    public final void onCompleted()
    {

        // Only kind 2 acts on completion, by calling finishLoading.
        switch (this.kind)
        {
            case 0:
            case 1: {
                break;
            }

            case 2: {
                CourseOverviewFragmentPresenter.finishLoading(presenter);
                break;
            }

            default:
                return;
        }
    }
}
