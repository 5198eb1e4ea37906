/*
 * Tracks one shared-file entry in a collaboration library list, pairing a remote LibraryItem or a
 * local upload with its upload status, progress, download settings and a weakly held row view.
 * Callers feed status and progress in through setStatus, setDownloadProgress and
 * setUploadProgress, and each of these rewrites the bound row if it still exists. View work is
 * posted to the main looper or to the row's own view, so these setters can be called from worker
 * threads. Attaching a row with setLibraryItemViewHolder wires its dismiss button and replays the
 * current status, so a reused row shows this item's state. Dismissing a finished, failed or
 * cancelled item, or retrying a null-status one, is handed to the CollabLibraryCache singleton.
 */
package com.melnofen.android.bblearnshared.collaborate.data;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableCircleFade;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabSharedFilesAdapter;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.data.LibraryItem;

import java.lang.ref.WeakReference;

public class CollabLibraryItemHolder {
    /**
     * Null for a purely local item; once it carries a non-empty id the item counts as remote for
     * isInRemoteLibrary and equals.
     */
    private LibraryItem libraryItem;
    private String uploadTaskId;
    private String remoteUrl;
    private String documentPathPrefix;
    private int uploadProgress;
    /**
     * Identity of a local item in equals.
     */
    private Integer localId = null;
    /**
     * Null is a real state: applyStatus draws the error style with a retry click for it.
     */
    private ObrinexSDKConstants.LibraryUploadStatus status = null;
    private ContentDownloader downloader;
    /**
     * When true, setUploadProgress maps upload progress into the 50 to 100 range because a
     * download took the first half.
     */
    private boolean needDownload = false;
    /**
     * Weak so that a scrolled-away or destroyed row can be collected; every view update re-reads
     * it and does nothing once it is cleared.
     */
    private WeakReference<CollabSharedFilesAdapter.AnimatedViewHolder> viewHolderRef;
    private boolean shared;

    public CollabLibraryItemHolder(LibraryItem libraryItem) {

        shared = false;

        viewHolderRef = new WeakReference<>(null);
        this.libraryItem = libraryItem;
    }

    public boolean isInRemoteLibrary() {
        return libraryItem != null && StringUtil.isNotEmpty(libraryItem.getId());
    }

    public void setLibraryItem(LibraryItem libraryItem) {
        this.libraryItem = libraryItem;
    }

