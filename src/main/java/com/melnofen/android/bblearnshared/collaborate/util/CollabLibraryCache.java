/*
 * Keeps the app-side list of collaborate library files in step with the library service. A single
 * shared instance registers as a Zsdk listener and requests the library when built. It then
 * updates libraryItems from LIBRARY_ADD, LIBRARY_REMOVE, LIBRARY_CLEAR and VIEWER_UPDATE
 * broadcasts. Local uploads go through LibraryManager, with progress tracked by
 * CollabLibraryItemUploadListener. Remote documents are first fetched by a ContentDownloader and
 * then uploaded. Every list change is reported to the weakly held LibraryChangedListeners with a
 * position and the old and new holders. Each holder carries a local id that stays the same when a
 * server copy replaces it.
 */
package com.melnofen.android.bblearnshared.collaborate.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.android.bblearnshared.content.util.ContentDownloaderFactory;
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

import unnamed.FileDownloadCallback2;
import unnamed.RetryBroadcastRunnable;

public class CollabLibraryCache implements CollabZsdkApiHelper$ZsdkListener
{
    // region Fields

    private static CollabLibraryCache instance;
    /**
     * True only between getInstance creating an instance and destroy clearing it.
     */
    private static boolean initialized;

    // private members
    private List<WeakReference<CollabLibraryCache$LibraryChangedListener>> listeners = new ArrayList<>();

    /**
     * Keys are held weakly, so an entry disappears once its downloader is no longer referenced
     * elsewhere. Until then, the map keeps the download listener reachable.
     */
    private Map<ContentDownloader, ContentDownloader.ContentDownloaderListener> downloadListeners = new WeakHashMap<>();
    /**
     * Also serves as the lock for broadcast handling in onBroadcastReceived.
     */
    private final List<CollabLibraryItemHolder> libraryItems = new ArrayList<>();

    /**
     * Every local id handed out by getNextUniqueLocalId; it is used to reject repeats.
     */
    private Set<Integer> usedLocalIds = new HashSet<>();

    // endregion

    // Accessor used by the download listener helper class.
    public static Map<ContentDownloader, ContentDownloader.ContentDownloaderListener> accessDownloadListeners(CollabLibraryCache cache)
    {
        return cache.downloadListeners;
    }

    // region Setup

    private CollabLibraryCache()
    {
        initialize();
    }

    public static CollabLibraryCache getInstance()
    {
        if (instance == null)
        {
            // The constructor registers with the Zsdk helper and requests the library, so the
            // first getInstance call triggers that traffic.
            instance = new CollabLibraryCache();
            initialized = true;
        }

        return instance;
    }

    public static boolean isInitialized()
    {
        return initialized;
    }

    public static void destroy()
    {
        // Unregisters before dropping the instance. The next getInstance then builds a new cache
        // with an empty list and an empty set of used ids, and requests the library again.
        CollabZsdkApiHelper.getInstance().removeListener(instance);
        instance = null;
        initialized = false;
    }

    private void initialize()
    {
        // Registration comes before the library request, so this instance is already subscribed
        // when the request goes out.
        CollabZsdkApiHelper.getInstance().addListener(this);
        requestSharedFiles();
    }

    // endregion

    // region GETTERS

    public List<CollabLibraryItemHolder> getLibraryItems()
    {
        // Returns the backing list itself, not a copy, so callers see and share later changes.
        return libraryItems;
    }

    public void addLibraryItem(CollabLibraryItemHolder item)
    {
        libraryItems.add(item);
        // The reported position is the index of the item just appended. No local id is assigned
        // here.
        notifyLibraryChanged(libraryItems.size() - 1, null, item);
    }

