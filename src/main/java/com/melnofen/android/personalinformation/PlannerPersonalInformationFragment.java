/*
 * Passive view for the personal information screen. It binds three circular swipe selectors and a
 * bottom button, forwards swipes and button clicks to the presenter, and renders what the
 * presenter pushes back through the viewer methods. createPresenter enables first-run mode only
 * when the component_name argument matches the first-run component name. The presenter gets
 * onViewPrepared only after bindViews has filled the view fields, so viewer calls must come after
 * that. The success callbacks either finish the activity after a commit or push the next first-run
 * component after a temporary save.
 */
package com.melnofen.android.personalinformation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.personalinformation.view.swipeselector.CircularlySwipeView;
import com.melnofen.android.personalinformation.view.swipeselector.SwipeItemView;
import com.melnofen.android.personalinformation.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import java.util.List;

public class PlannerPersonalInformationFragment extends ComponentFragment<PlannerPersonalInformationFragmentPresenter> implements View.OnClickListener, PlannerPersonalInformationViewer, CircularlySwipeView.ItemViewBinder<SwipeItemData> {

    private CircularlySwipeView commitmentsOutSchoolSwipe;
    private CircularlySwipeView feelingMajorSwipe;
    private CircularlySwipeView feelingLoanSwipe;
    private ImageView schoolBackground;
    private View contentContainer;
    private View bottomButtonContainer;
    private BbKitButton updateButton;
    /**
     * Kept so that a running button animation can be cancelled before a new one starts.
     */
    private AnimatorSet buttonAnimator;

    @Override
    protected PlannerPersonalInformationFragmentPresenter createPresenter() {
        // Missing arguments, or any name other than the first-run one, leave the screen in
        // settings mode.
        boolean isForFTUE = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The empty default avoids switching on a null string, which would throw a
            // NullPointerException.
            switch (bundle.getString("component_name", "")) {
                case PlannerPersonalInformationComponent.PERSONAL_INFORMATION_FTUE_COMPONENT_NAME:
                    isForFTUE = true;
                    break;
                case PlannerPersonalInformationComponent.PERSONAL_INFORMATION_SETTING_COMPONENT_NAME:
                default:
                    break;
            }
        }
        // The component's data provider must be a PlannerPersonalInfoDataProvider, or this cast
        // throws.
        return new PlannerPersonalInformationFragmentPresenter(this, (PlannerPersonalInfoDataProvider) getDataProvider(), isForFTUE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_information_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Runs after bindViews, so the presenter can safely call the viewer methods.
        mPresenter.onViewPrepared();
    }

    @Override
    protected String getScreenTag() {
        return "planner_personal_information";
    }

    private void bindViews(View view) {
        commitmentsOutSchoolSwipe = (CircularlySwipeView) view.findViewById(R.id.sw_commitments_out_school);
        feelingMajorSwipe = (CircularlySwipeView) view.findViewById(R.id.sw_feeling_major);
        feelingLoanSwipe = (CircularlySwipeView) view.findViewById(R.id.sw_feeling_loan);
        schoolBackground = (ImageView) view.findViewById(R.id.iv_school_background);
        contentContainer = view.findViewById(R.id.ll_content_container);
        bottomButtonContainer = view.findViewById(R.id.ll_bottom_button_container);
        updateButton = (BbKitButton) view.findViewById(R.id.btn_update);
        // Each selector reports the swiped-to position to its own presenter method; taps on items
        // are ignored.
        commitmentsOutSchoolSwipe.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View itemView, int position) {

            }

