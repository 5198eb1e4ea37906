/*
 * Hosts the planner screen and carries out the view changes that a BbPlannerLayerPresenter
 * decides. Lifecycle, data-fetch, click and back-key calls go to the presenter, and the presenter
 * calls back to swap child fragments among the personal info, interests and main pages and to
 * reset the header. While preference data commits, isClickLocked blocks the header back icon and
 * the back key. Event bus messages about data validity slide the content and the next button up by
 * one button height or back to zero. The presenter must be created in onCreate before any other
 * callback, because nearly every one delegates to it.
 */
package com.melnofen.android.bbplanner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bbplanner.event.FtueLockUiEvent;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceDataChanged;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceInitialized;
import com.melnofen.android.bbplanner.interest.InterestFragment;
import com.melnofen.android.bbplanner.main.MainFragment;
import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BottomErrorListener;
import unnamed.AnimationUpdateListener;
import unnamed.ShowFtuePageListener;
import unnamed.ShowMainPageListener;

public class BbPlannerLayerFragment extends LayerFragmentWithLoading implements View.OnClickListener, BbPlannerLayerContract$View {

	/**
	 * Created in onCreate and used afterwards by most lifecycle, click and event methods.
	 */
	private BbPlannerLayerContract$Presenter presenter;

	private TextView titleView;

	private BbTintImageView leftIconView;

	private View navigationView;

    private TextView ftueButton;

	private View contentView;

	/**
	 * Next button height in pixels, read in onViewCreated; it is how far the content and button
	 * slide up when the data is valid.
	 */
	private float nextButtonHeight;

	/**
	 * Set while preference data commits; it blocks the header back icon and makes onBackKey
	 * consume the key.
	 */
	private boolean isClickLocked;

	/**
	 * Set when a saved bundle was restored, so the next populateHeaderView asks the presenter to
	 * rebuild the header once.
	 */
	private boolean isStateRestored;

	/**
	 * Last started animation, kept so a new validity event can cancel it before starting its own.
	 */
	private Animator activeAnimator;

	/**************************************** Lifecycle *********************************************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers for the FTUE events handled below; the registration is removed in showMainPage
		// or onDestroy.
		EventBus.getDefault().register(this);
		presenter = new BbPlannerLayerPresenter(this);
		// A null bundle starts the presenter at step 1; a saved one restores its step and
		// preference data.
		presenter.enterPlanner(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the presenter's step and preference data so onCreate can hand them back after
		// re-creation.
		presenter.saveState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.bb_planner_layer_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		leftIconView = (BbTintImageView)ViewUtil.findViewById(view, R.id.layer_header_icon_left);
		contentView = ViewUtil.findViewById(view, R.id.fl_planner_content);
		ftueButton = (TextView)ViewUtil.findViewById(view, R.id.btn_ftue_schedule);
		ftueButton.setOnClickListener(this);

		View headerView = ViewUtil.findViewById(view, R.id.fl_planner_header);
		titleView = (TextView)ViewUtil.findViewById(headerView, R.id.layer_header_title);
		titleView.setText(R.string.student_planner_base_page_title);

		leftIconView = (BbTintImageView) headerView.findViewById(R.id.layer_header_icon_left);
		navigationView = headerView.findViewById(R.id.layer_header_navigation);
		leftIconView.setOnClickListener(this);

		// Slides and button offsets below use this value, so it must be read before any page or
		// event moves views.
		nextButtonHeight = getResources().getDimension(R.dimen.personal_info_page_next_button_height);
		mBottomError.setListener(new BottomErrorListener(this));
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Only a real restore sets the flag; a fresh start leaves it false.
		if (savedInstanceState != null) isStateRestored = true;
	}

	@Override
	public void populateHeaderView(View view) {
		super.populateHeaderView(view);
		if (isStateRestored) {
			presenter.restoreView();
			// Cleared right after use so later header populations do not replay the restored step.
			isStateRestored = false;
		}
	}

	@Override
	public void fetchData() {
		// The base fetch runs only when the presenter starts a get (step 1) or a commit (step 4);
		// in any other step nothing is fetched.
		if (presenter.operateUserPreferenceData())
			super.fetchData();
	}

	/**
	 * The empty body means margin requests, including the one in onBackKey, leave the layout as it
	 * is.
	 */
	@Override
	public void setContentMarginBottom(int contentMarginBottom) {
	}

