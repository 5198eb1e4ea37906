/*
 * Settings page built on FragmentWithLoading that shows a personal info or interests editor in a
 * child container and commits the edited preferences. onCreate reads which page to update and
 * creates a BbPlannerSettingPresenter with this fragment as its view. fetchData asks the presenter
 * to load preferences, and the presenter answers through the SettingViewContract methods, which
 * install a loading-finished listener and hide the loading view. EventBus events about the edited
 * data slide the footer button in or out, and a footer click starts a commit. The committing flag,
 * set by a commit and cleared only on failure, blocks back navigation and refetching meanwhile.
 */
package com.melnofen.android.bbplanner.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.base.FragmentWithLoading;
import com.melnofen.android.bbplanner.event.FtueLockUiEvent;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceDataChanged;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceInitialized;
import com.melnofen.android.bbplanner.interest.InterestFragment;
import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommitSuccessLoadingFinishedListener;
import unnamed.BottomErrorListener;
import unnamed.InterestsLoadingFinishedListener;
import unnamed.PersonalInfoLoadingFinishedListener;
import unnamed.SettingPresenterContract;
import unnamed.SettingViewContract;

/**
 * Planner settings page built on {@link FragmentWithLoading}.
 * See {@link UpdateInterestFragment} for the layer based variant.
 */
public class BbPlannerSettingFragment extends FragmentWithLoading  implements View.OnClickListener, SettingViewContract{

    /**
     * Container for the child page; also returned to the base class by getContentView.
     */
    private View contentView;
    private AnimatorSet animatorSet;
    private TextView footButton;

    private SettingPresenterContract presenter;