            @Override
            public void onItemSwipedTo(View itemView, int position) {
                mPresenter.onCommitmentsOutSchoolSelected(position);
            }
        });
        // Passing this as the binder routes each item view through onBindItemView.
        commitmentsOutSchoolSwipe.setCustomItemLayout(R.layout.bbplanner_personal_info_custom_swipe_item_view, this);

        feelingMajorSwipe.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View itemView, int position) {

            }

            @Override
            public void onItemSwipedTo(View itemView, int position) {
                mPresenter.onFeelingMajorSelected(position);
            }
        });
        feelingMajorSwipe.setCustomItemLayout(R.layout.bbplanner_personal_info_custom_swipe_item_view, this);

        feelingLoanSwipe.setCircularlySwipeViewItemListener(new CircularlySwipeView.CircularlySwipeViewItemListener() {
            @Override
            public void onItemClicked(View itemView, int position) {

            }

            @Override
            public void onItemSwipedTo(View itemView, int position) {
                mPresenter.onFeelingLoanSelected(position);
            }
        });
        feelingLoanSwipe.setCustomItemLayout(R.layout.bbplanner_personal_info_custom_swipe_item_view, this);

        updateButton.setOnClickListener(this);
    }

    @Override
    public void onBindItemView(View view, SwipeItemData data) {
        // Fills the item's SwipeItemView with the item's title and icon.
        SwipeItemView swipeItemView = (SwipeItemView) view.findViewById(R.id.swipe_item_view);
        swipeItemView.updateSwipeView(data.getTitle(), data.getIcon(), 0);
    }

    @Override
    public void onClick(View v) {
        // Only the update button registers this listener, so every click here is the bottom
        // button.
        mPresenter.onBottomButtonClicked();
    }

    @Override
    public void initView(String title, String buttonTitle) {
        setTitle(title);
        // The button title is set only for the Normal state.
        updateButton.setTitleForState(buttonTitle, BbKitButton.ButtonState.Normal);
    }

    @Override
    public void showCommitmentsOutsideSchool(List<SwipeItemData> data, int selectedPosition) {
        showSwipeItems(commitmentsOutSchoolSwipe, data, selectedPosition);
    }

    @Override
    public void showFeelingOnMajor(List<SwipeItemData> data, int selectedPosition) {
        showSwipeItems(feelingMajorSwipe, data, selectedPosition);
    }

    @Override
    public void showFeelingOnLoan(List<SwipeItemData> data, int selectedPosition) {
        showSwipeItems(feelingLoanSwipe, data, selectedPosition);
    }

    private void showSwipeItems(CircularlySwipeView swipeView, List<SwipeItemData> data, int selectedPosition) {
        // Loads the items first, then moves the selector to the presenter's chosen position.
        swipeView.setSwipeItemDatas(data);
        swipeView.swipeToItem(selectedPosition, false);
    }

    @Override
    public void doButtonAnimation(boolean shouldSwipeUp, boolean animated) {
        // Cancelling first stops two animators from fighting over the same translationY.
        if (buttonAnimator != null && buttonAnimator.isStarted()) {
            buttonAnimator.cancel();
        }
        buttonAnimator = new AnimatorSet();
        // Swiping up moves both containers up by the button container height, e.g. a 56 px height
        // gives -56. Otherwise they return to 0.
        float y = (shouldSwipeUp ? - getResources().getDimensionPixelSize(R.dimen.bbplanner_personal_information_button_container_height) : 0.0f);
        // Animating from the current translation lets a cancelled animation continue from where it
        // stopped.
        ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(contentContainer, "translationY", contentContainer.getTranslationY(), y);
        ObjectAnimator buttonContainerAnimator = ObjectAnimator.ofFloat(bottomButtonContainer, "translationY", bottomButtonContainer.getTranslationY(), y);
        buttonAnimator.playTogether(contentAnimator, buttonContainerAnimator);
        // A duration of 0 makes the containers jump straight to the target.
        buttonAnimator.setDuration(animated ? 300 : 0);
        buttonAnimator.start();
    }

    @Override
    public void commitPersonalInfoSuccess() {
        // A commit ends the flow by closing the host activity.
        getActivity().finish();
    }

    @Override
    public void savePersonalInfoTemporallySuccess() {
        // After the temporary save, the next first-run step, my interests, is pushed.
        startComponent(ComponentURI.createComponentUri("planner_my_interests_ftue", Component.Mode.PUSHED));
    }

    @Override
    public Logger getLogger(String module) {
        return TelemetryKit.getInstance().getLogManager().getLogger(module);
    }

    @Override
    public void showViews() {
        // Both containers stay hidden until the presenter asks to show them.
        contentContainer.setVisibility(View.VISIBLE);
        bottomButtonContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setActionAfterLoading(Runnable runnable) {
        // Queues the runnable to run once the loading helper reports that loading has finished.
        mBbKitLoadingHelper.addActionAfterLoadingFinished(runnable);
    }
}
