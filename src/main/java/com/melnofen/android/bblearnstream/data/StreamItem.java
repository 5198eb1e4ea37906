/*
 * Base for every stream row that is an item rather than a header. It holds the course, the
 * attention flag and the StreamItemData, and it supplies the styling that item views share.
 * Subclasses pass their row type through the constructor and provide icons. Views call in to color
 * the subtitle, draw the course underline and attach the course header touch listener. Enabled
 * state follows the data's clickable flag.
 */
package com.melnofen.android.bblearnstream.data;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseBean;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

import unnamed.HeaderTouchListener;

public abstract class StreamItem extends StreamRow {

    /**
     * Course the item belongs to. It may be null, and the underline, header listener and toString
     * each behave differently when it is.
     */
    protected BbStreamCourseBean mCourse;
    protected boolean mIsAttention;
    protected StreamItemData mText;


    /**
     * Ctor used for items.
     *
     * @param type the row type of this item
     * @param text the displayable text content
     */
    public StreamItem(BbStreamCourseBean course, StreamRowType type, StreamItemData text, String id, boolean isAttention) {
        super(type, id);

        mText = text;
        mCourse = course;
        mIsAttention = isAttention;
    }

    /**
     * A null view is ignored. Attention items get the fixed attention color. Other items get a
     * ColorUtil selector built from the timestamp color, with -1 for its other two arguments.
     */
    public void assignSubtitle1Color(TextView subtitleView) {
        if (null != subtitleView) {
            if (mIsAttention) {
                subtitleView.setTextColor(subtitleView.getResources().getColor(
                        R.color.stream_row_titlecolor_attention));
            } else {
                subtitleView.setTextColor(ColorUtil.getSelector(
                        subtitleView.getResources().getColor(R.color.stream_item_timestamp),
                        -1,
                        -1));
            }
        }
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.stream_selector_item_background;
    }

    public BbStreamCourseBean getCourse() {
        return mCourse;
    }

    public StreamItemData getData() {
        return mText;
    }

    /**
     * With no course the underline is transparent. Otherwise getCourseColor() is preferred and
     * getColor() is the fallback, and UiUtil.parseColor receives transparent as its default.
     */
    public int getHeader1UnderlineColor(Context context) {
        if (null == mCourse) {
            return context.getResources().getColor(com.melnofen.android.appkit.R.color.transparent); // No underline.
        }
        return UiUtil.parseColor(
                mCourse.getCourseColor() != null ? mCourse.getCourseColor() : mCourse.getColor(),
                context.getResources().getColor(com.melnofen.android.appkit.R.color.transparent)); // Default color is transparent.
    }

    @Override
    public boolean getIsEnabled() {
        // Enabled state is read live from the data, so calling StreamItemData.setClickable changes
        // it without rebuilding the item.
        return mText.isClickable();
    }

    public int getVerticalLineResId() {
        return mIsAttention ? R.drawable.stream_selector_item_line_background_attention : R.drawable.stream_selector_item_line_background;
    }

    /**
     * Called for the course header. Installs a touch listener on it when this item has a course.
     *
     * @param courseHeader
     */
    public void initializeCourseHeader(TextView courseHeader) {
        if (null == courseHeader) {
            return;
        }

        // When there is no course, null is passed, which removes any touch listener set on this
        // view earlier.
        View.OnTouchListener touchListener = (null != mCourse) ? new HeaderTouchListener() : null;

        courseHeader.setOnTouchListener(touchListener);
    }

    public boolean isAttention() {
        return mIsAttention;
    }

    @Override
    public String toString() {
        // The data text and the course id are appended only when each is present, in that order,
        // after the StreamRow text.
        String superString = super.toString();

        if (null != mText) {
            superString = superString.concat(", " + mText.toString());
        }
        if (null != mCourse) {
            superString = superString.concat(", courseId = " + mCourse.getId());
        }

        return superString;
    }
}
