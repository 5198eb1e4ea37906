package com.melnofen.android.gradingcriteria;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * The grading criteria screen on phones: the list takes the whole width.
 */
public class GradingCriteriaPhoneFragment extends GradingCriteriaFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.grading_criteria_fragment_phone, container, false);
    }
}