    public void removeLibraryItem(CollabLibraryItemHolder item)
    {
        if (item.isShared())
        {
            // Sharing is stopped first so the share state is cleared before the item goes away.
            stopSharing();
        }

        if (item.isInRemoteLibrary())
        {
            // Only the server is asked to remove a remote item. In this class, remote items leave
            // the list only through the LIBRARY_REMOVE or LIBRARY_CLEAR broadcasts.
            LibraryManager.getInstance().removeLibraryItem(item.getLibraryItem().getId());
        }
        else if (item.isInProgress())
        {
            // An in-progress item with no local path is still downloading from its remote URL (see
            // getAndUploadRemoteFile), so the download is cancelled. An item with a path is
            // cancelled as an upload using its task id.
            if (StringUtil.isEmpty(item.getLibraryItem().getPath()))
            {
                if (item.getDownloader() != null)
                {
                    item.getDownloader().cancelDownload(false);
                }
            }
            else
            {
                cancelUpload(item);
            }
        }
        else
        {
            // Items that are neither remote nor in progress are dropped locally. Listeners are
            // told only if the item was actually in the list.
            if (libraryItems.remove(item))
            {
                notifyLibraryChanged(-1, item, null);
            }
        }
    }

    public int getLibraryItemsCount()
    {
        return libraryItems.size();
    }
    // endregion

    // region ZsdkListener

