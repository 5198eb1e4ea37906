/*
 * Holds the views of one announcement row and fills them. initialize looks the views up by id and
 * must run before any setter, because the setters use those fields directly.
 * setInstructorAndDateTv builds the subtitle and its accessibility text from the announcement's
 * state, and setIsAvailable toggles an overlay for outgoing or expired rows.
 */
package com.melnofen.android.bbcourse.announcements.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.android.bbcourse.announcements.util.CourseAnnouncementsUtil;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import unnamed.TouchDispatchListener;

public class CourseAnnouncementsItemViewHolder extends BaseViewHolder {
    /**
     * This is the same layout that CourseAnnouncementsItemDetails.getLayout returns for
     * announcement models.
     */
    @ViewHolderLayoutRes
    public static final int RES_LAYOUT = R.layout.bbcourse_announcements_item_content_webview;

    /**
     * Taken once from the item view; bind uses it to load the localized draft label.
     */
    public final Context context;

    public BbKitTextView titleTv;
    public BbKitTextView instructorAndDateTv;
    public BbKitAvatarView avatarView;
    public ImageView newIcon;
    public View notAvailableView;
    public BbKitGradablePickerView systemAlertView;


    public CourseAnnouncementsItemViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
    }

    @Override
    public void initialize() {
        titleTv = (BbKitTextView) itemView.findViewById(R.id.course_announcements_title_tv);
        instructorAndDateTv = (BbKitTextView) itemView.findViewById(R.id.course_announcements_instructor_and_date_tv);
        avatarView = (BbKitAvatarView) itemView.findViewById(R.id.course_announcement_avatar);
        newIcon = itemView.findViewById(R.id.iv_new_announcement);
        notAvailableView = itemView.findViewById(R.id.not_available_view);
        systemAlertView = itemView.findViewById(R.id.tv_system_alert);

        // Stores the holder on its own view, so code that holds only the view can get back to this
        // holder.
        itemView.setTag(this);

        titleTv.setOnTouchListener(new TouchDispatchListener(4, this));
    }

    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    public void setInstructorAndDateTv(Announcement announcement) {
        long time = 0;
        int id = 0;
        // Outgoing is checked first, so an announcement that is both outgoing and expired shows
        // the pending format with its post time. An expired one uses the expire time, and any
        // other keeps format id 0 and uses its creation time.
        if (announcement.isOutGoing()) {
            id = R.string.bbcourse_announcements_pendding_date_format;
            time = announcement.getPostTime();
        } else if (announcement.isExpired()) {
            id = R.string.bbcourse_announcements_expired_date_format;
            time = announcement.getExpireTime();
        } else {
            time = announcement.getCreatedAt();
        }
        String instructorAndAnnounce = CourseAnnouncementsUtil.getAnnounceSubtitle(id, announcement.getInstructor(), time, announcement.isOutGoing(), instructorAndDateTv.getContext());
        String instructorAndAnnounceAx = CourseAnnouncementsUtil.getAxAnnounceSubtitle(id, announcement.getInstructor(), time, announcement.isOutGoing(), instructorAndDateTv.getContext());
        // Both the visible text and the accessibility description must be non-empty; if either one
        // is empty, the whole line is hidden.
        if (StringUtil.isEmpty(instructorAndAnnounce) || StringUtil.isEmpty(instructorAndAnnounceAx)) {
            instructorAndDateTv.setVisibility(View.GONE);
        } else {
            instructorAndDateTv.setText(instructorAndAnnounce);
            instructorAndDateTv.setContentDescription(instructorAndAnnounceAx);
        }
    }

    public void setIsAvailable(boolean isOutGoing, boolean isExpired) {
        // Shown when either flag is set; the overlay is hidden only when both flags are false.
        if (isOutGoing || isExpired) {
            notAvailableView.setVisibility(View.VISIBLE);
        } else {
            notAvailableView.setVisibility(View.GONE);
        }
    }
}
