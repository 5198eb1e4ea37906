/*
 * Drives a course overview screen. It chooses what to load from the user's role and the course's
 * feature list, and runs each load off the main thread with RxJava. Results arrive on the main
 * thread at subscriber objects built with this presenter. The usual path is initViewer, then
 * loadOverview with a role-based filter, then lazy per-field loads that update single rows through
 * refreshItem and addNeedAttentionItem. buildItemDataList turns one CourseOverview into ordered
 * rows, and buildMaterialTypes decides which material rows exist. The state is public, and
 * featureList and loaded are read here but not set here; buildItemDataList and typeForField read
 * featureList without a null check, so it must be set before they run.
 */
package com.melnofen.android.courseoverview.library;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.FeatureList;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.android.courseoverview.library.data.Instructor;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GroupTitleItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.android.courseoverview.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseCollabSessionClickAction;
import unnamed.CourseCollabSessionParamSubscriber;
import unnamed.CourseCollabSessionSubscribe2;
import unnamed.CourseCollabSessionsOnSubscribe;
import unnamed.CourseGradingTypeSubscriber;
import unnamed.CourseMaterialTypeComparator;
import unnamed.CourseOverviewSubscriber;
import unnamed.ItemTypeComparator;
import unnamed.ListCallbackFunction;
import unnamed.MapUtil;
import unnamed.NeedAttentionCallable;
import unnamed.OverviewLoadSubscriber;
import unnamed.OverviewRetryAction;
import unnamed.PresenterSubscriber;
import unnamed.RefreshGradingTypeCallable;

/**
 * Presenter whose Rx loads go through the inherited subscribe method, with mViewer as the viewer
 * and getDataProvider returning the provider passed in.
 */
@Instrumented
public class CourseOverviewFragmentPresenter extends BbPresenter<CourseOverviewViewer, CourseOverviewDataProvider> {


    public List<CourseOverviewBaseItemData> items;
    public boolean organization;
    /**
     * Need-attention data held on the presenter; buildItemDataList falls back to it when the
     * overview carries none, and startLazyLoadingByFields checks its grading type.
     */
    public NeedAttention needAttention;
    /**
     * Read by onViewResume, which refreshes only once this is true; nothing in this class sets it.
     */
    public boolean loaded = false;
    /**
     * Passed to loadNeedAttention and to startAssessmentOverview when a need-attention row is
     * clicked.
     */
    public String columnId;

    /**
     * Pending error from the last overview load; finishLoading reports it and then resets it to
     * null.
     */
    public Throwable loadError;

    /**
     * Course feature flags; buildMaterialTypes, startLazyLoading and startLazyLoadingByFields log
     * and skip their feature checks when it is null.
     */
    public FeatureList featureList;
    /**
     * True for any role that CommonUtil.isStudentRole rejects; set in initViewer and read when
     * choosing filters and building rows.
     */
    public boolean instructor;

    /**
     * Guards instructor rows against repeated taps; constructed with 1000.
     */
    public final BbKitDoubleTapChecker doubleTapChecker = new BbKitDoubleTapChecker(1000);
    public GradeInfo gradeInfo;
    public List<Instructor> instructors;

