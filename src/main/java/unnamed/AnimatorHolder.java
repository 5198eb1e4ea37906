package unnamed;

import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuItemViewHolder;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.android.bbcourse.announcementcreate.data.CourseAnnouncementCreateConstants;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsFragment;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.view.CourseAnnouncementsItemDetails;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.Item;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.OnItemClickListener;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.feature.vertical.SearchViewListener;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number.
 * 20: the content written on the announcement content page comes back to the new announcement
 * page as its comment.
 * 21: a tap on an announcement row opens it in the create component as a preview; section
 * headers open nothing.
 * 23: the description edited on the content settings input page comes back to the settings page.
 * 24: the search text of the course timeline, once changed, goes to the term pages as the
 * search keyword.
 * 28: a tap on a bottom or more-menu item shows the item as selected at once, before the
 * debounced click is handled.
 */
public final class AnimatorHolder implements Action1<Object>, FragmentResultListener, OnItemClickListener, SearchViewListener {
    public final int type;
    public final Object target;

    public AnimatorHolder(int type) {
        this(type, null);
    }

    public AnimatorHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void call(Object event) {
        switch (type) {
            case 28:
                ((DrawerMenuItemViewHolder) target).itemView.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        switch (type) {
            case 20: {
                CourseAnnouncementNewFragment fragment = (CourseAnnouncementNewFragment) target;
                fragment.comment = result.getString(CourseAnnouncementCreateConstants.KEY_CONTENT, "");
                fragment.setComment(fragment.comment);
                break;
            }
            case 23: {
                // The settings description edited in the input fragment, under key "content".
                CourseSettingsFragment fragment = (CourseSettingsFragment) target;
                fragment.contentDescription = result.getString("content", "");
                fragment.setContentDescriptionText(fragment.contentDescription);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(Item item, View view) {
        switch (type) {
            case 21: {
                BaseAnnouncementsModel model = ((CourseAnnouncementsItemDetails) item).getAnnouncementModel();
                if (!(model instanceof CourseAnnouncementsModel)) {
                    return;
                }
                Announcement announcement = ((CourseAnnouncementsModel) model).announcement();
                CourseAnnouncementsFragment fragment = (CourseAnnouncementsFragment) target;
                fragment.announcementId = announcement.getId();
                fragment.isPreview = true;
                fragment.isDraft = announcement.isDraft();
                fragment.isEditable = announcement.isEditable();
                fragment.isCourseComplete = announcement.isCompletedCourse();
                fragment.showCreateAnnouncementPage();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s) {
    }

    @Override
    public void onAfterTextChanged(Editable s) {
        switch (type) {
            case 24:
                ((CourseTimelineComponentFragment) target).sendMessage(s == null ? "" : s.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBeforeTextChanged(CharSequence s) {
    }
}
