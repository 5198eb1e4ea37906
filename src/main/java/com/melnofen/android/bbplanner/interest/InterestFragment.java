/*
 * Shows the interest page: three swipe selectors (foundation, interest A, interest B) and a
 * "surprise" tap area, driven by an InterestPresenter. onCreate builds the presenter and registers
 * with EventBus. onViewCreated finds the views, attaches listeners, then asks the presenter to
 * fill them through the notify callbacks. Picks come back to the presenter through the item select
 * listeners and the surprise click. Preference changes and teardown go out as bus events, and lock
 * events come in to block touches. Each selector's position is saved and restored across
 * recreation.
 */
package com.melnofen.android.bbplanner.interest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.event.FtueInterestsPageDestroyEvent;
import com.melnofen.android.bbplanner.event.FtueLockUiEvent;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceDataChanged;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceInitialized;
import com.melnofen.android.bbplanner.interest.adapter.BaseSwipeAdapter;
import com.melnofen.android.bbplanner.interest.adapter.FoundationSwipeAdapter;
import com.melnofen.android.bbplanner.interest.adapter.InterestSwipeAdapter;
import com.melnofen.android.bbplanner.interest.data.InterestInfoData;
import com.melnofen.android.bbstudentshared.fragment.TranslateAnimationFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.android.bbstudentshared.view.BbLockEventLayout;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FoundationItemSelectListener;
import unnamed.InterestAItemSelectListener;
import unnamed.InterestBItemSelectListener;

