/*
 * Shows the shared-files list of a collaborate session, lets the user pick a local document to
 * upload, and lets them start or stop sharing a library item. The host activity must implement
 * CollabOnFileSharedCallback because item clicks are reported through it, and onAttach enforces
 * this. onViewCreated registers with the CollabLibraryCache singleton, builds the adapter and
 * swipe helper, and shows the share button only when the current participant holds the whiteboard
 * permission. Picked files return through onActivityResult and go to one of the upload methods,
 * and cache changes come back through onLibraryChanged to animate or refresh the list.
 */
package com.melnofen.android.bblearnshared.collaborate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Permission;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase.AnimationType;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabSharedFilesAdapter;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache$LibraryChangedListener;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryItemUploadListener;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.android.bblearnshared.util.FeatureFactorySharedBase;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.data.LibraryItem;

import java.io.File;

import unnamed.AnimateChangeCallback;
import unnamed.PermissionChangeListener;
import unnamed.ShareFileClickListener;
import unnamed.SwipeDeleteCallback;

public class CollabSharedFilesFragment
        extends CollabAnimatedHeaderFragment
        implements CollabSharedFilesAdapter.OnSharedFileClickedListener, CollabLibraryCache$LibraryChangedListener
{

    protected RecyclerView mRecyclerView;
    /**
     * Created in onViewCreated, so it is null until then; onLibraryChanged refreshes it when a
     * change is not a plain item update.
     */
    public  CollabSharedFilesAdapter mAdapter;
    public BbAnimatedRectButton mShareFileButton;
    
    /**
     * The host activity, set in onAttach; onItemClicked relies on it being non-null.
     */
    protected  CollabOnFileSharedCallback mCallback;
    /**
     * Stays null if the classroom lookup in onViewCreated throws, which is why onDestroyView
     * checks it.
     */
    protected      CollabNotificationRegistry            mNotifications;
    
    /**
     * Implemented by the host activity: onFileShared receives the item the user chose to share,
     * and onFileShareStopped follows stopping the current share.
     */
    public interface CollabOnFileSharedCallback
    {
        void onFileShared(LibraryItem libraryItem);
        void onFileShareStopped();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try
        {
            // Failing the cast here, with the activity named in the message, surfaces a wrong host
            // at attach time instead of at the first item click.
            mCallback = (CollabOnFileSharedCallback) activity;
        }
        catch(ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement CollabOnFileSharedCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.collab_detail_list_button_layout,
                                                          container, false);

        initHeader(rootView, getString(R.string.collab_detail_list_shared_files_title));

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.collab_detail_list_recycler);
        // False because the number of rows changes as uploads are added and items are removed.
        mRecyclerView.setHasFixedSize(false);

        // initialize the share file button
        mShareFileButton = (BbAnimatedRectButton) rootView.findViewById(R.id.collab_detail_bottom_button);
        mShareFileButton.setText(getResources().getString(R.string.collab_detail_list_share_file_button));
        mShareFileButton.setOnClickListener(new ShareFileClickListener(this));

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Register for library change notifications
        CollabLibraryCache.getInstance().addListener(this);
        
        // Basic setup
        mAdapter = new CollabSharedFilesAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // register myself as a file item click listener
        mAdapter.setOnSharedFileClickedListener(this);

        // The delete icon and the grey fill paint are passed, together with this fragment, to
        // SwipeDeleteCallback, which the ItemTouchHelper uses for swipes on this list.
        Bitmap clearIcon = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.collab_shared_file_item_delete);

        Paint p = new Paint();
        p.setColor(getResources().getColor(com.melnofen.android.bbkit.R.color.light_grey));
        p.setStyle(Paint.Style.FILL_AND_STROKE);

        ItemTouchHelper.Callback swipeCallback = new SwipeDeleteCallback(this, p, clearIcon);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // check if user has the proper permission, hide/show the share file button accordingly
        try
        {
            // Each wrapper is read and then disposed right away: isGranted is read before
            // permission.dispose(), and classroom is kept undisposed because the notification
            // registry below holds it.
            Classroom classroom = Classroom.getSharedClassroom();
            Roster roster = classroom.getRoster();
            Participant me = roster.getMe();
            Permission permission = me.getPermissionForName("zebra.whiteboardAllowed.permission");
            boolean permissionGranted = permission.isGranted();
            permission.dispose();
            me.dispose();
            roster.dispose();
            // GONE rather than INVISIBLE, so a hidden button takes no layout space.
            mShareFileButton.setVisibility(permissionGranted ? View.VISIBLE : View.GONE);
            
            mNotifications = new CollabNotificationRegistry(classroom);
            // Watches the same permission name so later grants or revocations can reach this
            // fragment after the initial check.
            mNotifications.add("zebra.whiteboardAllowed.permission", new PermissionChangeListener(this, null));
        }
        catch(RuntimeException e)
        {
            // Any RuntimeException from the classroom lookup is treated as an uninitialized
            // classroom; the fragment leaves the back stack, but the layout manager below is still
            // set because the catch does not return.
            Log.e(CollabSharedFilesFragment.class.getName(), "Classroom not initialized: " + e.getMessage());
            getFragmentManager().popBackStack();
        }

        // set the LayoutManager that this RecyclerView will use
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }
    
    // pick file button clicked
    public void onUploadFileButtonClicked()
    {
        startLocalFilePicker();
    }

    /**
     * Show an intent choice to pick content for upload that is stored locally on the device.
     */
    public void startLocalFilePicker()
    {
        // The chooser wraps the get-content intent so the user picks which app supplies the file;
        // the result comes back to onActivityResult under the request code used below.
        Intent intent = BbFilePickerUtil.createGetContentIntent();

        Intent chooser = Intent.createChooser(intent,
                                              getActivity().getString(R.string.bbfilepicker_choose_file));

        try
        {
            startActivityForResult(chooser, FeatureFactorySharedBase.COLLAB_LOCAL_FILE_PICKER_REQUEST_CODE);
        }
        catch(android.content.ActivityNotFoundException ex)
        {
            // Reached when no app can handle the intent, so no result will arrive; the user only
            // sees the toast.
            Logr.error("ActivityNotFoundException in " +
                       getClass().getSimpleName() +
                       " - how is that possible?");

            Toast.makeText(getActivity(),
                           "Error in opening a local file picker!",
                           Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Process a file that has been selected for upload.
     *
     * @param requestCode - Identifier of the type of request
     * @param resultCode  - Identifier of the result of the request
     * @param data        - Intent containing the data from the request
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for other request codes and cancelled picks are ignored silently.
        if(requestCode == FeatureFactorySharedBase.COLLAB_LOCAL_FILE_PICKER_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            if(data != null)
            {
                // Get the Uri of the selected file
                Uri content = data.getData();

                // Are we dealing with local content?
                String path = null;
                try
                {
                    // If getPath throws or returns null, path stays null and the content Uri
                    // itself is uploaded through resolveAndUploadContent instead.
                    path = BbFilePickerUtil.getPath(getActivity(), content);
                }
                catch(RuntimeException e)
                {
                    // getPath may throw exceptions
                    Logr.error("File selection problem: " + e.getMessage());
                }

                if(path != null)
                {
                    uploadLocalFile(path);
                }
                else
                {
                    // No local path, resolve and upload the content itself
                    resolveAndUploadContent(content);
                }
            }
            else
            {
                // The picker reported success but returned no intent, so there is nothing to
                // upload.
                Logr.error("Data is null in pickFileResult!");

                Toast.makeText(getActivity(),
                               R.string.collab_share_file_picker_result_error,
                               Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        if(mNotifications != null)
        {
            mNotifications.removeAll();
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregister for library change notifications, avoid trouble if the singleton was destroyed...
        if(CollabLibraryCache.isInitialized())
        {
            CollabLibraryCache.getInstance().removeListener(this);
        }
        
        super.onDestroy();
    }

    /**
     * Process locally saved file for uploading into collaborate and
     * submit the file for upload if valid extension.
     *
     * @param filePath - Path to the locally saved file (from the intent selection data)
     */
    protected void uploadLocalFile(String filePath)
    {
        File file = new File(filePath);
        String extension = FileUtil.getFileExtension(file);

        // The extension must be in the supported list exactly as FileUtil returns it; anything
        // else shows the picker error toast and nothing is uploaded.
        if(CollabZsdkApiHelper.getSupportedDocumentExtensions().contains(extension))
        {
            uploadLocalFile(file);
        }
        else
        {
            Toast.makeText(getActivity(),
                           R.string.collab_share_file_picker_result_error,
                           Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Upload the selected file.
     *
     * @param file - Valid file to upload
     */
    protected void uploadLocalFile(File file)
    {
        // A null file gets the general error toast and adds nothing to the cache.
        if(file != null)
        {
            LibraryItem libraryItem = new LibraryItem();
            libraryItem.setName(file.getName());
            libraryItem.setPath(file.getPath());
            CollabLibraryItemHolder libraryItemHolder = new CollabLibraryItemHolder(libraryItem);
            // The local id comes from the cache counter, so the holder can be identified before
            // the upload returns a task id.
            libraryItemHolder.setLocalId(CollabLibraryCache.getInstance().getNextUniqueLocalId());
            CollabLibraryItemUploadListener listener = new CollabLibraryItemUploadListener(libraryItemHolder);
            // The holder enters the cache before the upload starts; its status is then set to
            // UPLOADING, and the task id returned by uploadFile is stored on it, with the listener
            // built for this same holder.
            CollabLibraryCache.getInstance().addLibraryItem(libraryItemHolder);
            libraryItemHolder.setStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);
            libraryItemHolder.setUploadTaskId(CollabLibraryCache.getInstance().uploadFile(file.getPath(), listener));
        }
        else
        {
            Toast.makeText(getActivity(),
                           R.string.collab_share_file_picker_general_error,
                           Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Upload content that is not available through a local file path.
     *
     * @param contentUri - Uri pointing to the resource to be uploaded
     */
    protected void resolveAndUploadContent(Uri contentUri)
    {
        // A null Uri skips the cache call; a null Uri or a null result from getAndUploadRemoteFile
        // leads to the general error toast.
        CollabLibraryItemHolder item = contentUri == null ? null : CollabLibraryCache.getInstance().getAndUploadRemoteFile(null,
                                                                                   contentUri.toString(),
                                                                                   null);

        if(item == null)
        {
            Toast.makeText(getActivity(),
                           R.string.collab_share_file_picker_general_error,
                           Toast.LENGTH_LONG).show();
        }
    }
    
    @Override
    public void onLibraryChanged(int changeType, final @Nullable CollabLibraryItemHolder oldItem, final @Nullable CollabLibraryItemHolder newItem)
    {
        // Cache callbacks arriving while the fragment is detached or being removed are dropped,
        // since mAdapter and the view may be gone.
        if(isAdded() && !isRemoving())
        {
            // When both items are given, the change is animated on oldItem rather than refreshing
            // the whole list. The initial fade-in is always replaced: an item that has just
            // reached the remote library fades out; otherwise a shared item fades in and an
            // unshared one fades out.
            if(oldItem != null && newItem != null)
            {
                AnimationType type = AnimationType.TYPE_FADE_IN;
                
                if (!oldItem.isInRemoteLibrary() && newItem.isInRemoteLibrary())
                {
                    type = AnimationType.TYPE_FADE_OUT;
                }
                else if (newItem.isShared())
                {
                    type = AnimationType.TYPE_FADE_IN;
                }
                else
                {
                    type = AnimationType.TYPE_FADE_OUT;
                }
                
                oldItem.animateChange(type, new AnimateChangeCallback(this));
            }
            else
            {
                // Any change missing one side, such as an addition or removal, rebuilds all rows.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClicked(CollabLibraryItemHolder item)
    {
        // Clicking the item already being shared stops sharing in the cache and tells the host;
        // clicking any other item asks the host to share it. The back stack is popped in both
        // cases.
        if(item.isShared())
        {
            CollabLibraryCache.getInstance().stopSharing();
            mCallback.onFileShareStopped();
        }
        else
        {
            mCallback.onFileShared(item.getLibraryItem());
        }

        // Go back to previous view
        getFragmentManager().popBackStack();
    }

}
