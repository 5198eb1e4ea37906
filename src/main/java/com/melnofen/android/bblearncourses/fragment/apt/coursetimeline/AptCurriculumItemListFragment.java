/*
 * Shows one timeline's curriculum as a recycler list built from fragment arguments. The factory
 * packs ids and a timeline into a Bundle, optionally copying the timeline through a Parcel.
 * onCreate unpacks them and copies the timeline's courses, and onViewCreated sets the add-course
 * flags and header text before building the adapter with its header and footer rows. Course taps
 * open an outline layer; class taps open a popup whose shown callback opens the outline from the
 * saved popupArgs. Edit, add and plan actions go to the pager listener or the layer conductor, and
 * the back key closes an open popup first.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AnimateAdapter;
import com.melnofen.android.bblearncourses.adapter.apt.AptCurriculumListAdapter;
import com.melnofen.android.bblearncourses.animation.AptAddRemoveCourseAnimator;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataContent.AptAcademicPlanProgressState;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline.TermRegistrationStatusType;
import com.melnofen.android.bblearncourses.fragment.apt.AptAcademicPlanViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.AptCourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper;
import com.melnofen.android.bblearncourses.util.AptCurriculumCardAnimationHelper.AptCurriculumCardAnimationInfo;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.view.CourseListItemOpenAnimationPopup;
import com.melnofen.android.bblearncourses.view.CourseListItemOpenAnimationPopup.ICourseListItemOpenDialogListener;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumTimelineBaseView.OnCurriculumItemClickListener;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog.CourseModalType;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.fragment.SiblingRecyclerFragment;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase.FeatureRequestCode;
import com.melnofen.android.bbstudentshared.view.apt.headerfooter.QuestionBarFooterInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 课程时间轴的课表列表
 */
public class AptCurriculumItemListFragment extends SiblingRecyclerFragment implements ICourseListItemOpenDialogListener, OnCurriculumItemClickListener, HeaderFooterHelper.HeaderFooterItemClickListener<HeaderFooterInfo> {

    private AptCurriculumTimeline timeline;//课程表数据
    /**
     * The fragment's own list, filled from the timeline in onCreate. Both the adapter and the card
     * animation helper are given this list.
     */
    private List<AptCurriculumData> curriculumItems = new ArrayList<>();

    private String planId;
    private String programId;
    private String subProgramId;
    private ViewGroup siblingHeader; //兄弟头部视图
    /**
     * Set by updateHeaderState before addAdapterItems reads it. It decides whether the add-course
     * footer exists at all.
     */
    private boolean showAddCourse;
    /**
     * Also decides, on tap, between starting an add and reporting that adding is disabled.
     */
    private boolean addCourseEnabled;
    /**
     * Kept so a second class tap is ignored while the popup shows, and so the back key can dismiss
     * it.
     */
    private CourseListItemOpenAnimationPopup openPopup;

    /**
     * Holds the arguments of the last tapped class for onDialogShown. It stays set after the popup
     * closes.
     */
    private Bundle popupArgs;
    private boolean schedulePublished;
    private TermRegistrationStatusType registrationStatus;
    /**
     * Optional argument. Its to-add and to-remove lists change the course count in hasItems and
     * drive the card animation.
     */
    private AptCurriculumCardAnimationInfo animationInfo;
    private AptCoursePagerLayerListener pagerListener;