    /**
     * The name change on the model is immediate, but the title is set on the main thread, and only
     * when the new name is non-empty.
     */
    public void setItemFileName(final String newName) {
        if (libraryItem != null) {
            libraryItem.setName(newName);
        }

        final CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
        if (viewHolder != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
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

    /**
     * Rebinding a row has to redo the per-item wiring, because a row reused for this item still
     * holds the previous item's listener and styling.
     */
    public void setLibraryItemViewHolder(CollabSharedFilesAdapter.AnimatedViewHolder holder) {
        viewHolderRef = new WeakReference(holder);
        // Wires the dismiss button only on local-item rows; other row types are left without it.
        bindDismissClick();
        // Replays the stored status so the new row shows this item's state; a null status draws
        // the error style.
        setStatus(this.status);
    }

    private void bindDismissClick() {
        CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
        if (viewHolder != null && viewHolder instanceof CollabSharedFilesAdapter.LocalItemViewHolder) {
            CollabSharedFilesAdapter.LocalItemViewHolder itemViewHolder = (CollabSharedFilesAdapter.LocalItemViewHolder) viewHolderRef.get();
            if (itemViewHolder.mItemDismissImageView != null) {
                itemViewHolder.mItemDismissImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status is read when the click happens, not when it is wired, so the
                        // same listener stays valid as the upload moves on.
                        if (status == ObrinexSDKConstants.LibraryUploadStatus.FAILED
                                || status == ObrinexSDKConstants.LibraryUploadStatus.CANCELLED
                                || status == ObrinexSDKConstants.LibraryUploadStatus.FINISHED) {
                            CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
                            if (viewHolder != null) {
                                // The row's click listener is cleared before the cache removes the
                                // item, so the row can no longer trigger its old action.
                                viewHolder.mAnimatedView.setOnClickListener(null);
                            }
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

    /**
     * Runs the circle-fade animation centred on the row's view, for example at (100, 50) for a 200
     * by 100 view. With no row bound it calls onAnimatedEnd straight away, so callers that wait
     * for the end callback still go on.
     */
    public void animateChange(BbCustomAnimationDrawableBase.AnimationType type, BbCustomAnimationHelper.IBbCustomAnimatedViewListener listener) {
        if (viewHolderRef.get() != null) {
            BbCustomAnimationViewCircleFade animatedView = viewHolderRef.get().mAnimatedView;
            if (listener != null) {
                animatedView.setAnimatedViewListener(listener);
            }
            animatedView.setParam(BbCustomAnimationDrawableCircleFade.createAnimationParameter(animatedView.getWidth() / 2,animatedView.getHeight() / 2));
            animatedView.setAnimationType(type);
        } else if (listener != null) {
            listener.onAnimatedEnd(type);
        }
    }

    public void setDownloadProgress(int progress) {
        // For example, a download at 80 shows as 40.
        uploadProgress = progress / 2; // Download progress fills the first half of the total progress.
        if (viewHolderRef.get() != null) {
            viewHolderRef.get().mAnimatedView.post(new Runnable() {
                @Override
                public void run() {
                    // Looks the row up again when the runnable runs, because it may have been
                    // released or replaced since the post.
                    CollabSharedFilesAdapter.AnimatedViewHolder viewHolder = viewHolderRef.get();
                    if (viewHolder instanceof CollabSharedFilesAdapter.LocalItemViewHolder) {
                        ((CollabSharedFilesAdapter.LocalItemViewHolder) viewHolder).mProgressBar.setProgress(uploadProgress);
                    }
                }
            });
        }
    }

    // When a download precedes the upload, the upload fills the second half of the total progress.
    // The view is updated on the UI thread instead of the caller thread.
    public void setUploadProgress(int progress) {
        // Any upload progress report also marks the item as uploading.
        status = ObrinexSDKConstants.LibraryUploadStatus.UPLOADING;
        // For example, 60 becomes 80 when a download came first, and stays 60 when it did not.
        uploadProgress = needDownload? (progress / 2) + 50 : progress;
        if (viewHolderRef.get() != null
                && viewHolderRef.get() instanceof CollabSharedFilesAdapter.LocalItemViewHolder) {
            final CollabSharedFilesAdapter.LocalItemViewHolder viewHolder = (CollabSharedFilesAdapter.LocalItemViewHolder)viewHolderRef.get();
            viewHolder.mAnimatedView.post(new Runnable() {
                @Override
                public void run() {
                    // Reads the field when the runnable runs, so the newest value reaches the bar
                    // even if several posts queue up.
                    viewHolder.mProgressBar.setProgress(uploadProgress);
                }
            });
        }
    }

    public void setStatus(ObrinexSDKConstants.LibraryUploadStatus status) {
        this.status = status;
        applyStatus(this.status);
    }

    /**
     * CANCELLED is not counted here, although the dismiss button and applyStatus both treat it as
     * a final state.
     */
    public boolean isFinished() {
        return status == ObrinexSDKConstants.LibraryUploadStatus.FINISHED || status == ObrinexSDKConstants.LibraryUploadStatus.FAILED;
    }

    public boolean isInProgress() {
        return status == ObrinexSDKConstants.LibraryUploadStatus.UPLOADING || status == ObrinexSDKConstants.LibraryUploadStatus.UPLOADED;
    }

    /**
     * A non-null status is applied on the main thread. Null takes a separate branch that runs on
     * the calling thread, so that branch assumes the caller is already on the UI thread.
     */
    private void applyStatus(final ObrinexSDKConstants.LibraryUploadStatus newStatus) {
        if (viewHolderRef.get() != null
                && viewHolderRef.get() instanceof CollabSharedFilesAdapter.LocalItemViewHolder) {
            final CollabSharedFilesAdapter.LocalItemViewHolder viewHolder = (CollabSharedFilesAdapter.LocalItemViewHolder) viewHolderRef.get();
            if (newStatus != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than FINISHED, FAILED or CANCELLED (for example
                        // UPLOADING) gets the full-bar, confirm-icon style. The three final states
                        // get the plain white style with a message.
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
                applyErrorStyle(viewHolder);
                viewHolder.mAnimatedView.setBackgroundResource(R.drawable.collab_shared_file_upload_item_background_selector);
                viewHolder.mProgressBar.setProgress(0);
                // The retry listener is placed on the status icon, and the row's own click
                // listener is cleared after it.
                viewHolder.mProgressStatusImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CollabLibraryCache.getInstance().retryUpload(CollabLibraryItemHolder.this);
                    }
                });
                viewHolder.mAnimatedView.setOnClickListener(null);
            }
        }
    }

    private void applyErrorStyle(CollabSharedFilesAdapter.LocalItemViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }

        viewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selected);
        viewHolder.mTitle.setTextColor(viewHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_light_color_selector));
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);
        viewHolder.mProgressStatusImageView.setVisibility(View.VISIBLE);
        viewHolder.mItemDismissImageView.setVisibility(View.INVISIBLE);

        viewHolder.mProgressStatusImageView.setImageResource(com.melnofen.android.bbkit.R.drawable.formfield_error_0077);
        viewHolder.mProgressStatusImageView.setColorFilter(Color.WHITE);
        viewHolder.mDescription.setVisibility(View.GONE);
    }

