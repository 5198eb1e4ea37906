package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BbCertificateUtil {
    /**
     * Copy raw resource to its default destination file, see {@link #getDestCaFile(Context, int)}.
     */
    public static @NonNull File copy(@NonNull Context context, @RawRes int sourceResId) throws IOException {
        File dest = getDestCaFile(context, sourceResId);
        copy(context, sourceResId, dest);
        return dest;
    }

    /**
     * Copy raw resource to file system.
     *
     * @param context A context to resolve the resources
     * @param sourceResId Source resource id
     * @param dest Destination file
     * @throws IOException If anything fails during copying
     */
    public static void copy(@NonNull Context context, @RawRes int sourceResId, @NonNull File dest) throws IOException {
        // Copies in 8 KB chunks. Both streams are closed in finally, even if opening or reading
        // fails. Close errors are logged, not thrown.
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getResources().openRawResource(sourceResId);
            // If the destination cannot be opened, the input stream is still closed by finally.
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            int count;
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Build a file object for the destination of this certificate.
     *
     * @param context A context to access resources
     * @param certResId Resource ID for certificate
     * @return The destination file object
     */
    public static File getDestCaFile(@NonNull Context context, @RawRes int certResId) {
        // Example: a raw resource named bbfoundation_ca_cert maps to bbfoundation_ca_cert.pem. An
        // unknown id throws Resources.NotFoundException.
        String certFileName = context.getResources().getResourceEntryName(certResId) + ".pem";
        return new File(StorageUtil.getLocalStoragePath(context), certFileName);
    }

    /**
     * Silently closes {@link Closeable}s.
     *
     * This method logs any exception that may occur while closing the {@link Closeable}.
     *
     * @param closeable The {@link Closeable} to close
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        // Null is ignored, so callers can pass streams that never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logr.error("BbCertificateUtil", "Exception caught", e);
            }
        }
    }

    /**
     * Get cached, public certificate embedded into the application as a raw asset.
     *
     * @return The asset identifier.
     */
    public static @RawRes int getCaAssetId() {
        return R.raw.bbfoundation_ca_cert;
    }
}
