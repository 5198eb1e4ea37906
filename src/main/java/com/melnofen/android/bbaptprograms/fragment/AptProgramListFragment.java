/*
 * Lists programs in a recycler view under sticky group headers, with a sort picker above it that
 * can expand and collapse. onCreate registers one service handler for the get and refresh program
 * actions, and onDestroy removes it. fetchData asks the service for a refresh in the current sort
 * order, and handleResponse rebuilds programItems from the response. notifyDataChanged then pushes
 * that list into the adapter. Picker expand animations resize the list and recolour the curve view
 * under the picker. Tapping an item opens a details layer for that program.
 */
package com.melnofen.android.bbaptprograms.fragment;

import com.melnofen.android.bbaptprograms.adapter.AptProgramListAdapter$OnRecyclerViewItemClickListener;
import com.melnofen.android.bbaptprograms.adapter.AptSortDataPickerAdapter$AptProgramsSortOption;
import com.melnofen.android.bbaptprograms.data.AptProgramItemData$AptProgramTitleBean;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.animation.BbExpandableContainerHelper;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbCustomAnimation.view.BbCustomAnimationViewArc;
import com.melnofen.android.BbKit.view.BbDataPickerContainer;
import com.melnofen.android.BbKit.view.BbDataPickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.adapter.AptProgramListAdapter;
import com.melnofen.android.bbaptprograms.adapter.AptSortDataPickerAdapter;
import com.melnofen.android.bbaptprograms.data.AptProgramItemData;
import com.melnofen.android.bbaptprograms.event.LoadingViewHandler;
import com.melnofen.android.bbaptprograms.util.AptProgramOverviewItemDataHelper;
import com.melnofen.android.bbaptprograms.util.AptProgramTitleDisplayHelper;
import com.melnofen.android.bbaptprograms.util.ProgramIdGeneratorHelper;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderDecoration;
import com.melnofen.android.bblearnshared.fragment.SiblingScrollFragment;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.AptProgramsService;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.view.BbInnerRecyclerView;
import com.melnofen.android.bbstudentshared.view.BbOuterScrollView;
import com.melnofen.mobile.models.apt.program.ProgramListResponse;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramGroupBean;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.BbProgramsSortType;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum.ProgramGroupType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptProgramListLayoutChangeListener;
import unnamed.AptProgramListPostRunnable;
import unnamed.AptProgramListServiceHandler;

