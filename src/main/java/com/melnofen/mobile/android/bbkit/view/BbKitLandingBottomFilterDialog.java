/*
 * A bottom sheet that lists filter options. initViews inflates the layout, binds the RecyclerView
 * to a BbKitLandingFilterAdapter, makes the sheet cancelable, applies tablet padding, and installs
 * the show and cancel-button listeners. Callers supply option strings through updateData and
 * receive taps through addClickListener; both are forwarded to the adapter. screenHeight is only
 * stored here; nothing in this class reads it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.adapter.BbKitLandingFilterAdapter;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import unnamed.FilterDialogShowListener;
import unnamed.SwitchingClickListener;

public class BbKitLandingBottomFilterDialog extends BottomSheetDialog {
    public MaxHeightLinearLayout rootLayout;
    public RecyclerView optionsList;
    public BbKitTextView cancelButton;
    public Context context;
    public BbKitLandingFilterAdapter filterAdapter;
    public int screenHeight;

    /**
     * screenHeight keeps its default of 0 with this constructor.
     */
    public BbKitLandingBottomFilterDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public BbKitLandingBottomFilterDialog(@NonNull Context context, int screenHeight) {
        super(context);
        this.screenHeight = screenHeight;
        initViews(context);
    }

    public BbKitLandingBottomFilterDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews(context);
    }

    public final void initViews(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.bbkit_landing_bottom_sheet_filter_dialog, null);
        optionsList = contentView.findViewById(R.id.rv_filter_options);
        cancelButton = (BbKitTextView) contentView.findViewById(R.id.tv_bottom_sheet_cancel);
        rootLayout = contentView.findViewById(R.id.ll_root);
        filterAdapter = new BbKitLandingFilterAdapter();
        optionsList.setAdapter(filterAdapter);
        // Must be set before setTabletConfig below, which reads this field; moving it later would
        // pass null to DeviceUtil.
        this.context = context;
        setContentView(contentView);
        setCancelable(true);
        // Runs after rootLayout is found, since the padding is applied to it.
        setTabletConfig();
        setOnShowListener(new FilterDialogShowListener(this));
        cancelButton.setOnClickListener(new SwitchingClickListener(11, this));
    }

    public void updateData(List<String> filters) {
        filterAdapter.updateData(filters);
    }

    public void addClickListener(BbKitClickListener listener) {
        filterAdapter.setClickListener(listener);
    }

    /**
     * Only stores the value; it does not re-layout the sheet.
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setTabletConfig() {
        if (DeviceUtil.isTablet(context)) {
            // Tablets get 40 dp padding on every side in portrait. In landscape the sides grow to
            // 180 dp to narrow the content. This is decided once, when the views are built.
            int defaultPadding = PixelUtil.getPXFromDIP(context, 40);
            if (DeviceUtil.isPortrait(context)) {
                rootLayout.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
            } else {
                int landscapePadding = PixelUtil.getPXFromDIP(context, 180);
                rootLayout.setPadding(landscapePadding, defaultPadding, landscapePadding, defaultPadding);
            }
        }
    }
}
