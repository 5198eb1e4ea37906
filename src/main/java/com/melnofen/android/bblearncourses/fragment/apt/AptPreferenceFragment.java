/*
 * Shows one page of selectable preference options for a class schedule and passes the user's
 * choice back to the page that opened it. The option list, title, description and multi-choice
 * flag come from the arguments, or from the saved state on recreation, and are saved again so the
 * page survives rotation. A tap does one of three things: it opens a nested page for an option
 * that has its own sub-options, toggles the option in multi-choice mode, or returns the option at
 * once. A nested page is opened with a request code, and the index of the tapped option is
 * remembered. When the nested page returns, its result is written into that option and the list is
 * redrawn.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptPreferenceAdapter;
import com.melnofen.android.bblearncourses.util.AptPreferenceSDKStringUtil;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassLocationPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue$DayOfWeek;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayTimePreferenceValue$Type;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData$AptPreferenceType;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackButtonClickListener;

/**
 * Generic over the preference data type, so subclasses such as the day page can keep typed lists
 * while sharing the navigation and result handling below.
 */
public class AptPreferenceFragment<T extends AptPreferenceData> extends LayerFragment implements AptPreferenceAdapter.PreferenceItemClickListener
{
    public static final String EXTRA_PREFERENCE_OPTIONS = "extra_preference_options";
    public static final String EXTRA_PREFERENCE_MULTI_CHOICE = "extra_preference_multi_choice";
    public static final String EXTRA_PREFERENCE_DESCRIPTION_TITLE = "extra_preference_instrument_title";
    public static final String EXTRA_PREFERENCE_DATA_TO_UPDATE_INDEX = "saved_preference_data_to_update";

    /**
     * Options shown in the list; it is replaced by updateContent and edited in place when a nested
     * page returns.
     */
    protected ArrayList<T> mPreferenceData;
    protected String mTitle;
    protected boolean mIsMultiChoice;
    protected String mDescription;
    /**
     * Position in mPreferenceData of the option whose nested page is open; -1 means none.
     */
    protected int mToUpdatePreferenceDataIndex;
    protected AptPreferenceAdapter mAptPreferenceAdapter;

    protected View mContainerView;
    /**
     * Values currently ticked in multi-choice mode; onBackKey returns this list as the result.
     */
    protected ArrayList<AptPreferenceValue> mMultiChoiceValue = new ArrayList<AptPreferenceValue>();

    @Override
    public void onCreate(
            Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Saved state wins over the original arguments, so toggles and nested results made before
        // recreation are not lost.
        initArguments(savedInstanceState == null ? getArguments() : savedInstanceState);
        initService();
    }

    protected void initArguments(
            Bundle args)
    {
        mPreferenceData = args.getParcelableArrayList(EXTRA_PREFERENCE_OPTIONS);
        mTitle = args.getString("extra_section_name", "");
        mIsMultiChoice = args.getBoolean(EXTRA_PREFERENCE_MULTI_CHOICE, false);
        // Seeds the multi-choice selection from the options already flagged as selected, so the
        // selection starts from what the caller passed in.
        if (mIsMultiChoice)
        {
            for (T data : mPreferenceData)
            {
                if (data.isSelected())
                {
                    mMultiChoiceValue.add(data.getPreferenceValue());
                }
            }
        }
        mDescription = args.getString(EXTRA_PREFERENCE_DESCRIPTION_TITLE, "");

        // Defaults to -1, which getToUpdatePreference treats as "no option to update".
        mToUpdatePreferenceDataIndex = args.getInt(EXTRA_PREFERENCE_DATA_TO_UPDATE_INDEX, -1);
    }

    /**
     * Hook for subclasses; it runs after arguments are read, so the fields are already set.
     */
    protected void initService()
    {
    }

    protected void destroyService()
    {
    }

    @Override
    public void onDestroy()
    {
        // The subclass hook runs before the superclass teardown.
        destroyService();
        super.onDestroy();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // Runs after onCreate, so mIsMultiChoice and mDescription are ready when initContent first
        // builds the adapter.
        mContainerView = inflateContainerView(inflater, container, savedInstanceState);
        initContent(mContainerView);
        return mContainerView;
    }

