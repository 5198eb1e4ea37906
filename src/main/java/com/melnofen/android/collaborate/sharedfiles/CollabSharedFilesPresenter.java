package com.melnofen.android.collaborate.sharedfiles;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.collaborate.base.CollabAnimatedHeadPresenter;
import com.melnofen.android.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.android.collaborate.util.CollabLibraryItemUploadListener;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.data.LibraryItem;

import java.io.File;

/**
 * Uploads picked files through CollabLibraryCache and tracks the whiteboard permission that
 * decides whether the share button is shown.
 */
public class CollabSharedFilesPresenter
        extends CollabAnimatedHeadPresenter<CollabSharedFilesViewer, CollabDataProvider>
{
    protected CollabNotificationRegistry mNotifications;

    public CollabSharedFilesPresenter(CollabSharedFilesViewer viewer,
                                      CollabDataProvider dataProvider)
    {
        super(viewer, dataProvider);
    }

    // Uploads the file only if its extension is a supported document type
    public void uploadLocalFile(String filePath)
    {
        final File file = new File(filePath);
        String ext = FileUtil.getFileExtension(file);
        // The extension from FileUtil must be in the supported list exactly as returned; for
        // example, "notes.pdf" uploads only if that list holds its extension.
        if (CollabZsdkApiHelper.getSupportedDocumentExtensions().contains(ext))
        {
            uploadLocalFile(file);
        }
        else
        {
            mViewer.showUnsupportedFileToast();
        }
    }

    /**
     * Uploads one local file through the library cache.
     *
     * @param file the file to upload
     */
    protected void uploadLocalFile(File file)
    {
        // A null file gets the general picker error instead of an upload.
        if (file != null)
        {
            // Fill the final objects
            final LibraryItem libraryItem = new LibraryItem();
            libraryItem.setName(file.getName());
            libraryItem.setPath(file.getPath());

            // Step 0: Create the model object that's used by the Library Cache.
            final CollabLibraryItemHolder libraryItemHolder = new CollabLibraryItemHolder(libraryItem);

            // Step 1: Generate a local ID for the object/task.
            libraryItemHolder.setLocalId(CollabLibraryCache.getInstance().getNextUniqueLocalId());

            final CollabLibraryItemUploadListener uploadListener =
                    new CollabLibraryItemUploadListener(libraryItemHolder);

            // Step 2: Add the task to the Library Cache.
            CollabLibraryCache.getInstance().addLibraryItem(libraryItemHolder);

            // Step 3: Mark the upload started in that task object
            libraryItemHolder.setStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);

            // Step 4: Start the upload. This returns a task ID for that upload.
            libraryItemHolder.setUploadTaskId(CollabLibraryCache.getInstance().uploadFile(file.getPath(),
                    uploadListener));
        }
        else
        {
            mViewer.showPickerGeneralErrorToast();
        }
    }

    public boolean isWhiteboardPermissionGranted()
    {
        // Each handle in the roster chain is disposed after its value is read. The fragment treats
        // any RuntimeException from this chain as an uninitialised classroom.
        Classroom classroom = Classroom.getSharedClassroom();
        Roster roster = classroom.getRoster();
        Participant participant = roster.getMe();
        Permission whiteboard = participant.getPermissionForName("zebra.whiteboardAllowed.permission");
        boolean result = whiteboard.isGranted();
        whiteboard.dispose();
        participant.dispose();
        roster.dispose();

        // Listening from here on keeps the share button in step with permission changes after this
        // first check.
        registerNotification(classroom);

        return result;
    }

    public void registerNotification(Classroom classroom)
    {
        if (mNotifications != null)
        {
            mNotifications.removeAll();
        }
        mNotifications = new CollabNotificationRegistry(classroom);
        mNotifications.add("zebra.whiteboardAllowed.permission", new WhiteboardPermissionListener());
    }

    public void destroy()
    {
        // mNotifications stays null if the permission was never checked.
        if (mNotifications != null)
        {
            mNotifications.removeAll();
        }
    }

    /**
     * Hands a remote file to the library cache to fetch and upload.
     *
     * @param courseName name of the course the file comes from
     * @param fileUri location of the file
     * @param displayName name to show for the file
     */
    protected void getAndUploadRemoteFile(String courseName, String fileUri, String displayName)
    {
        CollabLibraryCache.getInstance().getAndUploadRemoteFile(courseName, fileUri, displayName);
   }

    public boolean isUserLoggedIn()
    {
        return getDataProvider().isUserLoggedIn();
    }

    class WhiteboardPermissionListener implements NotificationListener
    {
        private WhiteboardPermissionListener()
        {
        }

        @Override
        public void onNotification(Notification notification)
        {
            // The notification value is read as a participant id; only a change for the local
            // participant refreshes the button.
            int participantId = notification.intValue();
            if (participantId > 1)
            {
                Classroom classroom = Classroom.getSharedClassroom();
                Roster roster = classroom.getRoster();
                if (roster != null)
                {
                    Participant participant = roster.getParticipant(participantId);
                    if (participant != null)
                    {
                        if (participant.isMe())
                        {
                            Permission permission = participant.getPermissionForName("zebra.whiteboardAllowed.permission");
                            boolean result = permission.isGranted();
                            permission.dispose();
                            mViewer.updateShareFileButton(result);
                        }
                        // The participant and roster are disposed whether or not the change was
                        // for the local participant.
                        participant.dispose();
                    }
                    roster.dispose();
                }
            }
        }
    }
}
