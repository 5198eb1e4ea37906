/*
 * Sets equal left and right margins on the activity's content view, choosing the portrait or
 * landscape dimension resource for the current orientation. Margins are applied once this
 * fragment's view exists and again after each configuration change that reports landscape or
 * portrait.
 */
package com.melnofen.android.contactadvisor;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import org.jetbrains.annotations.NotNull;

public class ContactAdvisorTabletFragment extends ContactAdvisorFragment {
    /**
     * Searches the activity rather than this fragment's view, so the fragment must be attached; it
     * does nothing if the view is absent or its layout params hold no margins.
     */
    public final void updateContentMargins() {
        View contentView = requireActivity().findViewById(R.id.content_view);
        int horizontalPadding;
        if (DeviceUtil.isPortrait(requireActivity())) {
            horizontalPadding = getResources().getDimensionPixelSize(R.dimen.bbcontact_advisor_root_horizontal_portrait_padding);
        } else {
            horizontalPadding = getResources().getDimensionPixelSize(R.dimen.bbcontact_advisor_root_horizontal_landscape_padding);
        }

        if (contentView != null) {
            if (contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
                layoutParams.leftMargin = horizontalPadding;
                layoutParams.rightMargin = horizontalPadding;
                // Editing the params in place does not trigger a new layout pass on its own.
                contentView.requestLayout();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        // Undefined or square orientations keep the current margins.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateContentMargins();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the first margins, because configuration callbacks arrive only for later changes.
        updateContentMargins();
    }
}
