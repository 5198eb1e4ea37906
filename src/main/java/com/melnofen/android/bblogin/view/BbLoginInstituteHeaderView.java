/*
 * Shows the chosen institution's name in a header, with an underlined change link whose click goes
 * to a listener object given this view. The InstitutionChangeListener set from outside is stored
 * for that use. show makes the header visible with the name only when the name is non-empty.
 * Otherwise it logs an error and leaves both visibility and title as they were, so an earlier name
 * stays on screen. hide collapses the header with GONE.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbLoginInstituteHeaderView extends LinearLayout {

    public BbKitTextView titleView;

    public InstitutionChangeListener changeListener;

    public interface InstitutionChangeListener {

        void onInstitutionChangeClick();
    }

    public BbLoginInstituteHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public BbLoginInstituteHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginInstituteHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void show(String institutionName) {
        setInstitutionTitle(institutionName);
    }

    public void setInstitutionChangeListener(InstitutionChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * A null or empty name only logs; the header is neither shown nor hidden by this call.
     */
    private void setInstitutionTitle(String institutionName) {
        if (!TextUtils.isEmpty(institutionName)) {
            setVisibility(View.VISIBLE);
            titleView.setText(institutionName);
        } else {
            Logr.error("Institution name is null, can not set to view BbLoginInstituteHeaderView ");
        }
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bblogin_layout_inititution_header, this);
        titleView = (BbKitTextView) findViewById(R.id.tv_university_title);
        BbKitTextView changeView = (BbKitTextView) findViewById(R.id.tv_institution_change);
        // OR-ing in the underline flag keeps the paint flags already set on the link.
        changeView.setPaintFlags(changeView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        changeView.setOnClickListener(new BbLoginInstituteHeaderClickListener(this));
    }

}
