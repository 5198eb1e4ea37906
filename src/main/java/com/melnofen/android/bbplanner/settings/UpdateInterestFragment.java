/*
 * Layer-based settings page on LayerFragmentWithLoading that runs the same load, edit and commit
 * flow as BbPlannerSettingFragment with the same presenter. Preferences load when fetchData runs,
 * the presenter's callbacks install loading-finished listeners that open the personal info or
 * interests child page, and EventBus data events drive the footer animation. Here the header shows
 * a close icon and the interest title, back always closes the layer unless a commit is running,
 * and a successful commit also posts DiscoverInterestsUpdatePreFinishEvent. The committing flag is
 * set at the start of a commit and cleared only when it fails.
 */
package com.melnofen.android.bbplanner.settings;

import android.animation.Animator;
import android.animation.ValueAnimator;
import androidx.fragment.app.Fragment;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.event.DiscoverInterestsUpdatePreFinishEvent;
import com.melnofen.android.bbplanner.event.FtueLockUiEvent;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceDataChanged;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceInitialized;
import com.melnofen.android.bbplanner.interest.InterestFragment;
import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FooterAnimatorUpdateListener;
import unnamed.SettingPresenterContract;
import unnamed.SettingViewContract;
import unnamed.UpdateCommitFinishedListener;
import unnamed.BottomErrorListener;
import unnamed.UpdateInterestsLoadingFinishedListener;
import unnamed.UpdatePersonalInfoLoadingFinishedListener;

/**
 * Layer based variant of the planner settings page.
 * See {@link BbPlannerSettingFragment} for the container based variant.
 */
public class UpdateInterestFragment extends LayerFragmentWithLoading implements View.OnClickListener, SettingViewContract{

    private View contentView;
    /**
     * Last started footer animation, canceled before a new one begins.
     */
    private Animator footerAnimator;
    public TextView footButton;

    private SettingPresenterContract presenter;

    private String whatToUpdate;
    /**
     * Raised at the start of submitPreferences and lowered only in commitPersonalPreferenceFail;
     * it gates the close icon, the back key and fetchData.
     */
    private boolean committing;
    private TextView headerTitle;
    private BbTintImageView headerIconLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the two @Subscribe handlers; unregistered in onDestroy.
        EventBus.getDefault().register(this);

        Bundle arg = getArguments();
        if (arg != null){
            whatToUpdate = arg.getString("planner_setting_what_to_update");
        }

