/*
 * Runs the page for replacing the section of one class in a student's academic plan schedule. It
 * first shows the class card with remove, replace and change buttons. On replace it swaps the
 * buttons for a sort picker, a show-full-classes toggle and a list of the course's class sections.
 * A replace tap sets actionState and viewState, fades the buttons out, and then fetchData asks
 * AptCourseService for class options through the handlers registered in onCreate. Results return
 * through handleClassOptions and handleChooseSectionResult, which rebuild groupClassList, filter
 * it off the main thread into displayClassList, and slide the list in once the data and the slide
 * layout animation are both done. The page closes through finishWithResult with a kept, updated or
 * removed status, and viewState, actionState and classOptionsStale are saved so a recreated page
 * shows the finished layout.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbKit.animation.BbExpandableContainerHelper;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbAnimatedToggle;
import com.melnofen.android.BbKit.view.BbCustomAnimation.view.BbCustomAnimationViewArc;
import com.melnofen.android.BbKit.view.BbDataPickerContainer;
import com.melnofen.android.BbKit.view.BbDataPickerView;
import com.melnofen.android.BbKit.view.BbScrollView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptClassScheduleReplaceClassListAdapter;
import com.melnofen.android.bblearncourses.adapter.apt.AptClassSortDataPickerAdapter;
import com.melnofen.android.bblearncourses.animation.AptScheduleReplaceAnimator;
import com.melnofen.android.bblearncourses.util.AptClassScheduleSDKDataUtil;
import com.melnofen.android.bblearncourses.util.AptCourseUpdateHelper;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.view.apt.AptClassScheduleCardView;
import com.melnofen.android.bblearncourses.view.apt.AptCurriculumTimelineBaseView;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialogController;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModalRemoveCourseHelper;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModelHandler;
import com.melnofen.android.bblearncourses.view.apt.slideview.BbSlideAnimationLayout;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderDecoration;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.AptCourseUpdateResultData;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptClassData.AptClassAlertStatusType;
import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.data.apt.AptGroupClassData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.view.BbInnerRecyclerView;
import com.melnofen.android.bbstudentshared.view.BbOuterScrollView;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogStringParcelable;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptCommonAnimatedDialogModalHelper;
import com.melnofen.mobile.models.apt.schedule.bean.ClassOfferingsObjectBean;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import unnamed.ClassFilterPredicate;
import unnamed.ClassFilterObserver;
import unnamed.LayoutChangeListener2;
import unnamed.StickyHeaderHost;
import unnamed.ScrollPostRunnable;
import unnamed.ActionState;
import unnamed.ChooseSectionHandler;
import unnamed.GetClassOptionsHandler;
import unnamed.SortOptionsHandler;
import unnamed.ViewState;

/**
 * fragment for  replace class section. should use startAptClassScheduleReplaceClassFragment way to start activity.
 * 1. slide out
 * 2. loading view
 * 3. slide in
 */
public class AptClassScheduleReplaceClassFragment extends LayerFragmentWithLoading implements View.OnClickListener, BbExpandableContainerHelper.OnExpandListener, BbAnimatedToggle.BbAnimatedToggleCheckListener, BbDataPickerView.OnItemSelectedListener, AptScheduleReplaceAnimator.AptScheduleReplaceAnimatorCallback, AptCurriculumTimelineBaseView.OnCurriculumItemClickListener, AptCourseAnimatedDialogController.UiCourseModalCallbacks, BbSlideAnimationLayout.SlideAnimatorListener, AptCommonAnimatedDialogModalHelper.AptCommonAnimatedDialogButtonClickListener
{

    private static final String TAG = AptClassScheduleReplaceClassFragment.class.getSimpleName();

    /**
     * Argument key; startAptClassScheduleReplaceClassFragment always stores true under it, and
     * nothing shown here reads it back.
     */
    private static final String DIALOG_MODE = "EXTRA_IS_MODAL"; // flag show is modal or in course detail fragment

    private static final String EXTRA_TITLE = "EXTRA_TITLE";

    /**
     * Argument key for the class card being replaced, read into itemData in onCreate.
     */
    private static final String EXTRA_APT_ITEM_DATA = "extra_item_data";

    private static final String EXTRA_TERM_ID = "extra_course_term_id";

    private static final String EXTRA_PLAN_DATA = "extra_course_plan_data";

    private static final String EXTRA_PLAN_ID = "extra_course_plan_id";

    /**
     * Keys for the saved instance state written in onSaveInstanceState and read back in onCreate.
     */
    private static final String PARCELABLE_KEY_VIEW_STATES = "view_states";

    private static final String PARCELABLE_KEY_ACTION_STATES = "action_states";

    private static final String  PARCELABLE_KEY_CLASS_OPTIONS_STALE_FLAG = "all_class_options_is_stale";


    /**
     * Root inflated in onCreateView; it also hosts the picker overlay and supplies the total
     * height used in updateListHeight.
     */
    private ViewGroup rootView;

    private AptClassScheduleCardView cardView;

    private View headerView;

    /**
     * Layout faded out and hidden by the BUTTON_FADE_OUT step of the replace animation.
     */
    private View editLayout;

    /**
     * Layout with the picker, toggle and class list; it is faded in over editLayout when
     * replacing.
     */
    private View optionsContentLayout;

    private View removeButton;

    private View replaceButton;

    private View changeButton;

    private BbInnerRecyclerView classRecyclerView;

    private BbSlideAnimationLayout slideLayout;

    //for curve line view.
    private BbCustomAnimationViewArc curveView;

    //data picker view to choose sort option.
    private BbDataPickerContainer dataPickerContainer;

    //bottom line of keep section layout.
    private View bottomLine;

    //Show Full Classes
    private BbAnimatedToggle showFullClassesToggle;

    /**
     * Its height is subtracted from the space left for the class list in updateListHeight.
     */
    private ViewGroup showFullClassesContainer;

    //the initial height of root layout.
    private int rootHeight;

    //curriculum card container height.
    private int selectedContainerHeight;

    //dataPickerContainer height.
    private int dataPickerHeight;

    //class list view height.
    private int recyclerHeight;

    //the show full classes container height.
    private int showFullContainerHeight;

    //the selected class container.. include card & 3 buttons.
    private ViewGroup selectedClassContainer;

    //root context.
    private Context context;

    /**
     * Every class row from the latest class options response; updateClassOptions clears and
     * refills it, and its emptiness decides isWithoutCacheData.
     */
    private List<AptGroupClassData> groupClassList;

    //the filtered class list shows on UI
    private List<AptGroupClassData> displayClassList;

    //displayClassList data Adapter
    private AptClassScheduleReplaceClassListAdapter classListAdapter;

    /**
     * Returned by getContentView, and also the outer scroller the class list hands its scrolling
     * to.
     */
    protected ScrollView mScrollView;

