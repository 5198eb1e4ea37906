package com.melnofen.android.bbstudentshared.content.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.content.util.DocumentUtil;
import com.melnofen.android.bbstudentshared.util.DocumentType;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.io.File;

/**
 * Base of the per-type document views of the content viewer. The viewer hands it the local path or
 * the url through renderDocument; the subclass draws the document in onRenderDocument, once its
 * view exists, and reports the result to the loader callback.
 */
public abstract class ContentBaseDocumentFragment extends Fragment {

    protected DocumentBean mContentData;
    protected String mUrl;
    protected String mDocumentLocalPath;
    protected ContentBaseDocumentFragment$IContentDocumentLoaderLocal mLoadingCallbackHandler;

    //Determines whether the local document should be deleted if it is unable to be rendered
    protected boolean mIsDeleteWhenFail = false;

    /** The header above the document (title and actions); subclasses move it as content scrolls. */
    public View mHeaderView;

    /** True once renderDocument was called; a render asked for before the view exists runs in onViewCreated. */
    private boolean renderRequested = false;

    protected abstract void displayDocumentOutline();

    protected abstract void printDocument();

    protected abstract void onRenderDocument();

    /**
     * Picks the view for a document type: VIDEO and AUDIO share ContentMediaFragment. A type with
     * no view of its own gives null, and the viewer then adds no document view.
     */
    public static ContentBaseDocumentFragment newInstance(DocumentType docViewType) {
        if (docViewType == null) {
            return null;
        }
        switch (docViewType) {
            case PDF:
                return new ContentPdfFragment();
            case VIDEO:
            case AUDIO:
                return new ContentMediaFragment();
            case TEXT:
                return new ContentTextFragment();
            case PHOTO:
                return new ContentPhotoFragment();
            default:
                return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The viewer passes on its own arguments, so the document is under its key.
            mContentData = BundleUtil.getFromBundle(bundle, "extra_document_bean", DocumentBean.class);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeaderView = view.findViewById(R.id.content_document_header_layout);
        if (mHeaderView == null) {
            // A layout without a header gets an empty one, so the scroll handling has a view to move.
            mHeaderView = new LinearLayout(view.getContext());
        }
        if (renderRequested) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onRenderDocument();
                    }
                }
            });
        }
    }

    /**
     * Renders the document; a failed local file is deleted.
     * @param loadHandler The callback handler to notify result
     */
    public void renderDocument(String documentLocalPath, String url, ContentBaseDocumentFragment$IContentDocumentLoaderLocal loadHandler) {
        renderDocument(documentLocalPath, url, loadHandler, true);
    }

    /**
     * Stores what to render and renders it now if the view exists, else once it is created.
     * @param shouldImageBeDeletedOnFailure Specifies whether the local document should be deleted on failure
     */
    public void renderDocument(String documentLocalPath, String url, ContentBaseDocumentFragment$IContentDocumentLoaderLocal loadHandler, boolean shouldImageBeDeletedOnFailure) {
        mLoadingCallbackHandler = loadHandler;
        mIsDeleteWhenFail = shouldImageBeDeletedOnFailure;
        mUrl = url;
        mDocumentLocalPath = documentLocalPath;
        renderRequested = true;
        if (getView() != null && mHeaderView != null) {
            onRenderDocument();
        }
    }

    public void removeRenderListener() {
        mLoadingCallbackHandler = null;
    }

    /**
     * Fills the header: the document title, and the actions asked for (open in another app,
     * outline, print), each calling the matching method.
     */
    protected void initDocumentHeader(boolean showOpenWith, boolean showOutline, boolean showPrint) {
        if (!(mHeaderView instanceof ViewGroup)) {
            return;
        }
        ViewGroup header = (ViewGroup) mHeaderView;
        header.removeAllViews();
        if (header instanceof LinearLayout) {
            ((LinearLayout) header).setOrientation(LinearLayout.HORIZONTAL);
        }
        TextView title = new TextView(header.getContext());
        title.setText(mContentData == null ? null : mContentData.getTitle());
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (showOpenWith) {
            addHeaderAction(header, com.melnofen.android.bbfileview.R.string.bbfileview_open_with_title, 0);
        }
        if (showOutline) {
            // The outline has no button of its own: a tap on the title shows it.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    displayDocumentOutline();
                }
            });
        }
        if (showPrint) {
            addHeaderAction(header, com.melnofen.android.bbfileview.R.string.bbfileview_print_title, 1);
        }
    }

    private void addHeaderAction(ViewGroup header, int textRes, final int action) {
        Button button = new Button(header.getContext());
        button.setText(textRes);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == 0) {
                    if (!openDocumentWithIntent()) {
                        Toast.makeText(getActivity(), R.string.content_document_noapp_for_doc_message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    printDocument();
                }
            }
        });
        header.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Opens the local document in another app. False when there is no local file or no app takes it.
     */
    protected boolean openDocumentWithIntent() {
        if (mDocumentLocalPath == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(mDocumentLocalPath)), DocumentUtil.getMimeType(DocumentUtil.getDocumentType(mContentData)));
        if (IntentUtil.checkIntentSafety(intent, getActivity())) {
            getActivity().startActivity(intent);
            return true;
        }
        return false;
    }
}