	@Override
	public View getContentView() {
		return contentView;
	}

	@Override
	public boolean isWithoutCacheData() {
		// True except on the interests page or during a commit, following the presenter's step.
		return presenter.showRefreshError();
	}

	/****************************************** Event Functions ************************************/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFtueDataChanged(FtueUserPreferenceDataChanged event) {
		// Valid data moves the content and button up by one button height; invalid data moves them
		// back to 0.
		animateContentTranslation(event.isValid());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFtueDataInitialized(FtueUserPreferenceInitialized event) {
		animateContentTranslation(event.isValid());
	}

	private void animateContentTranslation(boolean validState) {
		// Cancelling first keeps two animations from writing the same translations at once.
		if (activeAnimator != null && activeAnimator.isStarted()) {
			activeAnimator.cancel();
		}

		// Looks the container up again through the activity and returns when none is found.
		View contentView = ViewUtil.findViewById(getActivity(), R.id.fl_planner_content);
		if (contentView == null) {
			return;
		}

		// With nextButtonHeight of 48 px, valid data gives -48 and invalid data gives 0.
		final float endTranslation = validState? -nextButtonHeight : 0;
		if (presenter.isSelectingInterests()) {
			contentView.setTranslationY(0);
			// On the interest page the surprise text container and the placeholder are animated instead.
			View congratsView = ViewUtil.findViewById(contentView, R.id.planner_interest_surprise_text_container);
			final View placeHolder = ViewUtil.findViewById(contentView, R.id.interest_place_holder);
			// The goal height is one button height when valid and two when invalid, e.g. 48 or 96
			// px.
			final int targetHeight = validState? (int) nextButtonHeight : 2 * (int) nextButtonHeight;
			final float buttonCurrentTranslation = ftueButton.getTranslationY();

			// Skips the animation when the container already has the goal height, so a repeated
			// event leaves the views still.
			if (congratsView.getHeight() != targetHeight) {
				ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
				// The 0 to 1 fraction is handed to the listener together with the button's start
				// and end translations.
				va.addUpdateListener(new AnimationUpdateListener(this, validState, placeHolder, buttonCurrentTranslation, endTranslation));
				va.setDuration(300);
				va.start();
				activeAnimator = va;
			}
			// Returns so the content and button slide below, used on the personal info page, does
			// not also run.
			return;
		}

		AnimatorSet as = new AnimatorSet();
		// Both animators start from the current translation, so a slide cancelled above continues
		// from where it stopped.
		ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), endTranslation);
		ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(ftueButton, "translationY", ftueButton.getTranslationY(), endTranslation);
		as.playTogether(containerAnimator, buttonAnimator);
		as.setDuration(300);
		as.start();
		activeAnimator = as;
	}

	/**************************************** Planner Layer Functions *********************************/

	@Override
	public void startFtuePersonalInfoPage() {
		// With a loading view, the follow-up is installed as its finish listener before the hide
		// starts; without one, only the hide runs.
		if (mLoadingView != null)
			mLoadingView.setLoadingFinishedListener(new ShowFtuePageListener(this));

		hideLoadingView(true);
	}

	private void showPersonalInfoPage() {
		FragmentManager fm = getChildFragmentManager();
		PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.createPersonalInfoFragment();
		// Added without a back stack entry, so this page stays as the base child that the
		// interests page is stacked on.
		fm.beginTransaction().add(R.id.fl_planner_content, personalInfoFragment, PersonalInfoFragment.FRAGMENT_TAG).commit();
		showGettingStartedHeader();
	}

	private void showGettingStartedHeader() {
		// The personal info step is not modal; showInterestsHeader sets this to true.
		mIsModalFragment = false;
		titleView.setText(R.string.student_planner_ftue_getting_started_page_title);
		leftIconView.setVisibility(View.GONE);
		if (navigationView != null)
			navigationView.setVisibility(View.VISIBLE);
		ftueButton.setText(R.string.student_planner_ftue_getting_started_page_next_button_title);
	}

	@Override
	public void startFtueInterestsPage(boolean shiftAnimation) {

		InterestFragment interestFragment = InterestFragment.createInterestFragment();
		FragmentManager fm = getChildFragmentManager();
		// Pushed under InterestFragment.FRAGMENT_TAG, so the back key pops it with the slide-right
		// animations and showMainPage can find and pop it by that tag.
		fm.beginTransaction()
				.addToBackStack(InterestFragment.FRAGMENT_TAG)
				.setCustomAnimations(
						R.animator.fragment_slide_left_enter,
						R.animator.fragment_slide_left_exit,
						R.animator.fragment_slide_right_enter,
						R.animator.fragment_slide_right_exit)
				.add(R.id.fl_planner_content, interestFragment, InterestFragment.FRAGMENT_TAG)
				.commit();
		showInterestsHeader(shiftAnimation);
	}

	private void showInterestsHeader(boolean shiftAnimation) {
		mIsModalFragment = true;
		titleView.setText(R.string.student_planner_ftue_interest_page_title);
		leftIconView.setImageResource(R.drawable.shared_icon_left_arrow);
		ColorStateList csl = ColorUtil.getSelector(getResources().getColor(R.color.white), getResources().getColor(R.color.purple), getResources().getColor(R.color.white));
		leftIconView.setColorFilter(csl);
		leftIconView.setVisibility(View.VISIBLE);
		if (navigationView != null)
			navigationView.setVisibility(View.GONE);
		ftueButton.setText(R.string.student_planner_ftue_interest_page_finish);
		// shiftAnimation is true when no interest is empty, placing the button one button height
		// up at once, e.g. at -48 px.
		ftueButton.setTranslationY(shiftAnimation ? -nextButtonHeight : 0);

		View contentView = ViewUtil.findViewById(getActivity(), R.id.fl_planner_content);
		if (contentView != null) {
			// The content stays at 0 on this page; only the button and the placeholder move.
			contentView.setTranslationY(0);
		}
	}

	@Override
	public void goBackToFtuePersonalInfoPage() {
		View contentView = ViewUtil.findViewById(getActivity(), R.id.fl_planner_content);
		if (contentView != null) {
			// Puts both views at the raised -nextButtonHeight position that the personal info page
			// uses for valid data.
			contentView.setTranslationY(-nextButtonHeight);
		}

		ftueButton.setTranslationY(-nextButtonHeight);
		showGettingStartedHeader();
	}

	@Override
	public void startMainPage(boolean doAnimation) {
		if (mLoadingView != null)
			mLoadingView.setLoadingFinishedListener(new ShowMainPageListener(this, doAnimation));

		hideLoadingView(true);
	}

	private void showMainPage(boolean doAnimation) {
		// From here on, FTUE events no longer reach this fragment.
		EventBus.getDefault().unregister(this);
		FragmentManager fm = getChildFragmentManager();

		//cleanup the interest fragment
		Fragment interestFragment = fm.findFragmentByTag(InterestFragment.FRAGMENT_TAG);
		if (interestFragment != null && interestFragment.isAdded()) {
			fm.beginTransaction().remove(interestFragment).commit();
			// Popping inclusively drops the interests entry, so the back key cannot return to that
			// page.
			fm.popBackStack(InterestFragment.FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}

		MainFragment mainFragment = MainFragment.createMainFragment(doAnimation);
		// Replace removes the other children of the content container, such as the personal info
		// page.
		fm.beginTransaction().replace(R.id.fl_planner_content, mainFragment).commit();
		showMainHeader();
	}

	private void showMainHeader() {
		// Clears any commit lock; the FTUE button is set INVISIBLE, so it keeps its place in the
		// layout.
		isClickLocked = false;
		mIsModalFragment = false;
		ftueButton.setVisibility(View.INVISIBLE);
		leftIconView.setVisibility(View.GONE);
		if (navigationView != null)
			navigationView.setVisibility(View.VISIBLE);
		titleView.setText(R.string.student_planner_base_page_title);

		View contentView = ViewUtil.findViewById(getActivity(), R.id.fl_planner_content);
		if (contentView != null) {
			contentView.setTranslationY(0);
		}

		ftueButton.setTranslationY(0);
	}

	/**
	 * Static accessor that lets code outside the class reach the private button.
	 */
	public static TextView getFtueButtonFor(BbPlannerLayerFragment f) {
		return f.ftueButton;
	}

	/**
	 * Static entry point to the private showPersonalInfoPage.
	 */
	public static void showPersonalInfoPageFor(BbPlannerLayerFragment f) {
		f.showPersonalInfoPage();
	}

	@Override
	public void resumeFtuePersonalInfoPage() {
		showGettingStartedHeader();
		// Restored pages always start unlocked, even when the saved step was a commit.
		isClickLocked = false;
	}

	@Override
	public void resumeFtueInterestsPage(boolean shiftAnimation) {
		showInterestsHeader(shiftAnimation);
		isClickLocked = false;
	}

	@Override
	public void resumeMainPage() {
		showMainHeader();
		isClickLocked = false;
	}

	/**
	 * Static entry point to the private showMainPage.
	 */
	public static void showMainPageFor(BbPlannerLayerFragment f, boolean doAnimation) {
		f.showMainPage(doAnimation);
	}

	@Override
	public boolean isBaseLayer() {
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.layer_header_icon_left) {
			// Only the back icon checks the lock; a next-button click in any step other than 2 or
			// 3 is just logged by the presenter.
			if (!isClickLocked)
				onBackKey();
		} else if (v.getId() == R.id.btn_ftue_schedule) {
			presenter.goNextStep();
		}
	}

    /****************************************** User Preference Functions **************************************/
	@Override
	public void onUserPreferenceCommitting() {
		// We need to lock the UI when committing user preference data
		FtueLockUiEvent event = new FtueLockUiEvent(true);
		EventBus.getDefault().post(event);
		isClickLocked = true;
		// Calls the base fetch directly, because this class's fetchData would ask the presenter
		// again, and in step 4 that would start a second commit.
		BbPlannerLayerFragment.super.fetchData();
	}

    @Override
    public void onGetPersonalPreferenceError(final int errorStatus, String errorMessage) {
		// Unlocks before showing the error, so the back icon and the back key work again.
		isClickLocked = false;
		onResponseError(errorStatus, errorMessage);
	}

	// While the UI is locked the back key is consumed. Otherwise the presenter may first step back
	// from the interests page to the personal info page before the default back handling runs.
	@Override
	public boolean onBackKey() {
		if (isClickLocked) {
			return true;
		}
		// goBack is true only on the interests page or during a commit, and it has already moved
		// the presenter to step 2 when the loading and error UI is cleared.
		if (presenter.goBack()) {
			if (mLoadingView != null && mLoadingView.isShow()) {
				// 1. We need to stop the animation and move back to personal info screen while we see the loading view
				mLoadingView.clearAnimation();
				mLoadingView.setLoadingFinishedListener(null);
				hideLoadingView(true);
			}

			if (mBottomError != null && mBottomError.isShow()) {
				// 2. If we see commit user preference data error bar, we have to hide it
				mBottomError.slideOut();
				setContentMarginBottom(0);
			}
		}
		// Runs in every unlocked case, after any step back.
		return super.onBackKey();
	}

	@Override
	public void onDestroy() {
		// Detaches from the event bus and the loading view, so their callbacks cannot reach a
		// destroyed fragment.
		EventBus.getDefault().unregister(this);
		if (mLoadingView != null)
			mLoadingView.setLoadingFinishedListener(null);

		presenter.onDestroy();

		super.onDestroy();
	}

	@Override
	public boolean getUserSettingAlwaysDoFtue() {
		// An absent key reads as false, so FTUE then depends only on whether the preference data
		// has empty fields.
		return BbLearnApplication.getInstance().getAndroidPrefs().getBoolean("planner_shared_preference_always_do_ftue");
	}
}
