/*
 * Shows the shared library cache as a list of files, lets the user add, remove, share or stop
 * sharing them, and reports share decisions to the host activity. The add button opens the course
 * document picker when the presenter reports a logged-in user, or otherwise a system chooser;
 * onActivityResult then passes the result to the presenter's upload methods or straight to the
 * library cache. The fragment registers with the CollabLibraryCache singleton in onViewCreated,
 * refreshes the whole list on each change, and unregisters in onDestroy. The host activity must
 * implement CollabOnFileSharedCallback, which onAttach enforces.
 */
package com.melnofen.android.collaborate.sharedfiles;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.base.CollabAnimatedHeaderFragment;
import com.melnofen.android.collaborate.base.Constants;
import com.melnofen.android.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.sharedfiles.documentpicker.CourseDocumentPickerActivity;
import com.melnofen.android.collaborate.util.CollabLibraryCache;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.google.gson.reflect.TypeToken;
import com.obrinex.sdk.data.LibraryItem;

import java.util.List;

/**
 * One instance is the presenter's viewer, the adapter's click listener and the cache's change
 * listener, so all three report back to the same object.
 */
public class CollabSharedFilesFragment extends CollabAnimatedHeaderFragment<CollabSharedFilesPresenter> implements
        CollabSharedFilesAdapter.OnSharedFileClickedListener, CollabSharedFilesViewer,
        CollabLibraryCache.LibraryChangedListener
{
    /**
     * Created in onViewCreated rather than onCreateView, so onLibraryChanged checks isAdded before
     * touching it.
     */
    protected CollabSharedFilesAdapter mAdapter;
    /**
     * Set in onCreateView; onViewCreated depends on it already being assigned when it attaches the
     * adapter, swipe helper and layout manager.
     */
    protected RecyclerView mRecyclerView;
    /**
     * The host activity, cast in onAttach; it receives onFileShared or onFileShareStopped when a
     * row is tapped.
     */
    protected CollabOnFileSharedCallback mCallback;
    /**
     * Its visibility follows the local participant's whiteboard permission, both at setup and on
     * later permission notifications.
     */
    protected BbKitButton mShareFileButton;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            // A host that doesn't implement the callback fails here, on attach, with a message
            // naming the activity, instead of failing later on the first tap.
            mCallback = (CollabOnFileSharedCallback) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement CollabOnFileSharedCallback");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the returned view is attached by the fragment manager.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.collab_detail_list_button_layout, container,
                false);
        initHeader(viewGroup, getString(R.string.bbcollab_file_library_title));

        mRecyclerView = (RecyclerView) viewGroup.findViewById(R.id.collab_detail_list_recycler);
        // Rows are added and removed as the cache changes, so the list size is not fixed.
        mRecyclerView.setHasFixedSize(false);

        /* Setup the Fragment's button that initiates the file picker */
        mShareFileButton = (BbKitButton)viewGroup.findViewById(R.id.collab_detail_bottom_button);
        mShareFileButton.setTitleForState(getResources().getString(R.string.bbcollab_file_library_addfile), null);
        // Forwards to a protected method so the picker choice can be overridden.
        mShareFileButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onUploadFileButtonClicked();
            }
        });

        return viewGroup;
    }

    @Override
    protected CollabSharedFilesPresenter createPresenter()
    {
        // Throws ClassCastException unless the host is a BaseComponentActivity whose data provider
        // is a CollabDataProvider.
        return new CollabSharedFilesPresenter(this, (CollabDataProvider) ((BaseComponentActivity) getActivity())
                .getDataProvider());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Paired with removeListener in onDestroy; until then every cache change calls
        // onLibraryChanged.
        CollabLibraryCache.getInstance().addListener(this);

        // Set up an adapter
        mAdapter = new CollabSharedFilesAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnSharedFileClickedListener(this);

        // The icon and paint are created once and captured by the callback, so each swipe
        // animation frame reuses them.
        final Bitmap deleteIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.collab_shared_file_item_delete);
        final Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.collab_middle_grey));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // Swipe-to-delete only; no drag flags are ever returned, so items can't be reordered.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback()
        {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                // Prevent swipes for items that have been shared.
                if (viewHolder instanceof CollabSharedFilesAdapter.ItemViewHolder)
                {
                    // Looks up the cache item by adapter position, which assumes adapter rows
                    // follow the cache list order.
                    CollabLibraryItemHolder libraryItem =
                            CollabLibraryCache.getInstance().getLibraryItems().get(viewHolder.getAdapterPosition());
                    if (libraryItem != null && !libraryItem.isShared())
                    {
                        // Both left and right swipes are allowed for an unshared item row;
                        // returning 0 below turns off all gestures for shared items and other
                        // holder types.
                        final int swipeFlags = makeFlag(ItemTouchHelper.ACTION_STATE_IDLE,
                                ItemTouchHelper.START | ItemTouchHelper.END)
                                | makeFlag(ItemTouchHelper.ACTION_STATE_SWIPE,
                                ItemTouchHelper.START | ItemTouchHelper.END);

                        return swipeFlags;
                    }
                }

                return 0;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                    float dY, int actionState, boolean isCurrentlyActive)
            {
                // Only item rows in the swipe state get the background and the call to super that
                // moves the row.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
                {
                    if (viewHolder instanceof CollabSharedFilesAdapter.ItemViewHolder)
                    {
                        CollabSharedFilesAdapter.ItemViewHolder itemViewHolder =
                                (CollabSharedFilesAdapter.ItemViewHolder) viewHolder;

                        // Draw it on the left or the right depending on the swipe direction
                        if (dX > 0)
                        {
                            // Right swipe: with dX = 120 the grey rect spans from the row's left
                            // to x = 120; for top 200, bottom 300 and a 48px icon, the icon's y is
                            // 250 - 24 = 226, and its x is the row icon's left padding.
                            c.drawRect(itemViewHolder.itemView.getLeft(), itemViewHolder.itemView.getTop(), dX,
                                    itemViewHolder.itemView.getBottom(), paint);
                            c.drawBitmap(deleteIcon, itemViewHolder.mIcon.getPaddingLeft(), (itemViewHolder.itemView
                                    .getTop() + itemViewHolder.itemView.getBottom()) / 2.0f - deleteIcon.getHeight() /
                                    2.0f, null);
                        }
                        else
                        {
                            // Left swipe, dX negative: with right = 1080 and dX = -150 the rect
                            // spans 930 to 1080, and the icon is drawn at right minus (row icon
                            // width - its right padding).
                            c.drawRect(itemViewHolder.itemView.getRight() + dX, itemViewHolder.itemView.getTop(),
                                    itemViewHolder.itemView.getRight(), itemViewHolder.itemView.getBottom(), paint);
                            c.drawBitmap(deleteIcon, itemViewHolder.itemView.getRight() - (itemViewHolder.mIcon
                                            .getWidth() - itemViewHolder.mIcon.getPaddingRight()),
                                    (itemViewHolder.itemView.getTop() + itemViewHolder.itemView.getBottom()) / 2.0f -
                                            deleteIcon.getHeight() / 2.0f, null);
                        }

                        // Let the user actually swipe through the Item View
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target)
            {
                // No reordering; the flags above never allow a drag.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
            {
                CollabLibraryCache libCache = CollabLibraryCache.getInstance();
                // Only removes the item from the cache; the list is redrawn by onLibraryChanged if
                // the cache reports the change.
                libCache.removeLibraryItem(libCache.getLibraryItems()
                        .get(viewHolder.getAdapterPosition()));
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(mRecyclerView);

        // The classroom may not be initialized yet; leave the screen in that case.
        try
        {
            // The presenter call also registers a whiteboard-permission notification, so later
            // changes reach updateShareFileButton.
            mShareFileButton.setVisibility(mPresenter.isWhiteboardPermissionGranted() ? View.VISIBLE : View.GONE);
        }
        catch (RuntimeException e)
        {
            Log.e(CollabSharedFilesFragment.class.getName(), "Classroom not initialized: " + e.getMessage());
            // popBackStack is asynchronous, so the layout manager below is still set on this path.
            getFragmentManager().popBackStack();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Upon the upload file button being clicked, determine if the user is "logged in" to Learn, which presents the
     * course document picker, or just show the local file picker otherwise.
     */
    protected void onUploadFileButtonClicked()
    {
        // Show the course picker only if its intent is valid and the user is logged into Learn
        Intent coursePickerIntent = new Intent(getActivity(), CourseDocumentPickerActivity.class);
        // Passes the host's component extras on to the picker.
        coursePickerIntent.putExtra("component_id", getActivity().getIntent()
                .getStringExtra("component_id"));
        coursePickerIntent.putExtra("component_name", getActivity().getIntent()
                .getStringExtra("component_name"));
        // Stores the supported extensions under this key, typed as List<String>, for the course
        // picker.
        BundleUtil.saveIntoBundle(coursePickerIntent, "extraCoursePickerSupportedDocumentTypes",
                CollabZsdkApiHelper.getSupportedDocumentExtensions(),
                new TypeToken<List<String>>() {}.getType());

        // A user who isn't logged in gets the system chooser; the course picker's result comes
        // back to onActivityResult with request code 100.
        if (coursePickerIntent != null && mPresenter.isUserLoggedIn())
        {
            // 100: course picker request
            startActivityForResult(coursePickerIntent, 100);
        }
        else
        {
            startLocalFilePicker();
        }
    }

    /**
     * Start the default system file picker to select a local file.
     */
    protected void startLocalFilePicker()
    {
        // Wraps the picker intent in a chooser titled with the localized prompt.
        Intent intentPickFile = Intent.createChooser(BbFilePickerUtil.createGetContentIntent(),
                getActivity().getString(R.string.bbcollab_file_picker_choose_file));
        try
        {
            // 3377: local file picker request
            startActivityForResult(intentPickFile, Constants.COLLAB_LOCAL_FILE_PICKER_REQUEST_CODE);
        }
        catch (ActivityNotFoundException exception)
        {
            // Logs and shows a toast instead of crashing when no app can handle the intent.
            Logr.error("ActivityNotFoundException in " + this.getClass().getSimpleName()
                    + " - how is that possible?");

            Toast.makeText(getActivity(), "Error in opening a local file picker!", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 100 is the course picker. RESULT_OK with null data or null extras does
        // nothing.
        if (requestCode == 100)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (data != null)
                {
                    Bundle bundle = data.getExtras();
                    if (bundle != null)
                    {
                        String fileUri = bundle.getString("docUrl");
                        String fileName = bundle.getString("fileName");
                        // Both docUrl and fileName must be non-empty; courseName may be null and
                        // is passed as is. For example, a docUrl with an empty fileName shows the
                        // general error toast.
                        if (!StringUtil.isEmpty(fileUri) && !StringUtil.isEmpty(fileName))
                        {
                            String courseName = bundle.getString("courseName");
                            mPresenter.getAndUploadRemoteFile(courseName, fileUri, fileName);
                        }
                        else
                        {
                            // The result can arrive after the fragment has been detached, when
                            // there is no activity to show a toast.
                            if (getActivity() != null)
                            {
                                Toast.makeText(getActivity(), R.string.bbcollab_file_picker_general_error,
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
            else if (resultCode == 777456)
            {
                // The course picker asked for the local picker instead
                startLocalFilePicker();
            }
        }
        else if (requestCode == Constants.COLLAB_LOCAL_FILE_PICKER_REQUEST_CODE)
        {
            // Only care if the picker returns success
            if (resultCode == Activity.RESULT_OK)
            {
                // Stays null if getPath throws, which sends the Uri down the content fallback.
                String path = null;

                // Verify that there is data available before proceeding
                if (data != null)
                {
                    Uri uri = data.getData();

                    try
                    {
                        // A RuntimeException here is logged and swallowed, so the Uri route below
                        // is still tried.
                        path = BbFilePickerUtil.getPath(getActivity(), uri);
                    }
                    catch (RuntimeException e)
                    {
                        Logr.error("File selection problem: " + e.getMessage());
                    }

                    // A resolved path goes to the presenter, which checks the extension before
                    // uploading.
                    if (path != null)
                    {
                        // if local file picker returns a local file story is simpler
                        mPresenter.uploadLocalFile(path);
                    }
                    else
                    {
                        // Without a file path, the content Uri itself is handed to the library
                        // cache.
                        resolveAndUploadContent(uri);
                    }
                }
                else
                {
                    // RESULT_OK without data gets logged and a result-error toast.
                    Logr.error("Data is null in pickFileResult!");
                    Toast.makeText(getActivity(), R.string.bbcollab_file_picker_result_error,
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Removes the presenter's notification registrations so permission changes no longer reach
        // this fragment's view.
        mPresenter.destroy();
    }

    @Override
    public void onDestroy()
    {
        // Only removes the listener when the cache reports that it is initialized.
        if (CollabLibraryCache.isInitialized())
        {
            // Stop listening for Library changes
            CollabLibraryCache.getInstance().removeListener(this);
        }

        super.onDestroy();
    }

    /**
     * Shown when the picked file's extension is not supported.
     */
    @Override
    public void showUnsupportedFileToast()
    {
        // Called by the presenter when the picked file's extension is not in the supported list.
        Toast.makeText(getActivity(), R.string.bbcollab_file_picker_result_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPickerGeneralErrorToast()
    {
        // Called by the presenter when uploadLocalFile receives a null file.
        Toast.makeText(getActivity(), R.string.bbcollab_file_picker_general_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showFilePickerErrorToast()
    {
        // Shows the same general error message as showPickerGeneralErrorToast.
        Toast.makeText(getActivity(), R.string.bbcollab_file_picker_general_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Fallback when no local path could be resolved: hands the content Uri to the library cache to fetch and
     * upload.
     */
    protected void resolveAndUploadContent(Uri uri)
    {
        // A null Uri shows the toast without calling the cache; otherwise a null return from
        // getAndUploadRemoteFile, called with null course and display names, is treated as
        // failure.
        if (uri == null || CollabLibraryCache.getInstance().getAndUploadRemoteFile(null, uri.toString(), null) == null)
        {
            Toast.makeText(getActivity(), R.string.bbcollab_file_picker_general_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Update the UI as new items are added and upload progress is updated.
     */
    @Override
    public void onLibraryChanged(int changeType, final @Nullable CollabLibraryItemHolder added,
                                 @Nullable CollabLibraryItemHolder removed)
    {
        // Changes can arrive while the fragment is detached or being removed, when the adapter's
        // view is going away. The change type and the added and removed items are ignored; the
        // whole list is rebound.
        if (isAdded() && !isRemoving())
        {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(CollabLibraryItemHolder item)
    {
        // Clicking the shared file stops sharing it; any other file gets shared.
        if (item.isShared())
        {
            CollabLibraryCache.getInstance().stopSharing();
            mCallback.onFileShareStopped();
        }
        else
        {
            // Any other item is passed to the host as its underlying LibraryItem.
            mCallback.onFileShared(item.getLibraryItem());
        }
        // Either way the fragment closes after the choice.
        getFragmentManager().popBackStack();
    }

    /**
     * Show or hide the share file button.
     * @param visible Whether to show or hide shared file button.
     */
    @Override
    public void updateShareFileButton(final boolean visible)
    {
        // Called from the presenter's permission listener when the local participant's whiteboard
        // permission notification fires.
        mShareFileButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getScreenTag()
    {
        return "collab_shared_files";
    }

    /**
     * The host activity must implement this; onAttach throws otherwise.
     */
    public interface CollabOnFileSharedCallback
    {
        void onFileShared(LibraryItem data);
        void onFileShareStopped();
    }
}
