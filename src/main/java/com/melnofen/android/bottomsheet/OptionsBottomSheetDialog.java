/*
 * Bottom sheet dialog that lists option sections in a RecyclerView with an apply button and tracks
 * the chosen index per section. The full constructor stores the title, listener, options and
 * initial selection, copies that selection into selectedOptions, then builds the view. Item clicks
 * from OptionsListAdapter record section and index in selectedOptions. On tablets the same content
 * also goes into a 300 dp wide PopupWindow, which showDialog opens below an anchor view.
 */
package com.melnofen.android.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BottomSheetExpandListener;
import unnamed.SwitchOnClickListener;

public class OptionsBottomSheetDialog extends BottomSheetDialog implements OptionsClickListener {

    public ArrayList options;
    /**
     * Maps section to chosen index; a later click in the same section overwrites the earlier one.
     */
    public HashMap<Integer, Integer> selectedOptions = new HashMap<> ();
    public HashMap<Integer, Integer> initialSelection;

    public String title;
    public Context context;
    public RecyclerView optionsList;
    public View contentView;
    public PopupWindow popupWindow;
    public ApplyClickListener applyListener;
    public BbKitTextView applyButton;

    public OptionsBottomSheetDialog(@NonNull Context context, String title, ApplyClickListener listener,
                                    ArrayList<OptionsModel> optionsList, HashMap<Integer, Integer> initialSelection) {
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);
        this.context = context;
        this.title = title;
        this.applyListener = listener;
        this.options = optionsList;
        this.initialSelection = initialSelection;
        // The copy lets onOptionsItemClick change selectedOptions without touching
        // initialSelection; initialSelection must not be null.
        selectedOptions = (HashMap) initialSelection.clone();
        // Runs after the fields are assigned because the adapter is built from title, context and
        // options.
        setupView(context);
    }

    public OptionsBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);
        setupView(context);
    }

    public OptionsBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupView(context);
    }

    public final void setupView(Context context) {
        contentView = LayoutInflater.from(context).inflate(com.melnofen.android.appkit.R.layout.appkit_bottom_sheet_option_dialog, null);
        optionsList = contentView.findViewById(com.melnofen.android.appkit.R.id.profile_component_rv_bottom_sheet_options);
        applyButton = contentView.findViewById(com.melnofen.android.appkit.R.id.profile_component_button_bottom_sheet_apply);
        setContentView(contentView);
        setCancelable(true);
        setOnShowListener(new BottomSheetExpandListener());

        // Uses the context field, not the parameter.
        OptionsListAdapter optionsListAdapter = new OptionsListAdapter(title, this.context, options, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        optionsList.setLayoutManager(layoutManager);
        optionsList.setAdapter(optionsListAdapter);

        applyButton.setOnClickListener(new SwitchOnClickListener(7, this));

        // tablet specific setup
        if (DeviceUtil.isTablet(getContext())) {
            // Zero specs are unspecified measure specs, so the measured height is the content's
            // natural height, which sizes the popup.
            contentView.measure(0, 0);
            int tabletWidth = PixelUtil.getPXFromDIP(getContext(), 300);
            int tabletHeight = contentView.getMeasuredHeight();
            // The final true makes the popup focusable.
            popupWindow = new PopupWindow(contentView, tabletWidth, tabletHeight, true);
            popupWindow.setElevation(10);
            popupWindow.setOverlapAnchor(false);
            popupWindow.setOutsideTouchable(true);
        }
    }

    public void showDialog(View anchorView) {
        ((ViewGroup)contentView.getParent()).removeView(contentView);
        popupWindow.showAsDropDown(anchorView);
    }

    @Override
    public void onOptionsItemClick(int section, int index) {
        // Called by the list adapter with the section and the clicked item index.
        selectedOptions.put(section, index);
    }
}
