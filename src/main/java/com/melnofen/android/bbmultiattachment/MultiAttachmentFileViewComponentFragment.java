/*
 * Shows one attachment inside a multi-attachment viewer. The factory methods build the argument
 * bundle, and onViewCreated reads the file model back from it under the "file_model" key to set
 * the title. When the host is a MultiAttachFileViewActivity, the fragment refreshes that
 * activity's overflow options after the view is created, and again after new ally data is handed
 * over.
 */
package com.melnofen.android.bbmultiattachment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;

public class MultiAttachmentFileViewComponentFragment extends FileViewComponentFragment {
    public static MultiAttachmentFileViewComponentFragment newInstance(Bundle bundle) {
        MultiAttachmentFileViewComponentFragment res = new MultiAttachmentFileViewComponentFragment();
        // The arguments are a clone, so keys the caller later adds to or removes from its own
        // bundle do not reach this fragment.
        res.setArguments((Bundle)bundle.clone());
        return res;
    }

    public static MultiAttachmentFileViewComponentFragment newInstance(FileModel fileModel, Bundle bundle) {
        MultiAttachmentFileViewComponentFragment res = new MultiAttachmentFileViewComponentFragment();
        Bundle args = new Bundle();
        // Every key of the caller's bundle is copied into a fresh one, so the caller's bundle
        // stays unchanged when the model is added.
        args.putAll(bundle);
        BundleUtil.saveIntoBundle(args, "file_model", fileModel);
        res.setArguments(args);
        return res;
    }

    @Override
    public View getOfflineRootView() {
        // The offline bar is looked up in the host activity's layout, not in mRoot, so this throws
        // if the fragment is not attached.
        return requireActivity().findViewById(R.id.file_view_offline_bar_fl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in the inherited mRoot before it is returned. attachToRoot is false
        // because the framework adds the view to the container itself.
        mRoot = inflater.inflate(R.layout.multi_attachment_file_view_component_layout, container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FileModel dataModel = BundleUtil.getFromBundle(getArguments(), "file_model", FileModel.class);
        setTitle(dataModel.getFileName(), dataModel.getFileTitle());
        // Only a MultiAttachFileViewActivity host is asked to refresh its overflow options, with
        // false and three nulls; any other host is left alone.
        if (getActivity() != null && getActivity() instanceof MultiAttachFileViewActivity) {
            ((MultiAttachFileViewActivity)requireActivity()).updateOverflowOptions(false, null, null, null);
        }
    }

    @Override
    public void setAllyDetails(AllyData allyData) {
        super.setAllyDetails(allyData);
        // setAllyData runs before the overflow refresh, so the refresh happens while the activity
        // already holds the new data.
        if (getActivity() != null && getActivity() instanceof MultiAttachFileViewActivity) {
            ((MultiAttachFileViewActivity)requireActivity()).setAllyData(allyData);
            ((MultiAttachFileViewActivity)requireActivity()).updateOverflowOptions(false, null, null, null);
        }
    }
}
