package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.data.GradesModel;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerViewer;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupViewer;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionThreadViewer;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;
import com.melnofen.android.courseoverview.library.CourseOverviewFragmentPresenter;
import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.Subscriber;

/**
 * One subscriber class serves several presenters, chosen by kind. Kind 0 is discussion group, 1
 * response thread, 2 course messages, 3 course overview, 4 instructor grades, 5 journal detail,
 * and any other value is login. The presenter must match the kind or the casts throw
 * ClassCastException.
 */
public final class PresenterSubscriber extends Subscriber {
    public final int kind;
    public final BbPresenter presenter;
    public final boolean isRefresh;

    public PresenterSubscriber(BbPresenter presenter, boolean isRefresh, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCompleted() {
        switch (kind) {
            case 0:
                {
                    CourseDiscussionGroupPresenter en1 = (CourseDiscussionGroupPresenter) presenter;

                    // A refresh ends in a full fetch. A normal load only closes the load-end log.
                    boolean ref1 = isRefresh;
                    if (ref1) {
                        en1.fetchCourseDiscussionGroup();
                    } else {
                        CourseDiscussionGroupPresenter.logLoadDiscussionGroupEnd(en1);
                    }
            }
            return;
            case 1:
            {
                CourseDiscussionResponseThreadPresenter en2 = (CourseDiscussionResponseThreadPresenter) presenter;

                boolean ref2 = isRefresh;
                if (ref2) {
                    en2.reloadDiscussion();
                } else {
                    CourseDiscussionResponseThreadPresenter.logLoadEnd(en2);
                }
            }
            return;
            // Kinds 2 and 4 do nothing on completion.
            case 2:
                break;
            case 3:
                // Runs on every completion, whether or not this was a refresh.
                CourseOverviewFragmentPresenter en3 = (CourseOverviewFragmentPresenter) presenter;
                en3.fetchFeatureList();
                return;
            case 4:
                return;
            case 5:
                {
                    JournalDetailPresenter presenter = (JournalDetailPresenter) this.presenter;

                    // Participants are reloaded only after a refresh; a normal load needs nothing
                    // more.
                    boolean ref1 = isRefresh;
                    if (ref1) {
                        presenter.loadParticipants(false);
                    }
                    break;
                }
            default:
            {
                LoginPresenter presenter = (LoginPresenter) this.presenter;
                presenter.checkSession();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Kinds 0, 1 and 5 hand the error and refresh flag to their viewer. Kinds 0 and 1 also
        // close the load-end log, so it ends on failure as it does on success.
        switch (kind) {
            case 0:
                {
                    CourseDiscussionGroupPresenter en1 = (CourseDiscussionGroupPresenter) presenter;

                    Throwable th1 = throwable;
                    CourseDiscussionGroupViewer viewer = (CourseDiscussionGroupViewer) en1.mViewer;
                    viewer.handleError(th1, isRefresh);
                    CourseDiscussionGroupPresenter.logLoadDiscussionGroupEnd(en1);
                }
            return;
            case 1:
                {
                    CourseDiscussionResponseThreadPresenter en2 = (CourseDiscussionResponseThreadPresenter) presenter;
                    Throwable th2 = throwable;
                    CourseDiscussionThreadViewer viewer = (CourseDiscussionThreadViewer) en2.mViewer;
                    viewer.handleError(th2, isRefresh);
                    CourseDiscussionResponseThreadPresenter.logLoadEnd(en2);
                    return;
                }
            // Errors for kind 2 are dropped without logging.
            case 2:
                break;
            case 3:
                {
                    CourseOverviewFragmentPresenter en3 = (CourseOverviewFragmentPresenter) presenter;
                    Throwable th3 = throwable;
                    // loadError is stored first, so it is in place when finishLoading runs.
                    en3.loadError = th3;
                    CourseOverviewFragmentPresenter.finishLoading(en3);
                    break;
                }
            case 4:
                {
                    Logr.error("InstGradesViewPagerPresenter", throwable);
                    InstGradesViewPagerPresenter presenter = (InstGradesViewPagerPresenter) this.presenter;
                    // Cleared on failure so the lazy-loading flag does not stay set.
                    presenter.listLazyLoading = false;

                    // Only CommonException gets dedicated handling. The edit status is shown for
                    // every error.
                    boolean exc = throwable instanceof CommonException;
                    if (exc) {
                        presenter.getViewer().handleException((CommonException) throwable);
                    }
                    presenter.getViewer().showEditStatus();
                    break;
                }
            case 5:
                {
                    JournalDetailPresenter presenter = (JournalDetailPresenter) this.presenter;
                    Throwable st = throwable;
                    JournalDetailView viewer = (JournalDetailView) JournalDetailPresenter.viewerOf(presenter);
                    boolean ref1 = isRefresh;
                    viewer.handleError(st, ref1);
                }
            return;
            default:
            {
                // Login errors are only logged; the view is not told.
                Logr.error("LoginFragmentPresenter", throwable);
                break;
            }
        }
    }

    @Override
    public void onNext(Object object) {
        switch (kind) {
            case 0:
                {
                    CourseDiscussionGroupPresenter presenter = (CourseDiscussionGroupPresenter) this.presenter;
                    CourseDiscussionGroup group = (CourseDiscussionGroup) object;
                    presenter.showLoadedDiscussionGroup(group);
                }
            return;
            case 1:
                {
                    CourseDiscussionResponseThreadPresenter p1 = (CourseDiscussionResponseThreadPresenter) presenter;
                    CourseDiscussionThread th = (CourseDiscussionThread) object;

                    boolean r1 = isRefresh;
                    p1.handleThreadLoaded(th, r1);
                    break;
                }
            case 2:
                {
                    Boolean res = (Boolean) object;
                    CourseMessageUltraPresenter presenter = (CourseMessageUltraPresenter) this.presenter;

                    boolean r2 = isRefresh;
                    // On refresh, read-only mode is checked again before the options are shown for
                    // this result.
                    if (r2) {
                        presenter.checkReadOnlyMode(false, false);
                    }

                    Boolean b = res;
                    presenter.viewer.showReadOnlyOptions(b);
                    break;
                }
            case 3:
                {
                    Response resp = (Response) object;
                    CourseOverviewFragmentPresenter t1 = (CourseOverviewFragmentPresenter) presenter;
                    // A null response or null result leaves the view and presenter fields
                    // unchanged.
                    if (resp != null) {
                        if (resp.getResult() != null) {
                            Object res = resp.getResult();
                            CourseOverview ov = (CourseOverview) res;
                            ((CourseOverviewViewer) t1.mViewer).setTitle(ov.getCourseName());

                            CourseOverviewViewer viewer = (CourseOverviewViewer) t1.mViewer;
                            CourseOverview ov2 = (CourseOverview) res;
                            viewer.setCourseFavoriteStatusIcon(ov2);
                            CourseOverviewFragmentPresenter.applyCourseColor(t1, ov2.getCourseColor());

                            // Presenter fields are filled only after the title, favorite icon and
                            // color are applied.
                            t1.columnId = ov2.getColumnId();
                            t1.needAttention = ov2.getNeedAttention();
                            t1.featureList = ov2.getFeatureList();
                            t1.gradeInfo = ov2.getGradeInfo();
                            t1.instructors = ov2.getInstructors();
                            break;
                        }
                    }
                    break;
                }
            case 4:
                {
                    GradesModel model = (GradesModel) object;
                    InstGradesViewPagerPresenter presenter = (InstGradesViewPagerPresenter) this.presenter;
                    List<Term> terms = model.getTerms();

                    // With null terms nothing is updated and listLazyLoading keeps its previous
                    // value.
                    if (terms != null) {
                        presenter.termStates = InstGradesViewPagerPresenter.toTermStates(presenter, terms);
                        InstGradesViewPagerViewer t2 = (InstGradesViewPagerViewer) presenter.mViewer;
                        t2.updateLazyTerms(terms, presenter.getPagePosition(), model.getPagingModel());
                        presenter.listLazyLoading = false;
                    }
                    break;
                }
            case 5:
                {
                    JournalDetailPresenter p5 = (JournalDetailPresenter) presenter;
                    JournalParticipantListModel model5 = (JournalParticipantListModel) object;

                    JournalDetailPresenter.onParticipantsLoaded(p5, model5, isRefresh);
                    break;
                }
            default:
            {
                // For login, the item must be the saved-users list.
                List list = (List) object;
                LoginPresenter presenter = (LoginPresenter) this.presenter;
                LoginView loginView = (LoginView) presenter.mViewer;

                boolean r = isRefresh;
                loginView.updateSavedUsersList(list, r);
            }
            return;
        }
    }

    @Override
    public void onStart() {
        // Only kinds not listed here (2, 5 and others) reach super.onStart().
        switch (kind) {
            case 0:
            case 1:
            break;
            case 3:
            {
                CourseOverviewFragmentPresenter st3 = (CourseOverviewFragmentPresenter) presenter;
                if (isRefresh) {
                    CourseOverviewViewer viewer = (CourseOverviewViewer) st3.mViewer;
                    viewer.showSkeletonLoading();
                }
            }
            return;
            case 4:
                {
                    InstGradesViewPagerPresenter st1 = (InstGradesViewPagerPresenter) presenter;
                    boolean r1 = isRefresh;
                    if (r1) {
                        InstGradesViewPagerViewer viewer = (InstGradesViewPagerViewer) st1.mViewer;
                        viewer.showLoading();
                    }
                    // The performance start marker is logged on every start; the loading view
                    // appears only on refresh.
                    PerformanceLogUtil.perf("load_grade_base_start");
                }
            return;
            default:
            {
                super.onStart();
            }
            return;
        }
    }
}