        // Without arguments whatToUpdate is null and the presenter's dispatch only logs an error.
        presenter = new BbPlannerSettingPresenter(this,whatToUpdate);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here; the fragment machinery adds the returned view.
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
        headerIconLeft = ViewUtil.findViewById(updaterHeader,R.id.layer_header_icon_left);
        headerIconLeft.setImageResource(R.drawable.shared_icon_close);
        ColorStateList  colorStateList = com.melnofen.mobile.android.bbfoundation.util.ColorUtil.getSelector(getResources().getColor(R.color.white),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.white));
        headerIconLeft.setColorFilter(colorStateList);
        headerIconLeft.setVisibility(android.view.View.VISIBLE);
        headerIconLeft.setOnClickListener(this);
        headerTitle.setText(R.string.student_planner_ftue_interest_page_title);
        ViewUtil.findViewById(updaterHeader,R.id.layer_header_navigation).setVisibility(android.view.View.GONE);
        // mBottomError comes from the base class and gets a listener that holds this fragment.
        mBottomError.setListener(new BottomErrorListener(this));
    }

    @Override
    public boolean isCommitAllowStateLoss() {
        return true;
    }

    @Override
    public void fetchData() {
        // Loads only when no commit is running and no child page has been added yet, so a shown
        // editor is not reloaded.
        if (!committing && getChildFragmentManager().findFragmentById(R.id.fl_planner_content) == null){
            presenter.onUiPrepared();
            super.fetchData();
        }
    }

    @Override
    public boolean isWithoutCacheData() {
        // The base class's cache question is answered by the presenter's state.
        return presenter.showRefreshError();
    }

    @Override
    public android.view.View getContentView() {
        return contentView;
    }

    /**
     * Left empty, so margin requests from the base class change nothing here.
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
            // Installed before the hide so it is in place when the hide runs; without a loading
            // view only the hide happens.
            mLoadingView.setLoadingFinishedListener(new UpdatePersonalInfoLoadingFinishedListener(this));
        }
        hideLoadingView(true);
    }

    @Override
    public void startUpdateInterestsPage() {
        if (mLoadingView != null){
            mLoadingView.setLoadingFinishedListener(new UpdateInterestsLoadingFinishedListener(this));
        }
        hideLoadingView(true);
    }

    /**
     * Cancels any running footer animation, resets the container's translation, and animates only
     * when the text container's height differs from its target. Because the cancel comes first, a
     * call that skips the animation still stops one in progress.
     */
    private void animateFooter(final boolean show){
        if (footerAnimator != null && footerAnimator.isStarted()){
            footerAnimator.cancel();
        }

        // Negative button height when showing, 0 when hiding.
        float endTranslationY =  show ? -getResources().getDimensionPixelSize(R.dimen.personal_info_page_next_button_height) : 0;
        contentView.setTranslationY(0);

        // Both views are looked up inside the child container, so the child page's layout must
        // already contain them.
        final View surpriseTextContainer = ViewUtil.findViewById(contentView, R.id.planner_interest_surprise_text_container);
        final View placeHolder = ViewUtil.findViewById(contentView, R.id.interest_place_holder);

        int footButtonHeight = (int) getResources().getDimension(R.dimen.personal_info_page_next_button_height);
        // Target height is one button height when showing and two when hiding; with a 48 px button
        // that is 48 or 96, and a container already at that height gets no animation.
        int endTextContainerHeight = show ? footButtonHeight : footButtonHeight*2;
        float startTranslationY = footButton.getTranslationY();
        if (surpriseTextContainer.getHeight() != endTextContainerHeight){
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            // The animator only runs from 0 to 1; the listener receives the direction, the
            // placeholder and the start and end translations of the footer button.
            valueAnimator.addUpdateListener(new FooterAnimatorUpdateListener(this, show, placeHolder, startTranslationY, endTranslationY));

            valueAnimator.setDuration(300);
            valueAnimator.start();

            footerAnimator = valueAnimator;
        }

    }

    public void showPersonalInfoPage(){
        headerTitle.setText(R.string.student_planner_settings_personal_information_page_title);
        Fragment fragment = PersonalInfoFragment.createPersonalInfoFragment();
        // Sets the personal information title before adding the child page.
        getChildFragmentManager().beginTransaction().add(R.id.fl_planner_content, fragment, PersonalInfoFragment.FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public void showInterestPage(){
        Fragment fragment = InterestFragment.createInterestFragment();
        // The added child makes fetchData skip later loads.
        getChildFragmentManager().beginTransaction().add(R.id.fl_planner_content, fragment, InterestFragment.FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void submitPreferences(){
        // The flag goes up before the loading view and the commit, so the close icon and back key
        // are blocked from the start.
        committing = true;
        showLoadingView();
        presenter.commitPersonalPreferenceData();
        EventBus.getDefault().post(new FtueLockUiEvent(true));
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.layer_header_icon_left){
            if (!committing){
                // Closes the layer unless a commit is running.
                finish();
            }
        }
        else if (v.getId() == R.id.foot_button_update){
            submitPreferences();
        }
    }


    @Override
    public boolean onBackKey() {
        // Always returns true, so the back key never reaches the base class; it closes the layer
        // only when no commit runs.
        if (!committing){
            finish();
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtueDataChanged(FtueUserPreferenceDataChanged ftueUserPreferenceDataChanged){
        // The footer shows only when the edited data is valid and differs from what was loaded.
        boolean enableNextButton =  ftueUserPreferenceDataChanged.isValid()
                && ftueUserPreferenceDataChanged.isChanged();

        animateFooter(enableNextButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtueDataInitialized(FtueUserPreferenceInitialized ftueUserPreferenceInitialized){
        // On first load only validity counts.
        boolean enableNextButton =  ftueUserPreferenceInitialized.isValid();
        animateFooter(enableNextButton);
    }

    @Override
    public void commitPersonalPreferenceSuccess() {
        if (mLoadingView != null){
            // The event and the commit-finished listener are used only when a loading view exists;
            // the hide runs either way and committing stays set.
            EventBus.getDefault().post(new DiscoverInterestsUpdatePreFinishEvent());
            mLoadingView.setLoadingFinishedListener(new UpdateCommitFinishedListener(this));
        }
        hideLoadingView(true);
    }

    @Override
    public void commitPersonalPreferenceFail(int error, String msg) {
        // Lowering the flag lets the user close the layer and lets fetchData run again.
        committing = false;
        onResponseError(error, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (presenter != null){
            // The presenter's destroy cancels through the static UserPreferenceHandler.
            presenter.destroy();
        }

        if (mLoadingView != null){
            // Removes the listener, which holds a reference to this fragment.
            mLoadingView.setLoadingFinishedListener(null);
        }
    }
}
