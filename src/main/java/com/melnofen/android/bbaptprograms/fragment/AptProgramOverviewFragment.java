/*
 * Builds a list of program-overview sections from a program bean and shows them in an animated
 * expandable list. onCreate reads the bean from the arguments and walks every section type in enum
 * order, filling one data object per type. Only enabled sections are kept, and state from any
 * earlier list is merged into the new one before it is stored in overviewItems. onViewCreated
 * binds that list to an adapter, which is created once and kept when the view is recreated. Group
 * clicks drive expand and collapse animations through the adapter's start and end callbacks, which
 * toggle the animating flag used by the scroll check; emphasis children and a footer question bar
 * open new navigation layers.
 */
package com.melnofen.android.bbaptprograms.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbAnimatedExpandableListView;
import com.melnofen.android.BbKit.view.BbCustomAnimation.SimpleCustomAnimatedViewListener;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.adapter.AptProgramOverviewAdapter;
import com.melnofen.android.bbaptprograms.adapter.AptProgramOverviewAdapter$AnimationType;
import com.melnofen.android.bbaptprograms.adapter.AptProgramOverviewAdapter$GroupViewType;
import com.melnofen.android.bbaptprograms.adapter.AptProgramOverviewAdapter$OnGroupExpandCollapseListener;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase$AptProgramsProgramOverviewItemType;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataCheckList;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataCompleteness;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataMaterials;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataRelatedPrograms;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataSalary;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataTimeline;
import com.melnofen.android.bbaptprograms.util.AptProgramOverviewItemDataHelper;
import com.melnofen.android.bbaptprograms.util.AptProgramTitleDisplayHelper;
import com.melnofen.android.bbaptprograms.util.ProgramTypeHelper;
import com.melnofen.android.bblearnshared.fragment.SiblingListFragment;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;

import java.util.ArrayList;

