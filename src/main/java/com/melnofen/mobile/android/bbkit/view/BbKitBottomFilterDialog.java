/*
 * Bottom sheet that lists filter options in a RecyclerView backed by a BbKitFilterAdapter. Every
 * constructor calls initView, so the adapter exists before updateData or addClickListener can
 * reach it. Only the title constructor sets a header title, and the others leave the header
 * showing a null title.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.adapter.BbKitFilterAdapter;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import unnamed.FilterSheetShowListener;

public class BbKitBottomFilterDialog extends BottomSheetDialog  {

    public RecyclerView recyclerView;
    public BbKitTextView headerView;
    public BbKitTextView closeButton;
    public BbKitFilterAdapter adapter;
    public String title;


    public BbKitBottomFilterDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    public BbKitBottomFilterDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }
    public BbKitBottomFilterDialog(String title, @NonNull Context context){
        super(context);
        // The title must be assigned before initView, because initView copies it into the header
        // once. Changing the field later does not update the header.
        this.title = title;
        initView(context);
    }
    /**
     * Passes the list straight to the adapter, which owns the displayed data.
     */
    public void updateData(List<BbKitFilterModel> list) {

        adapter.updateData(list);
    }

    public void addClickListener(BbKitClickListener bbKitClickListener){
      adapter.setClickListener(bbKitClickListener);
    }

    /**
     * Calling this again builds a new view and a new adapter, which drops the earlier data and
     * click listener.
     */
    public final void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.bbkit_bottom_sheet_filter_dialog, null);
        recyclerView = view.findViewById(R.id.rv_filter_options);
        headerView = view.findViewById(R.id.tv_filter_header);
        closeButton = view.findViewById(R.id.tv_bottom_sheet_close);
        headerView.setText(title);
        adapter = new BbKitFilterAdapter();

        recyclerView.setAdapter(adapter);

        setContentView(view);
        setCancelable(true);
        setOnShowListener(new FilterSheetShowListener());
        // The close control only dismisses the sheet.
        closeButton.setOnClickListener(v->dismiss());

    }

}
