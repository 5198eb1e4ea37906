/*
 * One row in the announcements list, wrapping either an announcement model or a section header
 * model. getLayout picks the row layout from the model type, and bind casts the holder to the view
 * holder for that layout and fills it from the model. Binding an announcement row also stores its
 * Announcement for getAnnouncement. Both methods throw for any other model subclass.
 */
package com.melnofen.android.bbcourse.announcements.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.DecorationModel;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;

public class CourseAnnouncementsItemDetails extends Item<BaseViewHolder> {
    public final String courseId;
    public final BaseAnnouncementsModel announcementModel;
    /**
     * Null until bind has run for an announcement row; header rows never set it.
     */
    public Announcement announcement;

    public CourseAnnouncementsItemDetails(BaseAnnouncementsModel model, String courseId) {
        this.announcementModel = model;
        this.courseId = courseId;
    }

    @Override
    public int getLayout() {
        // The layout returned here must match RES_LAYOUT of the holder that bind casts to, or the
        // cast in bind fails.
        if (announcementModel instanceof CourseAnnouncementsModel) {
            return com.melnofen.android.bbcourse.announcements.R.layout.bbcourse_announcements_item_content_webview;
        } else if (announcementModel instanceof DecorationModel) {
            return com.melnofen.android.bbcourse.announcements.R.layout.bbcourse_announcements_decoration;
        } else {
            throw new RuntimeException("Unknown model type: " + announcementModel.getClass().getName());
        }
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {
        if (announcementModel instanceof CourseAnnouncementsModel) {
            CourseAnnouncementsItemViewHolder viewHolder = (CourseAnnouncementsItemViewHolder) holder;
            CourseAnnouncementsModel model = (CourseAnnouncementsModel) announcementModel;
            viewHolder.setTitleTv(model.announceTitle());
            viewHolder.setInstructorAndDateTv(model.announcement());
            Announcement announcement = model.announcement();
            if (announcement != null &&  announcement.getInstructor() != null) {
                // The instructor avatar uses the initial, or an empty string when the initial is
                // null, plus the avatar URL. With no announcement or no instructor, a drawable URI
                // for the institution avatar is used instead.
                viewHolder.avatarView.setAvatar(new Avatar(announcement.getInstructor().getInitial() == null ? "" : announcement.getInstructor().getInitial(), announcement.getInstructor().getAvatarUrl()));
            } else {
                viewHolder.avatarView.setAvatar(new Avatar(null, "drawable://" + R.drawable.avatar_institution));
            }
            //for new icon with user student
            final Announcement finalAnnouncement = model.announcement();
            // The badge depends on isNew only when both CommonUtil.isUltra(courseId) and
            // CommonUtil.isStudent() return true. Otherwise the badge is hidden, and because
            // INVISIBLE still reserves space, its layout params are reset to wrap content with
            // zero margins.
            if (CommonUtil.isUltra(courseId) && CommonUtil.isStudent()) {
                if (finalAnnouncement.isNew()) {
                    viewHolder.newIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.newIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                viewHolder.newIcon.setLayoutParams(params);
                viewHolder.newIcon.setVisibility(View.INVISIBLE);
            }
            // for display draft icon
            if (model.announcement().isDraft()) {
                viewHolder.systemAlertView.setVisibility(View.VISIBLE);
                viewHolder.systemAlertView.setGrade(new Grade(Grade.GradeType.TEXT, 0d, 0d, "#262626", viewHolder.context.getString(com.melnofen.android.bbcourse.announcements.R.string.bbcourse_announcements_draft)));
            } else {
                viewHolder.systemAlertView.setVisibility(View.GONE);
            }
            this.announcement = model.announcement();
            // Availability uses the model's outgoing and expired flags, while the subtitle set
            // above reads the Announcement's own flags.
            viewHolder.setIsAvailable(model.isOutGoing(), model.isExpired());
        } else if (announcementModel instanceof DecorationModel) {
            DecorationViewHolder viewHolder = (DecorationViewHolder) holder;
            viewHolder.setTitleTv(((DecorationModel) announcementModel).getTitle());
            // Only a header at adapter position 0 hides the shadow drawn above it.
            viewHolder.setIsFirstItem(position == 0);
        } else {
            throw new RuntimeException("Unknown model type: " + announcementModel.getClass().getName());
        }
        // Reached for both row kinds, since unknown kinds have already thrown, so every bound
        // holder is flagged as not recyclable.
        holder.setIsRecyclable(false);
    }

    /** An announcement row takes one click a second: one click of any row blocks the others. */
    @Override
    public int clickAction() {
        return 4;
    }

    public Announcement getAnnouncement() {
        return announcement;
    }

    public BaseAnnouncementsModel getAnnouncementModel() {
        return announcementModel;
    }
}