    /**
     * The Bundle keys must match the ones onCreate reads. The section name falls back to
     * sectionTitle when timelineName is null or empty. The listener is set on the instance and not
     * stored in the Bundle. The animation info key is not written here, so animationInfo stays
     * null unless a caller adds it.
     */
    public static AptCurriculumItemListFragment createAptCourseListFragment(int index, String timelineName, String sectionTitle, AptCurriculumTimeline timeLineModel, String planId, String programId, String subProgramId, AptCoursePagerLayerListener pagerListener, boolean parcel) {
        AptCurriculumItemListFragment fragment = new AptCurriculumItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_section_index", index);
        bundle.putString("extra_section_name", !TextUtils.isEmpty(timelineName) ? timelineName : sectionTitle);
        bundle.putString("extra_course_plan_id", planId);
        bundle.putString("extra_course_program_id", programId);
        bundle.putString("extra_course_sub_program_id", subProgramId);

        // 需要时通过Parcel复制一份时间轴对象
        AptCurriculumTimeline tempModel;
        // Writing the timeline and reading it back gives the fragment a separate object built from
        // the written data. setDataPosition(0) rewinds the Parcel before reading, and recycle
        // returns it once done.
        if (parcel) {
            Parcel timelineParcel = Parcel.obtain();
            timeLineModel.writeToParcel(timelineParcel, 0);//把对象数据转移到Parcel中
            timelineParcel.setDataPosition(0);
            tempModel = AptCurriculumTimeline.CREATOR.createFromParcel(timelineParcel);
            timelineParcel.recycle();
        } else {
            // Without parcel, the caller's own object goes into the Bundle as is.
            tempModel = timeLineModel;
        }
        bundle.putParcelable("extra_course_time_line", tempModel);
        if (pagerListener != null) {
            fragment.setOnCoursePagerLayerListener(pagerListener);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they must hold the timeline, because its courses are copied
        // straight away.
        if (getArguments() != null) {
            timeline = getArguments().getParcelable("extra_course_time_line");
            planId = getArguments().getString("extra_course_plan_id");
            programId = getArguments().getString("extra_course_program_id");
            subProgramId = getArguments().getString("extra_course_sub_program_id");
            // Clearing first keeps a repeated onCreate from adding the courses twice.
            curriculumItems.clear();
            curriculumItems.addAll(timeline.getCourses());
            schedulePublished = timeline.isSchedulePublished();
            registrationStatus = timeline.getTermRegistrationStatusType();
            animationInfo = getArguments().getParcelable("extra_apt_curriculum_animation_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.apt_course_time_line_list_layout, container, false);
        //存在列表
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        // Sets a vertical linear layout before onViewCreated builds the adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupRecyclerView, since addAdapterItems reads showAddCourse and
        // addCourseEnabled. When timeline is set, siblingHeader must already be inflated, because
        // its text view is written here.
        updateHeaderState();
        setupRecyclerView(view);

    }

    @Override
    public void onFragmentVisibleDelegate() {
        super.onFragmentVisibleDelegate();
    }

    /**
     * Chooses the header and footer rows from the effective course count. With courses, an alert
     * header is added only when buildAlertText returns non-empty text. With none, desc stays null
     * and an empty-course footer is added instead, with a different message when the timeline is
     * in the FUTURE state. The plan button header and the question bar footer are added on every
     * call; the add-course footer only when showAddCourse is true.
     */
    private void addAdapterItems(AptCurriculumListAdapter adapter) {
        String desc = null;
        if (hasItems()) { // 课程表不为空
            desc = buildAlertText(); // 头部提示文字
        } else { //底部空描述
            // Show empty alert text if not data in timeline
            String emptyCourseText;
            if (timeline.getState() == AptAcademicPlanProgressState.FUTURE) {// 当前时间轴是将来式：啥都没有
                emptyCourseText = getResources().getString(R.string.student_apt_course_timeline_alert_empty_courses_title);
            } else { //进行式
                emptyCourseText = getResources().getString(R.string.student_apt_course_timeline_empty_view_text);
            }
            adapter.addFooterInfo(new AptCourseTimelineHeaderFooterInfo(AptCourseTimelineHeaderFooterInfo.ItemType.VIEW_EMPTY_COURSE, emptyCourseText));
            // 放的是空课的footer
        }

        if (!TextUtils.isEmpty(desc)) { // 头部第一个标签
            adapter.addHeaderInfo(new AptCourseTimelineHeaderFooterInfo(AptCourseTimelineHeaderFooterInfo.ItemType.VIEW_PLAN_TEXT, desc));
        }

        // 添加头部按钮
        adapter.addHeaderInfo(new AptCourseTimelineHeaderFooterInfo(AptCourseTimelineHeaderFooterInfo.ItemType.VIEW_PLAN_BUTTON, getString(R.string.student_apt_course_scheduler_view_academic_plan)));

        // 添加尾部add按钮
        if (showAddCourse) {
            AptCourseTimelineHeaderFooterInfo headerFooterInfo = new AptCourseTimelineHeaderFooterInfo(AptCourseTimelineHeaderFooterInfo.ItemType.ADD_COURSE_BUTTON, getString(R.string.student_apt_my_plan_search_page_title));
            // Carries the credit-limit result into the row.
            headerFooterInfo.setEnable(addCourseEnabled);
            adapter.addFooterInfo(headerFooterInfo);
        }

        adapter.addFooterInfo(new QuestionBarFooterInfo(getString(R.string.student_apt_question_bar)));
    }

    /**
     * Returns an empty string, which suppresses the alert header, unless the APT_MILE_STONE_II
     * feature flag is on. With the flag on, either not every course is enrolled while registration
     * is IN_PROGRESS, and isSavedBeforeRegistering picks one of two messages naming the timeline.
     * Or the schedule is published with registration UPCOMING, and the message shows the
     * registration start.
     */
    private String buildAlertText() {
        String content = "";
        if (FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) {
            // Show not register alert text if user not register all timeline
            if (!timeline.isAllCoursesEnrolled() && registrationStatus == AptCurriculumTimeline.TermRegistrationStatusType.IN_PROGRESS) {
                if (timeline.isSavedBeforeRegistering()) {
                    content = getString(R.string.student_apt_course_timeline_alert_schedule_saved_without_registered_title, timeline.getName());
                } else {
                    content = getString(R.string.student_apt_course_timeline_alert_not_registered_title, timeline.getName());
                }
                // 否则如果是未来注册的
            } else if (schedulePublished && registrationStatus == AptCurriculumTimeline.TermRegistrationStatusType.UPCOMING) {
                // If timeline have upcoming show start time
                String timeLineText = " ";
                if (timeline != null) {
                    long time = timeline.getTermRegistrationStartTime();
                    // Long.MAX_VALUE means no start time, so the inserted text stays a single
                    // space. Otherwise the epoch milliseconds are formatted as two-digit month,
                    // slash and two-digit day in the default locale, after a leading space.
                    if (time != Long.MAX_VALUE) {
                        timeLineText += new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
                    }
                }

                content = getString(R.string.student_apt_course_timeline_alert_registration_courses_title, timeLineText);
            }
        }

        return content;
    }

    /**
     * Counts courses as they will be after the pending animation: shown items plus those to add,
     * minus those to remove. For example, 3 items with 1 to add gives 4, so true. 2 items with 2
     * to remove gives 0, so false and the empty footer is used.
     */
    private boolean hasItems() {
        int totalSize = CollectionUtil.size(curriculumItems) +
                (animationInfo == null ? 0 : CollectionUtil.size(animationInfo.mToAddCourseList)) -
                (animationInfo == null ? 0 : CollectionUtil.size(animationInfo.mToRemoveCourseList));

        return totalSize > 0;
    } // 判断是否有课

    /**
     * The adapter, its spacing decoration, the add/remove animator and the header views are set up
     * only when no adapter exists yet. Later calls reuse that adapter and still reattach this
     * click listener, add header and footer rows and pass the current courses.
     */
    private void setupRecyclerView(View view) {
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.apt_course_time_list_background));
        if (mAdapter == null) { // 首次初始化Adapter
            mAdapter = new AptCurriculumListAdapter(getActivity(), timeline.getType(), this);
            ((AptCurriculumListAdapter) mAdapter).setVerticalSpaceItemDecoration(mRecyclerView);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setItemAnimator(new AptAddRemoveCourseAnimator());
            // Uses the inherited header views when present. Otherwise it inflates the sibling
            // header, which also stores it in siblingHeader.
            mAdapter.setHeaderView(mHeader == null ? getSiblingHeader() : mHeader);
            mAdapter.setHeaderDividerView(mHeaderDivider == null ? getSiblingHeaderDivider() : mHeaderDivider);
        }

        ((AptCurriculumListAdapter) mAdapter).setHeaderFooterItemClickListener(this);
        addAdapterItems((AptCurriculumListAdapter) mAdapter);//设置时间轴数据

        ((AptCurriculumListAdapter) mAdapter).updateData(curriculumItems);

        // When this fragment is the top layer, the helper animates the course cards; otherwise it
        // updates the data without animation. Both paths receive animationInfo, which can be null.
        if (isOnTheTop()) {
            // 位于最上层时播放卡片动画
            AptCurriculumCardAnimationHelper.startAptCourseCardAnimation(curriculumItems, mRecyclerView, (AnimateAdapter) mAdapter, animationInfo);
        } else {
            AptCurriculumCardAnimationHelper.updateDataSilent(curriculumItems, mRecyclerView, (AnimateAdapter) mAdapter, animationInfo);
        }
    }

    public void setOnCoursePagerLayerListener(AptCoursePagerLayerListener pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    protected ViewGroup getSiblingHeader() {
        // Each call inflates a new header and replaces siblingHeader, so updateHeaderState writes
        // to the latest one.
        siblingHeader = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.apt_timeline_sibling_header, mRecyclerView, false);
        return siblingHeader;
    }

    /**
     * Without a timeline, both flags are true and no header text is set.
     */
    private void updateHeaderState() {
        if (timeline != null) {
            // Only COURSE timelines show the add-course footer.
            if (timeline.getType() == AptCurriculumTimeline.AptTimelineType.COURSE) {
                showAddCourse = true;
            } else {
                showAddCourse = false;
            }

            // 总学分达到25则不能再添加课程
            if (timeline.getTotalCredit() >= 25.0) {
                addCourseEnabled = false;
            } else {
                addCourseEnabled = true;
            }

            // 头部标题，总学分
            String headerName = getResources().getString(R.string.student_apt_course_scheduler_sub_header_credit, NumFormatUtil.formatNumber(timeline.getTotalCredit(), NumFormatUtil.NumType.CREDIT_DECIMAL));
            ((BbTextView) siblingHeader.findViewById(R.id.sub_header_text)).setText(headerName);
        } else {
            showAddCourse = true;
            addCourseEnabled = true;
        }
    }

    /**
     * Pushes the outline as a new layer on the navigation activity's conductor. args carries the
     * course id, title and color saved from the class tap.
     */
    private void showCourseOutline(Bundle args) { // 传入要显示的数据
        LayerConductor lc = NavigationActivityBase.getLayerConductor();
        LayerFragment fragment = new AptCourseOutlineViewPagerFragmentWithLoading<>();
        fragment.setArguments(args);
        lc.addLayer(fragment);
    }

    // 弹窗显示后打开课程大纲
    @Override
    public void onDialogShown() {
        // popupArgs is replaced before each new popup is created, so the outline opens for the
        // class tapped last.
        if (popupArgs != null) {
            showCourseOutline(popupArgs);
        }
    }

    // 移除课程、编辑课程
    @Override
    public void onCurriculumEditClick(AptCurriculumData data, AptCurriculumType type) {
        // Nothing happens without both a timeline and a pager listener. Plain courses request the
        // remove modal by id. Elective and slot courses go to the edit handler with their type,
        // the flag true and the plan, program and sub-program ids. Other types are ignored.
        switch (type) {
            case COURSE: // 课程被点击
                if (timeline != null && pagerListener != null) {
                    // 请求移除课程的modal层
                    pagerListener.onCourseRemoveClick(CourseModalType.GET_REMOVE_COURSE_MODAL, data.getId(), planId, timeline.getId());
                }

                break;

            case ELECTIVE_COURSE:
            case SLOT_COURSE: // 可选
                if (timeline != null && pagerListener != null) {
                    pagerListener.onCourseEditClick(type, true, data, planId, timeline.getId(), programId, subProgramId);
                }
                break;

            default:
                break;
        }
    }

    // 点击课表具体的课、编辑课
    @Override
    public void onCurriculumContentClick(View view, AptCurriculumData data, AptCurriculumType type) {
        switch (type) {
            case COURSE:
            case ELECTIVE_COURSE:
                // 跳转至指定课的课程大纲layer
                if (pagerListener == null)
                    break;
                // The course feature builds the outline from the item, the plan and timeline ids
                // and the pager's modal-layer flag, and the result is added as a layer. Nothing
                // opens without a pager listener.
                LayerFragment fragment = FeatureFactoryStudentBase.getStudentInstance().getCourseFeature().getCourseOutlineFragment(data, planId, timeline.getId(), pagerListener.isModalLayer(), true);
                LayerConductor.getInstance().addLayer(fragment); //添加layer层
                break;

            case ELECTIVE_CLASS:
            case CLASS:
                // Ignoring taps while a popup shows keeps popupArgs from being replaced under the
                // open popup.
                if (openPopup != null && openPopup.isShowing()) // 如已打开具体课的灰色背景弹窗，则无响应，
                    break;

                // Background of Pop window must bases Margin left of course item view.
                popupArgs = new Bundle(); //保存一些参数
                // Class types are cast to AptClassData, so every CLASS or ELECTIVE_CLASS item must
                // be one.
                AptClassData classData = (AptClassData) data; //对应了哪个类型，就可以写哪个具体的东西
                popupArgs.putString("extra_course_id", classData.getLearnCourseId());
                popupArgs.putString("EXTRA_TITLE", classData.getName());
                popupArgs.putInt("extra_course_color", classData.getColor());

                // 生成一个弹窗
                openPopup = new CourseListItemOpenAnimationPopup(getActivity());
                openPopup.setICourseListItemOpenDialogListener(this); //弹窗显示后回调本类
                // 弹窗前的准备工作
                View container = view.findViewById(R.id.course_content_root_container);
                if (container == null) {
                    Logr.error("Class Item Content Is Null !!!");
                    break;
                }
                // 具体课灰色背景左边距=左边距+边距
                int left = view.getLeft() + view.findViewById(R.id.instructor_avatar).getLeft();
                int top = container.getTop() + view.getTop(); // 灰色弹窗Y轴
                top += getResources().getDimensionPixelSize(R.dimen.layer_header_height);
                int bottom = view.getBottom();
                bottom += getResources().getDimensionPixelSize(R.dimen.layer_header_height);
                int right = container.getRight();
                RectF f = new RectF(left, top, right, bottom);
                // 弹窗，聚焦title，各种加参数
                openPopup.show(mRecyclerView, f, classData.getName(), classData.getColor(), getActivity().getWindow());
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onBackKey() {
        // 处理返回按钮
        boolean consumed = false;
        // Consumes the back key only while a popup shows, dismissing and dropping it. Otherwise it
        // returns false and leaves the key to others.
        if (openPopup != null && openPopup.isShowing()) {
            openPopup.dismiss();
            openPopup = null;
            consumed = true;
        }

        return consumed;
    }

    @Override
    public void onHeaderFooterItemClick(HeaderFooterInfo info) {
        // From these rows only the plan button and add-course kinds arrive, since only their
        // holders receive this listener.
        if (info instanceof AptCourseTimelineHeaderFooterInfo) { // 如果是我们自定义的组件（只可能是标签，按钮等）
            AptCourseTimelineHeaderFooterInfo wrapFootInfo = (AptCourseTimelineHeaderFooterInfo) info;
            AptCourseTimelineHeaderFooterInfo.ItemType itp = wrapFootInfo.getItemType();
            switch (itp){
                case VIEW_PLAN_BUTTON:
                    // 打开学术计划界面
                    AptAcademicPlanViewPagerFragmentWithLoading layer = new AptAcademicPlanViewPagerFragmentWithLoading();
                    Bundle arguments = new Bundle();
                    layer.setArguments(arguments);
                    NavigationActivityBase.getLayerConductor().addLayerForResult(layer, FeatureRequestCode.APT_CHECK_ACADEMIC_PLAN.ordinal());
                    break;

                case ADD_COURSE_BUTTON:
                    if (pagerListener != null) {
                        // The flag comes from the 25-credit check in updateHeaderState. When it is
                        // false, the listener is told about the disabled tap instead of opening
                        // the add-course screen.
                        if (addCourseEnabled) {
                            pagerListener.onCourseAddClick(planId, timeline.getId(), programId, subProgramId, "", AptAddCourseFragment.AddCourseType.NORMAL_COURSE, getResources().getString(R.string.student_apt_my_plan_search_page_title_add_courses), "", "", false);
                        } else {
                            pagerListener.onAddCourseDisabledClick();
                        }
                    }
                    break;

                default:
                    break;
            }
        } else if (info instanceof QuestionBarFooterInfo) {
            // The question bar opens the connect screen with the inherited section name and the
            // COURSE_TIMELINE origin.
            BbConnectFragment.startConnectFragment(mSectionName, BbConnectFragment.ConnectFrom.COURSE_TIMELINE);
        }
    }
}