    protected View inflateContainerView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.apt_class_schedule_preference_layout, container, false);
    }

    @Override
    public void populateHeaderView(
            View view)
    {
        super.populateHeaderView(view);
        updatePageTitle(view, mTitle);
    }

    protected void updatePageTitle(
            View view,
            String title)
    {
        // An empty title keeps the existing header text and leaves mTitle unchanged.
        if (StringUtil.isNotEmpty(title))
        {
            ((TextView) view.findViewById(R.id.layer_header_title)).setText(title);
            mTitle = title;
        }

        // The left icon is always made visible as a back arrow, whether or not the title changed.
        BbTintImageView headIcon = (BbTintImageView) view.findViewById(R.id.layer_header_icon_left);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.apt_academic_plan_workload_title_left_icon_selector);
        headIcon.setVisibility(View.VISIBLE);
        headIcon.setColorFilter(colorStateList);
        headIcon.setImageResource(R.drawable.shared_icon_left_arrow);
        //Add on click feature for left icon
        headIcon.setOnClickListener(new BackButtonClickListener(this));
    }

    protected void updateContent(
            List<T> data,
            String title)
    {
        // The cast needs the caller to pass an ArrayList; other List types fail here with
        // ClassCastException. This also needs mContainerView, so it is only valid after
        // onCreateView.
        mPreferenceData = (ArrayList<T>) data;
        updatePageTitle(mContainerView.findViewById(R.id.layer_header_layout), title);
        getPreferenceAdapter().updateData(data);
    }

    protected void initContent(
            View container)
    {
        RecyclerView preferenceRecyclerView = (RecyclerView) container.findViewById(R.id.apt_class_schedule_preference_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        preferenceRecyclerView.setLayoutManager(layoutManager);
        // The click listener is set before the adapter is attached, so no item can be tapped
        // without a listener.
        getPreferenceAdapter().setPreferenceItemClickListener(this);
        preferenceRecyclerView.setAdapter(getPreferenceAdapter());

        updateContent(mPreferenceData, mTitle);
    }

    @Override
    public void onSaveInstanceState(
            Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // These keys match the ones read in initArguments, so a restored fragment rebuilds the
        // same state.
        outState.putParcelableArrayList(EXTRA_PREFERENCE_OPTIONS, mPreferenceData);
        outState.putBoolean(EXTRA_PREFERENCE_MULTI_CHOICE, mIsMultiChoice);
        outState.putString(EXTRA_PREFERENCE_DESCRIPTION_TITLE, mDescription);
        outState.putString("extra_section_name", mTitle);

        outState.putInt(EXTRA_PREFERENCE_DATA_TO_UPDATE_INDEX, mToUpdatePreferenceDataIndex);
    }

    /**
     * Creates the adapter once, on first use; the multi-choice flag and the description header are
     * fixed at that moment and later field changes do not reach it.
     */
    protected AptPreferenceAdapter getPreferenceAdapter()
    {
        if (mAptPreferenceAdapter == null)
        {
            mAptPreferenceAdapter = new AptPreferenceAdapter(
                    getActivity(),
                    mIsMultiChoice);
            // The description header is only added when there is text. For example, the time page
            // gets an empty description from setArguments, so it has no header.
            if (StringUtil.isNotEmpty(mDescription))
            {
                AptPreferenceHeaderInfo headerInfo = new AptPreferenceHeaderInfo(
                        R.layout.apt_class_schedule_preference_item_header_layout,
                        mDescription);
                mAptPreferenceAdapter.addHeader(headerInfo);
            }
        }
        return mAptPreferenceAdapter;
    }

    @Override
    public final void onItemClicked(
            AptPreferenceData clickedData)
    {
        // Clears any earlier index, so a stale position is not reused if this tap does not open a
        // nested page.
        mToUpdatePreferenceDataIndex = -1;
        // Options with sub-options always open a nested page, even in multi-choice mode; only leaf
        // options are toggled or returned.
        if (CollectionUtil.isNotEmpty(clickedData.getOptions()))
        {
            startPreferenceFragmentForResult((T) clickedData);
        }
        else if (mIsMultiChoice)
        {
            //toggle the value in the array list
            if (mMultiChoiceValue.contains(clickedData.getPreferenceValue()))
            {
                mMultiChoiceValue.remove(clickedData.getPreferenceValue());
            }
            else
            {
                mMultiChoiceValue.add(clickedData.getPreferenceValue());
            }
        }
        else
        {
            // In single-choice mode a tap on a leaf finishes at once and returns the tapped value.
            Bundle data = new Bundle();
            data.putParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_SELECTED_PREFERENCE_VALUE.name(),
                               clickedData.getPreferenceValue());
            finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_PREFERENCE_VALUE_UPDATED.ordinal(), data);
        }
    }

    @Override
    public boolean onBackKey()
    {
        // Multi-choice pages return their selection on back, even when it is unchanged;
        // single-choice pages report a cancel, which the parent's onFragmentResultDelegate
        // ignores.
        if (mIsMultiChoice)
        {
            Bundle data = new Bundle();
            data.putParcelableArrayList(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_PREFERENCE_VALUE_LIST.name(), mMultiChoiceValue);
            finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_PREFERENCE_VALUE_UPDATED.ordinal(), data);
        }
        else
        {
            finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_SET_CLASS_PREFERENCE_CANCEL.ordinal(), null);
        }
        return true;
    }

    protected void startPreferenceFragmentForResult(
            T data)
    {
        //save the data to update index
        mToUpdatePreferenceDataIndex = mPreferenceData.indexOf(data);
        FeatureFactoryStudentBase.FeatureRequestCode requestCode = generateFeatureRequestCode(data.getAptPreferenceType());
        AptPreferenceFragment moreSectionFragment = getPreferenceFragment(requestCode);
        // Fills the empty bundle that getPreferenceFragment attached to the child, so the child
        // reads these values in its own initArguments.
        setArguments(moreSectionFragment.getArguments(), requestCode, data);
        // The enum ordinal is used as the int request code; onFragmentResultDelegate maps it back
        // with values()[requestCode].
        LayerConductor.getInstance().addLayerForResult(moreSectionFragment, requestCode.ordinal());
    }

    protected void setArguments(
            Bundle argument,
            FeatureFactoryStudentBase.FeatureRequestCode requestCode,
            AptPreferenceData data)
    {
        // Request codes not listed below leave the title and description empty and the page
        // single-choice.
        String title = "";
        String description = "";
        boolean isMultiChoise = false;
        switch (requestCode)
        {
            case APT_PREFERENCE_SELECT_DAY:
                title = getString(R.string.student_apt_class_preference_day_page_title);
                description = getString(R.string.student_apt_class_preference_day_page_description);
                break;
            case APT_PREFERENCE_SELECT_TIME:
                // The time page shows the tapped option's title in its heading. It is the only
                // page here opened in multi-choice mode, and it has no description.
                title = getString(R.string.student_apt_class_preference_time_page_title, data.getTitle());
                isMultiChoise = true;
                break;
            case APT_PREFERENCE_SELECT_CLASS_FORMAT:
                title = getString(R.string.student_apt_class_preference_class_format_page_title);
                description = getString(R.string.student_apt_class_preference_class_format_page_description);
                break;
            case APT_PREFERENCE_SELECT_CLASS_LOCATION:
                title = getString(R.string.student_apt_class_preference_class_location_page_title);
                description = getString(R.string.student_apt_class_preference_class_location_page_description);
                break;

        }
        argument.putString(EXTRA_PREFERENCE_DESCRIPTION_TITLE, description);
        argument.putString("extra_section_name", title);
        argument.putBoolean(EXTRA_PREFERENCE_MULTI_CHOICE, isMultiChoise);
        argument.putBoolean("EXTRA_IS_MODAL", true);
        // The tapped option's sub-options become the child page's list; the cast needs
        // getOptions() to return an ArrayList of Parcelable items.
        argument.putParcelableArrayList(EXTRA_PREFERENCE_OPTIONS, (ArrayList<? extends Parcelable>) data.getOptions());
    }

    protected AptPreferenceFragment getPreferenceFragment(
            FeatureFactoryStudentBase.FeatureRequestCode requestCode)
    {
        Bundle data = new Bundle();
        AptPreferenceFragment fragment = null;
        // Only the day request gets the day-specific subclass; every other code uses this class.
        switch (requestCode)
        {
            case APT_PREFERENCE_SELECT_DAY:
                fragment = new AptDayPreferenceFragment();
                break;
            default:
                fragment = new AptPreferenceFragment();
                break;
        }
        // An empty bundle is attached here so the caller can fill it through getArguments().
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void onFragmentResultDelegate(
            int requestCode,
            int resultCode,
            Bundle data)
    {
        super.onFragmentResultDelegate(requestCode, resultCode, data);
        // Any result other than cancel is applied, then the list is redrawn with the edited data.
        if (resultCode != FeatureFactoryStudentBase.FeatureResultStatus.APT_SET_CLASS_PREFERENCE_CANCEL.ordinal())
        {
            //apply the result data
            doUpdateResultData(FeatureFactoryStudentBase.FeatureRequestCode.values()[requestCode], data);

            //update content view
            updateContent(mPreferenceData, mTitle);
        }
    }

    /**
     * Index bounds: -1, or any value of size() or more, gives null and a warning. For example,
     * with 3 options only 0 to 2 are valid.
     */
    protected T getToUpdatePreference()
    {
        T data = null;
        if (mToUpdatePreferenceDataIndex < 0 || mToUpdatePreferenceDataIndex > mPreferenceData.size() - 1)
        {
            Logr.warn(getClass().getSimpleName(), " Preference to update is invalid !!!");
        }
        else
        {
            data = mPreferenceData.get(mToUpdatePreferenceDataIndex);
        }
        return data;
    }

    protected void doUpdateResultData(
            FeatureFactoryStudentBase.FeatureRequestCode requestCode,
            Bundle data)
    {
        // Results with no target option or no data bundle are logged and ignored.
        T dataToUpdate = getToUpdatePreference();
        if (dataToUpdate == null)
        {
            Logr.warn(getClass().getSimpleName(), " Preference to update is invalid !!!");
        }
        else if (data == null)
        {
            Logr.warn(getClass().getSimpleName(), " Result data is invalid !!!");
        }
        else
        {
            switch (requestCode)
            {
                case APT_PREFERENCE_SELECT_CLASS_FORMAT:
                    // Class format: the chosen value and text are copied into the existing
                    // preference value rather than replacing the object, so anything holding a
                    // reference to it sees the change.
                    AptPreferenceValue clickedValue = data.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_SELECTED_PREFERENCE_VALUE.name());
                    if (dataToUpdate != null)
                    {
                        dataToUpdate.getPreferenceValue().setValue(clickedValue.getValue());
                        dataToUpdate.getPreferenceValue().setText(clickedValue.getText());
                    }
                    break;
                case APT_PREFERENCE_SELECT_CLASS_LOCATION:
                    // Location: only the id and text are copied; the cast needs the stored value
                    // to be an AptClassLocationPreferenceValue.
                    AptClassLocationPreferenceValue value = data.getParcelable(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_SELECTED_PREFERENCE_VALUE.name());
                    if (dataToUpdate != null)
                    {
                        ((AptClassLocationPreferenceValue) dataToUpdate.getPreferenceValue()).setId(value.getId());
                        dataToUpdate.getPreferenceValue().setText(value.getText());
                    }
                    break;
                case APT_PREFERENCE_SELECT_DAY:
                    // Day: the result is a list of per-day values from the nested day page, and it
                    // is folded back into this day/time preference.
                    AptDayTimePreferenceData dayTimePreferenceData = (AptDayTimePreferenceData) dataToUpdate;
                    AptDayTimePreferenceValue updateValue = dayTimePreferenceData.getPreferenceValue();

                    ArrayList<AptDayPreferenceValue> updatedDayTimePrefereceValueList =
                            data.getParcelableArrayList(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_PREFERENCE_VALUE_LIST.name());

                    ArrayList<AptDayTimePreferenceValue$DayOfWeek> dayOfWeeks = new ArrayList<AptDayTimePreferenceValue$DayOfWeek>();
                    boolean containWeekend = false;
                    for (AptDayPreferenceValue dayPreferenceValue : updatedDayTimePrefereceValueList)
                    {
                        // A day counts as selected only if it has at least one time of day; days
                        // with a null or empty array are left out of dayOfWeeks.
                        if (dayPreferenceValue.getTimeOfDays() != null && dayPreferenceValue.getTimeOfDays().length > 0)
                        {
                            //is selected
                            AptDayTimePreferenceValue$DayOfWeek dayOfWeek = AptDayTimePreferenceValue$DayOfWeek.getTypeFromValue(dayPreferenceValue.getValue());
                            dayOfWeeks.add(dayOfWeek);
                            if (dayOfWeek == AptDayTimePreferenceValue$DayOfWeek.SATURDAY
                                    || dayOfWeek == AptDayTimePreferenceValue$DayOfWeek.SUNDAY)
                            {
                                containWeekend = true;
                            }
                        }
                        // Every returned day value, selected or not, replaces the stored option
                        // with the same value, so cleared days are written back too.
                        for (AptDayPreferenceData dayPreferenceData : dayTimePreferenceData.getOptions())
                        {
                            if (dayPreferenceData.getPreferenceValue().getValue() == dayPreferenceValue.getValue())
                            {
                                dayPreferenceData.setPreferenceValue(dayPreferenceValue);
                            }
                        }
                    }

                    // Summary type from the selected days. For example, with seven DayOfWeek
                    // values, all seven gives ALL_DAY; five with neither Saturday nor Sunday gives
                    // WEEK_DAY; five including Saturday, or any other count, gives OTHER; none
                    // gives NONE.
                    if (CollectionUtil.isEmpty(dayOfWeeks))
                    {
                        updateValue.setType(AptDayTimePreferenceValue$Type.NONE);
                    }
                    else if (dayOfWeeks.size() == AptDayTimePreferenceValue$DayOfWeek.values().length)
                    {
                        updateValue.setType(AptDayTimePreferenceValue$Type.ALL_DAY);
                    }
                    else if (dayOfWeeks.size() == AptDayTimePreferenceValue$DayOfWeek.values().length - 2 && !containWeekend)
                    {
                        updateValue.setType(AptDayTimePreferenceValue$Type.WEEK_DAY);
                    }
                    else
                    {
                        updateValue.setType(AptDayTimePreferenceValue$Type.OTHER);
                    }
                    AptDayTimePreferenceValue$DayOfWeek[] dayOfWeekArray = new AptDayTimePreferenceValue$DayOfWeek[dayOfWeeks.size()];
                    updateValue.setDayOfWeeks(dayOfWeeks.toArray(dayOfWeekArray));
                    // Runs last, after the type and day array are set, so the derived display data
                    // is built from the updated value.
                    AptPreferenceSDKStringUtil.fillDayTimeData(getActivity(), dayTimePreferenceData);
                    break;
            }
        }
    }

    protected final FeatureFactoryStudentBase.FeatureRequestCode generateFeatureRequestCode(
            AptPreferenceData$AptPreferenceType prefenceType)
    {
        FeatureFactoryStudentBase.FeatureRequestCode requestCode = null;
        // Maps each preference type to the code used to open its nested page: DAY_TIME opens the
        // day page and DAY opens the time page. Any other type leaves the result null.
        switch (prefenceType)
        {
            case CLASS_FORMAT:
                requestCode = FeatureFactoryStudentBase.FeatureRequestCode.APT_PREFERENCE_SELECT_CLASS_FORMAT;
                break;
            case CLASS_LOCATION:
                requestCode = FeatureFactoryStudentBase.FeatureRequestCode.APT_PREFERENCE_SELECT_CLASS_LOCATION;
                break;
            case DAY:
                requestCode = FeatureFactoryStudentBase.FeatureRequestCode.APT_PREFERENCE_SELECT_TIME;
                break;
            case DAY_TIME:
                requestCode = FeatureFactoryStudentBase.FeatureRequestCode.APT_PREFERENCE_SELECT_DAY;
                break;
        }

        return requestCode;
    }
}