public class InterestFragment
extends TranslateAnimationFragment
implements View.OnClickListener,
InterestContract$View {
    public static final String FRAGMENT_TAG = InterestFragment.class.getCanonicalName();
    private InterestPresenter presenter;
    private BbSwipeSelectorView foundationSelector;
    private BbSwipeSelectorView interestASelector;
    private BbSwipeSelectorView interestBSelector;
    private ViewGroup surpriseTextContainer;
    private BbLockEventLayout lockLayout;

    // Accessors used by the item select listeners
    public static InterestPresenter getPresenter(InterestFragment fragment) {
        // Null until onCreate has run.
        return fragment.presenter;
    }

    public static BbSwipeSelectorView getInterestBSelector(InterestFragment fragment) {
        // The selector fields stay null until onViewCreated assigns them.
        return fragment.interestBSelector;
    }

    public static BbSwipeSelectorView getInterestASelector(InterestFragment fragment) {
        return fragment.interestASelector;
    }

    public InterestFragment() {
    }

    public static InterestFragment createInterestFragment() {
        InterestFragment interestFragment = new InterestFragment();
        Bundle bundle = new Bundle();
        // The only argument set; nothing in this class reads it.
        bundle.putBoolean("EXTRA_IS_MODAL", true);
        interestFragment.setArguments(bundle);
        return interestFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view, so callbacks that touch selectors must wait for
        // onViewCreated.
        this.presenter = new InterestPresenter(this);
        // Registration is valid because onFtueLockUi carries @Subscribe; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewStateRestored.
        outState.putInt("saved_state_foundation_index", foundationSelector.getSelectPosition());
        outState.putInt("saved_state_interest_a_index", interestASelector.getSelectPosition());
        outState.putInt("saved_state_interest_b_index", interestBSelector.getSelectPosition());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on first creation. Android calls this after onViewCreated, so
        // restored positions overwrite the ones the presenter set during initViews; for example, a
        // saved interest A index of 2 becomes setSelectPosition(2).
        if (savedInstanceState != null) {
            this.foundationSelector.setSelectPosition(savedInstanceState.getInt("saved_state_foundation_index"));
            this.interestASelector.setSelectPosition(savedInstanceState.getInt("saved_state_interest_a_index"));
            this.interestBSelector.setSelectPosition(savedInstanceState.getInt("saved_state_interest_b_index"));
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bb_planner_interest_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.foundationSelector = (BbSwipeSelectorView)ViewUtil.findViewById(view, R.id.planner_interest_foundation);
        // The view planner_interest_most backs interest A and planner_interest_else backs interest
        // B.
        this.interestASelector = (BbSwipeSelectorView)ViewUtil.findViewById(view, R.id.planner_interest_most);
        this.interestBSelector = (BbSwipeSelectorView)ViewUtil.findViewById(view, R.id.planner_interest_else);
        this.surpriseTextContainer = (ViewGroup)ViewUtil.findViewById(view, R.id.planner_interest_surprise_text_container);
        this.lockLayout = (BbLockEventLayout)ViewUtil.findViewById(view, R.id.bel_lock_layout);
        // initViews dereferences every field assigned above, so it must come last.
        this.initViews();
    }

    @Override
    public void notifyPageDataChanged(InterestInfoData infoData) {
        this.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.FOUNDATION, infoData.getFoundationOptionList());
        this.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.INTEREST_A, infoData.getInterestAList());
        this.notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup.INTEREST_B, infoData.getInterestBList());
    }

    @Override
    public void notifyOptionSectionDataChanged(InterestContract$Presenter$InterestGroup interestGroup, List<? extends BaseOptionData> data) {
        // Returns the selector's installed adapter if there is one, so later calls update in place
        // rather than replace it.
        BaseSwipeAdapter baseSwipeAdapter = this.createAdapter(interestGroup, data);
        BbSwipeSelectorView selectorView = this.getSelectorView(interestGroup);
        // On the first call for a group, the new adapter is installed at the presenter's stored
        // position. The stored id is read at the group's ordinal and turned into a string, so for
        // INTEREST_B slot 2 holding 15 becomes "15". Every later call only pushes the new list
        // into the existing adapter.
        if (selectorView != null && selectorView.getAdapter() == null) {
            selectorView.setAdapter(baseSwipeAdapter, this.presenter.getIndexFromTypeId(interestGroup, "" + this.presenter.mSelectedOptionIds[interestGroup.ordinal()], false));
        } else {
            baseSwipeAdapter.dataUpdated(data);
        }
    }

    @Override
    public void onInterestsInitialized(boolean isHandledLogin) {
        // Relays over the bus, so listeners elsewhere learn of it without holding this fragment.
        EventBus.getDefault().post(new FtueUserPreferenceInitialized(isHandledLogin));
    }

    @Override
    public void onInterestsChanged(boolean isHandledLogin, boolean needChange) {
        EventBus.getDefault().post(new FtueUserPreferenceDataChanged(isHandledLogin, needChange));
    }

    private BbSwipeSelectorView getSelectorView(InterestContract$Presenter$InterestGroup interestGroup) {
        BbSwipeSelectorView bbSwipeSelectorView = null;
        // Switching on a null group throws NullPointerException. All three constants are covered,
        // so the result is null only while the matching field is still unset.
        switch (interestGroup) {
            case FOUNDATION: {
                bbSwipeSelectorView = this.foundationSelector;
                break;
            }
            case INTEREST_A: {
                bbSwipeSelectorView = this.interestASelector;
                break;
            }
            case INTEREST_B: {
                bbSwipeSelectorView = this.interestBSelector;
            }
        }
        return bbSwipeSelectorView;
    }

    // Reuses the selector's existing adapter, otherwise creates one for the group
    private BaseSwipeAdapter createAdapter(InterestContract$Presenter$InterestGroup interestGroup, List<? extends BaseOptionData> data) {
        BbSwipeSelectorView selectorView = this.getSelectorView(interestGroup);
        // Foundation gets a FoundationSwipeAdapter, while interest A and B both get an
        // InterestSwipeAdapter. An installed adapter is cast to BaseSwipeAdapter.
        return selectorView != null && selectorView.getAdapter() != null ? (BaseSwipeAdapter)selectorView.getAdapter() : (interestGroup == InterestContract$Presenter$InterestGroup.FOUNDATION ? new FoundationSwipeAdapter(data) : new InterestSwipeAdapter(data));
    }

    @Override
    public void updateSelectedIndex(InterestContract$Presenter$InterestGroup interestGroup, int index, boolean programmatically) {
        // The selector is dereferenced directly, so this must only run after onViewCreated.
        this.getSelectorView(interestGroup).setSelectPosition(index, !programmatically);
    }

    @Override
    public Context getContext() {
        // getActivity returns null while the fragment is not attached.
        return this.getActivity();
    }

    @Override
    public void onClick(View v) {
        // Checks the id even though the surprise container is the only view given this listener.
        if (R.id.planner_interest_surprise_text_container == v.getId()) {
            this.presenter.startRandomInterest();
        }
    }

    private void initViews() {
        // Each listener gets this fragment and reaches the presenter and selectors through the
        // static accessors.
        this.foundationSelector.setOnItemSelectListener(new FoundationItemSelectListener(this));
        this.interestASelector.setOnItemSelectListener(new InterestAItemSelectListener(this));
        this.interestBSelector.setOnItemSelectListener(new InterestBItemSelectListener(this));
        this.surpriseTextContainer.setOnClickListener(this);
        // Comes after the listeners are attached, so positions the presenter sets during setup
        // reach a fully wired view.
        this.presenter.initView();
    }

    /**
     * MAIN delivery keeps lockLayout on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onFtueLockUi(FtueLockUiEvent lockUiEvent) {
        if (lockUiEvent.isLock()) {
            this.lockLayout.lockEvent();
        } else {
            this.lockLayout.unLockEvent();
        }
    }

    @Override
    public void onDestroy() {
        // Posting does not need registration. The fragment announces teardown first, then
        // unregisters so no more lock events reach it.
        EventBus.getDefault().post(new FtueInterestsPageDestroyEvent());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