    public CourseOverviewFragmentPresenter(CourseOverviewViewer viewer, final CourseOverviewDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public boolean isInstructor() {
        return instructor;
    }

    /**
     * A null result is ignored; otherwise the sessions are shown with a click action bound to this
     * presenter, and null is passed as the first viewer argument.
     */
    public void onLoadCourseCollabSessionList(CourseCollabLiveSessions courseCollabLiveSessions) {
        if (courseCollabLiveSessions == null) {
            return;
        }

        mViewer.showCollabLive(null, courseCollabLiveSessions, new CourseCollabSessionClickAction(this));
    }

    /**
     * Only the launch URL of the session parameter is used, and a null parameter is ignored.
     */
    public void onLoadCourseCollabSessionParam(CourseCollabSessionParam courseCollabSessionParam) {
        if (courseCollabSessionParam == null) {
            return;
        }

        String url = courseCollabSessionParam.getLaunchUrl();
        mViewer.doStartComponent(url);
    }

    /**
     * initView runs before the course-id check, so the view is always set up; with an empty course
     * id, the role setup, the provider role and the first load are all skipped.
     */
    public void initViewer(final View view, final boolean isOrganization, final RoleMembershipType roleMembershipType) {
        mViewer.initView(view);
        if (StringUtil.isEmpty(mViewer.getCourseId())) {
            return;
        }
        this.organization = isOrganization;
        this.instructor = !CommonUtil.isStudentRole(roleMembershipType);
        // The provider is told the role before the first load starts.
        getDataProvider().setIsInstructorRole(this.instructor);

        loadOverview(false);
    }

    /**
     * Fetches the overview on the IO scheduler and delivers it on the main thread to
     * OverviewLoadSubscriber; fromCache reaches only the subscriber, not the fetcher.
     */
    public final void loadOverview(final boolean fromCache) {
        PerformanceLogUtil.perf("loading_start");

        String courseId = mViewer.getCourseId();
        // Instructors and students get different fixed filters, passed unchanged to the fetcher.
        int filter = isInstructor() ? 8175 : 4095;
        subscribe(Observable.fromCallable(new CourseOverviewFetcher(this, filter, courseId, this.organization))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OverviewLoadSubscriber(this, fromCache)));
    }

    /**
     * Runs after every overview load attempt. The loading indicator is always hidden, whether or
     * not an error is pending. Each error is reported once, because loadError is cleared below
     * after handling.
     */
    public static void finishLoading(CourseOverviewFragmentPresenter viewer) {
        Throwable error = viewer.loadError;
        if (error != null) {
            // Offline errors get a retry action instead of a message.
            if (viewer.mViewer.isOfflineModeError(error)) {
                viewer.mViewer.showOfflineMsg(new OverviewRetryAction(viewer));
            } else {
                String errorMsg = viewer.loadError.getMessage();
                boolean toShow = true;
                // A CommonException that the viewer handles itself suppresses the generic message;
                // any other error is shown only when its message is non-empty.
                if (viewer.loadError != null && viewer.loadError instanceof CommonException) {
                    toShow = !viewer.mViewer.handleSpecialError((CommonException) viewer.loadError);
                }
                if (toShow && !StringUtil.isEmpty(errorMsg)) {
                    viewer.mViewer.showError(errorMsg);
                }
            }

            // Clearing here keeps the same error from being reported again on a later call.
            viewer.loadError = null;
        }

        viewer.mViewer.hideLoading();
    }

