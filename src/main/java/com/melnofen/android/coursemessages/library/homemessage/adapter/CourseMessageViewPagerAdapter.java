/*
 * Backs a view pager with one message-list page per folder. dataUpdated replaces the whole folder
 * list and notifies the pager, and getItemImpl builds each page from the adapter's course id and
 * organization flag plus that folder's type and id. The tablet list fragment is chosen when
 * DeviceUtil reports a tablet, and page titles come from the folder titles.
 */
package com.melnofen.android.coursemessages.library.homemessage.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseMessageViewPagerAdapter extends ViewPagerBaseAdapter<List<CourseMessageFolders>, CourseMessagesListFragment> {

    public final Context context;
    /**
     * Holds CourseMessageFolders values. It is filled only by dataUpdated and starts empty, so
     * getCount returns 0 until the first update.
     */
    public final ArrayList folders;
    public final String courseId;
    public final boolean isOrganization;

    public CourseMessageViewPagerAdapter(Context context, FragmentManager fragmentManager, String courseId, boolean isOrganization) {
        super(fragmentManager);
        this.context = context;
        this.folders = new ArrayList();
        this.courseId = courseId;
        this.isOrganization = isOrganization;
    }

    public CourseMessagesListFragment createFragment(String id, boolean isOrganization, CourseMessageType.FolderType type, String folderId) {
        return DeviceUtil.isTablet(context) ? CourseMessagesTabletListFragment.createFragment(id, isOrganization, type, folderId) : CourseMessagesListFragment.createFragment(id, isOrganization, type, folderId);
    }

    @Override
    public void dataUpdated(@NonNull List<CourseMessageFolders> list) {
        this.folders.clear();
        this.folders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CourseMessagesListFragment getItemImpl(int position) {
        CourseMessageType.FolderType folderType = ((CourseMessageFolders) this.folders.get(position)).getFolderType();
        String folderId = ((CourseMessageFolders) this.folders.get(position)).getFolderId();
        return this.createFragment(courseId, isOrganization, folderType, folderId);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and re-create all pages on
        // notifyDataSetChanged, so they stay in step with a reordered or shortened folder list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return this.folders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions return null instead of throwing; for example, with 3 folders,
        // position 3 gives null, and so does a null entry.
        if (this.folders == null) {
            return null;
        } else if (this.folders.size() <= position) {
            return null;
        } else {
            CourseMessageFolders courseMessageFolders = (CourseMessageFolders) this.folders.get(position);
            return courseMessageFolders == null ? null : courseMessageFolders.getFolderTitle();
        }
    }
}
