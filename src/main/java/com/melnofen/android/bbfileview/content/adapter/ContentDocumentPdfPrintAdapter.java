/*
 * Prints an existing file by copying its bytes unchanged to the print framework. The caller
 * supplies the page count, which the layout step reports. The write step streams the whole file
 * and reports all pages written, whatever ranges were requested. Cancellation is checked only
 * once, at the start of each step.
 */
package com.melnofen.android.bbfileview.content.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@TargetApi(value = Build.VERSION_CODES.KITKAT)
public class ContentDocumentPdfPrintAdapter extends PrintDocumentAdapter {
    /**
     * Must be positive; zero or a negative value makes onLayout fail with a message.
     */
    public final int pageCount;
    public final File file;

    public ContentDocumentPdfPrintAdapter(int pageCount, File file) {
        this.pageCount = pageCount;
        this.file = file;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            if (pageCount > 0) {
                PrintDocumentInfo pdi =
                        new PrintDocumentInfo.Builder(file.getName())
                                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                .setPageCount(pageCount)
                                .build();
                // Passing true tells the framework the content changed, so it calls onWrite again
                // even when the print attributes are the same.
                callback.onLayoutFinished(pdi, true);
            } else {
                callback.onLayoutFailed("Page count is zero.");
            }
        }
    }

    @Override
    public void onWrite(PageRange[] pages,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
            return;
        }

        try (InputStream input = new FileInputStream(file);
             OutputStream output = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buf = new byte[1024];
            int bytesRead;

            // Copies in 1024-byte chunks until read returns -1 at the end of the file.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // All pages are reported regardless of the pages requested, because the file is passed
            // through whole.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            Logr.error(ContentDocumentPdfPrintAdapter.class.getSimpleName(), "Exception caught", e);
            // Any IO error while opening or copying fails the write with a fixed message, and the
            // exception itself is only logged; part of the file may already have been written.
            callback.onWriteFailed("Failed to write document! ");
        }
    }
}
