/*
 * Shows a list of files in a list view, one TextView row per file, with the name and a folder or
 * file icon on the left. The mutators change the backing list and then call notifyDataSetChanged
 * so the view redraws.
 */
package com.melnofen.android.BbKit.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnofen.android.BbKit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BbFilePickerListAdapter extends BaseAdapter {

    public final static int      folderIconRes = R.drawable.bbfilepicker_ic_folder;
    public final static int      fileIconRes   = R.drawable.bbfilepicker_ic_file;
    public final         LayoutInflater inflater;

    /**
     * Backing list. After setListItems it is the caller's own list object.
     */
    public               List<File> files         = new ArrayList<>();


    public BbFilePickerListAdapter(final Context context) {
        this.inflater = LayoutInflater.from(context);
    }


    public void setListItems(final List<File> files) {
        // Keeps the reference without copying, so add, remove and clear later change the caller's
        // list.
        this.files = files;
        notifyDataSetChanged();
    }

    public void add(final File file) {
        files.add(file);
        notifyDataSetChanged();
    }

    public void remove(final File file) {
        // Removes only the first element equal to the given File, and does nothing when there is
        // no match.
        files.remove(file);
        notifyDataSetChanged();
    }

    public void clear(){
        files.clear();
        notifyDataSetChanged();
    }

    // ----------------------------------- Adapter implementation

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public File getItem(final int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position, so ids change when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;

        // A recycled row is reused, and a new one is inflated only when there is none.
        if (view == null) {
            view = inflater.inflate(R.layout.bbfilepicker_item, parent, false);
        }

        // Assumes the root of the item layout is a TextView.
        TextView textView = (TextView) view;
        File file = getItem(position);
        textView.setText(file.getName());
        // A 0 leaves the top, right and bottom drawables empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(file.isDirectory() ? folderIconRes :
                fileIconRes, 0, 0, 0);

        return view;
    }
}