    //selected class Id by user click in UI.
    private String selectedClassId;

    /**
     * The class being replaced; its schedule index, class schedule id and course id go into every
     * service request, so those calls need it and its course data to be non-null.
     */
    private AptClassScheduleData itemData;

    //current courseTermId
    private String termId;

    /**
     * Sort type now applied; it starts at 0, is set to the server default by updateSortOptions,
     * and is changed by the picker in onItemSelectChange.
     */
    private int sortType;

    //academic plan data
    private AptAcademicPlanData academicPlan;

    //academic plan id
    private String academicPlanId;

    //handler for get all class options list API
    private GetClassOptionsHandler getClassOptionsHandler;

    //handler for sort option API
    private SortOptionsHandler sortOptionsHandler;

    //handler for choose section API
    private ChooseSectionHandler chooseSectionHandler;

    //service for all schedule/Class apis
    private AptCourseService courseService;

    private boolean choosingSection; //flag for is sending choose section api.. enable when tap valid class item.

    private boolean chooseInProgress; //flag for choose section api in progress. .. this flag can tell the user can click back button or not.

    //sort list data adapter.
    private AptClassSortDataPickerAdapter sortPickerAdapter;

    //sort options.
    private List<AptClassSortDataPickerAdapter.AptClassSortOption> sortOptions = new ArrayList<>();

    //animator handler.
    private AptScheduleReplaceAnimator replaceAnimator;

    //warning dialog for full or conflicting classes.
    private AptBaseAnimatedDialog warningDialog;

    private boolean classOptionsStale; //whether the update class list is stale or not.

    //rxJava filter data.
    private Observable classObservable;

    /**
     * Receives the filtered batches built in subscribeClassFilter.
     */
    private Observer classObserver;

    /**
     * The live filter subscription; it is ended before each new one starts.
     */
    private Subscription classSubscription;

    /**
     * Emits DESTROY from onDestroy, which ends classSubscription through bindUntilEvent.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    private BbDataPickerView dataPickerView;

    // Edit Course Modal dialog
    private AptCourseAnimatedDialog courseModalDialog;

    private AptCourseAnimatedDialogController courseModalController;

    /**
     * INIT until replace is tapped, ANIMATION while the replace animation runs, and COMPLETED once
     * the list slide-in ends.
     */
    private ViewState viewState = ViewState.INIT;

    /**
     * Which button started the edit; only REPLACE changes the layout or sends requests in this
     * code.
     */
    private ActionState actionState = ActionState.NONE;


    /**
     * Start AptClassScheduleReplaceClassFragment, use this way to start fragment.
     *
     * @param termId academic term this card belongs to
     * @param classItem class item to replace
     * @param title header title, null shows an empty title
     * @param courseId academic plan id
     * @param plan academic plan data
     */
    public static void startAptClassScheduleReplaceClassFragment( final String termId, final AptClassScheduleData classItem, final String title, final String courseId, final AptAcademicPlanData plan)
    {
        // Every argument onCreate reads is packed here, so other ways of starting the page leave
        // those fields null.
        AptClassScheduleReplaceClassFragment fragment = new AptClassScheduleReplaceClassFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TERM_ID, termId);
        args.putParcelable(EXTRA_APT_ITEM_DATA, classItem);
        args.putBoolean(DIALOG_MODE, true);
        // A null title becomes an empty string, so updateTitle in the INIT state never sets a null
        // title.
        args.putString(EXTRA_TITLE, (title == null) ? "" : title);
        args.putString(EXTRA_PLAN_ID, courseId);
        args.putParcelable(EXTRA_PLAN_DATA, plan);
        fragment.setArguments(args);
        // Added as a layer that returns a result under the APT_EDIT_CLASS request code;
        // finishWithResult later reports kept, updated or removed.
        NavigationActivityBase.getLayerConductor().addLayerForResult(fragment, FeatureFactoryStudentBase.FeatureRequestCode.APT_EDIT_CLASS.ordinal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            termId = args.getString(EXTRA_TERM_ID);
            itemData = args.getParcelable(EXTRA_APT_ITEM_DATA);
            academicPlanId = args.getString(EXTRA_PLAN_ID);
            academicPlan = args.getParcelable(EXTRA_PLAN_DATA);
        }
        else
        {
            Logr.error("args is null!");
        }

        if(null != savedInstanceState)
        {
            viewState = (ViewState)savedInstanceState.getSerializable(PARCELABLE_KEY_VIEW_STATES);
            actionState = (ActionState)savedInstanceState.getSerializable(PARCELABLE_KEY_ACTION_STATES);
            classOptionsStale = savedInstanceState.getBoolean(PARCELABLE_KEY_CLASS_OPTIONS_STALE_FLAG);
        }
        else
        {
            // A fresh start marks the options stale, so the first cached response in
            // handleClassOptions also asks the server for a refresh.
            classOptionsStale = true;
        }

        //setup class options , sort options, choose section handlers
        context = getActivity();
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        chooseSectionHandler = new ChooseSectionHandler(this, null);
        getClassOptionsHandler = new GetClassOptionsHandler(this, null);
        sortOptionsHandler = new SortOptionsHandler(this, null);
        // Both the first load and the refresh report to the same handler, so their results take
        // the same path.
        courseService.addHandler(AptCourseServiceCallbackActions.GET_CLASS_OPTIONS_BY_TERM_ID, getClassOptionsHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_CLASS_OPTIONS_BY_TERM_ID, getClassOptionsHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.SORT_CLASS_OPTIONS_BY_TERM_ID, sortOptionsHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.CHOOSE_CLASS_SECTIONS_BY_TERM_ID, chooseSectionHandler);
        groupClassList = new ArrayList<>();
        displayClassList = new ArrayList<>();

