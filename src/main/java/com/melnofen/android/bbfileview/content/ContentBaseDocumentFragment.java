/*
 * Base fragment for the file viewer: a factory picks a concrete renderer for each document type,
 * and the shared methods build and launch the external "open with" intent and refresh the host's
 * overflow menu. The caller passes the local path, remote URL and load callback through
 * renderDocument, and only later calls onRenderDocument, which subclasses override to do the
 * actual drawing after calling super. The FileModel comes from the fragment arguments under
 * "file_model" in onCreate, and buildViewIntent needs it for the MIME type. Subclasses report the
 * result through the stored IContentDocumentLoaderLocal for as long as removeRenderListener has
 * not cleared it.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.melnofen.android.base.fragment.BbFragment;
import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.util.DocumentUtil;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.IntentUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

import java.io.File;

public abstract class ContentBaseDocumentFragment extends BbFragment implements PrintableInterface {
    /**
     * Read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    protected FileModel mContentData;

    protected String mUrl;
    protected String mDocumentLocalPath;
    /**
     * Set by renderDocument and cleared by removeRenderListener, so subclasses must null-check it
     * before reporting a result.
     */
    protected IContentDocumentLoaderLocal mLoadingCallbackHandler;

    //Determines whether the local document should be deleted if it is unable to be rendered
    protected boolean mIsDeleteWhenFail = false;
    /**
     * Created lazily by displayNoAppForDocumentMessage and reused on later calls.
     */
    public BbKitErrorBar errorBar;

    public abstract void displayDocumentOutline();

    /**
     * Sets up a instance of itself with needed info for rendering
     * @param loadHandler The callback handler to notify result
     */
    public void renderDocument(String documentLocalPath, String url, IContentDocumentLoaderLocal loadHandler) {
        // The short form always asks for the local file to be deleted when rendering fails, unlike
        // the field's default of false.
        renderDocument(documentLocalPath,
                       url,
                       loadHandler,
                       true);
    }

    /**
     * Sets up a instance of itself with needed info for rendering
     * @param loadHandler The callback handler to notify result
     * @param shouldImageBeDeletedOnFailure Specifies whether the local document should be deleted on failure
     */
    public void renderDocument(String documentLocalPath, String url, IContentDocumentLoaderLocal loadHandler, boolean shouldImageBeDeletedOnFailure) {
        // Only stores state; nothing is drawn until onRenderDocument runs, so this must be called
        // first.
        mLoadingCallbackHandler = loadHandler;
        this.mIsDeleteWhenFail = shouldImageBeDeletedOnFailure;
        mUrl = url;
        mDocumentLocalPath = documentLocalPath;
    }

    /**
     * No arguments are attached here, so the caller must supply the "file_model" argument that
     * onCreate reads.
     */
    public static ContentBaseDocumentFragment newInstance(DocumentType docViewType) {
        ContentBaseDocumentFragment contentBaseDocumentFragment;
        switch (docViewType) {
            case PDF:
                contentBaseDocumentFragment = new ContentPdfFragment();
                break;
            case VIDEO:
            case AUDIO:
                // Video and audio share one class, which tells them apart in its own onCreate from
                // the FileModel's type.
                contentBaseDocumentFragment = new ContentMediaFragment();
                break;
            case TEXT:
                contentBaseDocumentFragment = new ContentTextFragment();
                break;
            case PHOTO:
                contentBaseDocumentFragment = new ContentPhotoFragment();
                break;
            case WEB:
                contentBaseDocumentFragment = new ContentWebFragment();
                break;
            default:
                // Any other type falls back to the fragment that only offers to open the file
                // externally.
                contentBaseDocumentFragment = new ContentEmptyFragment();
                break;
        }
        return contentBaseDocumentFragment;
    }

    /**
     * Display message telling user we can't open the file
     */
    public void displayNoAppForDocumentMessage() {
        if (errorBar == null) {
            errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, getString(R.string.bbfileview_noapp_for_doc_message));
        }

        // Needs the fragment's view to exist, since the bar is anchored to it.
        errorBar.showFromBottom(getView());
    }

    /**
     * build the intent for open the file, or null if there is no local file
     */
    public final Intent buildViewIntent() {
        Intent intent = null;
        // Without a local file there is nothing to share, so callers get null instead of an
        // intent.
        if (mDocumentLocalPath != null) {
            intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(mDocumentLocalPath);
            // The authority is the app package name plus ".fileprovider", so the file must lie in
            // a path that provider exposes; otherwise FileProvider throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().getPackageName() + ".fileprovider",
                file);

            // The receiving app gets temporary read access to the content URI only through this
            // flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type is derived from mContentData, so onCreate must have loaded the
            // FileModel first.
            intent.setDataAndType(uri, DocumentUtil.getMimeType(DocumentUtil.getDocumentType(mContentData)));
        }
        return intent;
    }

    /**
     * Not printable by default; only the PDF and photo fragments override this.
     */
    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mContentData = BundleUtil.getFromBundle(bundle, "file_model", FileModel.class);
        }

        if (null != bundle && bundle.containsKey("from_component")) {
            bundle.getString("from_component");
        }
    }

    /**
     * Subclasses call this first, then render, so the host menu is refreshed on every render.
     */
    public void onRenderDocument() {
        updateOverflowOptions();
    }

    /**
     * Detaches the caller, so later load results from subclasses are dropped.
     */
    public void removeRenderListener() {
        mLoadingCallbackHandler = null;
    }

    /**
     * Open the document view app with the correct respect to current platform
     */
    public void openDocumentWithIntent() {
        if (mDocumentLocalPath != null) {
            Intent intent = buildViewIntent();
            // Starts the viewer only when IntentUtil accepts the intent; otherwise it falls
            // through to the error bar.
            if (IntentUtil.checkIntentSafety(intent, requireActivity())) {
                requireActivity().startActivity(intent);
                return;
            }
        }
        // Reached both when no local path is set and when the intent is rejected.
        displayNoAppForDocumentMessage();
    }

    @Override
    public abstract void printDocument();

    /**
     * Pushes the current view intent (null without a local path), this fragment as the printable
     * source, and the URL to whichever host it finds. Nothing happens when the host is neither
     * kind.
     */
    public void updateOverflowOptions() {
        final AppCompatActivity appCompatActivity = getAppCompatActivity();
        if (appCompatActivity instanceof MultiAttachFileViewActivity) {
            ((MultiAttachFileViewActivity) appCompatActivity).updateOverflowOptions(true, buildViewIntent(), this, mUrl);
        } else if (getParentFragment() instanceof FileViewComponentFragment){
            ((FileViewComponentFragment) getParentFragment()).updateOverflowOptions(true, buildViewIntent(), this, mUrl);
        }
    }

    /**
     * An interface to notify when loaded for rendering the document
     */
    public interface IContentDocumentLoaderLocal {
        /**
         * Subclasses call at most one of these per load, and only while the handler is non-null.
         */
        void onDocumentLoaded();
        void onDocumentLoadFailed(String errMsg);
    }
}
