/*
 * Screen where the user picks a foundation and two interests on three circular swipe selectors,
 * then commits them. Swipes and clicks are forwarded to a PlannerMyInterestsPresenter, which is
 * built from the fragment arguments and data provider and is given this fragment as its viewer.
 * Through the viewer methods here it fills the selectors, sets the button text, animates the
 * footer, and finishes with a result or opens the planner base page. Presenter state survives
 * recreation as a serializable map saved under one Bundle key.
 */
package com.melnofen.android.plannermyinterests;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.plannermyinterests.view.SwipeItemView;
import com.melnofen.android.plannermyinterests.view.swipeselector.CircularlySwipeView;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.HashMap;
import java.util.List;

public class PlannerMyInterestsFragment extends ComponentFragment<PlannerMyInterestsPresenter>
        implements View.OnClickListener,
        PlannerMyInterestsViewer, CircularlySwipeView.ItemViewBinder<SwipeItemData> {

    /**
     * The three selectors each report swipes to a different presenter callback: foundation,
     * interest A and interest B.
     */
    private CircularlySwipeView foundationView;
    private CircularlySwipeView mostInterestsView;
    private CircularlySwipeView elseInterestsView;
    private ViewGroup surpriseTextContainer;
    private BbKitButton updateButton;

    private View footButtonContainer;
    /**
     * Holds the last button animation started, so that a new doButtonAnimation call can cancel it
     * before starting another.
     */
    private Animator animator;
    private View interestsContainer;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.bbplanner_my_interests_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is told the view is ready, because every viewer
        // method below dereferences these fields.
        initViews(view);

        // Stays null on a fresh start. After recreation it holds the map that onSaveInstanceState
        // stored under the same key.
        HashMap<String, Object> states = null;
        if (savedInstanceState != null) {
            states = (HashMap<String, Object>) savedInstanceState.get("saved_presenter_states");
        }

        mPresenter.onViewPrepared(states);
        adjustIconMargins();
        setTitle(getResources().getString(R.string.bbplanner_my_interests_update_title));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Presenter state is stored as a Serializable under the key that onViewCreated reads back.
        outState.putSerializable("saved_presenter_states", mPresenter.onSaveState());
    }

    private void initViews(View parent) {
        foundationView = (CircularlySwipeView) parent.findViewById(R.id.planner_interest_foundation);
        mostInterestsView = (CircularlySwipeView) parent.findViewById(R.id.planner_interest_most);
        elseInterestsView = (CircularlySwipeView) parent.findViewById(R.id.planner_interest_else);

        // Only the position an item is swiped to reaches the presenter. Clicks on items are
        // ignored.
        foundationView.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View item, int position) {
            }

            @Override
            public void onItemSwipedTo(View item, final int position) {
                mPresenter.onFoundationSelected(position);
            }
        });
        // Passing this fragment as the binder means onBindItemView fills each item inflated from
        // the custom layout.
        foundationView.setCustomItemLayout(R.layout.bbplanner_custom_swipe_item_view, this);

        mostInterestsView.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View item, int position) {
            }

            @Override
            public void onItemSwipedTo(View item, final int position) {
                mPresenter.onInterestASelected(position);
            }
        });
        mostInterestsView.setCustomItemLayout(R.layout.bbplanner_custom_swipe_item_view, this);

        elseInterestsView.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View item, int position) {
            }

            @Override
            public void onItemSwipedTo(View item, final int position) {
                mPresenter.onInterestBSelected(position);
            }
        });
        elseInterestsView.setCustomItemLayout(R.layout.bbplanner_custom_swipe_item_view, this);

        surpriseTextContainer = (ViewGroup) parent.findViewById(R.id.planner_interest_surprise_text_container);
        surpriseTextContainer.setOnClickListener(this);
        updateButton = (BbKitButton) parent.findViewById(R.id.btn_update);
        updateButton.setOnClickListener(this);

        footButtonContainer = parent.findViewById(R.id.planner_interest_foot_button_container);
        interestsContainer = parent.findViewById(R.id.ll_interests_container);
    }

    @Override
    public void onBindItemView(View view, SwipeItemData item) {
        // Requires the custom item layout to contain a SwipeItemView with this id, otherwise the
        // cast throws.
        View swipeItemView = view.findViewById(R.id.swipe_item_view);
        SwipeItemView itemView = (SwipeItemView) swipeItemView;
        itemView.updateSwipeView(item.getTitle(), item.getIcon(), item.getBackgroundColor());
    }

    @Override
    protected PlannerMyInterestsPresenter createPresenter() {
        PlannerMyInterestsDataProvider dataProvider = (PlannerMyInterestsDataProvider) getDataProvider();
        String componentType = null;
        final Bundle bundle = this.getArguments();
        boolean isFTUE = false;
        // A missing Bundle or a missing component_name both give update mode. Only the exact
        // string planner_my_interests_ftue sets isFTUE, so any other name, for example
        // planner_my_interests_other, falls to the default branch.
        if (bundle != null) {
            componentType = bundle.getString("component_name", PlannerMyInterestsComponent.COMPONENT_NAME_UPDATE);
            switch (componentType) {
                case PlannerMyInterestsComponent.COMPONENT_NAME_FTUE:
                    isFTUE = true;
                    break;
                case PlannerMyInterestsComponent.COMPONENT_NAME_UPDATE:
                default:
                    isFTUE = false;
                    break;
            }
        }
        return new PlannerMyInterestsPresenter(this, dataProvider, isFTUE);
    }

    @Override
    public void showFundamentalOptionalLists(List<SwipeItemData> list, int defaultPosition, boolean isAnimated) {
        showItems(foundationView, list, defaultPosition, isAnimated, false);
    }

    @Override
    public void showInterestsOptionalListsA(List<SwipeItemData> list, int defaultPosition, boolean isAnimated, boolean shouldSwipeToItem) {
        showItems(mostInterestsView, list, defaultPosition, isAnimated, shouldSwipeToItem);
    }

    @Override
    public void showInterestsOptionalListsB(List<SwipeItemData> list, int defaultPosition, boolean isAnimated, boolean shouldSwipeToItem) {
        showItems(elseInterestsView, list, defaultPosition, isAnimated, shouldSwipeToItem);
    }

    @Override
    public void setFootFinishButtonText(@StringRes int resId) {
        updateButton.setTitleForState(resId, BbKitButton.ButtonState.Normal);
    }

    /**
     * The item list is always replaced. The swipe to position happens only when shouldSwipeToItem
     * is false, so the foundation selector, which passes false, always swipes to its default
     * position.
     */
    private void showItems(CircularlySwipeView circle, List<SwipeItemData> list, int position, boolean isAnimated, boolean shouldSwipeToItem) {
        circle.setSwipeItemDatas(list);
        if (!shouldSwipeToItem) {
            circle.swipeToItem(position, isAnimated);
        }
    }

    @Override
    public void doButtonAnimation(boolean toShow) {
        // Cancelling the running set keeps two animators from driving the same translationY at
        // once. Each new animation starts from the current translation, so a reversal partway
        // through continues from where the views are.
        if (this.animator != null && animator.isStarted()) {
            animator.cancel();
        }
        // Showing moves both views back to 0, while hiding pushes the footer down by the button
        // height plus 3dp. For example, with a 48px height and 3dp equal to 9px, the footer goes
        // to 57px and the surprise text, at half that, goes to 28.5px.
        float targetY = toShow ? 0 : getResources().getDimension(R.dimen.bbplanner_interest_update_button_height) + PixelUtil.getPXFromDIP(getActivity(), 3);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator OA1 = ObjectAnimator.ofFloat(surpriseTextContainer, "translationY", surpriseTextContainer.getTranslationY(), targetY / 2.0f);
        ObjectAnimator OA2 = ObjectAnimator.ofFloat(footButtonContainer, "translationY", footButtonContainer.getTranslationY(), targetY);
        set.playTogether(OA1, OA2);
        set.setDuration(300);
        set.start();
        this.animator = set;
    }

    @Override
    public void setUpdateResultSuccess() {
        Intent intent = new Intent();
        // Both extras are true, telling the caller that preferences changed and that data needs a
        // refresh. The screen then closes.
        intent.putExtra(PlannerMyInterestsModuleList.KEY_PLANNER_BASE_USER_PREFERENCE_UPDATED, true);
        intent.putExtra(PlannerMyInterestsModuleList.KEY_DISCOVER_NEEDS_REFRESH_DATA, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void startPlannerBasePage() {
        // Builds a component URI for the planner base component with user_preference_updated=true
        // as a parameter and opens it through the app navigator.
        String url = ComponentURI.obtain(true)
                .append(ComponentURI.PathSegment.obtain(PlannerMyInterestsModuleList.COMPONENT_NAME_PLANNER_BASE)
                        .parameter(PlannerMyInterestsModuleList.KEY_PLANNER_BASE_USER_PREFERENCE_UPDATED, String.valueOf(true))
                        .build()).build();
        AppKit.getInstance().getNavigator().open(getActivity(), url);
    }

    @Override
    public void setActionAfterLoading(Runnable action) {
        // The action is not run here. It is queued to run once the loading helper reports that
        // loading has finished.
        mBbKitLoadingHelper.addActionAfterLoadingFinished(action);
    }

    @Override
    public Logger getLogger(String keyword) {
        // Loggers come from the global telemetry log manager and are looked up by keyword on each
        // call.
        return TelemetryKit.getInstance().getLogManager().getLogger(keyword);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener, so dispatch is by view id.
        if (R.id.planner_interest_surprise_text_container == v.getId()) {
            mPresenter.onRandomInterest();
        } else if (R.id.btn_update == v.getId()) {
            mPresenter.onCommitMyInterestsClicked();
        }
    }

    @Override
    protected String getScreenTag() {
        return "planner_my_interests";
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are reapplied only for portrait and landscape. An undefined orientation is
        // ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
                || newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adjustIconMargins();
        }
    }

    private void adjustIconMargins() {
        adjustIconMargin(foundationView);
        adjustIconMargin(mostInterestsView);
        adjustIconMargin(elseInterestsView);
    }

    /**
     * findViewById returns only the first iv_icon under the selector, so only that icon is
     * adjusted, and it returns null before any item exists, in which case nothing changes. The
     * dimension is re-read so the value for the current configuration applies, and requestLayout
     * makes the new margin take effect.
     */
    private void adjustIconMargin(View itemContainer) {
        View icon = itemContainer.findViewById(R.id.iv_icon);
        if (icon != null && icon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).bottomMargin
                    = getResources().getDimensionPixelSize(R.dimen.bbplanner_swipe_item_icon_margin_bottom);
            icon.requestLayout();
        }
    }

    @Override
    public void showViews() {
        interestsContainer.setVisibility(View.VISIBLE);
    }
}
