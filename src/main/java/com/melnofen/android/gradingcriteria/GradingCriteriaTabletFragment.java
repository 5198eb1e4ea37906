/*
 * Tablet form of the grading-criteria screen. It inflates the tablet layout and sets the list
 * width to the screen's shorter side. It records the orientation in onCreate and sets the width
 * again when a configuration change brings a new orientation, so the list keeps the same width in
 * portrait and landscape.
 */
package com.melnofen.android.gradingcriteria;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.jetbrains.annotations.NotNull;

public class GradingCriteriaTabletFragment extends GradingCriteriaFragment {

    /**
     * Last known orientation, compared in onConfigurationChanged to detect a rotation.
     */
    public int orientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on the view already existing, since mGradingCriteriaElv is set in onViewCreated.
        if (orientation != newConfig.orientation) {
            ExpandableListView refreshLv = this.mGradingCriteriaElv;
            ViewGroup.LayoutParams layoutParams = refreshLv.getLayoutParams();
            // The shorter side does not change on rotation: on a 1600 by 2560 screen it is 1600 in
            // both orientations.
            layoutParams.width = Math.min(DeviceUtil.getScreenWidth(requireContext()),
                    DeviceUtil.getScreenHeight(requireContext()));
            refreshLv.setLayoutParams(layoutParams);
        }
        // Updated after the comparison, so the next change is compared with the current
        // orientation.
        orientation = newConfig.orientation;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.grading_criteria_fragment_tablet, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base setup, so mGradingCriteriaElv is already found here.
        int width = Math.min(DeviceUtil.getScreenWidth(requireContext()),
                DeviceUtil.getScreenHeight(requireContext()));
        ExpandableListView lv = mGradingCriteriaElv;
        ViewGroup.LayoutParams layoutParams = lv.getLayoutParams();
        layoutParams.width = width;
        lv.setLayoutParams(layoutParams);
    }
}
