/*
 * Shows the course's message folders as a list in a bottom sheet, backed by its own
 * CourseMessageHomePresenter rather than the home fragment's. The factory method stores the course
 * id, the organization flag and the folder count in the arguments. onActivityCreated hands the
 * first two to the presenter, installs a FolderAdapter and then requests the folders;
 * updateHomeScreenDetails replaces the adapter's list. The folder count only feeds
 * getMaxHeightExpanded. Each row's container gets a FolderItemClickListener bound to that row's
 * view holder.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.List;

public class CourseMessageFolderBottomSheetFragment extends BbBaseBottomSheetFragment<CourseMessageHomePresenter> implements CourseMessageHomeContract.CourseMessageViewer {
    public FolderAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void onKeyboardVisibilityChanged(boolean isVisible) {
    }

    public void showMessageFolderError(Throwable th) {
    }

    /**
     * Read-only state has no effect on this sheet, which only lists folders.
     */
    public void showReadOnlyOptions(Boolean bool) {
    }

    /**
     * folderCount only caps the expanded height and does not limit the rows shown.
     */
    public static CourseMessageFolderBottomSheetFragment createCourseMessageFolderBottomSheet(String courseId, boolean isOrganization, int folderCount) {
        CourseMessageFolderBottomSheetFragment courseMessageFolderBottomSheetFragment = new CourseMessageFolderBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_SIZE", folderCount);
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        courseMessageFolderBottomSheetFragment.setArguments(bundle);
        return courseMessageFolderBottomSheetFragment;
    }

    public int getBottomSheetLayout() {
        return R.layout.folders_options_bottomsheet_layout;
    }

    /**
     * Example: a folder count of 2 gives 2 rows, or 96dp, converted to pixels for the display; a
     * count of 9 is capped at 4 rows, or 192dp; with no count in the arguments, all 4 rows are
     * used.
     */
    public int getMaxHeightExpanded() {
        // At most four rows of 48dp each are shown expanded
        int rows = 4;
        if (getArguments() != null && getArguments().containsKey("KEY_SIZE")) {
            rows = Math.min(4, getArguments().getInt("KEY_SIZE"));
        }
        return PixelUtil.getPXFromDIP(getContext(), rows * 48);
    }

    public CourseMessageHomePresenter attachPresenter() {
        // The host activity must be a CourseMessageActivity, since the cast has no fallback; the
        // presenter shares that activity's data provider.
        return new CourseMessageHomePresenter(this, (CourseMessagesHostDataProvider) ((CourseMessageActivity) getActivity()).getDataProvider());
    }

    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Missing keys fall back to an empty course id and false, but the arguments themselves
        // must exist, as the factory method ensures. The presenter receives these values before
        // any fetch starts.
        getPresenter().initLocalVariables(getArguments().containsKey("course_id") ? getArguments().getString("course_id") : "", getArguments().containsKey("is_organization") ? getArguments().getBoolean("is_organization") : false);
        RecyclerView recyclerView = (RecyclerView) getBottomSheetView().findViewById(R.id.rv_course_messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created and stored before the fetch, because updateHomeScreenDetails
        // writes straight into this.adapter.
        FolderAdapter folderAdapter = new FolderAdapter();
        this.adapter = folderAdapter;
        recyclerView.setAdapter(folderAdapter);
        // Both flags are true: the refresh flag, and the cache flag that is forwarded to the
        // result subscriber.
        getPresenter().getHomeScreenFolders(true, true);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public void updateHomeScreenDetails(List<CourseMessageFolders> list) {
        this.adapter.updateFolders(list);
    }

    /**
     * Holds a list reference that stays null until the first updateFolders call; each row shows
     * only the folder title.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final CourseMessageFolderBottomSheetFragment fragment = CourseMessageFolderBottomSheetFragment.this;
        public List<CourseMessageFolders> mFolders;

        public FolderAdapter() {
        }

        public int getItemCount() {
            List<CourseMessageFolders> list = this.mFolders;
            // Before any folders arrive the list is null, so the RecyclerView shows no rows
            // instead of failing.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        /**
         * Only called for positions below getItemCount, so mFolders is non-null here.
         */
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ((FolderViewHolder) viewHolder).setData(this.mFolders.get(position).getFolderTitle());
        }

        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bbcourse_message_folder_options_layout, viewGroup, false));
        }

        public void updateFolders(List<CourseMessageFolders> list) {
            // The caller's list is kept by reference, and every row is rebound because no per-item
            // difference is computed.
            this.mFolders = list;
            notifyDataSetChanged();
        }

        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public final BbKitTextView titleView;

            public FolderViewHolder(@NonNull View view) {
                super(view);
                View itemContainer = (RelativeLayout) view.findViewById(R.id.item_container);
                this.titleView = (BbKitTextView) view.findViewById(R.id.tv_message_selection_title);
                // Taps are caught on the whole row container, not just the title text; the
                // listener receives this holder.
                itemContainer.setOnClickListener(new FolderItemClickListener(this));
            }

            public void setData(String title) {
                this.titleView.setText(title);
            }

            /** The adapter this row belongs to. */
            public FolderAdapter getFolderAdapter() {
                return FolderAdapter.this;
            }
        }
    }
}
