/*
 * Background task that prints a bitmap as a one-page PDF. doInBackground converts the bitmap for
 * the requested color mode, scales and centres it on the page's content area, writes the document
 * to the given file descriptor and returns null or the Throwable it caught. onPostExecute then
 * reports cancelled, finished or failed to the write callback. The cancellation signal is checked
 * before building the document, before drawing, before writing and again on the main thread, where
 * cancellation takes precedence over any error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.pdf.PrintedPdfDocument;
import android.util.Log;

import androidx.print.PrintHelper;

import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfPrintTask  extends AsyncTask {
    public final PrintAttributes printAttributes;
    public final PrintDocumentAdapter.WriteResultCallback resultCallback;
    public final ParcelFileDescriptor fileDescriptor;
    public final PrintHelper printHelper;
    public final Bitmap bitmap;
    public final CancellationSignal cancellationSignal;
    /**
     * The value 2 selects fill scaling, which covers the content area and crops; any other value
     * fits the whole bitmap inside it.
     */
    public final int fitMode;
    public PdfPrintTask(PrintHelper printHelper, CancellationSignal signal, PrintAttributes burden, Bitmap msg, PrintAttributes clause, int col, ParcelFileDescriptor orderby, PrintDocumentAdapter.WriteResultCallback out) {
        this.printHelper = printHelper;
        this.cancellationSignal = signal;
        this.printAttributes = burden;
        this.bitmap = msg;
        this.fitMode = col;
        this.fileDescriptor = orderby;
        this.resultCallback = out;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Throwable errorInfo = null;
        PrintAttributes printAttributes = this.printAttributes;
        CancellationSignal cancellationSignal = this.cancellationSignal;
        ParcelFileDescriptor fileDescriptor = this.fileDescriptor;
        Bitmap src = this.bitmap;
        try {
            if (!cancellationSignal.isCanceled()) {
                PrintedPdfDocument pdfDocument = new PrintedPdfDocument(printHelper.mContext, printAttributes);
                Bitmap maybeGrayscale = PrintHelper.convertBitmapForColorMode(src, printAttributes.getColorMode());
                if (!cancellationSignal.isCanceled()) {
                    try {
                        PdfDocument.Page page = pdfDocument.startPage(1);
                        RectF content = new RectF(page.getInfo().getContentRect());
                        int bitmapWidth = maybeGrayscale.getWidth();
                        int bitmapHeight = maybeGrayscale.getHeight();
                        int fittingMode = fitMode;
                        Matrix matrix = new Matrix();
                        // E.g. content 500 x 700 and bitmap 1000 x 1000 give a width ratio of 0.5
                        // and a height ratio of 0.7; fit picks 0.5 and shifts by (0, 100), while
                        // fill picks 0.7 and shifts by (-100, 0).
                        float scale = content.width() / (float) bitmapWidth;
                        if (fittingMode == 2) {
                            scale = Math.max(scale, content.height() / (float) bitmapHeight);
                        } else {
                            scale = Math.min(scale, content.height() / (float) bitmapHeight);
                        }
                        matrix.postScale(scale, scale);
                        float translateX = (content.width() - (float) bitmapWidth * scale) / 2.0f;
                        float translateY = (content.height() - (float) bitmapHeight * scale) / 2.0f;
                        matrix.postTranslate(translateX, translateY);
                        page.getCanvas().drawBitmap(maybeGrayscale, matrix, null);
                        pdfDocument.finishPage(page);
                        if (!cancellationSignal.isCanceled()) {
                            pdfDocument.writeTo(new FileOutputStream(fileDescriptor.getFileDescriptor()));
                        }
                    } finally {
                        pdfDocument.close();
                        if (fileDescriptor != null) {
                            try {
                                fileDescriptor.close();
                            } catch (IOException ignored) {
                            }
                        }
    
                        // Only a converted copy is recycled, so the caller's own bitmap stays
                        // usable.
                        if (maybeGrayscale != src) {
                            maybeGrayscale.recycle();
                        }
                    }
                }
            }
            return errorInfo;
        } catch (Throwable err) {
            errorInfo = err;
            return errorInfo;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Throwable errorInfo = (Throwable) result;
        if (this.cancellationSignal.isCanceled()) {
            this.resultCallback.onWriteCancelled();
        } else if (errorInfo == null) {
            // Success reports all pages, since the document holds a single page.
            this.resultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } else {
            Log.e("PrintHelper", "Error writing printed content", errorInfo);
            // The failure is reported with no message text, and the cause appears only in the log.
            this.resultCallback.onWriteFailed(null);
        }
    }
}
