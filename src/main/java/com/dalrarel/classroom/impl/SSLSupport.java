/*
 * Copies the certificate files bundled under an asset folder into a cacerts directory inside the
 * app's files directory, and returns that directory's path. It returns null when the directory
 * can't be created or the asset folder can't be listed. Files already present are left alone, so
 * repeat calls copy only what is missing. A failed copy is logged and its partial file deleted,
 * and the path is still returned.
 */
package com.dalrarel.classroom.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Manages SSL support.
 * Copies bundled certificates from asset files to an accessible location. Path to
 * the location is then returned.
 */
public class SSLSupport {
    public static String installSslCertificates(Context context,
                                                String certsAssetPath) {
        final String CACERT_FILENAME = "cacerts";
        File cacertLoc = new File(context.getFilesDir(), CACERT_FILENAME);
        // The exists() check comes first so that a directory left by an earlier call counts as
        // success. mkdir is only attempted when nothing is there yet.
        if (cacertLoc.exists() || cacertLoc.mkdir()) {
            AssetManager am = context.getAssets();
            final String[] certs;
            try {
                certs = am.list(certsAssetPath);
            } catch (IOException e) {
                Log.e(SSLSupport.class.getSimpleName(),
                      "Unable to parse root certificates folder", e);
                return null;
            }
            for (String cert : certs) {
                File certFile = new File(cacertLoc, cert);
                // An existing file is skipped even if its content differs from the bundled asset,
                // so a changed certificate is not recopied.
                if (!certFile.exists()) {
                    File from = new File(certsAssetPath, cert);
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                      input = am.open(from.getPath());
                      output = new FileOutputStream(certFile);
                      byte[] buffer = new byte[1024];
                      int numBytesRead = 0;
                      // read returns -1 at end of stream. Only numBytesRead bytes are written,
                      // because the last chunk may not fill the buffer. For example, a 2500-byte
                      // asset is copied as 1024, 1024 and 452 bytes.
                      while ((numBytesRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, numBytesRead);
                      }
                      output.flush();
                    } catch (IOException e) {
                        Log.e(SSLSupport.class.getSimpleName(),
                              "Unable to install certificate: " + cert, e);
                        // Removing the partial file lets a later call retry, since the exists()
                        // check above would otherwise skip it for good.
                        certFile.delete();
                    } finally {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException e) {
                                
                            }
                        }
                        if (output != null) {
                            try {
                                output.close();
                            } catch (IOException e) {}
                        }
                    }
                }
            }

            return cacertLoc.getPath();
        }
        else {
            Log.e(SSLSupport.class.getSimpleName(),
                  "Unable to unpack root certificates");
            return null;
        }
    }
}
