/*
 * Keeps the state of one shared-file row and restyles that row as the state changes. Status
 * changes go through setStatus to applyStatus, which picks one of three looks: an in-progress look
 * for any non-final status, a final look for FINISHED, FAILED or CANCELLED, and an error look with
 * a retry icon when the status is null. Progress from a download and a following upload is folded
 * into one bar value and posted to the row. The dismiss icon and the retry icon both act on the
 * shared CollabLibraryCache, passing this holder.
 */
package com.melnofen.android.collaborate.data;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.sharedfiles.CollabSharedFilesAdapter;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.data.LibraryItem;

import java.lang.ref.WeakReference;

/**
 * One shared file of the session as the shared-files list shows it: the library item (remote once
 * it has an id), or a local file on its way up, with its download/upload progress and status. The
 * row bound to it (setLibraryItemViewHolder) is restyled as the status changes.
 */
public class CollabLibraryItemHolder {
    /**
     * The SDK item; whether it has an id decides remote versus local, and equals and hashCode rest
     * on it.
     */
    private LibraryItem libraryItem;
    private String uploadTaskId;
    private String remoteUrl;
    private String documentPathPrefix;
    /**
     * The value the progress bar shows; a download that precedes the upload and the upload itself
     * share it.
     */
    private int uploadProgress;
    /**
     * Boxed so that unset is null; getLocalId and the local branch of equals unbox it, which
     * throws NullPointerException while it is still null.
     */
    private Integer localId = null;
    /**
     * Null until a status is set; applyStatus shows a null status as the error look with a retry
     * icon.
     */
    private ObrinexSDKConstants.LibraryUploadStatus status = null;
    private ContentDownloader downloader;
    /**
     * True when a download comes before the upload, so each of them fills half of the bar.
     */
    private boolean needDownload = false;
    /**
     * Weak, so this holder does not keep a row alive once the list drops it; get() then returns
     * null and the row updates are skipped.
     */
    private WeakReference<CollabSharedFilesAdapter.AnimatedViewHolder> viewHolderRef;
    private boolean shared;

    public CollabLibraryItemHolder(LibraryItem libraryItem) {
        shared = false;
        // An empty reference rather than null, so the view-holder checks can call get() before
        // any row is bound.
        viewHolderRef = new WeakReference<>(null);
        this.libraryItem = libraryItem;
    }

    /** Remote only with a non-empty id; a local item waiting for upload has none. */
    public boolean isInRemoteLibrary() {
        return libraryItem != null && !StringUtil.isEmpty(libraryItem.getId());
    }

