/*
 * Renders a local PDF with PDFView, remembers the page shown, and prints the file through the
 * platform PrintManager. onRenderDocument builds a FileProvider URI for the local path and loads
 * it. The load, page and error callbacks log metadata and handle password-protected files. A
 * password error turns printing off, updates the host menu and opens a password dialog.
 */
package com.melnofen.android.bbfileview.content;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.adapter.ContentDocumentPdfPrintAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;
import java.util.List;

import unnamed.FragmentCancelListener;
import unnamed.PdfPasswordDialogListener;

@Instrumented
public class ContentPdfFragment extends ContentBaseDocumentFragment implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener, OnErrorListener {
    public PDFView pdfView;
    public Uri fileUri = null;
    protected File mLocalDocument;
    /**
     * Updated on every page change, so a later onRenderDocument reopens at the last page viewed.
     */
    public Integer currentPage = 0;
    /**
     * Starts true and is only set false when the document turns out to need a password.
     */
    public boolean printable = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.file_view_content_pdf_layout, container, false);
        return root;
    }

    /**
     * Needs onRenderDocument to have set mLocalDocument and pdfView to hold a loaded document,
     * since the adapter gets the page count and the file.
     */
    @Override
    public void printDocument() {
        PrintManager printManager = (PrintManager) requireContext().getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = new ContentDocumentPdfPrintAdapter(pdfView.getPageCount(), mLocalDocument);
        printManager.print(BbAppKitApplication.getInstance().getAppName() + "_test.pdf", printAdapter, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pdfView = (PDFView)view.findViewById(R.id.pdfView);
    }

    @Override
    public boolean isPrintable() {
        return printable;
    }

    @Override
    public void displayDocumentOutline() {

    }

    @Override
    public void onRenderDocument() {
        // super refreshes the overflow menu with the printable value at this moment; onError
        // refreshes it again if that changes.
        super.onRenderDocument();

        // fileUri keeps its previous value, initially null, when no local path is set.
        if (mDocumentLocalPath != null) {
            mLocalDocument = new File(mDocumentLocalPath);
            fileUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().getPackageName() + ".fileprovider",
                mLocalDocument);
        }

        pdfView.setBackgroundColor(Color.LTGRAY);
        pdfView
            .fromUri(fileUri)
            .defaultPage(currentPage)
            .onPageChange(this)
            .enableAnnotationRendering(true)
            .onLoad(this)
            .scrollHandle(null)
            .spacing(10) // in dp
            .onPageError(this)
            .onError(this)
            .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
    }

    /**
     * Logs the document metadata and the outline at error level; nothing here reaches the caller's
     * load handler.
     */
    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        LogInstrumentation.e("ContentPdfFragment", "title = " + meta.getTitle());
        LogInstrumentation.e("ContentPdfFragment", "author = " + meta.getAuthor());
        LogInstrumentation.e("ContentPdfFragment", "subject = " + meta.getSubject());
        LogInstrumentation.e("ContentPdfFragment", "keywords = " + meta.getKeywords());
        LogInstrumentation.e("ContentPdfFragment", "creator = " + meta.getCreator());
        LogInstrumentation.e("ContentPdfFragment", "producer = " + meta.getProducer());
        LogInstrumentation.e("ContentPdfFragment", "creationDate = " + meta.getCreationDate());
        LogInstrumentation.e("ContentPdfFragment", "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    /**
     * Recursive walk that adds one dash per level: a top entry logs as "- Intro, p 0" and its
     * child as "-- Scope, p 1".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            LogInstrumentation.e("ContentPdfFragment", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    /**
     * A failed page is only logged; the rest of the document stays shown.
     */
    @Override
    public void onPageError(int page, Throwable t) {
        LogInstrumentation.e("ContentPdfFragment", "Cannot load page " + page);
    }

    @Override
    public void onError(Throwable throwable) {
        // Only password errors get handled; any other load error is dropped without notifying the
        // caller.
        if (throwable instanceof PdfPasswordException) {
            printable = false;
            Logr.warn("ContentPdfFragment", "onError, isPrintable = " + isPrintable());
            // Run after the flag changes, so the host sees isPrintable() return false.
            updateOverflowOptions();
            BbKitAlertDialog dialog =
                BbKitAlertDialog.createCustomDialog(R.layout.pdf_dialog, com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_okay,
                    com.melnofen.mobile.android.bbkit.R.string.bbkit_alert_dialog_title_cancel);
            dialog.setAlertDialogListener(new PdfPasswordDialogListener(this, dialog));
            dialog.setOnCancelListener(new FragmentCancelListener(2, this));
            dialog.show(requireFragmentManager(), "password");
        }
    }
}
