/*
 * Shows a local PDF in a vertical RecyclerView and can send it to the system print service.
 * onRenderDocument builds the File from mDocumentLocalPath and posts the setup to the list. The
 * posted step opens a PdfRenderer over a read-only descriptor and gives it to
 * ContentDocumentPdfAdapter with the list's measured width. The renderer field is shared with
 * printDocument, which needs both it and the File. onDestroy closes the renderer.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.print.PrintManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.content.adapter.ContentDocumentPdfAdapter;
import com.melnofen.android.bbstudentshared.content.adapter.ContentDocumentPdfPrintAdapter;
import com.melnofen.android.bbstudentshared.content.view.BbObservableRecyclerView;

import java.io.File;
import java.io.IOException;

/**
 * The annotation only silences lint for API 21 calls such as PdfRenderer; it adds no runtime
 * version check.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ContentPdfFragment extends ContentBaseScrollableFragment {

    /**
     * Loaded local file from storage
     */
    protected File mLocalDocument;

    /**
     * Pdf content renderer
     */
    private PdfRenderer pdfRenderer;

    /**
     * List displaying the rendered document
     */
    private BbObservableRecyclerView contentRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.shared_content_pdf_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentRecyclerView = (BbObservableRecyclerView) view.findViewById(R.id.content_recycler_view);
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // full relayout.
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setVerticalScrollListener(new ContentBaseScrollableFragment$OnVerticalScrollListener(this));
        contentRecyclerView.setOnTouchListener(new ContentBaseScrollableFragment$ScrollSettlingTouchListener(this));

        // A vertical LinearLayoutManager stacks the adapter's items top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(layoutManager);

        initDocumentHeader(true, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Close pdfRenderer to release any file descriptors
        if (pdfRenderer != null) {
            // PdfRenderer.close throws IllegalStateException if the renderer is already closed;
            // any RuntimeException is logged rather than allowed to crash teardown.
            try {
                pdfRenderer.close();
            } catch (RuntimeException rex) { //Ignore any possible exception on close, rely on finalize()
                Logr.warn("Pdf rendered wasn't closed properly, relying on finalize to do this for us");
            } finally {
                // Runs even when close throws, so printDocument stops printing and a later
                // openRenderer builds a new renderer.
                pdfRenderer = null;
            }
        }
    }

    @Override
    protected void onRenderDocument() {
        mLocalDocument = new File(mDocumentLocalPath);

        //Render once the list has been laid out
        contentRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after the fragment has detached; getActivity is then
                // null and nothing is built.
                if (getActivity() == null) {
                    return;
                }
                // On failure openRenderer has already reported the error, so nothing more happens
                // here.
                if (openRenderer()) {
                    // getMeasuredWidth is zero until the list has been measured, which is why this
                    // runs from post.
                    ContentDocumentPdfAdapter adapter = new ContentDocumentPdfAdapter(getActivity(), pdfRenderer,
                            contentRecyclerView.getMeasuredWidth(), mLoadingCallbackHandler);
                    contentRecyclerView.setAdapter(adapter);

                    if (mLoadingCallbackHandler != null) {
                        mLoadingCallbackHandler.onDocumentLoaded();
                    }
                }
            }
        });
    }

    @Override
    protected void displayDocumentOutline() {
    }

    @Override
    protected void printDocument() {
        // Before a successful render, or after onDestroy, the renderer is null and printing is a
        // no-op.
        if (mLocalDocument != null && pdfRenderer != null) {
            PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);

            // For an app name "Learn" and a file "notes.pdf" the job is "Learn_notes.pdf".
            String jobName = BbLearnApplication.getInstance().getAppName() + "_" + mLocalDocument.getName();
            ContentDocumentPdfPrintAdapter printAdapter = new ContentDocumentPdfPrintAdapter(
                    pdfRenderer.getPageCount(), mLocalDocument);
            // Null attributes let the print service use its default settings.
            printManager.print(jobName, printAdapter, null);
        }
    }

    /**
     * Sets up a {@link PdfRenderer} and related resources.
     *
     * @return true = success.
     */
    private boolean openRenderer() {
        try {
            // An open renderer is reused as is, so repeat calls return true without reopening
            // mLocalDocument.
            if (pdfRenderer == null) {
                // A missing file makes open throw FileNotFoundException, an IOException caught by
                // the outer handler.
                ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(
                        mLocalDocument, ParcelFileDescriptor.MODE_READ_ONLY);
                try {
                    // On success the renderer owns the descriptor. If construction fails, the
                    // inner catch closes the descriptor before rethrowing, so it does not leak.
                    pdfRenderer = new PdfRenderer(fileDescriptor);
                } catch (IOException e) {
                    fileDescriptor.close();
                    throw e;
                }
            }
            return true;
        } catch (IOException e) {
            // The reported message is the fixed prefix followed by the exception text.
            if (mLoadingCallbackHandler != null)
                mLoadingCallbackHandler.onDocumentLoadFailed("Cannot instantiate PdfRenderer: " + e.getMessage());
        }
        return false;
    }


}
