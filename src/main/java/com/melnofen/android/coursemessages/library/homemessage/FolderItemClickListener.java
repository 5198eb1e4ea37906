/*
 * Handles a tap on a folder row in the folder bottom sheet. It reads the folder at the row's
 * adapter position, dismisses the sheet, and posts a FolderSelectionPoster on the sheet's handler
 * to run 400 ms later.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.view.View;

import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;

public final class FolderItemClickListener implements View.OnClickListener {

    public final CourseMessageFolderBottomSheetFragment.FolderAdapter.FolderViewHolder folderViewHolder;

    public FolderItemClickListener(CourseMessageFolderBottomSheetFragment.FolderAdapter.FolderViewHolder folderViewHolder) {
        this.folderViewHolder = folderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int adapterPosition;
        CourseMessageFolders folders;
        CourseMessageFolderBottomSheetFragment.FolderAdapter adapter = folderViewHolder.getFolderAdapter();
        // A value of -1 is RecyclerView.NO_POSITION, returned when the holder is no longer bound
        // to an item, for example during a layout change; the tap is then ignored.
        if ((adapterPosition = folderViewHolder.getAdapterPosition()) == -1)
            return;
        folders = adapter.mFolders.get(adapterPosition);
        adapter.fragment.dismiss();
        adapter.fragment.handler.postDelayed(new FolderSelectionPoster(folders, adapterPosition), 400L);
    }
}
