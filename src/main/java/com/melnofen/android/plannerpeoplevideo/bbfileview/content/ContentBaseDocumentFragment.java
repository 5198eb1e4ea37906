/*
 * Abstract base for fragments that display a file and offer to open it in another app or print it.
 * onCreate reads the FileModel from the "file_model" argument and onViewCreated finds the footer
 * bar. renderDocument stores the local path, URL, callback and delete flag, then calls
 * onRenderDocument, which subclasses extend after calling super. Clicks on the footer buttons go
 * to onClick, which either opens the file with an external app or calls the subclass's
 * printDocument. When no app can open the file, an error bar is shown.
 */
package com.melnofen.android.plannerpeoplevideo.bbfileview.content;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.plannerpeoplevideo.R;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.DocumentType;
import com.melnofen.android.plannerpeoplevideo.bbfileview.data.FileModel;
import com.melnofen.android.plannerpeoplevideo.bbfileview.util.DocumentUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.io.File;

public abstract class ContentBaseDocumentFragment extends BbFragment implements View.OnClickListener {

    public interface IContentDocumentLoaderLocal {

        void onDocumentLoaded();

        void onDocumentLoadFailed(String error);
    }

    /**
     * Gives back null for every type except AUDIO and VIDEO, so callers must handle a null
     * fragment. The new fragment gets no arguments here.
     */
    public static ContentBaseDocumentFragment newInstance(DocumentType type) {
        ContentBaseDocumentFragment baseFragment = null;
        switch (type) {
            case PDF:
                // no fragment is created for PDF documents
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                }
                break;
            case AUDIO:
            case VIDEO:
                baseFragment = new ContentMediaFragment();
                break;
            default:
                break;
        }

        return baseFragment;
    }

    /**
     * Read from the arguments in onCreate; openDocumentWithIntent uses its document type to choose
     * the MIME type.
     */
    protected FileModel mContentData;
    protected String mUrl;
    /**
     * Null means there is no local copy, and the base openDocumentWithIntent then returns false.
     */
    protected String mDocumentLocalPath;

    /**
     * Cleared by removeRenderListener; subclasses check it for null before each callback.
     */
    protected IContentDocumentLoaderLocal mLoadingCallbackHandler;

    protected ViewGroup mFooterView;

    private BbKitErrorBar errorBar;

    /**
     * Set by renderDocument; the three-argument overload passes true.
     */
    protected boolean mIsDeleteWhenFail = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before subclass code that follows super.onCreate, so subclasses can read
        // mContentData right away.
        mContentData = BundleUtil.getFromBundle(getArguments(), "file_model",
                FileModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null if the layout has no footer; initDocumentHeader and hideFooter skip their
        // work in that case.
        mFooterView = (ViewGroup) view.findViewById(R.id.file_view_footer_layout);
    }

    /**
     * Each requested button gets this fragment as its click listener and is made visible. Buttons
     * that are not requested keep the visibility set in the layout.
     */
    protected void initDocumentHeader(boolean open, boolean outline, boolean print) {
        if (mFooterView != null) {
            if (open) {
                View btn = mFooterView.findViewById(R.id.btn_file_view_open);
                btn.setOnClickListener(this);
                btn.setVisibility(View.VISIBLE);
            }

            if (print) {
                View btn = mFooterView.findViewById(R.id.btn_file_print);
                btn.setOnClickListener(this);
                btn.setVisibility(View.VISIBLE);
            }
        }
    }

    public void renderDocument(String localPath, String url,
                               IContentDocumentLoaderLocal handler) {
        renderDocument(localPath, url, handler, true);
    }

    public void renderDocument(String localPath, String url,
                               IContentDocumentLoaderLocal handler, boolean isDeleteWhenFail) {
        // All state is stored before onRenderDocument runs, because subclasses read
        // mDocumentLocalPath and mUrl there.
        mLoadingCallbackHandler = handler;
        mIsDeleteWhenFail = isDeleteWhenFail;
        mUrl = url;
        mDocumentLocalPath = localPath;
        onRenderDocument();
    }

    public void removeRenderListener() {
        // After this call, load results are dropped, since every callback use checks for null.
        mLoadingCallbackHandler = null;
    }

    public void hideFooter() {
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_file_view_open) {
            // The error bar appears when there is no local path or no activity accepts the intent.
            if (!openDocumentWithIntent())
                displayNoAppForDocumentMessage();
        } else if (id == R.id.btn_file_print) {
            printDocument();
        }
    }

    protected abstract void displayDocumentOutline();

    protected abstract void printDocument();

    protected void displayNoAppForDocumentMessage() {
        // The bar is built once and reused for later failures.
        if (errorBar == null) {
            errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError,
                    getString(R.string.bbplanner_people_video_noapp_for_doc_message));
        }
        errorBar.showFromBottom(getView());
    }

    /**
     * Exposes the local file through the "<package>.fileprovider" authority with a read grant. The
     * MIME type comes from the document's type. Returns true only when an activity was started.
     */
    protected boolean openDocumentWithIntent() {
        if (mDocumentLocalPath != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(mDocumentLocalPath)),
                    DocumentUtil.getMimeType(DocumentUtil.getDocumentType(mContentData)));

            if (IntentUtil.checkIntentSafety(intent, getActivity())) {
                getActivity().startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * Requires onViewCreated to have found a footer, because mFooterView is used without a null
     * check.
     */
    public void onRenderDocument() {
        mFooterView.setVisibility(View.VISIBLE);
    }
}