        //setup checked filter & class
        classObservable = Observable.from(groupClassList).filter((new ClassFilterPredicate(this))).onBackpressureDrop().retry().buffer(100);
        classObserver = new ClassFilterObserver(this);
    }


    /**
     * Needs the toggle, so it is only valid after onCreateView.
     */
    private boolean isShowFullClassesChecked()
    {
        return showFullClassesToggle.isChecked();
    }

    /**
     * Only looks up views and wires the toggle and keep-section button; the other setup waits for
     * onViewCreated.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (ViewGroup) inflater.inflate(R.layout.apt_class_schedule_replace_class_fragment_layout, container, false);
        mScrollView = (BbScrollView)rootView.findViewById(R.id.apt_replace_class_scroll_container);
        optionsContentLayout = rootView.findViewById(R.id.apt_schedule_options_content_layout);
        dataPickerContainer = (BbDataPickerContainer) rootView.findViewById(R.id.bb_data_picker_container);

        //make the recycler view attach to interceptTouch and scroll methods.
        classRecyclerView = (BbInnerRecyclerView) rootView.findViewById(R.id.apt_class_recycle_view);
        curveView = (BbCustomAnimationViewArc) rootView.findViewById(R.id.apt_class_curve_view);

        selectedClassContainer = (ViewGroup)rootView.findViewById(R.id.selected_class_container);
        cardView = (AptClassScheduleCardView) rootView.findViewById(R.id.apt_class_card_view);
        editLayout = rootView.findViewById(R.id.apt_ll_edit_layout);
        removeButton = rootView.findViewById(R.id.apt_elective_remove);
        replaceButton = rootView.findViewById(R.id.apt_elective_replace);
        changeButton = rootView.findViewById(R.id.apt_elective_change);
        slideLayout = (BbSlideAnimationLayout) rootView.findViewById(R.id.apt_view_slide_layout);
        slideLayout.setSlideAnimatorListener(this);

        bottomLine = rootView.findViewById(R.id.apt_class_card_bottom_line);
        //Show Full Classes Toggle
        showFullClassesToggle = (BbAnimatedToggle) rootView.findViewById(R.id.apt_bb_show_full_classes_toggle);
        showFullClassesContainer = (ViewGroup)rootView.findViewById(R.id.bb_show_full_classes_container);
        // With the toggle on, the sort picker starts disabled and non-expandable; sorting is only
        // offered after full classes are hidden.
        showFullClassesToggle.setChecked(true); //show full classes by default.

        showFullClassesToggle.setBbAnimatedToggleCheckListener(this);
        // The keep-section button closes the page without a result (see onClick).
        rootView.findViewById(R.id.apt_bb_keep_section).setOnClickListener(this);

        return rootView;
    }


    /**
     * The setup steps run first so that updateViewState can apply a restored state to views that
     * already exist; for example, a restored REPLACE/COMPLETED page shows the options layout with
     * no animation.
     */
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        setupWarningDialog();
        setupCardView();
        setupLayoutListeners();
        setupClassList();
        setupCurveView();
        setupSortPicker();
        setupRemoveCourseDialog(view);
        updateViewState();
    }

    /**
     * Builds the remove-course modal; its controller reports back through
     * onCourseStateAnimationCompleted, which finishes the page after a removal.
     */
    private void setupRemoveCourseDialog(final View view)
    {
        AptAnimatedDialogRoot dialogRoot = (AptAnimatedDialogRoot) view.findViewById(R.id.apt_remove_class_modal_root_layout);
        courseModalDialog = (AptCourseAnimatedDialog) dialogRoot.getAptAnimatedDialog();
        courseModalDialog.setCourseModalHelper(new AptCourseModalRemoveCourseHelper(getActivity(), AptCurriculumType.CLASS));
        courseModalController = new AptCourseAnimatedDialogController();
        courseModalController.initialize(courseModalDialog, new AptCourseModelHandler(), this);
        courseModalDialog.setLoadingTextColor(getResources().getColor(R.color.purple));
        courseModalDialog.setLoadingTextRes(AptBaseAnimatedDialog.ProgressLoadingType.LOADING_ERROR, R.string.student_apt_course_remove_dialog_course_loading_error);
    }

    /**
     * The warning dialog has only one button, and its positive click (onPositiveButtonClicked)
     * goes on with the section the user tapped, so the warning informs rather than blocks.
     */
    private void setupWarningDialog()
    {
        AptAnimatedDialogRoot root = (AptAnimatedDialogRoot) rootView.findViewById(R.id.apt_class_schedule_warning_dialog);
        warningDialog = root.getAptAnimatedDialog();
        AptCommonAnimatedDialogModalHelper helper = new AptCommonAnimatedDialogModalHelper(getActivity());
        // -1 is passed as the second button text, so only the "got it" button gets a label.
        helper.setButtonText(R.string.student_apt_my_plan_modal_got_it_thanks, -1);
        helper.setAptCommonAnimatedDialogButtonClickListener(this);
        warningDialog.setCourseModalHelper(helper);
    }

    /**
     * Fills the card and wires the buttons only when itemData is a class; any other item leaves
     * the buttons without click handling.
     */
    private void setupCardView()
    {
        if(itemData instanceof AptClassData)
        {
            cardView.updateClassCardView(itemData);
            AptCourseData courseData = itemData.getAptCourseData();
            if(null != courseData)
            {
                // The section label joins the course serial code and the catalog number, e.g. "BIO
                // 101" and "7" give "BIO 101(7)".
                cardView.setSectionNumberText(courseData.getSerialCode() + "(" + itemData.getCatalogNo() + ")");
            }

            removeButton.setOnClickListener(this);
            replaceButton.setOnClickListener(this);

            // The change button shows only for an elective that is not a slot, and it gets a
            // listener only when visible.
            boolean showChange = (itemData.isElective() && !itemData.isSlot());
            changeButton.setVisibility(showChange ? View.VISIBLE : View.GONE);
            changeButton.setOnClickListener(showChange ? this : null);
        }

    }

    /**
     * Adds the layout change listener on the root layout and lets the class list
     * pass its scrolling to the outer scroll view.
     */
    private void setupLayoutListeners()
    {
        if (rootView != null)
        {
            rootView.addOnLayoutChangeListener(new LayoutChangeListener2(5, this));
        }

        if (classRecyclerView != null && mScrollView instanceof BbOuterScrollView)
        {
            // When these are set the class list recycler will pass any scrolling  to parent scrollview.
            BbOuterScrollView nestedScrollView = (BbOuterScrollView) mScrollView;
            classRecyclerView.setOuterScroller(nestedScrollView);
        }
    }

    /**
     * Sizes the class list to fit below the picker and toggle. When the list has a fixed height,
     * it measures throwaway row and header views until they fill the space, so a short list is not
     * stretched. Example: root 1200, no scroll margins, picker 150 with 10+10 margins and toggle
     * 100 leave 930; a 60 header plus 120 rows reach 1020 at the eighth row, giving min(1020, 930)
     * = 930. With three rows the result is 60 + 360 = 420.
     */
    private void updateListHeight()
    {
        // These fields record the latest measured sizes; the computation below reads the views
        // directly.
        rootHeight = rootView.getHeight();
        recyclerHeight = classRecyclerView.getHeight();
        int scrollViewTopMargin = mScrollView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) mScrollView.getLayoutParams()).topMargin : 0;
        int scrollViewBottomMargin = mScrollView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) mScrollView.getLayoutParams()).bottomMargin : 0;
        //the visible list height that would scroll.
        int adapterItemHeight = rootView.getHeight() - scrollViewTopMargin - scrollViewBottomMargin;

        if (selectedClassContainer != null)
        {
            selectedContainerHeight = selectedClassContainer.getHeight();
        }
        if (dataPickerContainer != null && showFullClassesContainer != null)
        {
            dataPickerHeight = dataPickerContainer.getHeight();
            showFullContainerHeight = showFullClassesContainer.getHeight();
            int dataPickerTopMargin = dataPickerContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) dataPickerContainer.getLayoutParams()).topMargin : 0;
            int dataPickerBottomMargin = dataPickerContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) dataPickerContainer.getLayoutParams()).bottomMargin : 0;
            int dataPickerHeight = dataPickerContainer.getHeight();
            int showFullHeight = showFullClassesContainer.getHeight();
            // While the picker is animating, its height is changing, so only its description row
            // is counted.
            adapterItemHeight -= (dataPickerContainer.isInExpandAnimation() ? dataPickerContainer.getDescriptionContainer().getHeight() : dataPickerHeight) + dataPickerTopMargin + dataPickerBottomMargin + showFullHeight;
        }

        //total adapterItem height exceed adapterItemHeight , set to exact adapterItem height , or set to wrap_content when totalHeight less then adapterItemHeight
        ViewGroup.LayoutParams listViewLayoutParams = classRecyclerView.getLayoutParams();
        // A zero or positive height means a fixed size has been set; MATCH_PARENT and WRAP_CONTENT
        // are negative and take the else branch.
        if (listViewLayoutParams.height >= 0)
        {
            List<Long> visitedHeaders = new ArrayList<>();
            int totalHeight = 0;

            StickyHeaderHost stickyHeaderHost = new StickyHeaderHost(this, getActivity());

            for (int i = 0; i < classListAdapter.getItemCount(); i++)
            {
                // Each distinct sticky tag other than NO_ID adds one header, counted before the
                // first row that carries it, matching how StickyHeaderDecoration draws one header
                // per group.
                if (classListAdapter.getStickyHeaderTag(i) != RecyclerView.NO_ID && !visitedHeaders.contains(classListAdapter.getStickyHeaderTag(i)))
                {
                    visitedHeaders.add(classListAdapter.getStickyHeaderTag(i));
                    RecyclerView.ViewHolder stickyViewHolder = classListAdapter.onCreateStickyHeaderViewHolder(stickyHeaderHost);
                    classListAdapter.onBindStickyHeaderViewHolder(stickyViewHolder, i);
                    // Mock Section for calculation
                    View mockSticky = stickyViewHolder.itemView;
                    mockSticky.setTag("Mock sticky header");
                    totalHeight += measureViewHeight(mockSticky);

                    // Measuring stops as soon as the space is filled, so long lists cost only a
                    // screenful of binds.
                    if (totalHeight >= adapterItemHeight)
                    {
                        break;
                    }
                }

                // Rows are created with the sticky header host as parent, which is emptied
                // afterward so these measuring views are not kept.
                RecyclerView.ViewHolder viewHolder = classListAdapter.onCreateViewHolder(stickyHeaderHost, classRecyclerView.getAdapter().getItemViewType(i));
                classListAdapter.onBindViewHolder(viewHolder, i);
                // Mock Section for calculation
                View mockView = viewHolder.itemView;
                mockView.setTag("Mock View");
                totalHeight += measureViewHeight(mockView);

                if (totalHeight >= adapterItemHeight)
                {
                    break;
                }
            }
            //remove all child after totalHeight got.
            stickyHeaderHost.removeAllViews();

            // Clamps both values at 0, so a tiny root still yields a height of 0, never a negative
            // height that would read as a layout constant.
            totalHeight = totalHeight < 0 ? 0 : totalHeight;
            adapterItemHeight = adapterItemHeight >= 0 ? adapterItemHeight : 0;

            listViewLayoutParams.height = Math.min(totalHeight, adapterItemHeight);
        }
        else
        {
            // Once set here, the height is no longer negative, so later calls measure rows in the
            // first branch.
            listViewLayoutParams.height = adapterItemHeight - selectedClassContainer.getHeight();
        }

        // The posted runnable runs after this layout pass has been scheduled.
        classRecyclerView.post(new ScrollPostRunnable(this));
    }

    /**
     * Measures with both specs at 0, which is UNSPECIFIED, so the view reports its natural height
     * with no width limit.
     */
    private int measureViewHeight(View view)
    {
        int height = 0;

        view.measure(0, 0);
        height = view.getMeasuredHeight();

        return height;
    }

    /**
     * The adapter shares the displayClassList object, so the filter results appear after the
     * adapter is notified.
     */
    private void setupClassList()
    {
        //instancesOf LinearLayoutManager will decorate the child views from top to bottom
        classRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classListAdapter = new AptClassScheduleReplaceClassListAdapter(context, displayClassList);
        classListAdapter.setOnCurriculumItemClickListener(this);
        classListAdapter.setIsItemClickable(true);
        classRecyclerView.setAdapter(classListAdapter);
        classRecyclerView.addItemDecoration(new StickyHeaderDecoration(classListAdapter));
    }

    /**
     * Starts with the default sort options from AptClassScheduleSDKDataUtil until a server
     * response replaces them in updateSortOptions.
     */
    private void setupSortPicker()
    {
        dataPickerView = dataPickerContainer.getBbDataPickerView();
        sortPickerAdapter = new AptClassSortDataPickerAdapter(getActivity());
        dataPickerView.addOnItemSelectedListener(this);

        dataPickerView.setDivider(null);
        dataPickerView.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.apt_class_schedule_padding));

        sortOptions = AptClassScheduleSDKDataUtil.getDefaultClassSortDataOption(getActivity());

        sortPickerAdapter.setItems(sortOptions);
        dataPickerView.setAdapter(sortPickerAdapter);
        //default filtered option is Show Full Classes
        dataPickerView.setEnabled(false);
        dataPickerView.setSelectedColor(getResources().getColor(R.color.purple));
        dataPickerView.setDeSelectedColor(getResources().getColor(R.color.dark_grey));
        dataPickerContainer.addOnExpandListener(this);
        // The picker container moves the class list along while it expands or collapses.
        dataPickerContainer.setViewToTranslateForAnim(classRecyclerView);
        dataPickerContainer.getDescriptionTitle().setText(getString(R.string.student_apt_common_sort_by));
        dataPickerContainer.setBottomDivider(curveView, true);
        dataPickerContainer.setExpandedDividerColor(getResources().getColor(R.color.purple));
        dataPickerContainer.setUnexpandedDividerColor(getResources().getColor(R.color.middle_light_grey));
        dataPickerContainer.setOverlayParentView(rootView);
    }

    private void setExpandable(boolean isExpandable)
    {
        dataPickerContainer.setIsExpandable(isExpandable);
    }

    private void setupCurveView()
    {
        // Shifts the curve up by half its dimension height, e.g. a 40px height gives a translation
        // of -20px.
        curveView.setTranslationY(getResources().getDimensionPixelSize(R.dimen.apt_class_schedule_replace_class_curve_view_height) / 2 * -1);
        curveView.setStrokeWidth(PixelUtil.getPXFromDIP(getActivity(), 1));
        curveView.setIsPaintFilled(true);
        curveView.setPaintBorderColor(getResources().getColor(R.color.light_grey));
        curveView.setPaintFillColor(getResources().getColor(R.color.white));
        curveView.setCpYOffset(0.25f);

        curveView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
    }

    @Override
    public void fetchData()
    {
        switch (actionState) {
            case REPLACE:
                super.fetchData();
                if (choosingSection)
                {
                    chooseClassSection(termId, itemData.getClassScheduleId(), selectedClassId);
                }
                else
                {
                    //get all class options and initial sort option.
                    courseService.getClassOptionsByTermId(getClassOptionsHandler.getId(), termId, itemData.getScheduleIdx(), itemData.getAptCourseData().getId());
                }
                break;
            case CHANGE:
            case REMOVE:
                break;
        }
    }

    /**
     * Both flags are set before the request: choosingSection ignores further row taps and later
     * completes the page, and chooseInProgress blocks back navigation until the result arrives.
     */
    protected void chooseClassSection(String termId, String classScheduleId, String sectionId)
    {
        choosingSection = true;
        chooseInProgress = true;
        super.fetchData();
        //temporarily disable item click
        classListAdapter.setIsItemClickable(false);
        // Rebinds every row so they pick up the non-clickable state.
        classListAdapter.notifyDataSetChanged();

        courseService.chooseClassSectionByTermId(chooseSectionHandler.getId(), termId, classScheduleId, sectionId);
    }

    @Override
    public View getContentView()
    {
        return mScrollView;
    }

    public void populateHeaderView(View view)
    {
        super.populateHeaderView(view);

        headerView = view;

        // Called here too because updateViewState may run before the header exists and skip the
        // title.
        updateTitle();

        if (isModalLayer())
        {
            BbTintImageView rightIcon = (BbTintImageView) view.findViewById(R.id.layer_header_icon_left);
            rightIcon.setImageResource(R.drawable.shared_icon_close);
            rightIcon.setColorFilter(ColorUtil.getSelector(getResources().getColor(R.color.white), getResources().getColor(R.color.magenta), getResources().getColor(R.color.white)));
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setOnClickListener(this);

            int paddingVerticalHorizontal =getResources().getDimensionPixelSize(R.dimen.apt_elective_modal_close_image_padding);
            rightIcon.setPadding(paddingVerticalHorizontal,paddingVerticalHorizontal,paddingVerticalHorizontal,paddingVerticalHorizontal);

            BbTintImageView leftIcon = (BbTintImageView) view.findViewById(R.id.layer_header_icon_right);
            leftIcon.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean isWithoutCacheData()
    {
        return CollectionUtil.isEmpty(groupClassList);
    }

    /**
     * Indexes sortOptions by servicePosition, rejects null options and negative sort types, and
     * sends a sort request only when the type changes. Picking the option that is already applied
     * sends nothing.
     */
    public void onItemSelectChange(int position, int servicePosition, boolean checked)
    {
        if (servicePosition > sortOptions.size())
        {
            Logr.error(TAG, "sort option is invalid , out of array index!!!");
            return;
        }

        AptClassSortDataPickerAdapter.AptClassSortOption option = sortOptions.get(servicePosition);

        if (null == option)
        {
            Logr.error(TAG, "sort option is invalid , option is null!!!");
            return;
        }

        if (option.getSortType() < 0)
        {
            Logr.error(TAG, "sort option is invalid\uff0c enum is null !!!");
            return;
        }

        if (sortType != option.getSortType())
        {
            sortType = option.getSortType();
            courseService.sortClassOptionsByTermId(sortOptionsHandler.getId(), termId, itemData.getScheduleIdx(), itemData.getAptCourseData().getId(), sortType);
        }
    }

    @Override
    public void onCheckStatusChanged(boolean oldChecked, boolean newChecked)
    {
        applyShowFullClasses(newChecked);
    }

    /**
     * Rebuilds displayClassList from groupClassList by running the show-full filter again.
     */
    private void subscribeClassFilter()
    {
        if (null != classSubscription)
        {
            classSubscription.unsubscribe();
        }
        // Cleared first so the batches from the new subscription rebuild the list from nothing;
        // buffer(100) delivers them in groups of up to 100, e.g. 250 passing classes arrive as
        // 100, 100 and 50.
        displayClassList.clear();
        // Each call ends the previous subscription and filters a copy of the class list; any
        // remaining one ends at DESTROY. Filtering runs on a computation thread and results
        // arrive on the main thread.
        classObservable = Observable.from(new ArrayList<>(groupClassList)).filter((new ClassFilterPredicate(this))).onBackpressureDrop().retry().buffer(100);
        classSubscription = classObservable.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycle.<Integer, FragmentEvent>bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
            .subscribe(classObserver);
    }

    @Override
    public void onCurriculumEditClick(AptCurriculumData data, AptCurriculumType type)
    {
    }

    @Override
    public void onCurriculumContentClick(View v, AptCurriculumData data, AptCurriculumType type)
    {
        if (choosingSection)
        {
            return;
        }
        if(data instanceof AptClassData)
        {
            AptClassData classData = (AptClassData) data;
            AptClassAlertStatusType alertStatusType = classData.getAptClassAlertStatusType();
            // Only a class item has an id to compare; otherwise no row can match it as the current
            // class.
            String currentClassId = itemData instanceof AptClassData ? itemData.getId() : null;

            // Stored before any dialog opens, so onPositiveButtonClicked can still choose this
            // section.
            selectedClassId = data.getId();

            if(null != selectedClassId && selectedClassId.equals(currentClassId))
            {
                //current class is the selected class, report the section as kept.
                Bundle sectionUpdateBundle =  new Bundle();
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_CLASS_SECTION_KEPT.ordinal(), sectionUpdateBundle);
                return;
            }

            switch (alertStatusType)
            {
                case FULL_WAITLIST_AVAILABLE:
                    String fullTitle = getString(R.string.student_apt_class_schedule_modal_waitlist_title);
                    String fullDescriptionPart_1 = getString(R.string.student_apt_class_schedule_modal_waitlist_description_part_1);
                    String fullDescriptionPart_2 = getString(R.string.student_apt_class_schedule_modal_waitlist_description_part_2);
                    AptAnimatedDialogStringParcelable fullStringParcelable = new AptAnimatedDialogStringParcelable(fullTitle, fullDescriptionPart_1, "", fullDescriptionPart_2);
                    warningDialog.showWithData(fullStringParcelable);
                    break;
                case TIME_CONFLICT:
                    String scheduleTitle = getString(R.string.student_apt_class_schedule_modal_schedule_conflict_title);
                    String scheduleTitleDescriptionPart_1 = getString(R.string.student_apt_class_schedule_modal_schedule_conflict_description_part_1);
                    String scheduleTitleDescription = data.getName();
                    String scheduleTitleDescriptionPart_2 = getString(R.string.student_apt_class_schedule_modal_schedule_conflict_description_part_2);
                    AptAnimatedDialogStringParcelable scheduleParcelable = new AptAnimatedDialogStringParcelable(scheduleTitle, scheduleTitleDescriptionPart_1, scheduleTitleDescription, scheduleTitleDescriptionPart_2);
                    warningDialog.showWithData(scheduleParcelable);
                    break;
                default:
                    chooseClassSection(termId, itemData.getClassScheduleId(), selectedClassId);
                    break;
            }
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        chooseClassSection(termId, itemData.getClassScheduleId(), selectedClassId);
    }

    @Override
    public void onNegativeButtonClicked() {
        //do nothing...
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        dataPickerContainer.removeOnExpandListener(this);
        dataPickerContainer.getBbDataPickerView().removeOnItemSelectedListener(this);
    }

    @Override
    public void onDestroy()
    {
        courseModalController.destroy();
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_CLASS_OPTIONS_BY_TERM_ID, getClassOptionsHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_CLASS_OPTIONS_BY_TERM_ID, getClassOptionsHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.SORT_CLASS_OPTIONS_BY_TERM_ID, sortOptionsHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.CHOOSE_CLASS_SECTIONS_BY_TERM_ID, chooseSectionHandler);
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }


    @Override
    public void onExpandAnimationStart(boolean isExpend)
    {
        //update the list height when the collapse animation starts; on expand it is done in onExpandAnimationEnd(true)
        if (!isExpend)
        {
            updateListHeight();
        }

        if (isExpend)
        {
            //scroll the checked sort option into view
            checkScrollPosition();
        }

        updateCurveView(isExpend, true);
    }

    /**
     * Scrolls the picker so its checked item is visible when it opens.
     */
    protected void checkScrollPosition()
    {
        //current picker position.
        int scrollPosition = dataPickerContainer.getBbDataPickerView().getCheckedItemPosition();

        dataPickerContainer.getBbDataPickerView().setSelection(scrollPosition);
    }

    @Override
    public void onExpanded(boolean isExpend)
    {
        //placeholder. do nothing so far...
    }

    @Override
    public void onExpandAnimationUpdate(boolean isExpand, float value)
    {
        int color_on_collapsed = isExpand ? getResources().getColor(R.color.middle_light_grey) : getResources().getColor(R.color.purple);
        int color_on_expand = isExpand ? getResources().getColor(R.color.purple) : getResources().getColor(R.color.middle_light_grey);
        int currentColor = (Integer) new ArgbEvaluator().evaluate(value, color_on_collapsed, color_on_expand);
        curveView.setPaintBorderColor(currentColor);
    }

    @Override
    public void onExpandAnimationEnd(boolean isExpend)
    {
        if (isExpend)
        {
            updateListHeight();
        }

        updateCurveView(isExpend, false);
    }

    @Override
    public void onCourseStateCompletedHandleResponseData(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, Object respData) {
        //do nothing now.
    }

    @Override
    public void onCourseStateAnimationCompleted(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action postAction, AptCourseModalData modalData, String termId)
    {
        switch (postAction)
        {
            case REMOVE:
                AptCourseUpdateResultData updateResultData = AptCourseUpdateHelper.generateCourseUpdateResultData(modalData, false);
                updateResultData.setTermId(termId);
                Bundle extras = new Bundle();
                extras.putParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name(), updateResultData);
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_REMOVED.ordinal(), extras);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only when called at an animation start (isAnimator true); the end-of-animation call
     * leaves the curve as is.
     */
    private void updateCurveView(boolean isExpended, boolean isAnimator)
    {
        //both used for decide color and animation type.
        int color;
        if (isAnimator)
        {
            curveView.setPaintBorderColor(getResources().getColor(R.color.purple));
            //this is the scroll current first position
            if (classRecyclerView.getChildCount() > 0)
            {
                classRecyclerView.getChildViewHolder(classRecyclerView.getChildAt(0)).getAdapterPosition();
            }
            // Expanded gives a translucent grey fill fading in; collapsed gives a white fill with
            // a light grey border, fading out.
            if (isExpended)
            {
                color = getResources().getColor(R.color.light_grey_transparent);
                curveView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
            }
            else
            {
                color = getResources().getColor(R.color.white);
                curveView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
                curveView.setPaintBorderColor(getResources().getColor(R.color.light_grey));
            }
            curveView.setPaintFillColor(color);
            curveView.invalidate();
        }
    }

    @Override
    public boolean onBackKey()
    {
        if (courseModalDialog.isShow())
        {
            courseModalDialog.closeModal();
            return true;
        }

        if(warningDialog.isShow())
        {
            warningDialog.closeModal();
            return true;
        }

        //disable back key when still choosing
        if (chooseInProgress)
        {
            return true;
        }
        return super.onBackKey();
    }



    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putBoolean(PARCELABLE_KEY_CLASS_OPTIONS_STALE_FLAG, classOptionsStale);

        // Resets the live field as well as the saved value, so later code in this instance also
        // sees COMPLETED.
        if(viewState == ViewState.ANIMATION)
        {
            // a running animation is not saved, so restore as completed
            viewState = ViewState.COMPLETED;
        }

        outState.putSerializable(PARCELABLE_KEY_VIEW_STATES, viewState);
        outState.putSerializable(PARCELABLE_KEY_ACTION_STATES, actionState);
    }

    /**
     * Refilters the class list and refreshes the picker's checked item and enabled state.
     */
    protected void notifyDataChanged( boolean showFullClassesChecked)
    {
        subscribeClassFilter();
        updateSortPicker(showFullClassesChecked);
    }

    /**
     * Builds the adapter if it is missing; otherwise hands it the shown classes and resizes the
     * list to them.
     */
    public void updateRecycleDataList()
    {
        if (classListAdapter == null)
        {
            setupClassList();
        }
        else
        {
            classListAdapter.updateData(displayClassList);
            updateListHeight();
        }
    }

    /**
     * Checks the picker row whose sort type equals sortType, or row 0 if none does, e.g. types [3,
     * 1, 2] with sortType 1 checks row 1 and sortType 5 checks row 0. The picker is enabled only
     * when full classes are hidden.
     */
    private void updateSortPicker(boolean showFullChecked)
    {
        if (!CollectionUtil.isEmpty(sortOptions))
        {
            dataPickerView = dataPickerContainer.getBbDataPickerView();
            sortPickerAdapter.setItems(sortOptions);
            boolean newShowFullClasses = showFullChecked;
            int checkItemPosition = 0;
            for (int i = 0; i < CollectionUtil.size(sortOptions); i++)
            {
                if (sortType == sortOptions.get(i).getSortType())
                {
                    checkItemPosition = i;
                    break;
                }
            }
            dataPickerView.checkItem(checkItemPosition);
            dataPickerView.setEnabled(!newShowFullClasses);
        }
    }

    /**
     * A null result keeps the previous options and sortType. Otherwise sortType becomes the server
     * default and the list is refilled in place, so the adapter's copy is replaced on the next
     * updateSortPicker.
     */
    private void updateSortOptions(int[] sortOptionResults, int defaultSelectedOption)
    {
        if (null != sortOptionResults)
        {
            sortType = defaultSelectedOption;
            sortOptions.clear();

            sortOptions.addAll(AptClassScheduleSDKDataUtil.convertClassSortDataOption(sortOptionResults, getActivity()));
        }
    }

    /**
     * A null response leaves every list unchanged. Otherwise the sort options are refreshed and
     * groupClassList is rebuilt from each group in order. The row with the current class's id is
     * marked CURRENT_SELECTED, but only when it has no other alert, so a full current class keeps
     * its full status.
     */
    private synchronized void updateClassOptions(ClassOfferingsObjectBean classOfferingsObjectBean)
    {
        if (classOfferingsObjectBean == null)
        {
            Logr.error(TAG, "invalid response");
            return;
        }


        //classGroup data is used for filter and sorting!!!!
        //init sort option array.
        updateSortOptions(classOfferingsObjectBean.getSortOptions(), classOfferingsObjectBean.getSelectedSortOption());

        groupClassList.clear();

        String currentClassId = itemData instanceof AptClassData ? itemData.getId() : null;

        if (CollectionUtil.isNotEmpty(classOfferingsObjectBean.getClassGroups()))
        {
            for (int k = 0; k < CollectionUtil.size(classOfferingsObjectBean.getClassGroups()); k++)
            {
                List<AptGroupClassData> groupDatas = AptClassScheduleSDKDataUtil.convertGroupBeanToAptGroupClassList(classOfferingsObjectBean.getClassGroups().get(k), getActivity());

                int size = CollectionUtil.size(groupDatas);
                for (int i = 0; i < size; i++)
                {
                    AptGroupClassData aptGroupClassData = groupDatas.get(i);
                    if(null != aptGroupClassData.getId() && aptGroupClassData.getId().equals(currentClassId))
                    {
                        if(aptGroupClassData.getAptClassAlertStatusType() == AptClassAlertStatusType.NONE)
                        {
                            aptGroupClassData.setAptClassAlertStatusType(AptClassAlertStatusType.CURRENT_SELECTED);
                        }
                    }
                }

                groupClassList.addAll(groupDatas);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.layer_header_icon_left || id == R.id.apt_bb_keep_section)
        {
            finish();
        }
        else if (id == R.id.apt_elective_remove)
        {
            if (null != itemData && null != itemData.getAptCourseData())
            {
                // Show Remove Course Modal
                courseModalController.startModalLoading(AptCourseAnimatedDialog.CourseModalType.GET_REMOVE_COURSE_MODAL,
                        itemData.getAptCourseData().getId(), academicPlanId, termId, "", academicPlan);
            }
        }
        else if (id == R.id.apt_elective_replace)
        {
            changeActionState(ActionState.REPLACE);
        }
        else if (id == R.id.apt_elective_change)
        {
            changeActionState(ActionState.CHANGE);
        }
    }

    /**
     * Every button action enters the ANIMATION view state; updateViewState then decides whether
     * anything animates.
     */
    private void changeActionState(ActionState actionState)
    {
        AptClassScheduleReplaceClassFragment.this.actionState = actionState;
        viewState = ViewState.ANIMATION;
        updateViewState();
    }

    /**
     * For REPLACE, COMPLETED sets the final layout directly (the restored case), while ANIMATION
     * starts a new AptScheduleReplaceAnimator with this page as its callback. The list slide-in
     * uses the separate replaceAnimator created in maybeStartSlideAnimation.
     */
    private void updateViewState()
    {
        updateTitle();

        switch (actionState)
        {
            case REPLACE:
                switch (viewState)
                {
                    case COMPLETED:
                        editLayout.setVisibility(View.GONE);
                        optionsContentLayout.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.GONE);
                        slideLayout.hideTopLayer();
                        break;
                    case ANIMATION:
                        new AptScheduleReplaceAnimator(this).start();
                        break;
                }
                break;
            case REMOVE:
                break;
            case CHANGE:
                break;
        }
    }

    private void updateTitle()
    {
        String title = "";

        if (viewState == ViewState.INIT)
        {
            title = getArguments().getString(EXTRA_TITLE);
        }
        else
        {
            switch (actionState)
            {
                case REPLACE:
                    title = getString(R.string.student_apt_class_schedule_replace_section_page_title);
                    break;
                case REMOVE:
                    break;
            }
        }

        // Before populateHeaderView runs there is no header, so the title is set again from there.
        if (null != headerView) {
            ((TextView) headerView.findViewById(R.id.layer_header_title)).setText(title);
        }
    }

    @Override
    public void onScheduleReplaceBeforeAnimator(AptScheduleReplaceAnimator.AnimatorStep animatorStep)
    {
        switch (animatorStep)
        {

            case BUTTON_FADE_OUT:
                optionsContentLayout.setAlpha(0f);
                optionsContentLayout.setVisibility(View.VISIBLE);
                //when select content layout add... the content view has not layout yet, use -height instead.
                optionsContentLayout.setTranslationY(-editLayout.getMeasuredHeight());
                slideLayout.setVisibility(View.GONE);
                break;
            case DATE_PICKER_AND_KEEP_SECTION_IN:
                slideLayout.startAnimation();
                break;
        }
    }

    @Override
    public void onSlideAnimationStart() {
        bottomLine.setVisibility(View.GONE);
    }

    @Override
    public void onSlideAnimationEnd()
    {
        slideLayout.hideTopLayer();

        if(null != replaceAnimator)
        {
            startRecyclerSlideIn();
        }
    }

    @Override
    public void onScheduleReplaceAnimator(AptScheduleReplaceAnimator.AnimatorStep animatorStep, boolean isStart)
    {
        switch (animatorStep)
        {

            case BUTTON_FADE_OUT:
                if(!isStart)
                {
                    editLayout.setVisibility(View.GONE);
                    optionsContentLayout.setTranslationY(0f);
                    AptClassScheduleReplaceClassFragment.this.fetchData();
                }
                break;
            case RECYCLER_VIEW_SLIDE_IN:
                if(isStart)
                {
                    classRecyclerView.setInterceptTouchEvent(true);
                }
                else
                {
                    classRecyclerView.setInterceptTouchEvent(false);
                    viewState = ViewState.COMPLETED;
                }
                break;
        }
    }

    @Override
    public Animator getScheduleReplaceAnimatorSet(AptScheduleReplaceAnimator.AnimatorStep animatorStep)
    {
        Animator animatorSet = null;
        switch (animatorStep) {
            case DATE_PICKER_AND_KEEP_SECTION_IN:
                break;
            case BUTTON_FADE_OUT:
                animatorSet = new AnimatorSet();
                ObjectAnimator buttonOut = ObjectAnimator.ofFloat(editLayout, "alpha", 1f, 0f);
                ObjectAnimator optionsIn = ObjectAnimator.ofFloat(optionsContentLayout, "alpha", 0f, 1f);
                ((AnimatorSet) animatorSet).playSequentially(buttonOut, optionsIn);
                break;
            case RECYCLER_VIEW_SLIDE_IN:
                //max recycler slide up to distance.
                int upOffset = getResources().getDimensionPixelSize(R.dimen.apt_class_schedule_replace_class_recycler_view_animation_y_offset);
                AnimatorSet classListUpAndInAnimator = new AnimatorSet();
                ObjectAnimator slideUp = ObjectAnimator.ofFloat(classRecyclerView, "translationY", classRecyclerView.getTranslationY(), -upOffset).setDuration(300);
                ObjectAnimator slideIn = ObjectAnimator.ofFloat(classRecyclerView, "translationY", -upOffset, 0).setDuration(300);
                classListUpAndInAnimator.playSequentially(slideUp, slideIn);
                animatorSet = classListUpAndInAnimator;
                break;
        }
        return animatorSet;
    }

    /**
     * Returns the list height updateListHeight has just set.
     */
    private int measureListHeight()
    {
        updateListHeight();
        return classRecyclerView.getLayoutParams().height;
    }

    private void maybeStartSlideAnimation()
    {
        if(isWithoutCacheData())
        {
            Logr.debug(getClass().getSimpleName() , "data is empty, no need to do animation");
        }
        else
        {
            if(null == replaceAnimator)
            {
                replaceAnimator = new AptScheduleReplaceAnimator(this);
                //while animating, start the recycler view below by the list height so it can slide in
                classRecyclerView.setTranslationY(viewState == ViewState.ANIMATION ? measureListHeight() : 0);
            }
            if(slideLayout.isAnimator())
            {
                Logr.debug(getClass().getSimpleName() , "wait ViewSlideLayout animation end");
            }
            else
            {
                startRecyclerSlideIn();
            }
        }
    }

    private void startRecyclerSlideIn()
    {
        switch (actionState)
        {
            case REPLACE:
                if(viewState == ViewState.ANIMATION)
                {
                    replaceAnimator.startAnimation(AptScheduleReplaceAnimator.AnimatorStep.RECYCLER_VIEW_SLIDE_IN);
                }
                break;
            case CHANGE:
                break;
            case REMOVE:
                break;
        }
    }

    @Override
    public void onLoadingFinish(boolean successfully)
    {
        if(successfully)
        {
            if(choosingSection)
            {
                choosingSection = false;
                Bundle result = new Bundle();
                AptCourseUpdateResultData aptCourseUpdateResultData = AptCourseUpdateHelper.generateCourseUpdateResultData(itemData, true);
                result.putParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_COURSE_UPDATE_RESULT_DATA.name(), aptCourseUpdateResultData);
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_CLASS_SECTION_UPDATED.ordinal(), result);
            }
        }
        else
        {
            super.onLoadingFinish(successfully);
        }
    }

    /**
     * Class options arrived: from the cache, from the server, or re-sorted. Cached options while
     * they are stale ask the server again and keep the loading bar; otherwise loading ends. The
     * list is filtered again and, the first time, slides in.
     */
    public void handleClassOptions(ClassOfferingsObjectBean classOfferingsObjectBean, boolean isFromCache)
    {
        updateClassOptions(classOfferingsObjectBean);
        // A cached response while stale triggers a server refresh and keeps loading. Any other
        // response clears the stale flag and hides the loading view.
        if (isFromCache && classOptionsStale)
        {
            courseService.refreshClassOptionsByTermId(getClassOptionsHandler.getId(), termId, itemData.getScheduleIdx(), itemData.getAptCourseData().getId());
        }
        else
        {
            classOptionsStale = false;
            hideLoadingView(true);
        }
        // The list is filtered even while a refresh is pending, so cached classes show in the
        // meantime.
        notifyDataChanged(isShowFullClassesChecked());
        maybeStartSlideAnimation();
    }

    /**
     * The choose-section request ended. Success ends the loading, which finishes the page with the
     * update (see onLoadingFinish); a failure makes the rows tappable again and shows the error.
     */
    public void handleChooseSectionResult(boolean success, int errorCode, String errorMessage)
    {
        // Cleared on both outcomes so back works again. On failure choosingSection stays set, so a
        // later fetchData resends the choose request.
        chooseInProgress = false;
        if (success)
        {
            hideLoadingView(true);
        }
        else
        {
            classListAdapter.setIsItemClickable(true);
            classListAdapter.notifyDataSetChanged();
            onResponseError(errorCode, errorMessage);
        }
    }

    /**
     * Whether the class passes the "show full classes" filter: full classes show only while the
     * toggle is on.
     */
    public boolean isClassShown(AptGroupClassData classData)
    {
        // Every class is shown while the toggle is on or not yet created; with it off, classes
        // that are full with or without a waitlist are dropped.
        if (showFullClassesToggle == null || isShowFullClassesChecked())
        {
            return true;
        }
        AptClassAlertStatusType type = classData.getAptClassAlertStatusType();
        return type != AptClassAlertStatusType.FULL_WAITLIST_AVAILABLE && type != AptClassAlertStatusType.FULL_WAITLIST_NOT_AVAILABLE;
    }

    /**
     * Adds a batch of filtered classes to the shown list.
     */
    public void addDisplayClasses(List<AptGroupClassData> classes)
    {
        // Appends without checking duplicates; subscribeClassFilter clears the list before each
        // run.
        displayClassList.addAll(classes);
    }

    /**
     * The root was laid out again: the class list is sized to the new height.
     */
    public void onRootLayoutChanged()
    {
        // May run before setupClassList has built the adapter, hence the check.
        if (classRecyclerView != null && classListAdapter != null)
        {
            updateListHeight();
        }
    }

    /**
     * Lets the new class list height take effect in the scroll container.
     */
    public void applyListHeight()
    {
        // Requests a new layout so the height set in updateListHeight takes effect.
        if (classRecyclerView != null)
        {
            classRecyclerView.requestLayout();
        }
    }

    private void applyShowFullClasses(boolean isShowFullClassesChecked)
    {
        if (isShowFullClassesChecked)
        {
            setExpandable(false);
            courseService.refreshClassOptionsByTermId(getClassOptionsHandler.getId(), termId, itemData.getScheduleIdx(), itemData.getAptCourseData().getId());
        }
        else
        {
            setExpandable(true);
            classOptionsStale = false;
            if(null != mLoadingView)
            {
                hideLoadingView(true);
            }
        }
        notifyDataChanged(isShowFullClassesChecked);
        maybeStartSlideAnimation();
    }

}