    @Override
    public void onBroadcastReceived(Intent intent)
    {
        Logr.info(getClass().getSimpleName(), "RECEIVED EVENT: " + intent.getAction());
        synchronized (libraryItems)
        {
            switch (intent.getAction())
            {
                case "LIBRARY_ADD":
                    LibraryItem addedLibraryItem = (LibraryItem) intent.getExtras().getSerializable("USER_INFO");

                    if (addedLibraryItem != null)
                    {
                        CollabLibraryItemHolder newHolder = new CollabLibraryItemHolder(addedLibraryItem);

                        boolean found = false;
                        for (int i = 0; i < libraryItems.size() && !found; i++)
                        {
                            CollabLibraryItemHolder currentHolder = libraryItems.get(i);
                            boolean replace;
                            // A server-side holder is matched by equals. A local upload is matched
                            // by the upload uid that CollabLibraryItemUploadListener.onPostExecute
                            // stores, or else by the race case below.
                            if (currentHolder.isInRemoteLibrary())
                            {
                                replace = currentHolder.equals(newHolder); // they must match files on the server
                            }
                            else
                            {
                                // Match on temp ID for now? This may fail in the case when two clients upload files that have the same name simultaneously...
                                // In that case, we should compare both the file name and the file sizes.
                                if (currentHolder.getLibraryItem().getUploadUid() != null)
                                {
                                    // Matches only when the added item carries the same upload uid
                                    // as the local upload.
                                    replace = currentHolder.getLibraryItem().getUploadUid().equals(addedLibraryItem.getUploadUid());
                                }
                                else if (currentHolder.getLibraryItem().getName() != null &&
                                        currentHolder.getLibraryItem().getName().equalsIgnoreCase(addedLibraryItem.getName()) &&
                                        currentHolder.getStatus() == ObrinexSDKConstants.LibraryUploadStatus.UPLOADING &&
                                        currentHolder.getUploadProgress() == 100)
                                {
                                    // This will be needed because of the race condition where a file upload will complete before the UI gets initialized.
                                    new Handler(Looper.getMainLooper()).postDelayed( new RetryBroadcastRunnable (this, intent), 200);
                                    // The delayed retry handles this item, so it is not added now.
                                    found = true;
                                    break;
                                }
                                else
                                {
                                    replace = false;
                                }
                            }

                            if (replace)
                            {
                                // The replacement keeps the old local id, so listeners can treat
                                // it as the same row at index i.
                                newHolder.setLocalId(currentHolder.getLocalId());
                                libraryItems.set(i, newHolder);
                                notifyLibraryChanged(i, currentHolder, newHolder);
                                found = true;
                            }
                        }
                        // No holder matched, and no retry was scheduled, so the item is new: it
                        // gets a fresh local id and is appended.
                        if (!found)
                        {
                            newHolder.setLocalId(getNextUniqueLocalId());
                            libraryItems.add(newHolder);
                            notifyLibraryChanged(libraryItems.size() - 1, null, newHolder);
                        }

                    }
                    break;

                case "LIBRARY_CLEAR":
                {
                    Logr.error("ObrinexSDKConstants.EVENT_LIBRARY_CLEAR received - resetting library now");
                    // Items are removed one at a time, and each removal is reported with position
                    // -1.
                    Iterator<CollabLibraryItemHolder> iterator = libraryItems.iterator();
                    while (iterator.hasNext())
                    {
                        CollabLibraryItemHolder holder = iterator.next();
                        iterator.remove();
                        notifyLibraryChanged(-1, holder, null);
                    }
                    break;
                }
                case "LIBRARY_REMOVE":
                    LibraryItem removedLibraryItem = (LibraryItem) intent.getExtras().getSerializable("USER_INFO");
                    if (removedLibraryItem != null)
                    {
                        // The list entry is found through the holder's equals on a holder built
                        // from the broadcast item. Listeners are notified even if no entry
                        // matched.
                        CollabLibraryItemHolder holder = new CollabLibraryItemHolder(removedLibraryItem);
                        libraryItems.remove(holder);
                        notifyLibraryChanged(-1, holder, null);
                    }
                    break;

                case "VIEWER_UPDATE":

                    Zebra zebra = (Zebra) intent.getExtras().getSerializable("USER_INFO");
                    if (zebra != null)
                    {
                        // A missing value parses as false. A null uid then goes to
                        // updateSharedStatus, which clears the shared flag on every remote item.
                        boolean isFileShared = Boolean.valueOf(zebra.getZEventKeyValue("ZEBRA_KEY_IS_FILE_SHARE"));
                        String uid = isFileShared ? zebra.getZEventKeyValue("ZEBRA_KEY_UID") : null; // only store the shared uid if the zebra event gives shared yes
                        updateSharedStatus(uid);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setCallStatus(ObrinexSDKConstants.CallState callState, String message, CollabZsdkApiHelper$ErrorType errorType)
    {

    }
    // endregion

    // region zsdk api

    public void resetSharedStatus()
    {
        // A null uid matches no item, so every remote item currently marked shared is unmarked.
        updateSharedStatus(null);
    }

    private void updateSharedStatus(String sharedUid)
    {
        // loop thru list to find sharedUid, set "isShared" for it
        for (int i = 0; i < libraryItems.size(); i++)
        {
            CollabLibraryItemHolder item = libraryItems.get(i);
            // Only server-side items take part; local or in-progress holders keep their flag.
            if (item.isInRemoteLibrary())
            {
                if (item.getLibraryItem().getId().equals(sharedUid))
                {
                    if (!item.isShared()) // if it was already marked share, no change
                    {
                        item.setIsShared(true);
                        // The same holder is passed as old and new to signal an in-place change.
                        // For example, with items X (shared) and Y and uid Y, X is unmarked and Y
                        // is marked, giving two notifications.
                        notifyLibraryChanged(i, item, item);
                    }
                }
                else
                {
                    if (item.isShared()) // if it was not marked as shared, no change
                    {
                        item.setIsShared(false);
                        notifyLibraryChanged(i, item, item);
                    }
                }
            }
        }
    }

    public void requestSharedFiles()
    {
        LibraryManager.getInstance().getLibrary();
    }

    public String uploadFile(String path, final ObrinexProgressListener listener)
    {
        // Returns the upload task id that cancelUpload and retryUpload later rely on.
        return LibraryManager.getInstance().uploadFile(path, listener);
    }


    public void cancelUpload(CollabLibraryItemHolder item)
    {
        LibraryManager.getInstance().dismissUpload(item.getUploadTaskId());
    }

    public void retryUpload(CollabLibraryItemHolder item)
    {
        if (item != null)
        {
            // A holder with a local path is uploaded again directly. Otherwise, a holder with a
            // remote URL is downloaded again and then uploaded. A holder with neither is left
            // alone.
            if ( StringUtil.isNotEmpty(item.getLibraryItem().getPath()) )
            {
                item.setNeedDownload(false);
                item.setStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);
                // The file is a local file
                CollabLibraryItemUploadListener uploadListener = new CollabLibraryItemUploadListener(item);
                String uploadTaskId = uploadFile(item.getLibraryItem().getPath(), uploadListener);
                item.setUploadTaskId(uploadTaskId);

                Logr.debug(CollabLibraryCache.class.getName(), "Starting upload " + uploadTaskId);
            }
            else if (item.getRemoteUrl() != null)
            {
                // The file is remote, so get and upload it again.
                getAndUploadRemoteFile(item);
            }
        }
    }

    public void shareFile(String uploadUid, int participant)
    {
        LibraryManager.getInstance().shareFile(uploadUid, participant);
    }

    public void stopSharing()
    {
        // Local share flags are cleared before the service is told to stop.
        resetSharedStatus();
        LibraryManager.getInstance().stopShare();
    }

    public CollabLibraryItemHolder getAndUploadRemoteFile(String pathPrefix, @NonNull String documentExternalUrl, String documentName)
    {
        // The placeholder item has only a name. It is added to the list, and listeners are
        // notified, before the download starts, so it can appear while in progress.
        LibraryItem item = new LibraryItem();
        item.setName(documentName);

        CollabLibraryItemHolder holder = new CollabLibraryItemHolder(item);
        holder.setLocalId(getNextUniqueLocalId());
        holder.setRemoteUrl(documentExternalUrl);
        holder.setDocumentPathPrefix(pathPrefix);
        addLibraryItem(holder);

        return getAndUploadRemoteFile(holder);
    }

    public CollabLibraryItemHolder getAndUploadRemoteFile(final CollabLibraryItemHolder item)
    {
        // When no downloader exists for the URL's scheme, the holder is returned unchanged and
        // nothing starts.
        final ContentDownloader downloader = ContentDownloaderFactory.get(BbLearnApplication.getInstance(), Uri.parse(item.getRemoteUrl()));
        if (downloader != null)
        {
            downloader.allowLargeFiles(true);
            String checkDownloadPath = downloader.checkFileDownloaded(item.getDocumentPathPrefix(), item.getRemoteUrl(), item.getLibraryItem().getName());
            // A non-null path from checkFileDownloaded means a local copy exists, so getFile does
            // not need to fetch it again.
            item.setNeedDownload(checkDownloadPath == null); // if its already in local storage, dont need to download

            FileDownloadCallback2 downloaderlistener = new FileDownloadCallback2(this, item);

            item.setDownloader(downloader);
            // UPLOADING also covers this download phase, which is why removeLibraryItem uses the
            // empty local path to tell a download from an upload.
            item.setStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);
            // Storing the listener keyed by the downloader keeps the listener reachable for as
            // long as the downloader is.
            downloadListeners.put(downloader,downloaderlistener);
            downloader.getFile(item.getDocumentPathPrefix(), item.getRemoteUrl(), item.getLibraryItem().getName(), downloaderlistener);

        }
        return item;
    }

    // endregion

    // region Listener methods

    public void addListener(CollabLibraryCache$LibraryChangedListener listener)
    {
        // Cleanup null references and check for duplicates.
        for (Iterator<WeakReference<CollabLibraryCache$LibraryChangedListener>> itr = listeners.iterator(); itr.hasNext();)
        {
            WeakReference<CollabLibraryCache$LibraryChangedListener> wk = itr.next();

            // Listeners that have already been garbage collected are purged while checking for
            // duplicates, and equal listeners are added only once.
            if (wk.get() == null)
            {
                itr.remove();
            }
            else if (wk.get().equals(listener))
            {
                // Already in the list so return
                return;
            }
        }

        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(CollabLibraryCache$LibraryChangedListener listener)
    {
        for (Iterator<WeakReference<CollabLibraryCache$LibraryChangedListener>> itr = listeners.iterator(); itr.hasNext();)
        {
            // Cleared references are removed as well.
            CollabLibraryCache$LibraryChangedListener current = itr.next().get();
            // Cleared references are dropped in the same pass as the matching listener.
            if (current == null || current.equals(listener))
            {
                itr.remove();
            }
        }
    }

    private void notifyLibraryChanged(int position, CollabLibraryItemHolder oldItem, CollabLibraryItemHolder newItem)
    {
        for (int i = 0; i < listeners.size(); i++)
        {
            // Cleared references are skipped here but left in the list until addListener or
            // removeListener purges them.
            CollabLibraryCache$LibraryChangedListener listener = listeners.get(i).get();
            if (listener != null)
            {
                listener.onLibraryChanged(position, oldItem, newItem);
            }
        }
    }

    public int getNextUniqueLocalId()
    {
        // The fixed seed makes each call replay the same sequence from its start. The first value
        // not yet in usedLocalIds is returned, so the nth id comes from n steps into that
        // sequence.
        Random rand = new Random(499);
        int nextInt;
        do
        {
            nextInt = rand.nextInt();
        } while(!usedLocalIds.add(nextInt));

        return nextInt;
    }

    // endregion
}
