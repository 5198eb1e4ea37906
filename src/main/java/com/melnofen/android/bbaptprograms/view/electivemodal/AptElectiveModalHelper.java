/*
 * Fills the elective modal's three sections. There is no header layout: its id is -1 and header
 * setup does nothing. The content section holds the list of elective rows, and the bottom section
 * has an OK button that closes the modal. initContentLayout must find the list view before
 * updateView sets an adapter built from the wrapper. A null wrapper instead hides the content
 * section and logs a warning.
 */
package com.melnofen.android.bbaptprograms.view.electivemodal;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogModalHelper;

import unnamed.AptElectiveModalListAdapter;

public class AptElectiveModalHelper extends AptBaseAnimatedDialogModalHelper<AptElectiveModalDataWrapper, AptBaseAnimatedDialogModalHelper.OnModalInnerListener> {

    private ListView listView;

    public AptElectiveModalHelper(Context context) {
        super(context);
    }

    @Override
    public void initHeaderLayout() {

    }

    @Override
    public void updateView(AptElectiveModalDataWrapper aptElectiveModalDataWrapper) {
        if (aptElectiveModalDataWrapper == null) {
            getContentLayout().setVisibility(View.GONE);
            Logr.warn(getClass().getSimpleName(), "text to show in modal dialog is null !");
        } else {
            getContentLayout().setVisibility(View.VISIBLE);
            // A fresh adapter is built on each update, so the list reflects the latest wrapper.
            AptElectiveModalListAdapter listAdapter = new AptElectiveModalListAdapter(aptElectiveModalDataWrapper, mContext);
            listView.setAdapter(listAdapter);
        }
    }

    @Override
    public void initContentLayout() {
        listView = (ListView) getContentLayout().findViewById(R.id.apt_curriculum_elective_list);
    }

    @Override
    public void initBottomLayout() {
        TextView textView = (TextView) getBottomLayout().findViewById(R.id.apt_curriculum_elective_ok_btn);
        // The helper itself is the button's listener; its onClick below handles the tap.
        textView.setOnClickListener(this);
    }

    @Override
    public int getHeaderLayoutId() {
        // Not a layout resource id; it matches the empty initHeaderLayout.
        return -1;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.apt_curriculum_elective_modal_content_layout;
    }

    @Override
    public int getBottomLayoutId() {
        return R.layout.apt_curriculum_elective_modal_bottom_layout;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the OK button is handled; clicks from any other view are ignored.
        if (R.id.apt_curriculum_elective_ok_btn == id){
            closeModal();
        }
    }

}