    @VisibleForTesting
    public void startMinusFetch(final boolean fromCache) {
        String courseId = mViewer.getCourseId();
        boolean organization = mViewer.isOrganization();
        int filter = instructor
                ? getDataProvider().isSupportGrading() ? 4160 : 64
                : 80;
        subscribe(Observable.fromCallable(new CourseOverviewFetcher(this, filter, courseId, organization))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterSubscriber(this, fromCache, 3)));
    }


    /**
     * Builds rows in a fixed order: student grades, instructor need attention, next due, course
     * materials, then instructors. Each section after grades starts with a GroupTitleItemData.
     * Requires viewer.featureList to be non-null.
     */
    public static ArrayList<CourseOverviewBaseItemData> buildItemDataList(CourseOverviewFragmentPresenter viewer, CourseOverview courseOverview) {
        ArrayList<CourseOverviewBaseItemData> itemDataList = new ArrayList<CourseOverviewBaseItemData>();
        // Next-due rows default to the instructor type; only a student whose grade info is of
        // CURRENT kind switches to STU. Example: a student with no grade info still gets INS.
        NextDueItemData.UserType userType = NextDueItemData.UserType.INS;
        if (!viewer.instructor && courseOverview.getGradeInfo() != null) {
            itemDataList.add(new GradesItemData(courseOverview.getGradeInfo()));
            switch (courseOverview.getGradeInfo().getGradeKind()) {
                case CURRENT:
                    userType = NextDueItemData.UserType.STU;
                    break;
                default:
                    break;
            }
        }

        // Instructors see need attention when the feature allows it and either the overview or the
        // presenter holds data; the overview's data wins when both exist.
        if (viewer.instructor && viewer.featureList.isNeedAttentionGradeSummary()) {
            if ((viewer.needAttention != null || courseOverview.getNeedAttention() != null)) {
                // The grades section needs a student and this one an instructor, so nothing
                // precedes this title and it is built without a section title.
                boolean hasSectionTitle = false;
                itemDataList.add(new GroupTitleItemData(new CourseOverviewAttentionData((NeedAttention)null), hasSectionTitle));
                CourseOverviewAttentionData itemData = new CourseOverviewAttentionData(
                        courseOverview.getNeedAttention() != null ? courseOverview.getNeedAttention() : viewer.needAttention);
                itemData.setOrganization(viewer.organization);
                itemDataList.add(itemData);
            }
        }

        // Next due appears only when grades are not a supported material; its title gets a section
        // title only when rows already precede it.
        if (viewer.featureList.isSupportNextDue() && !viewer.featureList.isSupportGrades()) {
            boolean hasSectionTitle = !CollectionUtil.isEmpty(itemDataList);
            itemDataList.add(new GroupTitleItemData(new NextDueItemData(null, userType), hasSectionTitle));
            NextDueItemData itemData = new NextDueItemData(courseOverview.getNextDue(), userType);
            // A missing next-due value marks the row UP_COMING, and a present one ALREADY.
            itemData.setState(courseOverview.getNextDue() == null ? CourseOverviewBaseItemData.ItemDataState.UP_COMING : CourseOverviewBaseItemData.ItemDataState.ALREADY);
            itemDataList.add(itemData);
        }

        boolean hasSectionTitle = true;
        // buildMaterialTypes always includes COURSE_CONTENT, so this titled section always has at
        // least one row.
        itemDataList.add(new GroupTitleItemData(new CourseMaterialItemData(null), hasSectionTitle));

        ArrayList<CourseMaterial.Type> dataListTypes = viewer.buildMaterialTypes();
        List<CourseOverviewBaseItemData> items = new ArrayList<CourseOverviewBaseItemData>();

        List<CourseMaterial> courseMaterialList = courseOverview.getCourseMaterialList();

        // One row per enabled type, holding the first material of that type. A type with no
        // material still gets a row; for example, ANNOUNCEMENTS enabled but absent from the list
        // yields CourseMaterialItemData(null, ANNOUNCEMENTS).
        for (CourseMaterial.Type type : dataListTypes) {
            CourseMaterial itemMaterial = null;
            if (CollectionUtil.isNotEmpty(courseMaterialList)) {
                for (CourseMaterial courseMaterial : courseMaterialList) {
                    if (courseMaterial != null && type == courseMaterial.getType()) {
                        itemMaterial = courseMaterial;
                        break;
                    }
                }
            }

            CourseMaterialItemData itemData = new CourseMaterialItemData(itemMaterial, type);
            items.add(itemData);
        }
        // Rows are reordered by ItemTypeComparator before the one MapUtil.getFromEnd(1, items)
        // picks is flagged as the last material.
        Collections.sort(items, new ItemTypeComparator());
        if (CollectionUtil.isNotEmpty(items)) {
            ((CourseMaterialItemData)MapUtil.getFromEnd(1, items)).setLastMaterial(true);
        }
        itemDataList.addAll(items);

        // The instructor section is added only when the overview lists instructors, with one row
        // per instructor after its title.
        if (CollectionUtil.isNotEmpty(courseOverview.getInstructors())) {
            List<CourseOverviewBaseItemData> instructorItem = new ArrayList<CourseOverviewBaseItemData>();
            hasSectionTitle = true;
            instructorItem.add(new GroupTitleItemData(new InstructorItemData(null), hasSectionTitle));

            for (Instructor instructor : courseOverview.getInstructors()) {
                InstructorItemData itemData = new InstructorItemData(instructor);
                instructorItem.add(itemData);
            }
            // After appending, the row MapUtil.getFromEnd(1, itemDataList) picks is cast to
            // InstructorItemData and told not to draw its bottom line.
            itemDataList.addAll(instructorItem);
            ((InstructorItemData)MapUtil.getFromEnd(1, itemDataList)).setNeedShowBottomLine(false);
        }
        return itemDataList;
    }

    /**
     * COURSE_CONTENT is always included and other types are added per feature flag, then the list
     * is sorted by CourseMaterialTypeComparator. Without a feature list the result holds only
     * COURSE_CONTENT.
     */
    public final ArrayList<CourseMaterial.Type> buildMaterialTypes() {
        ArrayList<CourseMaterial.Type> dataListTypes = new ArrayList<CourseMaterial.Type>();
        dataListTypes.add(CourseMaterial.Type.COURSE_CONTENT);
        if (featureList == null) {
            Logr.error("Really, Do not got feature list for now!!!!");
        } else {
            if (featureList.isSupportAnnouncement()) {
                dataListTypes.add(CourseMaterial.Type.ANNOUNCEMENTS);
            }
            if (featureList.isSupportCourseDetail()) {
                dataListTypes.add(CourseMaterial.Type.COURSE_DETAILS);
            }
            if (featureList.isSupportDiscussion()) {
                dataListTypes.add(CourseMaterial.Type.DISCUSSIONS);
            }
            if (featureList.isSupportGrades()) {
                dataListTypes.add(CourseMaterial.Type.GRADES);
            }

            if (featureList.isSupportCourseCollab()) {
                dataListTypes.add(CourseMaterial.Type.COURSE_COLLAB);
            }

            // Messages need both message flags to be on.
            if (featureList.isSupportCourseMessages() && featureList.isSupportOriginalCourseMessages()) {
                dataListTypes.add(CourseMaterial.Type.MESSAGES);
            }

        }

        Collections.sort(dataListTypes, new CourseMaterialTypeComparator());

        return dataListTypes;
    }

    @VisibleForTesting
    public void startLazyLoading() {
        ArrayList<Integer> fields = new ArrayList<Integer>();

        fields.add(256);
        fields.add(512);
        fields.add(8);
        fields.add(1);

        if (featureList == null) {
            Logr.error("Really, Do not got feature list for now!!!!");
        } else {
            if (featureList.isSupportNextDue()) {
                fields.add(4);
            }
            if (featureList.isSupportCourseDetail()) {
                fields.add(64);
            }
            if (featureList.isSupportDiscussion()) {
                fields.add(32);
            }

            //noinspection ConstantConditions
            if ((featureList.isSupportGrades() || featureList.isNeedAttentionGradeSummary())
                    && getDataProvider().isSupportGrading()) {
                // Flag 4096 is requested only when grades or the need-attention summary is enabled
                // and the provider supports grading.
                fields.add(4096);
            }

            if (featureList.isSupportCourseCollab()) {
                fields.add(2);
            }

            if (featureList.isSupportCourseMessages() && featureList.isSupportOriginalCourseMessages()) {
                fields.add(1024);
            }
        }

        startLazyLoadingByFields(fields);
    }

    /**
     * Starts one fetch per field, each on a new thread and each delivering to a
     * CourseOverviewSubscriber that carries the shared latch and its field. An empty course id
     * starts nothing at all. Need-attention and grading-type loads may follow, and a last
     * ListCallbackFunction task waits on the latch.
     */
    public void startLazyLoadingByFields(List<Integer> fields) {
        final String courseId = mViewer.getCourseId();
        if (StringUtil.isEmpty(courseId)) {
            return;
        }
        // The count equals the number of field loads started below. Each CourseOverviewSubscriber holds
        // this latch, and the final callback waits on it. With an empty list, the count starts at
        // zero.
        CountDownLatch latch = new CountDownLatch(fields.size());
        for (int type : fields) {
            // Organization is read from the viewer again for each field.
            boolean organization = mViewer.isOrganization();
            subscribe(Observable.fromCallable(new CourseOverviewFetcher(this,type, courseId, organization))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new com.melnofen.android.courseoverview.library.CourseOverviewSubscriber(this,latch, type)));
        }

        if (featureList == null) {
            Logr.error("Really, Do not got feature list for now!!!!");
        } else if (featureList.isNeedAttentionGradeSummary()) {
            PerformanceLogUtil.perf("need_attention_loading_start");

            loadNeedAttention(courseId, columnId, mViewer.isOrganization(), mViewer.isFromCache());
        }

        if (featureList != null && featureList.isSupportGrades() && getDataProvider().isSupportGrading()) {
            // A grading-type refresh runs only when the presenter already holds need-attention
            // data whose grading type is UNKNOWN; it is keyed by that data's content id and
            // content type value.
            if (needAttention != null && NeedAttention.GradingType.UNKNOWN.equals(needAttention.getGradingType())) {
                boolean organization = mViewer.isOrganization();
                loadGradingType(courseId, needAttention.getContentAttribute().getContentId(), organization, needAttention.getContentType().getValue(), false);

            }
        }

        // Waits on the latch shared by the field loads above.
        subscribe(Observable.fromCallable(new ListCallbackFunction(2, latch))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CourseOverviewSubscriber(this,2)));
    }

   
    /**
     * Loads need attention on IO with NeedAttentionCallable and sends the result to
     * CourseOverviewSubscriber with 3.
     */
    public final void loadNeedAttention(String courseId, String columnId, boolean isOrganization, boolean forceRefresh) {
        subscribe(Observable.fromCallable(new NeedAttentionCallable(this,  courseId,  columnId,  isOrganization,  forceRefresh))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseOverviewSubscriber(this, 3)));
    }

    /**
     * Refreshes the grading type of one content item on a new thread; the result goes to
     * CourseGradingTypeSubscriber on the main thread.
     */
    public final void loadGradingType(String courseId, String contentId, boolean organization, int contentType, boolean fromCache) {
        subscribe(Observable.fromCallable(new RefreshGradingTypeCallable(this, courseId, organization, contentId, contentType, fromCache))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseGradingTypeSubscriber(this)));
    }


    @VisibleForTesting
    public void fetchFeatureList() {
        Observable
                .fromCallable(new CourseOverviewFetcher(this,128, mViewer.getCourseId(),
                        mViewer.isOrganization()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseOverviewSubscriber(this, 1));
    }

    /**
     * Delegates straight to the data provider.
     */
    public void retryCreateMessage(String messageInfo,boolean isDM) {
        getDataProvider().retryCreateMessage(messageInfo,isDM);

    }

    /**
     * Builds the session stream with CourseCollabSessionsOnSubscribe on IO and delivers it on the
     * main thread to CourseOverviewSubscriber with 0.
     */
    public void getCourseCollabSessionList(final String courseId, final boolean forceUpdate, final boolean fromMine) {
        Observable<CourseCollabLiveSessions> observable = Observable.create(new CourseCollabSessionsOnSubscribe(this, courseId, forceUpdate))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscribe(observable.subscribe(new CourseOverviewSubscriber(this,0)));
    }

    /**
     * The session parameter is built on IO and delivered on the main thread to
     * CourseCollabSessionParamSubscriber.
     */
    public void getCourseCollabSessionParam(final String uuidCourseId, final String sessionId, final boolean isMine) {
        Observable<CourseCollabSessionParam> observable = Observable.create(new CourseCollabSessionSubscribe2(this, uuidCourseId, sessionId, isMine))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscribe(observable.subscribe(new CourseCollabSessionParamSubscriber(this)));
    }

    /**
     * Routes a clicked row by group type; each cast assumes that group type is carried by its
     * matching item class. Null data or a null group type is logged and ignored.
     */
    public void dispatchItemClickEvent(final CourseOverviewBaseItemData data) {
        if (data == null || data.getGroupDataType() == null) {
            LogInstrumentation.e("CourseOverviewFragmentPresenter",
                    "dispatchItemClickEvent, Can not start component(The data is null or the type of the data is null)");
            return;
        }

        switch (data.getGroupDataType()) {
            case NEED_ATTENTION:
                CourseOverviewAttentionData needAttention = (CourseOverviewAttentionData)data;

                // Only rows whose grading type is SUPPORTED open the assessment overview; any
                // other type, including UNKNOWN, shows the web-only dialog.
                if (NeedAttention.GradingType.SUPPORTED.equals(needAttention.getNeedAttention().getGradingType())) {
                    mViewer.startAssessmentOverview(needAttention, columnId);
                } else {
                    mViewer.startWebOnlyDialog();
                }
                break;
            case NEXT_DUE:
                mViewer.startNextDue((NextDueItemData)data);
                break;

            case COURSE_GRADES:
                mViewer.startGrade((GradesItemData)data);
                break;

            // Material rows are routed again by their own item type.
            case COURSE_MATERIAL:
                CourseMaterialItemData materialData = (CourseMaterialItemData)data;
                switch (materialData.getItemDataType()) {
                    case GRADES:
                        mViewer.startCourseAssessments(materialData);
                        break;
                    case ANNOUNCEMENTS:
                        mViewer.startAnnouncements(materialData);
                        break;
                    case DISCUSSIONS:
                        mViewer.startDiscussions(materialData);
                        break;
                    case COURSE_CONTENT:
                        mViewer.startCourseContent(materialData);
                        break;
                    case ASSESSMENTS:
                        mViewer.startAssessments(materialData);
                        break;
                    case COURSE_COLLAB:
                        mViewer.startCourseCollabSessions(materialData);
                        break;
                    case MESSAGES:
                        // Messages open without an instructor, and execution then continues into
                        // default, which only breaks.
                        mViewer.startCourseMessages(null);
                    default:
                        break;
                }

                break;

            case INSTRUCTOR:
                // A tap that doubleTapChecker reports as a repeat is dropped, so quick repeated
                // taps open messages once.
                if (!doubleTapChecker.isMultipleTap()) {
                    mViewer.startCourseMessages((InstructorItemData) data);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Coming back to an overview that has loaded refreshes its counts when asked to; before the
     * first load has finished nothing happens.
     */
    public void onViewResume(boolean refresh) {
        if (refresh && loaded) {
            startMinusFetch(false);
        }
    }

    /**
     * Same as startMinusFetch(false).
     */
    public void startMinusFetch() {
        startMinusFetch(false);
    }

    /**
     * Applies one lazily loaded field to a single row: material fields rebuild that material row,
     * 4 rebuilds next due, and 4096 without grades support updates need attention. A null overview
     * is ignored.
     */
    public static void refreshItem(CourseOverviewFragmentPresenter presenter, CourseOverview courseOverview, int type) {
        if (courseOverview == null) {
            return;
        }
        // Example: field 32 maps to DISCUSSIONS; field 4096 maps to GRADES only when grades are
        // supported, and otherwise to null, which sends it to the need-attention branch below.
        CourseMaterial.Type materialType = presenter.typeForField(type);
        if (materialType != null) {
            CourseMaterial courseMaterial = null;
            List<CourseMaterial> materialList = courseOverview.getCourseMaterialList();
            if (CollectionUtil.isNotEmpty(materialList)) {
                // This scan has no break, so the last matching material wins, whereas
                // buildItemDataList keeps the first.
                for (CourseMaterial material : materialList) {
                    if (material != null && materialType == material.getType()) {
                        courseMaterial = material;
                    }
                }
            }

            // When no material of that type is in the list, no row is updated.
            if (courseMaterial != null) {
                CourseMaterialItemData materialItemData = new CourseMaterialItemData(courseMaterial, materialType);
                ArrayList<CourseMaterial.Type> dataListTypes = presenter.buildMaterialTypes();
                // The last-material flag is recomputed by comparing this type with the one
                // MapUtil.getFromEnd(1, ...) picks from a freshly built type list.
                materialItemData.setLastMaterial(CollectionUtil.isNotEmpty(dataListTypes) && materialType == MapUtil.getFromEnd(1, dataListTypes));
                materialItemData.setState(CourseOverviewBaseItemData.ItemDataState.ALREADY);
                presenter.mViewer.notifyItemChanges(materialItemData);
            }
        } else if (type == 4) {
            NextDue nextDue = courseOverview.getNextDue();
            // The user type here depends only on the role, not on grade kind as in
            // buildItemDataList.
            NextDueItemData itemData = new NextDueItemData(nextDue,
                    presenter.instructor ? NextDueItemData.UserType.INS : NextDueItemData.UserType.STU);
            itemData.setState(CourseOverviewBaseItemData.ItemDataState.ALREADY);
            presenter.mViewer.notifyItemChanges(itemData);
        } else if (type == 4096) {
            NeedAttention needAttention = courseOverview.getNeedAttention();
            presenter.addNeedAttentionItem(needAttention);
        }
    }

    /**
     * Non-null data is sent to the viewer as a changed row; null asks the viewer to remove the
     * need-attention row.
     */
    public final void addNeedAttentionItem(NeedAttention needAttention){
        if(needAttention != null){
            CourseOverviewAttentionData itemData = new CourseOverviewAttentionData(needAttention);
           mViewer.notifyItemChanges(itemData);
        } else {
            mViewer.notifyNeedAttentionRemoved();
        }
    }

    // Maps a loaded data field flag to the course material item it refreshes.
    public final CourseMaterial.Type typeForField(int type) {
        // Fields with no material row, such as 4 and 128, return null; case 4096 reads featureList
        // without a null check.
        switch (type) {
            case 1:
                return CourseMaterial.Type.ANNOUNCEMENTS;
            case 32:
                return CourseMaterial.Type.DISCUSSIONS;
            case 2:
                return CourseMaterial.Type.COURSE_COLLAB;
            case 8:
                return CourseMaterial.Type.COURSE_CONTENT;
            case 1024:
                return CourseMaterial.Type.MESSAGES;
            case 4096:
                // When grades are unsupported, this case falls through to default and returns
                // null.
                if(featureList.isSupportGrades()){
                    return CourseMaterial.Type.GRADES;
                }
            default:
                return null;
        }
    }

    /**
     * An empty color string hides the color bar; otherwise the parsed color is shown and, for
     * courses CommonUtil.isUltra accepts, also saved under "course_color". A string
     * Color.parseColor cannot read, such as "blue-ish", throws IllegalArgumentException, which
     * hides the bar and logs the message.
     */
    public static void applyCourseColor(CourseOverviewFragmentPresenter presenter, String uuid){
        if (TextUtils.isEmpty(uuid)) {
            presenter.mViewer.hideCourseColorBar();
        } else {
            try {
                if(CommonUtil.isUltra(presenter.mViewer.getCourseId())){
                    // The color is parsed inside this call before anything is saved, so a parse
                    // failure leaves nothing saved and nothing shown.
                    BbBaseApplication.getInstance().getAndroidPrefs()
                            .saveInt("course_color", Color.parseColor(uuid));
                }
                presenter.mViewer.showCourseColorBar(Color.parseColor(uuid));
            } catch (IllegalArgumentException e) {
                presenter.mViewer.hideCourseColorBar();
                Logr.error("CourseOverviewFragmentPresenter", e.getMessage());
            }
        }
    }
}
