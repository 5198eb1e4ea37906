/*
 * Keeps one process-wide, ordered list of collaboration library entries in step with the remote
 * library, and tells weakly held listeners about insertions, replacements, share-flag changes and
 * removals. The single instance registers with CollabZsdkApiHelper and asks LibraryManager for the
 * library as soon as it is built. After that, LIBRARY_ADD, LIBRARY_REMOVE, LIBRARY_CLEAR and
 * VIEWER_UPDATE broadcasts edit the list while holding the list's own lock. A file from a URL is
 * first added as a local placeholder, then downloaded through a ContentDownloader and uploaded.
 * The later LIBRARY_ADD for that upload replaces the placeholder in place and keeps its local id.
 * Sharing is a per-entry flag, recomputed from the uid the viewer reports as shared.
 */
package com.melnofen.android.collaborate.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.ViewFeature;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.LibraryManager;
import com.obrinex.sdk.core.Zebra;
import com.obrinex.sdk.data.LibraryItem;
import com.obrinex.sdk.util.ObrinexProgressListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

public class CollabLibraryCache implements CollabZsdkApiHelper.ZsdkListener
{
    /**
     * Created on the first getInstance call and dropped by destroy; initialized mirrors whether an
     * instance is currently set.
     */
    private static CollabLibraryCache instance;
    private static boolean initialized = false;

    /**
     * Listeners are held weakly, so registering does not keep them alive. Cleared references are
     * pruned only in addListener and are skipped elsewhere.
     */
    private List<WeakReference<LibraryChangedListener>> libraryChangedListeners = new ArrayList<>();
    /**
     * The index passed to listeners is the position in this list, so order matters. The list also
     * serves as the lock in onBroadcastReceived.
     */
    private final List<CollabLibraryItemHolder> libraryItems = new ArrayList<>();
    /**
     * Every id ever handed out by getNextUniqueLocalId. Ids are never released, so no id repeats
     * while this instance lives.
     */
    private Set<Integer> usedLocalIds = new HashSet<>();
    /**
     * A WeakHashMap keyed by downloader. An entry is removed when its download finishes or fails,
     * and the map drops it once the downloader is no longer reachable elsewhere.
     */
    private Map<ContentDownloader, ContentDownloader.ContentDownloaderListener> downloaderListeners = new WeakHashMap<>();

    private CollabLibraryCache()
    {
        initialize();
    }

    /**
     * Not synchronized. The first call builds the instance, which at once registers for SDK
     * broadcasts and requests the library, so calling it starts a fetch. After destroy, the next
     * call builds a fresh, empty instance.
     */
    public static CollabLibraryCache getInstance()
    {
        if (instance == null)
        {
            instance = new CollabLibraryCache();
            initialized = true;
        }
        return instance;
    }

    public static boolean isInitialized()
    {
        return initialized;
    }

    /**
     * Unregisters the current instance and clears the static reference. Its listeners and items go
     * with it.
     */
    public static void destroy()
    {
        CollabZsdkApiHelper.getInstance().removeListener(instance);
        instance = null;
        initialized = false;
    }

    /**
     * Runs from the constructor, so this instance is already registered as a listener when
     * requestSharedFiles asks LibraryManager for the library.
     */
    private void initialize()
    {
        CollabZsdkApiHelper.getInstance().addListener(this);
        requestSharedFiles();
    }

    /**
     * Returns the live list itself, not a copy. Changes made through it bypass listener
     * notification.
     */
    public List<CollabLibraryItemHolder> getLibraryItems()
    {
        return libraryItems;
    }

    /**
     * Appends and reports the new last index with no old item. The holder keeps whatever local id
     * it already has.
     */
    public void addLibraryItem(CollabLibraryItemHolder itemHolder)
    {
        libraryItems.add(itemHolder);
        notifyLibraryChanged(libraryItems.size()-1, null, itemHolder);
    }

