/*
 * RxJava 1 subscriber shared by several screen presenters. The constructor's kind picks which
 * presenter class the stored BbPresenter is cast to and how each event is handled: 0 discussion
 * group, 1 response thread, 2 course messages, 3 course overview, 4 instructor grades, 5 journal
 * detail, and any other value login. The cast runs inside each callback, so a kind that does not
 * match the presenter's real class throws ClassCastException at the first event that kind acts on.
 * isRefresh changes behaviour per kind.
 */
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

public final class PresenterSubscriber extends Subscriber {
    /**
     * Fixed for the life of the instance. Every callback switches on it, and all values outside 0
     * to 5 take the login path.
     */
    public final int kind;
    public final BbPresenter presenter;
    /**
     * Its effect differs by kind and by callback; each case below shows how it is used.
     */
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
                    CourseDiscussionGroupPresenter groupPresenter = (CourseDiscussionGroupPresenter) presenter;

                    // Kind 0: after a refresh it calls fetchCourseDiscussionGroup, otherwise it
                    // writes the load-end log. The two are exclusive, so a refresh completion does
                    // not log here.
                    if (isRefresh) {
                        groupPresenter.fetchCourseDiscussionGroup();
                    } else {
                        CourseDiscussionGroupPresenter.logLoadDiscussionGroupEnd(groupPresenter);
                    }
            }
            return;
            case 1:
            {
                CourseDiscussionResponseThreadPresenter threadPresenter = (CourseDiscussionResponseThreadPresenter) presenter;

                // Kind 1 follows the same pattern for the response thread: reload after a refresh,
                // log the load end otherwise.
                if (isRefresh) {
                    threadPresenter.reloadDiscussion();
                } else {
                    CourseDiscussionResponseThreadPresenter.logLoadEnd(threadPresenter);
                }
            }
            return;
            // Kinds 2 and 4 do nothing on completion.
            case 2:
                break;
            case 3:
                // Kind 3 fetches the feature list on every completion, whether or not it was a
                // refresh.
                CourseOverviewFragmentPresenter overviewPresenter = (CourseOverviewFragmentPresenter) presenter;
                overviewPresenter.fetchFeatureList();
                return;
            case 4:
                return;
            case 5:
                {
                    JournalDetailPresenter presenter = (JournalDetailPresenter) this.presenter;

                    // Kind 5 loads participants with false only after a refresh, and otherwise
                    // does nothing.
                    if (isRefresh) {
                        presenter.loadParticipants(false);
                    }
                    break;
                }
            default:
            {
                // Every kind not matched above, not one value only, reaches this case and is
                // treated as the login presenter.
                LoginPresenter presenter = (LoginPresenter) this.presenter;
                presenter.checkSession();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (kind) {
            case 0:
                {
                    CourseDiscussionGroupPresenter groupPresenter = (CourseDiscussionGroupPresenter) presenter;

                    CourseDiscussionGroupViewer viewer = groupPresenter.mViewer;
                    // Kind 0 passes the error and refresh flag to the viewer, then logs the load
                    // end. On error the log is written even for a refresh, unlike in onCompleted.
                    viewer.handleError(throwable, isRefresh);
                    CourseDiscussionGroupPresenter.logLoadDiscussionGroupEnd(groupPresenter);
                }
            return;
            case 1:
                {
                    CourseDiscussionResponseThreadPresenter threadPresenter = (CourseDiscussionResponseThreadPresenter) presenter;
                    CourseDiscussionThreadViewer viewer = threadPresenter.mViewer;
                    // Kind 1 handles errors the same way as kind 0: viewer first, then the
                    // load-end log.
                    viewer.handleError(throwable, isRefresh);
                    CourseDiscussionResponseThreadPresenter.logLoadEnd(threadPresenter);
                    return;
                }
            case 2:
                // Kind 2 ignores errors.
                break;
            case 3:
                {
                    CourseOverviewFragmentPresenter overviewPresenter = (CourseOverviewFragmentPresenter) presenter;
                    // loadError is stored first, so it is in place when finishLoading runs.
                    overviewPresenter.loadError = throwable;
                    CourseOverviewFragmentPresenter.finishLoading(overviewPresenter);
                    break;
                }
            case 4:
                {
                    // Kind 4 logs first, then clears listLazyLoading, as a successful onNext with
                    // terms also does. Only a CommonException reaches handleException, but
                    // showEditStatus runs for every error.
                    Logr.error("InstGradesViewPagerPresenter", throwable);
                    InstGradesViewPagerPresenter presenter = (InstGradesViewPagerPresenter) this.presenter;
                    presenter.listLazyLoading = false;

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
                    // Kind 5 reports the error to the viewer, which it gets through a static
                    // helper. Unlike kinds 0 and 1, it logs nothing.
                    JournalDetailView viewer = (JournalDetailView) JournalDetailPresenter.viewerOf(presenter);
                    viewer.handleError(throwable, isRefresh);
                }
            return;
            default:
            {
                // Other kinds only log the error under the login tag, and the viewer is not told.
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
                    // Kind 0 shows the loaded group whether or not this is a refresh.
                    presenter.showLoadedDiscussionGroup(group);
                }
            return;
            case 1:
                {
                    CourseDiscussionResponseThreadPresenter threadPresenter = (CourseDiscussionResponseThreadPresenter) presenter;
                    CourseDiscussionThread thread = (CourseDiscussionThread) object;

                    // Kind 1 passes the refresh flag along with the loaded thread.
                    threadPresenter.handleThreadLoaded(thread, isRefresh);
                    break;
                }
            case 2:
                {
                    Boolean res = (Boolean) object;
                    CourseMessageUltraPresenter presenter = (CourseMessageUltraPresenter) this.presenter;

                    // Kind 2 calls checkReadOnlyMode(false, false) first on a refresh only. It
                    // then shows the read-only options for the received Boolean in every case.
                    if (isRefresh) {
                        presenter.checkReadOnlyMode(false, false);
                    }

                    presenter.viewer.showReadOnlyOptions(res);
                    break;
                }
            case 3:
                {
                    Response resp = (Response) object;
                    CourseOverviewFragmentPresenter overviewPresenter = (CourseOverviewFragmentPresenter) presenter;
                    // Kind 3 skips a null response or a response with a null result. Otherwise the
                    // result is treated as a CourseOverview: the title, favourite icon and course
                    // colour go to the view, and five fields are copied onto the presenter.
                    if (resp != null) {
                        if (resp.getResult() != null) {
                            Object res = resp.getResult();
                            CourseOverview ov = (CourseOverview) res;
                            overviewPresenter.mViewer.setTitle(ov.getCourseName());

                            CourseOverviewViewer viewer = overviewPresenter.mViewer;
                            CourseOverview ov2 = (CourseOverview) res;
                            viewer.setCourseFavoriteStatusIcon(ov2);
                            CourseOverviewFragmentPresenter.applyCourseColor(overviewPresenter, ov2.getCourseColor());

                            // These fields are set in onNext, which Rx delivers before
                            // onCompleted, and onCompleted is where kind 3 calls fetchFeatureList.
                            overviewPresenter.columnId = ov2.getColumnId();
                            overviewPresenter.needAttention = ov2.getNeedAttention();
                            overviewPresenter.featureList = ov2.getFeatureList();
                            overviewPresenter.gradeInfo = ov2.getGradeInfo();
                            overviewPresenter.instructors = ov2.getInstructors();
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

                    // Kind 4 with a null term list changes nothing and leaves listLazyLoading as
                    // it was. With terms, the term states are rebuilt from them, the view gets the
                    // terms with the current page position and paging model, and the flag is
                    // cleared.
                    if (terms != null) {
                        presenter.termStates = InstGradesViewPagerPresenter.toTermStates(presenter, terms);
                        InstGradesViewPagerViewer viewer = presenter.mViewer;
                        viewer.updateLazyTerms(terms, presenter.getPagePosition(), model.getPagingModel());
                        presenter.listLazyLoading = false;
                    }
                    break;
                }
            case 5:
                {
                    JournalDetailPresenter journalPresenter = (JournalDetailPresenter) presenter;
                    JournalParticipantListModel participants = (JournalParticipantListModel) object;

                    // Kind 5 hands the participant list and the refresh flag to a static handler
                    // on the journal presenter.
                    JournalDetailPresenter.onParticipantsLoaded(journalPresenter, participants, isRefresh);
                    break;
                }
            default:
            {
                // Other kinds expect a list of saved users, which goes to the login view together
                // with the refresh flag.
                List list = (List) object;
                LoginPresenter presenter = (LoginPresenter) this.presenter;
                LoginView loginView = (LoginView) presenter.mViewer;

                loginView.updateSavedUsersList(list, isRefresh);
            }
            return;
        }
    }

    @Override
    public void onStart() {
        switch (kind) {
            // Kinds 0 and 1 skip the base onStart, and kinds 3 and 4 return before it. Only kind
            // 2, kind 5 and other values reach super.onStart().
            case 0:
            case 1:
            break;
            case 3:
            {
                CourseOverviewFragmentPresenter overviewPresenter = (CourseOverviewFragmentPresenter) presenter;
                // Kind 3 shows skeleton loading only for a refresh.
                if (isRefresh) {
                    CourseOverviewViewer viewer = overviewPresenter.mViewer;
                    viewer.showSkeletonLoading();
                }
            }
            return;
            case 4:
                {
                    InstGradesViewPagerPresenter gradesPresenter = (InstGradesViewPagerPresenter) presenter;
                    // Kind 4 shows the loading view only for a refresh, but it records the
                    // load_grade_base_start performance mark on every subscription.
                    if (isRefresh) {
                        InstGradesViewPagerViewer viewer = gradesPresenter.mViewer;
                        viewer.showLoading();
                    }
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
