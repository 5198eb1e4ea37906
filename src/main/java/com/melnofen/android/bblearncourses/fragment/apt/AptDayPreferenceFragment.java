/*
 * Edits day and time-of-day class preferences, adding a description header to the list and
 * returning the edited values when the user goes back. Result data from a child editor is
 * converted into TimeOfDay values, written into the preference being edited, and marks the page as
 * changed. That changed flag survives through the arguments and saved state under one key. On
 * back, if anything changed, every preference value is packed into the result bundle and the page
 * finishes with APT_PREFERENCE_VALUE_UPDATED.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.os.Bundle;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptDayPreferenceAdapter;
import com.melnofen.android.bblearncourses.adapter.apt.AptPreferenceAdapter;
import com.melnofen.android.bblearncourses.util.AptPreferenceSDKStringUtil;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceValue;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptDayPreferenceValue$TimeOfDay;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

import java.util.ArrayList;
import java.util.List;

public class AptDayPreferenceFragment extends AptPreferenceFragment<AptDayPreferenceData> {

    public static final String EXTRA_DATA_UPDATED = "extra_data_updated";

    /**
     * Becomes true after the first doUpdateResultData and is never reset, so every later back
     * press returns the full list.
     */
    private boolean isDataUpdated;

    @Override
    protected AptPreferenceAdapter getPreferenceAdapter() {
        // The adapter is created lazily and only once, so the header is added a single time and
        // only when a description exists.
        if (mAptPreferenceAdapter == null){
            mAptPreferenceAdapter = new AptDayPreferenceAdapter(getActivity(), mIsMultiChoice);
            if (StringUtil.isNotEmpty(mDescription)){
                AptPreferenceHeaderInfo headerInfo = new AptPreferenceHeaderInfo(R.layout.apt_class_schedule_preference_item_header_layout, mDescription);
                mAptPreferenceAdapter.addHeader(headerInfo);
            }
        }

        return mAptPreferenceAdapter;
    }

    @Override
    protected void initArguments(Bundle args) {
        super.initArguments(args);
        // This uses the same key onSaveInstanceState writes, and the value is false when the key
        // is absent.
        isDataUpdated = args.getBoolean(EXTRA_DATA_UPDATED);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_DATA_UPDATED, isDataUpdated);
    }

    @Override
    protected void doUpdateResultData(FeatureFactoryStudentBase.FeatureRequestCode requestCode, Bundle data) {
        isDataUpdated = true;
        List<AptPreferenceValue> prefTimeOfDays = data.getParcelableArrayList(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_PREFERENCE_VALUE_LIST.name());
        AptDayPreferenceValue$TimeOfDay[] updatedTimeOfDays;
        // An empty list gives an empty array, which clears the time-of-day choices of the
        // preference being edited.
        if (CollectionUtil.isEmpty(prefTimeOfDays)){
            updatedTimeOfDays = new AptDayPreferenceValue$TimeOfDay[]{};
        }else{
            updatedTimeOfDays = new AptDayPreferenceValue$TimeOfDay[prefTimeOfDays.size()];
        }

        for (int i = 0; i < prefTimeOfDays.size(); i++) {
            // Each returned value is mapped back to its enum in the same order; two values give an
            // array of length 2.
            updatedTimeOfDays[i] = AptDayPreferenceValue$TimeOfDay.getTypeFromValue(prefTimeOfDays.get(i).getValue());
        }

        AptDayPreferenceData dayData = getToUpdatePreference();
        dayData.getPreferenceValue().setTimeOfDays(updatedTimeOfDays);
        // Runs after the new array is set, so the helper works from the updated time-of-day
        // values.
        AptPreferenceSDKStringUtil.fillDayData(getActivity(), dayData);
    }

    @Override
    public boolean onBackKey() {
        boolean result = false;
        if (isDataUpdated){
            Bundle result4Ui = new Bundle();
            ArrayList<AptDayPreferenceValue> dataUpdated = new ArrayList<>();
            // All preferences are returned, not just the one edited, so the caller gets the whole
            // current set.
            for (AptDayPreferenceData pref : mPreferenceData) {
                dataUpdated.add(pref.getPreferenceValue());
            }
            result4Ui.putParcelableArrayList(FeatureFactoryStudentBase.FeatureResponseDataKey.APT_PREFERENCE_VALUE_LIST.name(), dataUpdated);
            finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_PREFERENCE_VALUE_UPDATED.ordinal(), result4Ui);
            result = true;
        }

        // When data changed, the short-circuit skips super.onBackKey and the back press counts as
        // handled; otherwise the base class decides.
        return result || super.onBackKey();
    }
}
