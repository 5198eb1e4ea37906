/*
 * Hands an existing PDF file to the Android print framework without re-rendering it. onLayout
 * reports the file name and the page count given at construction, and onWrite copies the file's
 * bytes unchanged into the destination descriptor. The requested page ranges are not used; the
 * write always reports ALL_PAGES.
 */
package com.melnofen.android.bbstudentshared.content.adapter;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@TargetApi(19)
public class ContentDocumentPdfPrintAdapter extends PrintDocumentAdapter {

    private int pageCount;
    private File document;

    public ContentDocumentPdfPrintAdapter(int pageCount, File document) {
        this.pageCount = pageCount;
        this.document = document;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {

        // Respond to cancellation request
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // A positive page count is required; zero or a negative count fails the layout with a
        // message.
        if (pageCount > 0) {

            PrintDocumentInfo.Builder builder =
                    new PrintDocumentInfo.Builder(document.getName())
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(pageCount);

            PrintDocumentInfo info = builder.build();

            // Passing true tells the framework the layout changed, so it goes on to request a
            // write.
            callback.onLayoutFinished(info, true);
        } else {
            callback.onLayoutFailed("Page count is zero.");
        }
    }


    @Override
    public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor destination, final CancellationSignal cancellationSignal, final WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try {

            // Cancellation is checked once, before copying starts; the copy itself does not look
            // at the signal.
            if(cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }

            input = new FileInputStream(document);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from opening, reading or writing becomes a write failure; the
            // finally block still closes whichever streams were opened.
            callback.onWriteFailed("Failed to write document! ");
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