    /**
     * Only the last branch changes the list. Remote entries are removed through LibraryManager,
     * and in-progress entries have their download or upload cancelled; in those cases this method
     * leaves the list and listeners untouched. A shared entry first stops sharing, which clears
     * every shared flag.
     */
    public void removeLibraryItem(CollabLibraryItemHolder itemHolder)
    {
        if (itemHolder.isShared())
        {
            stopSharing();
        }

        if(itemHolder.isInRemoteLibrary())
        {
            LibraryManager.getInstance().removeLibraryItem(itemHolder.getLibraryItem().getId());
        }
        else if(itemHolder.isInProgress())
        {
            // Cancelling a private download, not an upload
            if (StringUtil.isEmpty(itemHolder.getLibraryItem().getPath()))
            {
                // A holder whose downloader is already gone has nothing to cancel, and the entry
                // stays as it is.
                if (itemHolder.getDownloader() != null)
                {
                    itemHolder.getDownloader().cancelDownload(false);
                }
            }
            else
            {
                // A non-empty path means the file is local and is being uploaded, so the upload is
                // dismissed by its stored task id.
                cancelUpload(itemHolder);
            }
        }
        else if (libraryItems.remove(itemHolder))
        {
            // Removals report index -1, since the entry no longer has a position.
            notifyLibraryChanged(-1, itemHolder, null);
        }
    }

    public int getLibraryItemsCount()
    {
        return libraryItems.size();
    }

    /**
     * Every list edit runs while holding the lock on libraryItems. The delayed retry in
     * LIBRARY_ADD reruns this whole method with the same intent. Each case reads its payload from
     * the USER_INFO extra and ignores a null payload.
     */
    @Override
    public void onBroadcastReceived(final Intent intent)
    {
        Logr.info(this.getClass().getSimpleName(), "RECEIVED EVENT: " + intent.getAction());
        synchronized (libraryItems)
        {
            switch (intent.getAction())
            {
                case "LIBRARY_ADD":
                    LibraryItem addedItem = (LibraryItem)intent.getExtras().getSerializable("USER_INFO");

                    if (addedItem != null)
                    {
                        boolean addRequired = true;

                        // Built before the search so that a match can be replaced by it directly,
                        // at the same index.
                        final CollabLibraryItemHolder holder = new CollabLibraryItemHolder(addedItem);

                        for (int i = 0; i < libraryItems.size(); i++)
                        {
                            CollabLibraryItemHolder item = libraryItems.get(i);
                            boolean foundItem = false;
                            // Remote entries are matched through the holder's equals. Local
                            // placeholders are matched by upload uid, which
                            // CollabLibraryItemUploadListener sets from the upload task id. For
                            // example, a placeholder whose upload reported uid u7 is replaced by a
                            // LIBRARY_ADD item carrying upload uid u7.
                            if (item.isInRemoteLibrary())
                            {
                                if (item.equals(holder))
                                {
                                    foundItem = true;
                                }
                            }
                            else
                            {
                                if(item.getLibraryItem().getUploadUid() != null)
                                {
                                    if(item.getLibraryItem().getUploadUid().equals(addedItem.getUploadUid()))
                                    {
                                        foundItem = true;
                                    }
                                }
                                // Upload uid not yet known for a finished upload of the same name:
                                // handle the event again shortly
                                else
                                {
                                    // Applies to a placeholder with no uid yet whose name matches
                                    // ignoring case, still UPLOADING at progress exactly 100. Such
                                    // a match postpones the whole event, so the item is not
                                    // appended as a second entry.
                                    if (item.getLibraryItem().getName() != null
                                            && item.getLibraryItem().getName().equalsIgnoreCase(addedItem.getName())
                                            && item.getStatus() == ObrinexSDKConstants.LibraryUploadStatus.UPLOADING
                                            && item.getUploadProgress() == 100)
                                    {
                                        // The handler posts to the main looper, so the rerun
                                        // happens outside the current lock and takes it again on
                                        // entry. It repeats every 200 ms for as long as the
                                        // condition holds.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                onBroadcastReceived(intent);
                                            }
                                        }, 200);
                                        // Leaves the whole method, skipping the rest of the loop
                                        // and the add below.
                                        return;
                                    }
                                }
                            }
                            if (foundItem)
                            {
                                // Keep the existing local id for the replacing item
                                holder.setLocalId(item.getLocalId());

                                // Replacement keeps the list's size and order. Listeners get the
                                // index together with both the old and the new holder.
                                libraryItems.set(i, holder);
                                addRequired = false;
                                notifyLibraryChanged(i, item, holder);
                                break;
                            }
                        }

                        // No matching item found, add it as a new one
                        if (addRequired)
                        {
                            // Only entries with no match draw a fresh id.
                            holder.setLocalId(getNextUniqueLocalId());
                            libraryItems.add(holder);
                            notifyLibraryChanged(libraryItems.size()-1, null, holder);
                        }
                    }
                    break;

