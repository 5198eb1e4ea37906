/*
 * Shows a data picker inside an expandable container. onViewCreated finds three views: the
 * container, a view the container translates during its animation, and an arc animation view. It
 * then styles the arc and fills the picker with 100 generated labels. The fragment registers
 * itself as the container's expand listener, so the start and end callbacks recolor the arc, while
 * the update and expanded callbacks do nothing. configureAnimationView and initDataPicker both
 * read the views found in onViewCreated, so they must run after those lookups.
 */
package com.melnofen.android.bbstudent.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbKit.animation.BbExpandableContainerHelper;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbCustomAnimation.view.BbCustomAnimationViewArc;
import com.melnofen.android.BbKit.view.BbDataPickerContainer;
import com.melnofen.android.BbKit.view.BbDataPickerView;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbstudent.R;

import java.util.ArrayList;

public class DataPickerDemoFragment extends LayerFragment implements BbExpandableContainerHelper.OnExpandListener{

    private BbCustomAnimationViewArc animationView;

    private ViewGroup rootView;
    private BbDataPickerContainer pickerContainer;
    private View translateView;

    private DataPickerDemoAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Kept in a field because initDataPicker later gives it to the container as the overlay
        // parent.
        rootView = (ViewGroup) inflater.inflate(R.layout.drill_down_demo_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        pickerContainer = (BbDataPickerContainer) view.findViewById(R.id.data_picker_container);

        translateView = view.findViewById(R.id.data_picker_demo_translate_view);
        animationView = (BbCustomAnimationViewArc) view.findViewById(R.id.data_picker_demo_animation_view);

        // Both helpers dereference the fields assigned just above, so calling them before the
        // lookups would fail on null views.
        configureAnimationView();
        initDataPicker();
    }

    public void initDataPicker(){
        BbDataPickerView pickerView = pickerContainer.getBbDataPickerView();

        adapter = new DataPickerDemoAdapter(getActivity());
        adapter.setItems(createItems());

        // The divider drawable is cleared and a height of 30 dp is then set, converted to pixels
        // for the device's density.
        pickerView.setDivider(null);
        pickerView.setDividerHeight(PixelUtil.getPXFromDIP(getActivity(), 30));
        pickerView.setAdapter(adapter);
        // Checks "Items : 0" as the starting selection, with the adapter already attached on the
        // line above.
        pickerView.checkItem(0);
        pickerView.setSelectedColor(getResources().getColor(R.color.iconic_orange));
        pickerView.setDeSelectedColor(getResources().getColor(R.color.global_secondary));
        // The existing layout params are changed in place, so requestLayout is needed for the 350
        // dp height to take effect.
        pickerView.getLayoutParams().height = PixelUtil.getPXFromDIP(getActivity(), 350);
        pickerView.requestLayout();

        pickerContainer.addOnExpandListener(this);
        pickerContainer.setViewToTranslateForAnim(translateView);
        pickerContainer.getDescriptionTitle().setText("Item Selected : ");
        pickerContainer.setBottomDivider(animationView, true);
        pickerContainer.setOverlayParentView(rootView);
    }

    private ArrayList<String> createItems(){
        ArrayList<String> items = new ArrayList<>();
        for(int i = 0; i< 100; i++){
            // Labels run from "Items : 0" to "Items : 99".
            items.add("Items : " + i);
        }
        return items;
    }

    @Override
    public void populateHeaderView(View headerView) {
        super.populateHeaderView(headerView);
        String screenTitle = getString(R.string.app_name);
        ((TextView)headerView.findViewById(com.melnofen.android.appkit.R.id.header_text)).setText(screenTitle);
    }

    @Override
    public boolean isBaseLayer() {
        return true;
    }

    /**
     * Colors depend on the phase and the direction. At the start of an opening, the border turns
     * orange, the fill white and the xor fill tertiary, with a fade-in. At the start of a closing,
     * the fill and xor colors swap and a fade-out is used. At the end, only a closing changes
     * anything: it sets the border to the divider color and redraws. The end of an opening keeps
     * the start colors.
     */
    private void updateExpandColors(boolean expanding, boolean isStarting) {
        if (isStarting) {
            if (expanding) {
                animationView.setPaintBorderColor(getResources().getColor(R.color.iconic_orange));
                animationView.setPaintFillColor(getResources().getColor(R.color.global_white));
                animationView.setPaintXorFillColor(getResources().getColor(R.color.global_tertiary));
                animationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
            } else {
                animationView.setPaintBorderColor(getResources().getColor(R.color.iconic_orange));
                animationView.setPaintFillColor(getResources().getColor(R.color.global_tertiary));
                animationView.setPaintXorFillColor(getResources().getColor(R.color.global_white));
                animationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
            }
        } else if (!expanding) {
            animationView.setPaintBorderColor(getResources().getColor(R.color.global_divider));
            animationView.invalidate();
        }
    }

    private void configureAnimationView() {
        // Lifts the arc by half of 40 dp using integer division; at a density of 1.5, 40 dp is 60
        // px, giving a translation of -30.
        animationView.setTranslationY(PixelUtil.getPXFromDIP(getActivity(), 40) / 2 * -1);
        animationView.setStrokeWidth(PixelUtil.getPXFromDIP(getActivity(), 1));
        animationView.setIsPaintFilled(true);
        animationView.setPaintBorderColor(getResources().getColor(R.color.global_tertiary));
        animationView.setPaintFillColor(getResources().getColor(R.color.global_white));
        animationView.setCpYOffset(.25f);
    }

    @Override
    public void onExpandAnimationStart(boolean isOpening) {
        updateExpandColors(isOpening, true);
    }

    @Override
    public void onExpandAnimationUpdate(boolean isOpening, float animationPercent) {

    }

    @Override
    public void onExpandAnimationEnd(boolean isOpening) {
        updateExpandColors(isOpening, false);
    }

    @Override
    public void onExpanded(boolean isOpening) {

    }
}
