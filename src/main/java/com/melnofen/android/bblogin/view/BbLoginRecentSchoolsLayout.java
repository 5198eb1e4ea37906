/*
 * Shows a RecyclerView of recent schools backed by RecentSchoolsAdapter, whose list
 * updateRecentSchools replaces. The click listener lives in a static field that the row click
 * handlers read, so all instances share it, the last one set wins, and it outlives the layout that
 * set it.
 */
package com.melnofen.android.bblogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.pojo.LoginRecentData;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecentSchoolsAdapter;

public class BbLoginRecentSchoolsLayout extends LinearLayout {

    public static RecentSchoolsClickListener recentSchoolsClickListener;

    public RecyclerView recyclerView;
    public RecentSchoolsAdapter adapter;

    public BbLoginRecentSchoolsLayout(Context context) {
        super(context);
        initView(context);
    }

    public BbLoginRecentSchoolsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbLoginRecentSchoolsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.bblogin_recent_schools_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_recent_schools);
        adapter = new RecentSchoolsAdapter();
        // Starts with an empty list so the adapter has data before the first update.
        adapter.recentSchools = new ArrayList<LoginRecentData>();
        recyclerView.setAdapter(adapter);
    }

    public void show() {
        if (getVisibility() == INVISIBLE || getVisibility() == GONE) {
            // Turns INVISIBLE or GONE into VISIBLE; an already visible layout is left alone.
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // Turns VISIBLE or GONE into INVISIBLE, so the layout keeps its space; hide never leaves
        // it GONE.
        if (getVisibility() == VISIBLE || getVisibility() == GONE) {
            setVisibility(INVISIBLE);
        }
    }

    public void updateRecentSchools(List<LoginRecentData> recentSchools) {
        // The given list is stored by reference, so the adapter and row clicks see that same list
        // object. notifyDataSetChanged rebinds every row.
        adapter.recentSchools = recentSchools;
        adapter.notifyDataSetChanged();
    }

    public void setRecentSchoolsClickListener(RecentSchoolsClickListener clickListener) {
        recentSchoolsClickListener = clickListener;
    }

    public interface RecentSchoolsClickListener {
        void onRecentSchoolItemClick(String recentItemId);
    }

}
