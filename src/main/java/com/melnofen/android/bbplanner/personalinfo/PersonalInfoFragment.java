/*
 * Shows three swipe selectors (school, time-in and student loan) and a school image, backed by a
 * PersonalInfoPresenter that holds the options and the selected indices. The presenter is built in
 * onCreate, before any views exist, and its constructor already calls onPersonalInfoInitialized,
 * which posts an FtueUserPreferenceInitialized event on the default EventBus. When the view is
 * created, each selector gets its listener, an adapter over the presenter's data and the
 * presenter's current index. Selected indices are saved to the Bundle and pushed back to the
 * selectors on restore. An FtueInterestsPageDestroyEvent makes the presenter re-send the
 * initialized notice.
 */
package com.melnofen.android.bbplanner.personalinfo;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.event.FtueInterestsPageDestroyEvent;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceDataChanged;
import com.melnofen.android.bbplanner.event.FtueUserPreferenceInitialized;
import com.melnofen.android.bbplanner.personalinfo.adapter.PersonInfoSelectorAdapter;
import com.melnofen.android.bbstudentshared.fragment.TranslateAnimationFragment;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.SchoolSelectListener;
import unnamed.TimeInSelectListener;
import unnamed.LoanSelectListener;

public class PersonalInfoFragment extends TranslateAnimationFragment implements PersonalInfoContract$View
{
    /**
     * The tag comes from the fully qualified class name, so it needs no hand-written string.
     */
    public static final String FRAGMENT_TAG = PersonalInfoFragment.class.getCanonicalName();

    /**
     * Bundle keys for the three selected indices: each is written in onSaveInstanceState and read
     * back in onViewStateRestored.
     */
    private static final String TIME_IN_CURRENT_INDEX_KEY = "time_in_current_index_key";
    private static final String SCHOOL_CURRENT_INDEX_KEY = "school_current_index_key";
    private static final String STUDENT_LOAN_CURRENT_INDEX_KEY = "student_loan_current_index_key";

    /**
     * Public, so the static getPresenter accessor and callers outside the class can reach it; it
     * stays null until onCreate runs.
     */
    public PersonalInfoContract$Presenter presenter;

    /*Content变量*/
    private ViewGroup contentLayout;
    private ImageView schoolIcon;
    private BbSwipeSelectorView schoolSelector;
    private BbSwipeSelectorView timeInSelector;
    private BbSwipeSelectorView loanSelector;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public PersonalInfoFragment()
    {

    }

    public static PersonalInfoFragment createPersonalInfoFragment(){
        return new PersonalInfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription spans the whole
        // fragment lifecycle, including while its view is destroyed.
        EventBus.getDefault().register(this);
        // Building the presenter reads the stored user preference and at once posts the
        // initialized event through onPersonalInfoInitialized. That works only because that
        // callback touches no views.
        presenter = new PersonalInfoPresenter(this);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false so the inflated layout is returned rather than added to the
        // container here.
        return inflater.inflate(R.layout.bb_planner_layer_personal_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view, savedInstanceState);
    }

    /**
     * savedInstanceState is not used here; restored indices are applied later in
     * onViewStateRestored.
     */
    private void bindViews(View view, Bundle savedInstanceState)
    {
        contentLayout = (ViewGroup) ViewUtil.findViewById(view, R.id.ll_personal_info_content);
        schoolIcon = (ImageView) ViewUtil.findViewById(view, R.id.iv_school_icon);
        schoolSelector = (BbSwipeSelectorView) ViewUtil.findViewById(view, R.id.bsw_school_view);
        schoolSelector.setOnItemSelectListener(new SchoolSelectListener(this));
        // Each adapter wraps the presenter's option list, and the selector opens at the
        // presenter's current index, which on a fresh start comes from the stored preference.
        PersonInfoSelectorAdapter schoolAdapter = new PersonInfoSelectorAdapter(getActivity(), presenter.getSchoolPersonalInfoData());
        schoolSelector.setAdapter(schoolAdapter, presenter.getSchoolIndex());

        timeInSelector = (BbSwipeSelectorView) ViewUtil.findViewById(view, R.id.bsw_time_view);
        timeInSelector.setOnItemSelectListener(new TimeInSelectListener(this));
        PersonInfoSelectorAdapter timeInAdapter = new PersonInfoSelectorAdapter(getActivity(),presenter.getTimeInPersonalInfoData());
        timeInSelector.setAdapter(timeInAdapter, presenter.getTimeInIndex());

        loanSelector = (BbSwipeSelectorView) ViewUtil.findViewById(view, R.id.bsw_loan_view);
        loanSelector.setOnItemSelectListener(new LoanSelectListener(this));
        PersonInfoSelectorAdapter loanAdapter = new PersonInfoSelectorAdapter(getActivity(), presenter.getStudentLoanPersonalInfoData());
        loanSelector.setAdapter(loanAdapter, presenter.getStudentLoanIndex());

        // This call must come after schoolIcon is assigned, because updateSchoolImage calls back
        // into updateSchoolLandscape, which sets the icon. The presenter's constructor does not
        // set the image, so this is where it first appears.
        presenter.updateSchoolImage();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the presenter's indices, not values read from the selectors, so the presenter
        // decides what gets restored.
        outState.putInt(SCHOOL_CURRENT_INDEX_KEY, presenter.getSchoolIndex());
        outState.putInt(TIME_IN_CURRENT_INDEX_KEY, presenter.getTimeInIndex());
        outState.putInt(STUDENT_LOAN_CURRENT_INDEX_KEY, presenter.getStudentLoanIndex());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // Null on first creation, in which case the selectors keep the indices given in bindViews.
        if (savedInstanceState != null)
        {
            // getInt yields 0 for a missing key, which would select the first option.
            schoolSelector.setSelectPosition(savedInstanceState.getInt(SCHOOL_CURRENT_INDEX_KEY));
            timeInSelector.setSelectPosition(savedInstanceState.getInt(TIME_IN_CURRENT_INDEX_KEY));
            loanSelector.setSelectPosition(savedInstanceState.getInt(STUDENT_LOAN_CURRENT_INDEX_KEY));
        }
    }

    @Override
    public void updateSchoolLandscape(int schoolResId)
    {
        schoolIcon.setImageResource(schoolResId);
    }

    /**
     * Also called from the presenter's constructor during onCreate, before any view is bound,
     * which is why it only posts an event.
     */
    @Override
    public void onPersonalInfoInitialized(boolean dataValid){
        EventBus.getDefault().post(new FtueUserPreferenceInitialized(dataValid));
    }

    @Override
    public void onPersonalInfoChanged(boolean dataValid, boolean hasChanges){
        EventBus.getDefault().post(new FtueUserPreferenceDataChanged(dataValid, hasChanges));
    }

    /**
     * Delivered on the main thread; the presenter answers by calling onPersonalInfoInitialized
     * again with freshly computed validity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFtueInterestsPageDestroyEvent(FtueInterestsPageDestroyEvent event){
        presenter.forceNotifyPersonalInfoInitialized();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops event delivery to a fragment that is being
        // torn down; it pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Returns null if the fragment's onCreate has not run yet.
     */
    public static PersonalInfoContract$Presenter getPresenter(PersonalInfoFragment fragment){
        return fragment.presenter;
    }
}