    private void applyFinalStatus(CollabSharedFilesAdapter.LocalItemViewHolder viewHolder, ObrinexSDKConstants.LibraryUploadStatus newStatus) {
        if (viewHolder == null) {
            return;
        }

        viewHolder.mAnimatedView.setBackgroundColor(Color.WHITE);
        viewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selector);
        viewHolder.mTitle.setTextColor(viewHolder.mTitle.getResources().getColor(R.color.dark_grey));
        viewHolder.mProgressStatusImageView.setVisibility(View.GONE);
        viewHolder.mProgressBar.setVisibility(View.GONE);
        viewHolder.mProgressBar.setProgress(0);
        viewHolder.mItemDismissImageView.setVisibility(View.VISIBLE);
        // A FINISHED status leaves this null, so the description is shown with no text.
        String message = null;
        if (newStatus == ObrinexSDKConstants.LibraryUploadStatus.FAILED) {
            message = viewHolder.mDescription.getResources().getString(R.string.collab_library_item_upload_failed);
        } else if (newStatus == ObrinexSDKConstants.LibraryUploadStatus.CANCELLED) {
            message = viewHolder.mDescription.getResources().getString(R.string.collab_library_item_upload_canceled);

        }
        viewHolder.mDescription.setText(message);
        viewHolder.mDescription.setVisibility(View.VISIBLE);
    }

    private void applyCompletedStyle(CollabSharedFilesAdapter.LocalItemViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }

        viewHolder.mIcon.setImageResource(R.drawable.collab_shared_file_item_selected);
        viewHolder.mAnimatedView.setBackgroundResource(R.drawable.collab_shared_file_upload_item_background_selector);
        viewHolder.mTitle.setTextColor(viewHolder.mTitle.getResources().getColorStateList(R.color.collab_animated_text_light_color_selector));
        viewHolder.mProgressStatusImageView.setVisibility(View.VISIBLE);
        viewHolder.mItemDismissImageView.setVisibility(View.INVISIBLE);
        viewHolder.mDescription.setVisibility(View.GONE);
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);
        viewHolder.mProgressBar.setProgress(100);
        viewHolder.mProgressStatusImageView.setImageResource(com.melnofen.android.bbkit.R.drawable.formfield_confirm_0068);
        viewHolder.mProgressStatusImageView.setColorFilter(viewHolder.mProgressStatusImageView.getResources().getColor(com.melnofen.android.appkit.R.color.purple));
    }

    /**
     * Remote items match only other remote items with an equal LibraryItem. Local items match only
     * other local items with the same localId. A remote item and a local item are never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        CollabLibraryItemHolder holder = (CollabLibraryItemHolder) o;
        if (isInRemoteLibrary())
            return holder.isInRemoteLibrary() && libraryItem.equals(holder.libraryItem);

        return !holder.isInRemoteLibrary() && holder.getLocalId() == localId;
    }

    /**
     * Uses only libraryItem, so every local item without one hashes to 0; any equal pair still
     * gets equal hashes.
     */
    @Override
    public int hashCode() {
        return libraryItem != null ? libraryItem.hashCode() : 0;
    }
}