    public void setItemFileName(final String newName) {
        if (libraryItem != null) {
            libraryItem.setName(newName);
        }
        // The title change is posted to the main thread; an empty name still renames the item but
        // leaves the title as it was.
        final CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
        if (viewHolder != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!StringUtil.isEmpty(newName)) {
                        viewHolder.mTitle.setText(newName);
                    }
                }
            });
        }
    }

    public LibraryItem getLibraryItem() {
        return libraryItem;
    }

    /** setLocalId must have been called first. */
    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public boolean isShared() {
        return shared;
    }

    public void setIsShared(boolean isShared) {
        this.shared = isShared;
    }

    public String getDocumentPathPrefix() {
        return documentPathPrefix;
    }

    public void setDocumentPathPrefix(String pathPrefix) {
        documentPathPrefix = pathPrefix;
    }

    /** Rebinding reapplies the current status, so a recycled row shows this item's state. */
    public void setLibraryItemViewHolder(CollabSharedFilesAdapter.AnimatedViewHolder holder) {
        viewHolderRef = new WeakReference<>(holder);
        bindDismissClick();
        // With no status yet this is setStatus(null), which gives the error look and the retry
        // icon.
        setStatus(this.status);
    }

    /**
     * Only local-item rows that have a dismiss icon get the click. The listener reads status when
     * tapped, not when bound, so a row bound mid-upload becomes dismissible once a final status
     * arrives.
     */
    private void bindDismissClick() {
        CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
        if (viewHolder instanceof CollabSharedFilesAdapter.LocalItemViewHolder) {
            CollabSharedFilesAdapter.LocalItemViewHolder itemViewHolder = (CollabSharedFilesAdapter.LocalItemViewHolder) viewHolder;
            if (itemViewHolder.mItemDismissImageView != null) {
                itemViewHolder.mItemDismissImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a finished, failed or cancelled upload can be dismissed.
                        if (status == ObrinexSDKConstants.LibraryUploadStatus.FAILED
                                || status == ObrinexSDKConstants.LibraryUploadStatus.CANCELLED
                                || status == ObrinexSDKConstants.LibraryUploadStatus.FINISHED) {
                            CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
                            if (viewHolder != null) {
                                // The row's own click is cleared before the holder leaves the
                                // cache.
                                viewHolder.mRoot.setOnClickListener(null);
                            }
                            // Removes this holder, not just the row, from the shared cache.
                            CollabLibraryCache.getInstance().removeLibraryItem(CollabLibraryItemHolder.this);
                        }
                    }
                });
            }
        }
    }

    public void setNeedDownload(boolean need) {
        needDownload = need;
    }

    public String getUploadTaskId() {
        return uploadTaskId;
    }

    public void setUploadTaskId(String id) {
        uploadTaskId = id;
    }

    public void setRemoteUrl(String url) {
        remoteUrl = url;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public ContentDownloader getDownloader() {
        return downloader;
    }

    public void setDownloader(ContentDownloader downloader) {
        this.downloader = downloader;
    }

    public ObrinexSDKConstants.LibraryUploadStatus getStatus() {
        return status;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    /** A download that precedes the upload fills the first half of the bar (99 gives 49). */
    public void setDownloadProgress(int progress) {
        // Leaves status as it is, unlike setUploadProgress.
        uploadProgress = progress / 2;
        showProgress();
    }

    /** With a preceding download the upload fills the second half (40 gives 70); else all of it. */
    public void setUploadProgress(int progress) {
        // Set directly, not through setStatus, so progress updates do not restyle the row.
        status = ObrinexSDKConstants.LibraryUploadStatus.UPLOADING;
        // 100 gives 100 either way, so the bar ends full; 0 with a download gives 50, picking up
        // where the download left off.
        uploadProgress = needDownload ? (progress / 2) + 50 : progress;
        showProgress();
    }

    /**
     * Only local-item rows have a progress bar; the update is posted to the row's root view so it
     * runs on the UI thread.
     */
    private void showProgress() {
        final CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
        if (viewHolder instanceof CollabSharedFilesAdapter.LocalItemViewHolder) {
            viewHolder.mRoot.post(new Runnable() {
                @Override
                public void run() {
                    // Reads uploadProgress when it runs, so the bar shows the latest value.
                    ((CollabSharedFilesAdapter.LocalItemViewHolder) viewHolder).mProgressBar.setProgress(uploadProgress);
                }
            });
        }
    }

    public void setStatus(ObrinexSDKConstants.LibraryUploadStatus status) {
        this.status = status;
        applyStatus(this.status);
    }

    /**
     * FINISHED, FAILED, CANCELLED and a null status all count as not in progress.
     */
    public boolean isInProgress() {
        return status == ObrinexSDKConstants.LibraryUploadStatus.UPLOADING || status == ObrinexSDKConstants.LibraryUploadStatus.UPLOADED;
    }

    private void applyStatus(final ObrinexSDKConstants.LibraryUploadStatus newStatus) {
        // Remote rows and holders with no bound row keep their look; only a bound local-item row
        // is styled.
        if (!(viewHolderRef.get() instanceof CollabSharedFilesAdapter.LocalItemViewHolder)) {
            return;
        }
        final CollabSharedFilesAdapter.LocalItemViewHolder viewHolder = (CollabSharedFilesAdapter.LocalItemViewHolder) viewHolderRef.get();
        if (newStatus != null) {
            // Styled on the UI thread, whichever thread sets the status.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Any status that is not final, such as UPLOADING or UPLOADED, gets the full
                    // bar and confirm icon of applyCompletedStyle.
                    if (newStatus != ObrinexSDKConstants.LibraryUploadStatus.FINISHED
                            && newStatus != ObrinexSDKConstants.LibraryUploadStatus.FAILED
                            && newStatus != ObrinexSDKConstants.LibraryUploadStatus.CANCELLED) {
                        applyCompletedStyle(viewHolder);
                    } else {
                        applyFinalStatus(viewHolder, newStatus);
                    }
                }
            });
        } else {
            // No status: the error style, and only the status icon retries the upload.
            applyErrorStyle(viewHolder);
            // Unlike the posted branch, this runs at once on the calling thread; the row also
            // takes the upload background and an empty bar.
            viewHolder.mRoot.setBackgroundResource(R.drawable.collab_shared_file_upload_item_background_selector);
            viewHolder.mProgressBar.setProgress(0);
            viewHolder.mProgressStatusImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this holder to the cache's retryUpload.
                    CollabLibraryCache.getInstance().retryUpload(CollabLibraryItemHolder.this);
                }
            });
            viewHolder.mRoot.setOnClickListener(null);
        }
    }

    private void applyErrorStyle(CollabSharedFilesAdapter.LocalItemViewHolder viewHolder) {
        viewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selected);
        viewHolder.mTitle.setTextColor(viewHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_light_color_selector));
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);
        viewHolder.mProgressStatusImageView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the dismiss icon's space, so the row does not shift.
        viewHolder.mItemDismissImageView.setVisibility(View.INVISIBLE);
        viewHolder.mProgressStatusImageView.setImageResource(R.drawable.formfield_error_0077);
        viewHolder.mProgressStatusImageView.setColorFilter(Color.WHITE);
        viewHolder.mDescription.setVisibility(View.GONE);
    }

    /**
     * Shown for FINISHED, FAILED and CANCELLED: a plain white row without bar or status icon, the
     * dismiss icon visible, and the description text chosen by status.
     */
    private void applyFinalStatus(CollabSharedFilesAdapter.LocalItemViewHolder viewHolder, ObrinexSDKConstants.LibraryUploadStatus newStatus) {
        viewHolder.mRoot.setBackgroundColor(Color.WHITE);
        viewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selector);
        viewHolder.mTitle.setTextColor(viewHolder.mTitle.getResources().getColor(R.color.dark_grey));
        viewHolder.mProgressStatusImageView.setVisibility(View.GONE);
        viewHolder.mProgressBar.setVisibility(View.GONE);
        viewHolder.mProgressBar.setProgress(0);
        viewHolder.mItemDismissImageView.setVisibility(View.VISIBLE);
        // FINISHED shows an empty description.
        String message = null;
        if (newStatus == ObrinexSDKConstants.LibraryUploadStatus.FAILED) {
            message = viewHolder.mDescription.getResources().getString(R.string.collab_library_item_upload_failed);
        } else if (newStatus == ObrinexSDKConstants.LibraryUploadStatus.CANCELLED) {
            message = viewHolder.mDescription.getResources().getString(R.string.collab_library_item_upload_canceled);
        }
        viewHolder.mDescription.setText(message);
        viewHolder.mDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Shown for each non-final status: the bar full at 100 with a purple confirm icon, and the
     * dismiss icon invisible so it takes no taps.
     */
    private void applyCompletedStyle(CollabSharedFilesAdapter.LocalItemViewHolder viewHolder) {
        viewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selected);
        viewHolder.mRoot.setBackgroundResource(R.drawable.collab_shared_file_upload_item_background_selector);
        viewHolder.mTitle.setTextColor(viewHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_light_color_selector));
        viewHolder.mProgressStatusImageView.setVisibility(View.VISIBLE);
        viewHolder.mItemDismissImageView.setVisibility(View.INVISIBLE);
        viewHolder.mDescription.setVisibility(View.GONE);
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);
        viewHolder.mProgressBar.setProgress(100);
        viewHolder.mProgressStatusImageView.setImageResource(R.drawable.formfield_confirm_0068);
        viewHolder.mProgressStatusImageView.setColorFilter(viewHolder.mProgressStatusImageView.getResources().getColor(R.color.purple));
    }

    /**
     * Remote holders compare by library item, local ones by localId (both set); a remote and a
     * local holder are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CollabLibraryItemHolder holder = (CollabLibraryItemHolder) o;
        // Example: two local holders with localId 3 are equal even when their items differ, while
        // two remote holders defer to LibraryItem.equals.
        if (isInRemoteLibrary())
            return holder.isInRemoteLibrary() && libraryItem.equals(holder.libraryItem);
        return !holder.isInRemoteLibrary() && holder.getLocalId() == localId;
    }

    @Override
    public int hashCode() {
        return libraryItem != null ? libraryItem.hashCode() : 0;
    }
}