                case "LIBRARY_REMOVE":
                    LibraryItem removedItem = (LibraryItem)intent.getExtras().getSerializable("USER_INFO");
                    if (removedItem != null)
                    {
                        final CollabLibraryItemHolder holder = new CollabLibraryItemHolder(removedItem);
                        // Relies on the holder's equals to find the stored entry. Listeners are
                        // told with index -1 whether or not anything matched.
                        libraryItems.remove(holder);
                        notifyLibraryChanged(-1, holder, null);
                    }
                    break;

                case "LIBRARY_CLEAR":
                    Logr.error("ObrinexSDKConstants.EVENT_LIBRARY_CLEAR received - resetting library now");
                    // Removes one entry at a time through the iterator, in list order, so each
                    // listener call already sees the list without that entry.
                    Iterator<CollabLibraryItemHolder> iterator = libraryItems.iterator();
                    while (iterator.hasNext())
                    {
                        CollabLibraryItemHolder next = iterator.next();
                        iterator.remove();
                        notifyLibraryChanged(-1, next, null);
                    }
                    break;

                case "VIEWER_UPDATE":
                    final Zebra viewerZebra = (Zebra)intent.getExtras().getSerializable("USER_INFO");

                    if (viewerZebra != null)
                    {
                        String uid = null;
                        ViewFeature viewFeature = Classroom.getSharedClassroom().getViewFeature();
                        if(viewFeature != null)
                        {
                            // Boolean.valueOf yields true only for the text "true" ignoring case,
                            // and false for null. So a missing key counts as not sharing.
                            Boolean isSharing = Boolean.valueOf(viewerZebra.getZEventKeyValue("ZEBRA_KEY_IS_FILE_SHARE"));
                            Boolean isWhiteboard = viewFeature.getViewMode() == APIConstants.ViewMode.MODE_WHITEBOARD;
                            // The uid is kept only while a file is shared and the view is in
                            // whiteboard mode. Otherwise it is null, which clears every shared
                            // flag below; without a view feature it also stays null.
                            uid = isSharing && isWhiteboard ? viewerZebra.getZEventKeyValue("ZEBRA_KEY_UID") : null;

                            // Released here, once its view mode has been read.
                            viewFeature.dispose();
                        }
                        updateSharedStatus(uid);
                    }
                    break;
            }
        }
    }

    /**
     * Required by the listener interface; the call state does not affect the cache.
     */
    @Override
    public void setCallStatus(ObrinexSDKConstants.CallState callState, String roomName, CollabZsdkApiHelper.ErrorType errorDialogType)
    {}

    public void resetSharedStatus()
    {
        updateSharedStatus(null);
    }

    /**
     * Only remote entries are touched. The one whose id equals sharedUid is flagged shared and all
     * others are unflagged, with a notification only when a flag actually flips; each notification
     * passes the same holder as old and new. A null uid matches no id, so it clears every flag.
     */
    private void updateSharedStatus(String sharedUid)
    {
        for (int i = 0; i < libraryItems.size(); i++)
        {
            CollabLibraryItemHolder item = libraryItems.get(i);
            if(item.isInRemoteLibrary())
            {
                if (item.getLibraryItem().getId().equals(sharedUid))
                {
                    if(!item.isShared())
                    {
                        item.setIsShared(true);
                        notifyLibraryChanged(i, item, item);
                    }
                }
                else
                {
                    if(item.isShared())
                    {
                        item.setIsShared(false);
                        notifyLibraryChanged(i, item, item);
                    }
                }
            }
        }
    }

    /**
     * Only issues the request; nothing is added to the list here.
     */
    public void requestSharedFiles()
    {
        LibraryManager.getInstance().getLibrary();
    }

    /**
     * Returns the task id LibraryManager assigns. Callers store it on the holder so that
     * cancelUpload can later dismiss that upload.
     */
    public String uploadFile(final String filePath, final ObrinexProgressListener listener)
    {
        return LibraryManager.getInstance().uploadFile(filePath, listener);
    }

    public void cancelUpload(CollabLibraryItemHolder itemHolder)
    {
        LibraryManager.getInstance().dismissUpload(itemHolder.getUploadTaskId());
    }

    /**
     * A holder with a local path is uploaded again directly. One with only a remote URL is
     * downloaded again first. A holder with neither is left unchanged.
     */
    public void retryUpload(CollabLibraryItemHolder item)
    {
        if (item != null)
        {
            if (!StringUtil.isEmpty(item.getLibraryItem().getPath())) // local file
            {
                item.setNeedDownload(false);
                item.setStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);

                final CollabLibraryItemUploadListener listener = new CollabLibraryItemUploadListener(item);
                final String uploadTaskId = uploadFile(item.getLibraryItem().getPath(), listener);
                item.setUploadTaskId(uploadTaskId);
                Logr.debug(CollabLibraryCache.class.getName(), "Starting upload " + uploadTaskId);
            }
            else if(item.getRemoteUrl() != null)
            {
                // Reuses the same holder, so its local id and list position stay.
                getAndUploadRemoteFile(item);
            }
        }
    }

    public void shareFile(String uid, int viewMode)
    {
        LibraryManager.getInstance().shareFile(uid, viewMode);
    }

    /**
     * Flags are cleared locally before the stop request, so listeners see the change without
     * waiting for a viewer update.
     */
    public void stopSharing()
    {
        resetSharedStatus();
        LibraryManager.getInstance().stopShare();
    }

    /**
     * The placeholder is added and announced before the download starts, so listeners see it at
     * once. It has a name and URL but no path until the download finishes.
     */
    public CollabLibraryItemHolder getAndUploadRemoteFile(String currentDocumentPathPrefix, @NonNull String url, String currentItemFileName)
    {
        LibraryItem newLibraryItem = new LibraryItem();
        newLibraryItem.setName(currentItemFileName);

        final CollabLibraryItemHolder holder = new CollabLibraryItemHolder(newLibraryItem);
        holder.setLocalId(getNextUniqueLocalId());
        holder.setRemoteUrl(url);
        holder.setDocumentPathPrefix(currentDocumentPathPrefix);
        addLibraryItem(holder);

        return getAndUploadRemoteFile(holder);
    }

    /**
     * If the factory returns no downloader for the URI, the holder is returned untouched, with no
     * status change. Otherwise it is marked UPLOADING during the download phase as well. The
     * listener fills in the path, upload task id and final status later.
     */
    public CollabLibraryItemHolder getAndUploadRemoteFile(final CollabLibraryItemHolder itemHolder)
    {
        Uri uri = Uri.parse(itemHolder.getRemoteUrl());

        final ContentDownloader downloader = ContentDownloaderFactory.get(BbBaseApplication.getInstance(), uri);

        if(downloader != null)
        {
            downloader.allowLargeFiles(true);
            // A non-null cached path means the file is already stored, so needDownload is set to
            // false. getFile is still called either way.
            String cachedPath = downloader.checkFileDownloaded(itemHolder.getDocumentPathPrefix(), itemHolder.getRemoteUrl(), itemHolder.getLibraryItem().getName());
            itemHolder.setNeedDownload(cachedPath == null);

            final ContentDownloader.ContentDownloaderListener listener = new ContentDownloader.ContentDownloaderListener()
            {
                @Override
                public void onFileNameResolved(ContentDownloader holder, String newFileName)
                {
                    itemHolder.setItemFileName(newFileName);
                }

                @Override
                public void onDownloadFinished(ContentDownloader holder, String filePath)
                {
                    // Setting the path also switches removeLibraryItem from cancelling a download
                    // to cancelling an upload for this entry.
                    itemHolder.getLibraryItem().setPath(filePath);
                    final CollabLibraryItemUploadListener listener = new CollabLibraryItemUploadListener(itemHolder);
                    final String uploadTaskId = uploadFile(filePath, listener);
                    itemHolder.setUploadTaskId(uploadTaskId);
                    Logr.debug(CollabLibraryCache.class.getName(), "Starting upload " + uploadTaskId);
                    itemHolder.setDownloader(null);

                    downloaderListeners.remove(holder);
                }

                @Override
                public void onProgressChanged(ContentDownloader holder, float progress)
                {
                    // Progress is scaled by 100 and truncated, so 0.425 becomes 42.
                    itemHolder.setDownloadProgress((int)(progress * 100f));
                }

                @Override
                public void onDownloadError(ContentDownloader holder, ERROR_TYPE errorType)
                {
                    // A CANCELED error sets CANCELLED and every other type sets FAILED. The entry
                    // stays in the list either way.
                    if(errorType == ERROR_TYPE.CANCELED)
                    {
                        itemHolder.setStatus(ObrinexSDKConstants.LibraryUploadStatus.CANCELLED);
                    }
                    else
                    {
                        itemHolder.setStatus(ObrinexSDKConstants.LibraryUploadStatus.FAILED);
                    }
                    itemHolder.setDownloader(null);

                    downloaderListeners.remove(holder);
                }
            };

            // Set before getFile, so a cancel issued through removeLibraryItem during the download
            // reaches this downloader.
            itemHolder.setDownloader(downloader);
            itemHolder.setStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);

            // Keep the listener referenced for as long as the downloader is alive.
            downloaderListeners.put(downloader, listener);
            downloader.getFile(itemHolder.getDocumentPathPrefix(), itemHolder.getRemoteUrl(), itemHolder.getLibraryItem().getName(), listener);
        }

        return itemHolder;
    }

    public void addListener(LibraryChangedListener listener)
    {
        // Don't add duplicates. Also, clean up any listeners that are no longer referenced.
        for (Iterator<WeakReference<LibraryChangedListener>> i = libraryChangedListeners.iterator(); i.hasNext();)
        {
            WeakReference<LibraryChangedListener> listenerReference = i.next();
            if (listenerReference.get() == null)
            {
                i.remove();
            }
            else if (listenerReference.get().equals(listener))
            {
                return;
            }
        }
        libraryChangedListeners.add(new WeakReference<>(listener));
    }

    public void removeListener(LibraryChangedListener listener)
    {
        // Remove all matching listeners
        for (Iterator<WeakReference<LibraryChangedListener>> i = libraryChangedListeners.iterator(); i.hasNext();)
        {
            // Cleared references return null and are skipped here, not removed.
            LibraryChangedListener current = i.next().get();
            if (current != null && current.equals(listener))
            {
                i.remove();
            }
        }
    }

    /**
     * Index -1 with a null new item means a removal. A null old item means an addition. The same
     * holder twice means an in-place flag change. Listeners run on the caller's thread.
     */
    private void notifyLibraryChanged(int changedItemIndex, @Nullable CollabLibraryItemHolder oldItem, @Nullable CollabLibraryItemHolder newItem)
    {
        for (int i = 0; i < libraryChangedListeners.size(); i++)
        {
            LibraryChangedListener listener = libraryChangedListeners.get(i).get();
            if (listener != null)
            {
                listener.onLibraryChanged(changedItemIndex, oldItem, newItem);
            }
        }
    }

    /**
     * Implementations are held only weakly, so the registering code must keep its own reference
     * for callbacks to keep arriving.
     */
    public interface LibraryChangedListener
    {
        void onLibraryChanged(int changedItemIndex, @Nullable CollabLibraryItemHolder oldItem, @Nullable CollabLibraryItemHolder newItem);
    }

    /**
     * The Random is reseeded with 499 on every call, so each call replays the same sequence from
     * the start. It returns the first value that add can still record in usedLocalIds, which means
     * the n-th id costs n draws.
     */
    public int getNextUniqueLocalId()
    {
        Random random = new Random(499);

        int id = random.nextInt();
        while (!usedLocalIds.add(id))
        {
            id = random.nextInt();
        }
        return id;
    }
}
