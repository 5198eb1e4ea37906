/*
 * Tab view that inflates a title, a down-arrow icon and a clickable container into itself. Each
 * constructor calls initViews, which sends the container's clicks to a
 * CourseMessageTabClickListener built with this view. That listener reads the public listener
 * field when a click happens, so a MessageFolderTabListener passed to setListener after
 * construction still gets showFolderOptions calls. Callers change the title text and show or hide
 * the arrow through the setters.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Tab view that, when clicked, asks its listener to show the message folder options.
 */

public class CourseMessageTabView extends RelativeLayout {
    public BbKitTextView titleView;
    public ImageView arrowView;

    /**
     * Null until setListener is called; while it is null, clicks on the container are ignored.
     */
    public MessageFolderTabListener listener;

    public CourseMessageTabView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseMessageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseMessageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CourseMessageTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Because this view is the parent, inflate attaches the layout and returns this view, so
        // the lookups below search its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.course_message_selection_tab_layout, this);
        titleView = rootView.findViewById(R.id.tv_message_selection_title);
        arrowView = rootView.findViewById(R.id.iv_down_arrow);
        LinearLayout selectionContainer = rootView.findViewById(R.id.tab_selection_container);

        selectionContainer.setOnClickListener(new CourseMessageTabClickListener(this));
    }

    public String getTitle() {
        if (titleView != null) {
            return titleView.getText().toString();
        }

        // Only reached when titleView is null.
        return null;
    }

    public void hideDropDownButton() {
        // GONE also drops the arrow's space from the layout, whereas INVISIBLE would keep it.
        arrowView.setVisibility(GONE);
    }

    public void setListener(MessageFolderTabListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        // A null or empty title is ignored and the previous text stays, so the title cannot be
        // cleared through this method.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void showDropDownButton() {
        arrowView.setVisibility(VISIBLE);
    }

    public interface MessageFolderTabListener {
        void showFolderOptions();
    }
}
