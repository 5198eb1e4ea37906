/*
 * A custom RelativeLayout that shows one student course grade card. Every constructor inflates the
 * same layout and caches the child views. fillData writes the course name, id, color bar and grade
 * pill. When the course has grade data and sub items, it also fills a nested RecyclerView of sub
 * items and shows an optional underlined "show more" link. Both kinds of tap go through
 * FieldClickListener to the GradeAdapterCallback.
 */
package com.melnofen.android.bbgrades.student;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FieldClickListener;
import unnamed.GradeSubItemListAdapter;

public class GradeItemView extends RelativeLayout{
    public BbKitTextView courseNameView;
    public BbKitTextView courseIdView;
    public BbKitGradePillView gradePillView;
    public View barView;
    public LinearLayout subItemContainer;
    public RecyclerView subItemRecyclerView;
    public BbKitTextView showMoreView;

    public static final int DEFAULT_VALUE = 0;

    public GradeItemView(Context context) {
        super(context);
        initViews(context);
    }

    public GradeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GradeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public GradeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Each of the four constructors calls this. inflate attaches the layout as children of this
     * view, so findViewById below searches that layout.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.bbgrades_course_current_item, this);

        courseNameView = findViewById(R.id.tv_course_name);
        courseIdView = findViewById(R.id.tv_course_id);
        BbKitTextView newnessIconView = findViewById(R.id.tv_newness_icon);
        barView = findViewById(R.id.view_bar);
        gradePillView = findViewById(R.id.tv_grade_value);

        subItemContainer = findViewById(R.id.grade_sub_item_container);
        subItemRecyclerView = findViewById(R.id.grade_sub_item_rv);
        showMoreView = findViewById(R.id.tv_show_more);
    }

    public void fillData(GradesBeanModel gradesBean, GradeAdapterCallback adapterCallback) {
        courseNameView.setText(gradesBean.getCourse().getName());
        courseIdView.setText(gradesBean.getCourse().getCourseId());
        // The course color must be a string that Color.parseColor accepts, such as "#RRGGBB".
        // Otherwise parseColor throws IllegalArgumentException.
        barView.setBackgroundColor(Color.parseColor(gradesBean.getCourse().getCourseColor()));
        gradePillView.setGrade(gradesBean.getCourse().getGradeData());

        // The sub-item section is shown only when grade data is non-null and the sub-item list is
        // non-null and non-empty. Otherwise the whole container is hidden.
        if (gradesBean.getCourse().getGradeData() != null && gradesBean.getCourse().getGradeSubItems() != null
                && gradesBean.getCourse().getGradeSubItems().size() > 0) {
            subItemContainer.setVisibility(VISIBLE);

            // Visibility is set in both branches, so a reused view does not keep a link from an
            // earlier bind.
            if (gradesBean.getCourse().isShowMoreLabel()) {
                showMoreView.setVisibility(VISIBLE);
                // ORing in the underline flag keeps the paint flags already set.
                showMoreView.setPaintFlags(showMoreView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                showMoreView.setOnClickListener(new FieldClickListener(4, adapterCallback, gradesBean));
            } else {
                showMoreView.setVisibility(GONE);
            }

            // The sub items are copied, so changes to the adapter's list do not touch the model's
            // list.
            List<GradeSubItem> subItemList = new ArrayList<>(gradesBean.getCourse().getGradeSubItems());
            // A new adapter is created on every bind and replaces the previous one.
            GradeSubItemListAdapter adapter = new GradeSubItemListAdapter(getContext(), adapterCallback);
            subItemRecyclerView.setAdapter(adapter);
            // The adapter's own list is filled in place, and then notifyDataSetChanged redraws the
            // rows.
            List<GradeSubItem> items = adapter.items;
            items.clear();
            items.addAll(subItemList);
            adapter.notifyDataSetChanged();
        } else {
            subItemContainer.setVisibility(GONE);
        }
    }
}