public class AptProgramOverviewFragment extends SiblingListFragment
        implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener,
        AptProgramOverviewAdapter$OnGroupExpandCollapseListener
{
    /**
     * Kept across view recreation so expansion state held by the adapter survives; onViewCreated
     * only rebinds it to the new list view.
     */
    private AptProgramOverviewAdapter adapter;
    private ViewGroup rootView;
    private ProgramBaseBean programBean;
    /**
     * True between the adapter's expand/collapse start and end callbacks; while set,
     * needCheckMaxScrollY returns false.
     */
    private boolean animating = false;
    private ArrayList<AptOverviewItemDataBase> overviewItems = new ArrayList<>();
    /**
     * Saved in onSaveInstanceState so a restored fragment does not scroll to the first normal item
     * again.
     */
    private boolean defaultItemExpanded = false;

    /**
     * Rebuilds the section list from the bean, then hands it to updateItems so sections already
     * shown keep their state.
     */
    protected void updateOverviewData(ProgramBaseBean baseBean) {
        ArrayList<AptOverviewItemDataBase> currOverviewItems = new ArrayList<>();
        // Sections are created in enum declaration order, so the list order follows the enum, not
        // the bean.
        for (int tempIndex = 0; tempIndex < AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.values().length; tempIndex++) {
            AptOverviewItemDataBase$AptProgramsProgramOverviewItemType noType = AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.values()[tempIndex];
            AptOverviewItemDataBase optionItemBean = null;
            switch (AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.values()[tempIndex]) {
                case COMPLETENESS_STATEMENT:
                    optionItemBean = new AptOverviewItemDataCompleteness(noType);
                    break;
                case OVERVIEW_AND_SALARY:
                    optionItemBean = new AptOverviewItemDataSalary(noType);
                    break;
                case PROGRAM_TIMELINE:
                    optionItemBean = new AptOverviewItemDataTimeline(noType);
                    break;
                case DEGREE_PATHWAY:
                    optionItemBean = new AptOverviewItemDataPathWay(noType);
                    break;
                case OTHER_AREAS_OF_EMPHASIS:
                    optionItemBean = new AptOverviewItemDataEmphasis(noType);
                    break;
                case APPLICATION_CHECKLIST:
                    optionItemBean = new AptOverviewItemDataCheckList(noType);
                    break;
                case REQUIRED_MATERIALS:
                    optionItemBean = new AptOverviewItemDataMaterials(noType);
                    break;
                case RELATED_PROGRAMS:
                    optionItemBean = new AptOverviewItemDataRelatedPrograms(noType);
                    break;
            }
            // Fills the section from the program bean; the section's isEnabled result then decides
            // whether it is shown.
            AptProgramOverviewItemDataHelper.convertItemData(baseBean, optionItemBean, getActivity());
            if (optionItemBean.isEnabled()) {
                currOverviewItems.add(optionItemBean);
            }
        }
        // setLastItem is only called on a non-empty list, so an all-disabled program yields an
        // empty list without touching the helper.
        if (currOverviewItems.size() > 0) {
            AptProgramOverviewItemDataHelper.setLastItem(currOverviewItems);
        }
        updateItems(currOverviewItems);
    }

    // Carries over the state of existing items of the same type into the new list.
    private void updateItems(ArrayList<AptOverviewItemDataBase> currItems) {
        // Matching is by type only and stops at the first match; for example, if the old list held
        // SALARY and TIMELINE and the new one holds SALARY, SALARY merges and the TIMELINE state
        // is dropped along with the old list.
        for (AptOverviewItemDataBase currItem : currItems) {
            for (AptOverviewItemDataBase sourceData : overviewItems) {
                if (currItem.getType() != sourceData.getType()){
                    continue;
                }
                currItem.mergeData(sourceData);
                break;
            }
        }
        overviewItems = currItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean's concrete type is chosen from the program and emphasis ids before it is read
        // from the bundle.
        Bundle args = getArguments();
        if (args != null) {
            programBean = BundleUtil.getFromBundle(args, "extra_item_data", ProgramTypeHelper.getProgramBeanType(
                                       args.getString("extra_program_id"),
                                       args.getString("extra_emphasis_id"))
            );
            updateOverviewData(programBean);
        } else {
            // Without arguments overviewItems stays empty, so no question bar is added later.
            Logr.error("args is null!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned view is attached by the fragment
        // machinery.
        rootView = (ViewGroup) inflater.inflate(R.layout.apt_program_overview_fragment_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BbAnimatedExpandableListView)getListView()).setOnGroupClickListener(this);
        ((BbAnimatedExpandableListView)getListView()).setOnChildClickListener(this);
        // First view creation builds the adapter; on later creations the existing adapter is
        // rebound to the new list view and given the current items.
        if(adapter == null) {
            adapter = new AptProgramOverviewAdapter(getActivity(), overviewItems);
            adapter.setOnGroupExpandCollapseListener(this);
            adapter.setListView((BbAnimatedExpandableListView) mListView);
            ((BbAnimatedExpandableListView) mListView).setAdapter(adapter);
            if ( overviewItems.size() > 0 ) {
                // A fresh fragment starts with false; a restored one reads the saved flag so the
                // initial scroll runs only once per fragment.
                defaultItemExpanded = (savedInstanceState == null) ? false : savedInstanceState.getBoolean("default_item_expanded", false);
                if (!defaultItemExpanded) {
                    final int normalItemIndex = findFirstNormalItemIndex();
                    // Posted so the scroll runs after the list has been laid out; the isVisible
                    // check skips it if the fragment is gone by then.
                    new Handler().post(
                            new Runnable() {
                                public void run() {
                                    if (AptProgramOverviewFragment.this.isVisible())
                                        AptProgramOverviewFragment.this.getListView().smoothScrollToPositionFromTop(normalItemIndex, 0);
                                }
                            });
                    // Set right after scheduling, so the saved state records that the initial
                    // scroll was already requested.
                    defaultItemExpanded = true;
                }
            }
        } else {
            adapter.setListView((BbAnimatedExpandableListView) mListView);
            ((BbAnimatedExpandableListView) mListView).setAdapter(adapter);
            adapter.updateData(overviewItems);
        }
        // The footer is added only when there are sections to show.
        if (CollectionUtil.isNotEmpty(overviewItems))
            addQuestionBar();
    }

    /**
     * Returns the first group whose view type is NORMAL_ITEM, or -1 when the adapter is null or
     * has no such group.
     */
    private int findFirstNormalItemIndex() {
        int normalItemIndex = -1;
        if (adapter != null)
        {
            for (int i =0; i < adapter.getGroupCount(); i++) {
                if (adapter.getGroupType(i) == AptProgramOverviewAdapter$GroupViewType.NORMAL_ITEM.ordinal()) {
                    normalItemIndex = i;
                    break;
                }

            }
        }
        return normalItemIndex;
    }

    private void addQuestionBar() {
        View questionBar = LayoutInflater.from(getActivity())
                .inflate(R.layout.shared_question_bar_layout, mListView, false);
        TextView questionTV = (TextView) questionBar.findViewById(R.id.shared_question_text_view);
        questionTV.setText(getString(R.string.student_apt_question_bar));
        questionBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String contactUrl = "https://www.school.example/about/contact-us.aspx";
                Bundle dataBundle = new Bundle();
                dataBundle.putString("extra_title", AptProgramOverviewFragment.this.getString(R.string.student_apt_question_title));
                // The external web layer gets a title, no film URL and the contact page URL.
                dataBundle.putString("extra_film_url", null);
                dataBundle.putString("extra_url", contactUrl);
                AptExternalWebFragment fragment = new AptExternalWebFragment();
                fragment.setArguments(dataBundle);
                NavigationActivityBase.getLayerConductor().addLayer(fragment);
            }
        });
        mListView.addFooterView(questionBar);
    }

    @Override
    protected boolean needCheckMaxScrollY() {
        return !animating;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View groupView, final int groupPosition, long id) {
        // This local shadows the rootView field; it is the circle-fade view inside the clicked
        // group row.
        final BbCustomAnimationViewCircleFade rootView = (BbCustomAnimationViewCircleFade) groupView.findViewById(R.id.apt_program_overview_item_root_view);
        if (rootView != null) {
            // After the circle-fade animation ends on the last group, its fade-out is delayed by
            // 1000 ms; other groups keep their state until collapse.
            rootView.setAnimatedViewListener(new SimpleCustomAnimatedViewListener() {
                public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
                    if (groupPosition == adapter.getGroupCount() - 1) {
                        AptProgramOverviewFragment.this.mListView.postDelayed(new Runnable() {
                            public void run() {
                                rootView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
                            }
                        }, 1000);
                    }
                }

                public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
                }
            });
            // The adapter is told which group and which direction before the animation starts, so
            // its callbacks receive the matching AnimationType.
            if (((BbAnimatedExpandableListView)getListView()).isGroupExpanded(groupPosition)) {
                adapter.setClickPositionAndType(groupPosition, AptProgramOverviewAdapter$AnimationType.COLLAPSE);
                ((BbAnimatedExpandableListView)getListView()).collapseGroupWithAnimation(groupPosition, groupView);
            } else {
                adapter.setClickPositionAndType(groupPosition, AptProgramOverviewAdapter$AnimationType.EXPAND);
                ((BbAnimatedExpandableListView)getListView()).expandGroupWithAnimation(groupPosition, groupView);
                rootView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
            }
        }
        // Returning true consumes the click, so ExpandableListView does not run its own
        // non-animated expand or collapse.
        return true;
    }

    @Override
    public void onGroupExpandOrCollapseStarted(View groupView, AptProgramOverviewAdapter$AnimationType animationType) {
        animating = true;
        // -1 means no new drawable; for any other type the arrow keeps its current background.
        int bgId = -1;
        ImageView endImgView = (ImageView) groupView.findViewById(R.id.apt_program_overview_item_expander);
        switch (animationType) {
            case EXPAND:
                bgId = R.drawable.apt_program_overview_item_arrow_to_expand;
                break;
            case COLLAPSE:
                bgId = R.drawable.apt_program_overview_item_arrow_to_collapse;
                break;
            default:
                break;
        }
        if (bgId != -1) {
            endImgView.setBackgroundResource(bgId);
        }
        // The arrow's background must be an AnimationDrawable for the cast to succeed and the
        // frame animation to start.
        AnimationDrawable frameAnimation = (AnimationDrawable) endImgView.getBackground();
        frameAnimation.start();
    }

    @Override
    public void onGroupExpandOrCollapseEnd(View groupView, AptProgramOverviewAdapter$AnimationType animationType) {
        // Cleared first so the max-scroll check resumes whatever the animation type.
        animating = false;
        switch (animationType) {
            case COLLAPSE:
                final BbCustomAnimationViewCircleFade rootView = (BbCustomAnimationViewCircleFade) groupView.findViewById(R.id.apt_program_overview_item_root_view);
                rootView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
                // When a collapse leaves the list unable to scroll up, it is at the top, so a zero
                // offset is reported to the inherited scroll handling.
                if (!getListView().canScrollVertically(-1)) {
                    onScrolled(0);
                }
                break;
            case EXPAND:
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("default_item_expanded", defaultItemExpanded);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only emphasis entries navigate; other child types fall through and nothing opens.
        Object childItem = adapter.getChild(groupPosition, childPosition);
        if ( childItem instanceof AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl ) {
            AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl emphasisBean = (AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl)childItem;
            final String programId = emphasisBean.getProgramId();
            // The subprogram id of the emphasis becomes the emphasis id argument of the details
            // layer.
            final String emphasisId = emphasisBean.getSubprogramId();
            String desc = AptProgramTitleDisplayHelper.getProgramDisplayString(emphasisBean.getProgramName(), emphasisBean.getTitle());
            AptProgramDetailsViewPagerFragmentWithLoading fragment = new AptProgramDetailsViewPagerFragmentWithLoading();
            Bundle args = new Bundle();
            args.putString("extra_program_id", programId);
            args.putString("extra_emphasis_id", emphasisId);
            args.putString("extra_program_title", desc);
            fragment.setArguments(args);
            NavigationActivityBase.getLayerConductor().addLayer(fragment);
        }
        // Returning false leaves the click unconsumed for the list's default handling.
        return false;
    }
}
