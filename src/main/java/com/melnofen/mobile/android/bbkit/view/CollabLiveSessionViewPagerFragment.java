package com.melnofen.mobile.android.bbkit.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the collab live-now bar's pager: the (up to three) sessions of that page as rows,
 * each with a join action, in the course's color.
 */
public class CollabLiveSessionViewPagerFragment extends Fragment {

    /** Rows of a pager page hide the divider under the third row, the last one a page holds. */
    private static final int PAGED_DISPLAY_MODE = 1;

    public List<CourseCollabSessionItem> sessions = new ArrayList<>();
    public int color;
    public CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener;
    public int position;

    public void setParameter(List<CourseCollabSessionItem> sessions, int color,
                             CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener, int position) {
        this.sessions = sessions;
        this.color = color;
        this.joinListener = joinListener;
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new CourseCollabLiveSessionsAdapter(sessions, PAGED_DISPLAY_MODE, color, joinListener));
        return recyclerView;
    }
}