    /**
     * Argument string that tells the presenter which page to open; stays null without arguments.
     */
    private String whatToUpdate;
    /**
     * Set in submitPreferences and cleared only in commitPersonalPreferenceFail, so after a
     * successful commit it stays set.
     */
    private boolean committing;
    private TextView headerTitle;
    private BbTintImageView headerIconLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for the two @Subscribe methods to receive events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);

        Bundle arg = getArguments();
        if (arg != null){
            whatToUpdate = arg.getString("planner_setting_what_to_update");
        }

        presenter = new BbPlannerSettingPresenter(this,whatToUpdate);
    }

    @Nullable
    @Override
    public android.view.View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the base class receives the returned view from this method.
        return inflater.inflate(R.layout.bb_planner_setting_fragment,container,false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = ViewUtil.findViewById(view,R.id.fl_planner_content);
        footButton =  ViewUtil.findViewById(view,R.id.foot_button_update);
        footButton.setOnClickListener(this);

        View updaterHeader =  ViewUtil.findViewById(view,R.id.updater_header_view);
        headerTitle = ViewUtil.findViewById(updaterHeader,R.id.layer_header_title);
        headerTitle.setText(R.string.student_planner_settings_personal_information_page_title);
        headerIconLeft = ViewUtil.findViewById(updaterHeader,R.id.layer_header_icon_left);
        headerIconLeft.setImageResource(R.drawable.shared_icon_left_arrow);
        ColorStateList  colorStateList = com.melnofen.mobile.android.bbfoundation.util.ColorUtil.getSelector(getResources().getColor(R.color.white),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.white));
        headerIconLeft.setColorFilter(colorStateList);
        headerIconLeft.setVisibility(android.view.View.VISIBLE);
        headerIconLeft.setOnClickListener(this);
        // The header's navigation part is hidden; only the title and the left icon are used.
        ViewUtil.findViewById(updaterHeader,R.id.layer_header_navigation).setVisibility(android.view.View.GONE);
        // mBottomError comes from the base class and gets a listener holding this fragment.
        mBottomError.setListener(new BottomErrorListener(this));
    }

    @Override
    public void onContainerViewCreated(Bundle savedInstanceState) {
        super.onContainerViewCreated(savedInstanceState);
    }

    @Override
    public boolean isCommitAllowStateLoss() {
        return true;
    }

    @Override
    public void fetchData() {
        // Skips loading while a commit runs or once a child page has been added to the container,
        // so returning to the page does not reload over an open editor.
        if (!committing && getChildFragmentManager().findFragmentById(R.id.fl_planner_content) == null){
            presenter.onUiPrepared();
            super.fetchData();
        }
    }

    @Override
    public boolean isWithoutCacheData() {
        // Delegates to the presenter, whose answer depends on its current state value.
        return presenter.showRefreshError();
    }

    @Override
    public android.view.View getContentView() {
        return contentView;
    }

    /**
     * Left empty, so margin requests from the base class have no effect on this page.
     */
    @Override
    public void setContentMarginBottom(int bottom) {

    }

    @Override
    public void onGetPersonalPreferenceError(int error, String msg) {
        onResponseError(error, msg);
    }

    @Override
    public void startUpdatePersonalInfoPage() {
        if (mLoadingView != null){
            // The listener is set before hideLoadingView(true), so it is in place when the hide
            // runs; without a loading view only the hide happens.
            mLoadingView.setLoadingFinishedListener(new PersonalInfoLoadingFinishedListener(this));
        }
        hideLoadingView(true);
    }

    @Override
    public void startUpdateInterestsPage() {
        if (mLoadingView != null){
            mLoadingView.setLoadingFinishedListener(new InterestsLoadingFinishedListener(this));
        }
        hideLoadingView(true);
    }

    /**
     * Moves the child container and the footer button together: up by the button height when
     * showing, back to 0 when hiding. A running animation is canceled first so two never fight
     * over the same views.
     */
    private void animateFooter(boolean show){
        if (animatorSet != null && animatorSet.isStarted()){
            animatorSet.cancel();
        }
        Activity activity = getActivity();
        // Looked up through the Activity rather than this fragment's view, so it finds the first
        // view with that id in the whole window.
        android.view.View animatorView = ViewUtil.findViewById(activity, R.id.fl_planner_content);
        float endTranslationY = 0;

        if (show){
            endTranslationY =  -getResources().getDimensionPixelSize(R.dimen.personal_info_page_next_button_height);
        }

        animatorSet = new AnimatorSet();

        // Each animation starts from the view's current translation, so a canceled slide continues
        // from where it stopped; with a 56 px button, showing animates both views to -56.
        animatorSet.playTogether(ObjectAnimator.ofFloat(animatorView,"translationY",animatorView.getTranslationY(),endTranslationY),
                ObjectAnimator.ofFloat(footButton,"translationY",footButton.getTranslationY(),endTranslationY));

        animatorSet.setDuration(300);
        animatorSet.start();

    }

    public void showPersonalInfoPage(){
        Fragment fragment = PersonalInfoFragment.createPersonalInfoFragment();
        // Adding a child here makes fetchData skip later loads, since its guard finds a fragment
        // in this container.
        getChildFragmentManager().beginTransaction().add(R.id.fl_planner_content, fragment, PersonalInfoFragment.FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public void showInterestPage(){
        Fragment fragment = InterestFragment.createInterestFragment();
        headerTitle.setText(R.string.student_planner_settings_personal_information_page_title);
        headerIconLeft.setImageResource(R.drawable.shared_icon_close);
        // Added under the PersonalInfoFragment tag and with the personal information title, as in
        // the line above.
        getChildFragmentManager().beginTransaction().add(R.id.fl_planner_content, fragment, PersonalInfoFragment.FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Order: the loading view is shown, the presenter starts the commit, the UI lock event goes
     * out, and only then is the flag set.
     */
    private void submitPreferences(){
        showLoadingView();
        presenter.commitPersonalPreferenceData();
        EventBus.getDefault().post(new FtueLockUiEvent(true));
        committing = true;
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.layer_header_icon_left){
            if (!committing){
                // The header back arrow is ignored while a commit is running.
                getActivity().onBackPressed();
            }
        }
        else if (v.getId() == R.id.foot_button_update){
            submitPreferences();
        }
    }


    @Override
    public boolean onBackKey() {
        // Returning true consumes the back key while committing; otherwise the base class decides.
        return committing ? true :super.onBackKey();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtueDataChanged(FtueUserPreferenceDataChanged ftueUserPreferenceDataChanged){
        // The footer shows only for data that is both valid and changed, so unchanged valid data
        // keeps it hidden.
        boolean enableNextButton =  ftueUserPreferenceDataChanged.isValid()
                && ftueUserPreferenceDataChanged.isChanged();

        animateFooter(enableNextButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtueDataInitialized(FtueUserPreferenceInitialized ftueUserPreferenceInitialized){
        // On first load validity alone decides, so valid initial data shows the footer.
        boolean enableNextButton =  ftueUserPreferenceInitialized.isValid();
        animateFooter(enableNextButton);
    }

    @Override
    public void commitPersonalPreferenceSuccess() {
        // Replaces the loading-finished listener so the end of the hide leads to the success
        // handling; committing stays set.
        mLoadingView.setLoadingFinishedListener(new CommitSuccessLoadingFinishedListener(this));
        hideLoadingView(true);
    }

    @Override
    public void commitPersonalPreferenceFail(int error, String msg) {
        // Clearing the flag lets back navigation and fetchData work again before the error is
        // shown.
        committing = false;
        onResponseError(error, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (presenter != null){
            // Null check covers a destroy that happens before onCreate created the presenter.
            presenter.destroy();
        }

        if (mLoadingView != null){
            // Drops the listener, which was given a reference to this fragment.
            mLoadingView.setLoadingFinishedListener(null);
        }
    }
}