public class AptProgramListFragment extends SiblingScrollFragment
        implements BbExpandableContainerHelper.OnExpandListener, BbDataPickerView.OnItemSelectedListener, AptProgramListAdapter$OnRecyclerViewItemClickListener {

    /**
     * True on first creation, so a sort change alone triggers no request until outside code clears
     * the flag through setAllProgramsStale; saved and restored across instance state.
     */
    private boolean allProgramsStale;
    private BbDataPickerContainer dataPickerContainer;
    private ViewGroup rootView;
    private ViewGroup scrollContainer;
    private BbInnerRecyclerView recyclerView;
    private AptSortDataPickerAdapter sortAdapter;
    private ArrayList<AptSortDataPickerAdapter$AptProgramsSortOption> sortOptions = new ArrayList<>();
    /**
     * Rebuilt in place by parseProgramList; onItemClick indexes it by adapter position, so its
     * order must match the adapter's rows.
     */
    private ArrayList<AptProgramItemData> programItems;
    private AptProgramListAdapter programListAdapter;
    /**
     * Ordinal of the chosen BbProgramsSortType, sent to the service; 0 until the picker reports a
     * selection.
     */
    private int sortType;
    private BbCustomAnimationViewArc curveView;
    /**
     * Root view height recorded by the last updateListHeight call.
     */
    private int containerHeight;
    private String sectionName;
    private AptProgramsService programsService;
    private Context context;
    /**
     * Set by parseProgramList when the response has program beans, and passed to the adapter so it
     * knows whether a my-program group exists.
     */
    private boolean hasMyProgram = false;
    private LoadingViewHandler loadingViewHandler;
    private AptProgramListServiceHandler serviceCallback;

    /**
     * Static accessors taking the fragment as an argument expose private state and methods to code
     * outside the class.
     */
    public static BbInnerRecyclerView getRecyclerView(AptProgramListFragment fragment) {
        return fragment.recyclerView;
    }

    public static void handleResponse(AptProgramListFragment fragment, ProgramListResponse response) {
        fragment.parseProgramList(response);
    }

    public static boolean setAllProgramsStale(AptProgramListFragment fragment, boolean allProgramsStale) {
        return fragment.allProgramsStale = allProgramsStale;
    }

    public static int getContainerHeight(AptProgramListFragment fragment) {
        return fragment.containerHeight;
    }

    public static ViewGroup getRootView(AptProgramListFragment fragment) {
        return fragment.rootView;
    }

    public static void refreshListHeight(AptProgramListFragment fragment) {
        fragment.updateListHeight();
    }

    public static boolean isAllProgramsStale(AptProgramListFragment fragment) {
        return fragment.allProgramsStale;
    }

    public static int getSortType(AptProgramListFragment fragment) {
        return fragment.sortType;
    }

    public static AptProgramsService getProgramsService(AptProgramListFragment fragment) {
        return fragment.programsService;
    }

    public static LoadingViewHandler getLoadingViewHandler(AptProgramListFragment fragment) {
        return fragment.loadingViewHandler;
    }

    public void setLoadingViewHandler(LoadingViewHandler loadingViewHandler) {
        this.loadingViewHandler = loadingViewHandler;
    }

    /**
     * Reads the section name for the header and registers the single serviceCallback for both
     * program actions; onDestroy removes both handlers.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sectionName = arguments.getString("extra_section_name");
        } else {
            // The header text is later set to the still-null sectionName in this case.
            Logr.error("args is null!");
        }
        context = getActivity();
        programsService = ServiceManagerBase.getInstance().get(AptProgramsService.class);
        serviceCallback = new AptProgramListServiceHandler(this);
        programsService.addHandler(AptProgramsServiceCallbackActions.GET_APT_ALL_PROGRAMS, serviceCallback);
        programsService.addHandler(AptProgramsServiceCallbackActions.REFRESH_APT_ALL_PROGRAMS, serviceCallback);
        programItems = new ArrayList<>();
        // Only a restored instance keeps its saved stale flag; a new one starts stale.
        if (bundle != null) {
            allProgramsStale = bundle.getBoolean("all_programs_is_stale");
        } else {
            allProgramsStale = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.apt_program_list_fragment_layout, container, false);
        scrollContainer = (ViewGroup) rootView.findViewById(R.id.apt_program_list_scroll_container);
        ((TextView) rootView.findViewById(R.id.header_text)).setText(sectionName);
        dataPickerContainer = (BbDataPickerContainer) rootView.findViewById(R.id.bb_data_picker_container);
        recyclerView = (BbInnerRecyclerView) rootView.findViewById(R.id.apt_program_recycle_view);
        curveView = (BbCustomAnimationViewArc) rootView.findViewById(R.id.apt_program_curve_view);
        return rootView;
    }

    /**
     * Sort options must exist before initDataPicker hands them to the adapter, and the curve view
     * must be set up before the picker uses it as its bottom divider.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSortOptions();
        initRecyclerView();
        initCurveView();
        initDataPicker();
    }

    /**
     * Builds one option per BbProgramsSortType value in enum order, so a picker item index equals
     * the enum ordinal; for example item 1 maps to values()[1].
     */
    private void initSortOptions() {
        sortOptions.clear();
        for (int i = 0; i < BbProgramsSortType.values().length; i++) {
            String displayOption;
            switch (BbProgramsSortType.values()[i]) {
                case CLUSTER:
                    displayOption = getResources().getString(R.string.student_apt_program_list_program_clusters);
                    break;
                case ALPHABETICAL:
                    displayOption = getResources().getString(R.string.student_apt_program_list_alphabetical);
                    break;
                // Any sort type without its own label shows its raw enum name.
                default:
                    displayOption = BbProgramsSortType.values()[i].name();
                    Logr.warn("AptProgramsProgramListFragment", "invalid sort option type, display enum name by default");
                    break;
            }
            sortOptions.add(new AptSortDataPickerAdapter$AptProgramsSortOption(displayOption, BbProgramsSortType.values()[i]));
        }

    }

    /**
     * The adapter gets the hasMyProgram value current at view creation, which is false until a
     * response has been parsed.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        programListAdapter = new AptProgramListAdapter(context, programItems, hasMyProgram);
        recyclerView.setAdapter(programListAdapter);
        // Add the sticky headers decoration
        StickyHeaderDecoration decor = new StickyHeaderDecoration(programListAdapter);
        recyclerView.addItemDecoration(decor);
        programListAdapter.setOnRecyclerViewItemClickListener(this);
    }

    /**
     * Selects the first option, registers this fragment for selection and expand events, and has
     * the picker translate the recycler view during its animation.
     */
    private void initDataPicker() {
        BbDataPickerView bbDataPickerView = dataPickerContainer.getBbDataPickerView();
        sortAdapter = new AptSortDataPickerAdapter(getActivity());
        sortAdapter.setItems(sortOptions);
        bbDataPickerView.addOnItemSelectedListener(this);
        bbDataPickerView.setDivider(null);
        bbDataPickerView.setDividerHeight(
                getResources().getDimensionPixelSize(R.dimen.apt_program_list_item_divider_height));
        bbDataPickerView.setAdapter(sortAdapter);
        // Pre-selects the first sort option, matching the default sortType of 0.
        bbDataPickerView.checkItem(0);
        bbDataPickerView.setSelectedColor(getResources().getColor(R.color.purple));
        bbDataPickerView.setDeSelectedColor(getResources().getColor(R.color.dark_grey));
        dataPickerContainer.addOnExpandListener(this);
        dataPickerContainer.setViewToTranslateForAnim(recyclerView);
        dataPickerContainer.getDescriptionTitle().setText(getResources().getString(R.string.student_apt_common_sort_by));
        dataPickerContainer.setBottomDivider(curveView, true);
        dataPickerContainer.setExpandedDividerColor(getResources().getColor(R.color.purple));
        dataPickerContainer.setUnexpandedDividerColor(getResources().getColor(R.color.middle_light_grey));
        dataPickerContainer.setOverlayParentView(rootView);
    }

    /**
     * Moves the curve up by half its height; integer division happens before negation, so a 41 px
     * height gives 20 and a translation of -20.
     */
    private void initCurveView() {

        curveView.setTranslationY(getResources().getDimensionPixelSize(
                R.dimen.apt_program_curve_view_height) / 2 * -1);
        curveView.setStrokeWidth(PixelUtil.getPXFromDIP(getActivity(), 1));
        curveView.setIsPaintFilled(true);
        curveView.setPaintBorderColor(getResources().getColor(R.color.light_grey));
        curveView.setPaintFillColor(getResources().getColor(R.color.white));
        curveView.setCpYOffset(0.25f);
        // Software layering is set on the curve view with a new Paint.
        curveView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
    }

    /**
     * Shows the loading view if one was set, then requests a refresh with the callback's id so the
     * response reaches serviceCallback.
     */
    protected void fetchData() {
        if (loadingViewHandler != null) {
            loadingViewHandler.handleShowLoadingView();
        }
        programsService.refreshAptAllPrograms(serviceCallback.getId(), sortType);
    }

    /**
     * Always casts scrollContainer to BbKitScrollView; the outer scroller link is only made when
     * the container is a BbOuterScrollView.
     */
    @Override
    public BbKitScrollView initScrollViewDelegate(View view) {
        if (dataPickerContainer != null) {
            dataPickerContainer.addOnLayoutChangeListener(new AptProgramListLayoutChangeListener(this));
        }
        if (recyclerView != null && scrollContainer instanceof BbOuterScrollView) {
            recyclerView.setOuterScroller((BbOuterScrollView) scrollContainer);
        }
        return (BbKitScrollView) scrollContainer;
    }

    /**
     * Sizes the list to fill the root below the picker. During an expand animation only the
     * picker's description container is subtracted, not the whole picker; for example a 1200 px
     * root, 200 px picker and margins of 16 and 8 give 976 px.
     */
    private void updateListHeight() {
        containerHeight = rootView.getHeight();
        int expandedContainerTopMargin = 0;
        int expandedContainerBottomMargin = 0;
        int containerHeightToSub = 0;
        if (dataPickerContainer != null) {
            int dataPickerHeight;
            dataPickerHeight = dataPickerContainer.getHeight();
            // Margins stay 0 when the picker's layout params carry no margins.
            if (dataPickerContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                expandedContainerTopMargin = ((ViewGroup.MarginLayoutParams) dataPickerContainer.getLayoutParams()).topMargin;
            }
            if (dataPickerContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                expandedContainerBottomMargin = ((ViewGroup.MarginLayoutParams) dataPickerContainer.getLayoutParams()).bottomMargin;
            }
            containerHeightToSub = dataPickerContainer.isInExpandAnimation() ? dataPickerContainer.getDescriptionContainer().getHeight() : dataPickerHeight;
        }

        int sortHeight = containerHeight - containerHeightToSub - expandedContainerTopMargin - expandedContainerBottomMargin;
        // The new height is written straight into the layout params; the posted runnable runs
        // after this call returns.
        recyclerView.getLayoutParams().height = sortHeight;
        recyclerView.post(new AptProgramListPostRunnable(this));
    }

    // sort option selection changes event from sort picker
    @Override
    public void onItemSelectChange(int columnIndex, int itemIndex, boolean isChecked) {

        // An index equal to the size passes this check and reaches get below.
        if (itemIndex > sortOptions.size()) {
            Logr.error("AptProgramsProgramListFragment", "sort option is invalid , out of array index!!!");
            return;
        }
        AptSortDataPickerAdapter$AptProgramsSortOption sortOption = sortOptions.get(itemIndex);
        if (sortOption == null) {
            Logr.error("AptProgramsProgramListFragment", "sort option is invalid , option is null!!!");
            return;
        }

        BbProgramsSortType sortOptionEnum = sortOption.getSortType();
        if (sortOptionEnum == null) {
            Logr.error("AptProgramsProgramListFragment", "sort option is invalid\uff0c enum is null !!!");
            return;
        }

        // Stores the ordinal, and only asks the service when the list is not stale; otherwise the
        // new order is used by the next fetchData.
        sortType = sortOptionEnum.ordinal();
        if (!allProgramsStale) {
            programsService.getAptAllPrograms(serviceCallback.getId(), sortType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataPickerContainer.removeOnExpandListener(this);
        dataPickerContainer.getBbDataPickerView().removeOnItemSelectedListener(this);
    }

    @Override
    public void onDestroy() {
        programsService.removeHandler(AptProgramsServiceCallbackActions.GET_APT_ALL_PROGRAMS, serviceCallback);
        programsService.removeHandler(AptProgramsServiceCallbackActions.REFRESH_APT_ALL_PROGRAMS, serviceCallback);
        super.onDestroy();
    }

    /**
     * On collapse the list height is recalculated at the start of the animation; on expand it
     * waits for onExpandAnimationEnd.
     */
    @Override
    public void onExpandAnimationStart(boolean isExpanding) {
        if (!isExpanding) {
            updateListHeight();
        }
        updateCurveAnimation(isExpanding, true);
    }

    @Override
    public void onExpanded(boolean isExpanded) {

    }

    /**
     * Blends the curve border between grey and purple by animation progress. For expanding,
     * percent 0 gives middle light grey and 1 gives purple; collapsing runs the other way.
     */
    @Override
    public void onExpandAnimationUpdate(boolean isExpanding, float percent) {
        int bottomColor;
        int topColor;
        if (isExpanding) {
            bottomColor = getResources().getColor(R.color.middle_light_grey);
            topColor = getResources().getColor(R.color.purple);
        } else {
            bottomColor = getResources().getColor(R.color.purple);
            topColor = getResources().getColor(R.color.middle_light_grey);
        }

        // evaluate returns an Object holding the packed ARGB int, hence the cast.
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        int curColor = (int) argbEvaluator.evaluate(percent, bottomColor, topColor);

        curveView.setPaintBorderColor(curColor);

    }

    /**
     * Calls updateCurveAnimation with false, which returns at once, so only the list height
     * changes at the end.
     */
    @Override
    public void onExpandAnimationEnd(boolean isExpanding) {

        if (isExpanding) {
            updateListHeight();
        }
        updateCurveAnimation(isExpanding, false);

    }

    /**
     * Sets curve colours and the fade type for the animation that is starting. On expand the fill
     * becomes dark grey transparent when the first visible row belongs to the my-program group,
     * found by comparing its title text with that label; otherwise the fill is white. On collapse
     * the border returns to light grey.
     */
    private void updateCurveAnimation(boolean isExpanding, boolean hasAnimationPlayed) {
        if (!hasAnimationPlayed) {
            return;
        }
        curveView.setPaintBorderColor(getResources().getColor(R.color.purple));
        int colorId = R.color.white;
        AptProgramItemData programItemData = null;
        // With no rows laid out, programItemData stays null and the fill stays white.
        if (recyclerView.getChildCount() > 0) {
            int position = recyclerView.getChildViewHolder(recyclerView.getChildAt(0)).getAdapterPosition();
            AptProgramListAdapter adapter = (AptProgramListAdapter) recyclerView.getAdapter();
            programItemData = adapter.getItem(position);
        }
        if (isExpanding) {
            if (programItemData != null && programItemData.getTitle().getTitleString().equals(getResources().getString(R.string.student_apt_program_list_my_program))) {
                colorId = R.color.dark_grey_transparent;
            }
            curveView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
        } else {
            curveView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
            curveView.setPaintBorderColor(getResources().getColor(R.color.light_grey));
        }
        curveView.setPaintFillColor(getResources().getColor(colorId));
        curveView.invalidate();
    }

    /**
     * Persists the stale flag under the same key onCreate reads it from.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("all_programs_is_stale", allProgramsStale);
    }

    /**
     * Must run after parseProgramList, which changes only programItems; this passes the new list
     * and my-program flag to the adapter, creating one if none exists.
     */
    public void notifyDataChanged() {
        if (programListAdapter == null) {
            programListAdapter = new AptProgramListAdapter(getActivity(), programItems, hasMyProgram);
            recyclerView.setAdapter(programListAdapter);
        } else {
            programListAdapter.setIsMyProgramValid(hasMyProgram);
            programListAdapter.updateData(programItems);
        }
    }

    /**
     * Clears and refills programItems from the response. A null response leaves the current items
     * untouched. Items first get a my-program title with group index 0 when program beans exist;
     * each response group then gets index startGroup + j, so with my programs and three groups the
     * indices run 0 to 3.
     */
    private synchronized void parseProgramList(ProgramListResponse programList) {
        if (programList == null) {
            Logr.error("AptProgramsProgramListFragment", "invalid response");
            return;
        }
        programItems.clear();
        int startGroup = 0;
        String titleDisplayValue;
        AptProgramItemData data;
        AptProgramItemData$AptProgramTitleBean title = null;
        ProgramBean programBean;
        // startGroup becomes 1 so group indices start after the my-program group.
        if (programList.getProgramBeans().size() > 0) {
            hasMyProgram = true;
            startGroup = 1;
            titleDisplayValue = getResources().getString(R.string.student_apt_program_list_my_program);
            title = new AptProgramItemData$AptProgramTitleBean(titleDisplayValue, 0);
            // The loop count comes from getMyPrograms while items are read from getProgramBeans.
            for (int i = 0; i < programList.getMyPrograms().size(); i++) {
                programBean = programList.getProgramBeans().get(i);
                String emphasisId = null;
                // The emphasis id is the first sub-program's id, or null when there are no
                // sub-programs.
                if (!CollectionUtil.isEmpty(programBean.getSubPrograms())) {
                    emphasisId = programBean.getSubPrograms().get(0).getId();
                }
                // Only my-program items receive the progress value from the overview helper.
                data = new AptProgramItemData(title, AptProgramTitleDisplayHelper.getProgramDisplayString(programBean),
                        programBean.getDegree(), programBean.getId(), emphasisId, true, AptProgramOverviewItemDataHelper.getProgramProgress(programBean));
                data.setDataText(buildSubtitles(programBean));
                data.setId(ProgramIdGeneratorHelper.generateProgramBaseBeanId(programBean));

                programItems.add(data);
            }
        } else {
            hasMyProgram = false;
        }

        List<ProgramGroupBean> groupItems = programList.getProgramGroupBeans();

        for (int j = 0; j < groupItems.size(); j++) {
            String groupTitle = null;
            int groupType = groupItems.get(j).getGroupType();
            // Groups of the not-specified type show a localized label instead of their own name.
            if (groupType != ProgramGroupType.NOT_SPECIFIED.value()) {
                groupTitle = groupItems.get(j).getGroupName();
            } else {
                groupTitle = getString(R.string.student_apt_program_list_group_not_specified);
            }
            title = new AptProgramItemData$AptProgramTitleBean(groupTitle, startGroup + j);
            AptProgramItemData groupProgramData;
            // All programs in a group share one title bean, which is what the sticky headers group
            // rows by.
            for (ProgramBean groupProgramBean : groupItems.get(j).getPrograms()) {
                String groupEmphasisId = null;
                if (!CollectionUtil.isEmpty(groupProgramBean.getSubPrograms())) {
                    groupEmphasisId = groupProgramBean.getSubPrograms().get(0).getId();
                }
                groupProgramData = new AptProgramItemData(title, AptProgramTitleDisplayHelper.getProgramDisplayString(groupProgramBean),
                        groupProgramBean.getDegree(), groupProgramBean.getId(), groupEmphasisId, true);
                groupProgramData.setDataText(buildSubtitles(groupProgramBean));
                groupProgramData.setId(ProgramIdGeneratorHelper.generateProgramBaseBeanId(groupProgramBean));
                programItems.add(groupProgramData);
            }
        }
    }

    /**
     * Returns the program's name followed by its first sub-program's name, skipping empty ones;
     * for example a name and a sub-program name give two entries, and a name with no sub-programs
     * gives one. A null bean yields null.
     */
    private List<CharSequence> buildSubtitles(ProgramBean bean) {
        if (bean == null) {
            Logr.error("AptProgramsProgramListFragment", "invalid program obj");
            return null;
        }
        ArrayList<CharSequence> subtitles = new ArrayList<CharSequence>();
        if (StringUtil.isNotEmpty(bean.getName())) {
            subtitles.add(bean.getName());
        }
        if (CollectionUtil.isNotEmpty(bean.getSubPrograms())) {
            if (StringUtil.isNotEmpty(bean.getSubPrograms().get(0).getName())) {
                subtitles.add(bean.getSubPrograms().get(0).getName());
            }
        }
        return subtitles;
    }

    /**
     * Reads the program id, emphasis id and display title from programItems at the clicked
     * position, and adds a details fragment as a new navigation layer.
     */
    public void onItemClick(View view, int position) {
        AptProgramDetailsViewPagerFragmentWithLoading viewPagerWithLoading = new AptProgramDetailsViewPagerFragmentWithLoading();
        Bundle bundle = new Bundle();
        bundle.putString("extra_program_id", programItems.get(position).getProgramId());
        bundle.putString("extra_emphasis_id", programItems.get(position).getEmphasisId());
        bundle.putString("extra_program_title", programItems.get(position).getContent());
        viewPagerWithLoading.setArguments(bundle);
        NavigationActivityBase.getLayerConductor().addLayer(viewPagerWithLoading);
    }
}
